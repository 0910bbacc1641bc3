/*
 * Answers HTTP on the loopback address from the JSON in stubs/servidor.json, routing each request
 * by path in atende. The channel paths pick data by the dpt parameter. The YouTube paths filter
 * the playlists and videos arrays. A missing parameter, a bad number or an absent entry ends in a
 * 404.
 */
package br.com.telrifen.rbctv.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's two outside servers, which can't be reached here: the channel's API
 * (/v2/programa, /v2/programa-grade) and the YouTube Data API v3 (/youtube/v3/playlists,
 * /youtube/v3/playlistItems). It serves on 127.0.0.1 and computes each reply from
 * stubs/servidor.json and the request; anything else gets a 404 with statusCode and message.
 */
public class ServidorStub {

    private final JsonObject dados;

    private ServidorStub(JsonObject dados) {
        this.dados = dados;
    }

    /**
     * Starts the server on a free port of 127.0.0.1 and returns its address, such as
     * http://127.0.0.1:40123. It runs until the JVM ends.
     */
    public static String inicia() throws IOException {
        String texto = new String(Files.readAllBytes(Paths.get("stubs", "servidor.json")), StandardCharsets.UTF_8);
        ServidorStub stub = new ServidorStub(new JsonParser().parse(texto).getAsJsonObject());
        HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        servidor.createContext("/", stub::atende);
        servidor.start();
        return "http://127.0.0.1:" + servidor.getAddress().getPort();
    }

    private void atende(HttpExchange troca) throws IOException {
        String caminho = troca.getRequestURI().getPath();
        Map<String, String> parametros = parametros(troca.getRequestURI().getRawQuery());
        JsonObject resposta = null;
        try {
            if (caminho.equals("/v2/programa") && parametros.containsKey("programanoar")) {
                resposta = aovivo(departamento(parametros));
            } else if (caminho.equals("/v2/programa") && parametros.containsKey("programas")) {
                resposta = programas(departamento(parametros), inteiro(parametros, "item_p_page", 10));
            } else if (caminho.equals("/v2/programa-grade")) {
                resposta = grade(departamento(parametros), inteiro(parametros, "showdia", -1));
            } else if (caminho.equals("/youtube/v3/playlists")) {
                // The YouTube Data API requires part and key, which this stub ignores, along with
                // pageToken, so only a first page can be asked for.
                resposta = playlists(parametros.get("channelId"), inteiro(parametros, "maxResults", 5));
            } else if (caminho.equals("/youtube/v3/playlistItems")) {
                resposta = videos(parametros.get("playlistId"), inteiro(parametros, "maxResults", 5));
            }
        } catch (NumberFormatException | IndexOutOfBoundsException | NullPointerException e) {
            resposta = null;
        }
        int status = 200;
        if (resposta == null) {
            status = 404;
            resposta = new JsonObject();
            // YouTube's real errors nest code and message under an "error" object. Here the
            // YouTube paths also get these top-level fields.
            resposta.addProperty("statusCode", 404);
            resposta.addProperty("message", "Não encontrado: " + caminho);
        }
        byte[] corpo = resposta.toString().getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(status, corpo.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(corpo);
        }
    }

    /** The query's parameters; a name given twice keeps its last value. */
    private static Map<String, String> parametros(String query) throws UnsupportedEncodingException {
        Map<String, String> mapa = new HashMap<>();
        if (query != null) {
            for (String par : query.split("&")) {
                String[] partes = par.split("=", 2);
                mapa.put(URLDecoder.decode(partes[0], "UTF-8"), partes.length > 1 ? URLDecoder.decode(partes[1], "UTF-8") : "");
            }
        }
        return mapa;
    }

    private static int inteiro(Map<String, String> parametros, String nome, int padrao) {
        return parametros.containsKey(nome) ? Integer.parseInt(parametros.get(nome)) : padrao;
    }

    private JsonObject departamento(Map<String, String> parametros) {
        return dados.getAsJsonObject("departamentos").getAsJsonObject(parametros.get("dpt"));
    }

    private static JsonObject programas(JsonObject dpt, int quantos) {
        JsonObject resposta = new JsonObject();
        resposta.add("lista", primeiros(dpt.getAsJsonArray("programas"), quantos));
        return resposta;
    }

    /** The slot on air now, the day's later slots and the stream, from today's weekday and the clock. */
    private static JsonObject aovivo(JsonObject dpt) {
        Calendar agora = Calendar.getInstance();
        int dia = agora.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        String hora = String.format("%02d:%02d", agora.get(Calendar.HOUR_OF_DAY), agora.get(Calendar.MINUTE));
        JsonArray noar = new JsonArray();
        JsonArray proximo = new JsonArray();
        for (JsonElement elemento : dpt.getAsJsonArray("grade").get(dia).getAsJsonArray()) {
            JsonObject horario = elemento.getAsJsonObject();
            String inicio = horario.get("h_ini").getAsString();
            if (inicio.compareTo(hora) > 0) {
                proximo.add(programaNoHorario(dpt, horario, dia, "hora_inicio", "hora_fim"));
            } else if (horario.get("h_fim").getAsString().compareTo(hora) > 0) {
                noar.add(programaNoHorario(dpt, horario, dia, "hora_inicio", "hora_fim"));
            }
        }
        JsonObject streraming = new JsonObject();
        streraming.add("video_canal14_site", dpt.get("stream"));
        JsonObject resposta = new JsonObject();
        resposta.add("noar", noar);
        resposta.add("proximo", proximo);
        resposta.add("streraming", streraming);
        return resposta;
    }

    /** Day 0 (Sunday) to 6 (Saturday) of the weekly schedule. */
    private static JsonObject grade(JsonObject dpt, int dia) {
        JsonArray lista = new JsonArray();
        for (JsonElement horario : dpt.getAsJsonArray("grade").get(dia).getAsJsonArray()) {
            lista.add(programaNoHorario(dpt, horario.getAsJsonObject(), dia, "h_ini", "h_fim"));
        }
        JsonObject resposta = new JsonObject();
        resposta.add("lista", lista);
        return resposta;
    }

    /** The programme of a slot with the slot's day, start and end under the names given. */
    private static JsonObject programaNoHorario(JsonObject dpt, JsonObject horario, int dia, String nomeInicio, String nomeFim) {
        for (JsonElement programa : dpt.getAsJsonArray("programas")) {
            if (programa.getAsJsonObject().get("idp").equals(horario.get("idp"))) {
                JsonObject copia = programa.getAsJsonObject().deepCopy();
                copia.addProperty("dia_semana", String.valueOf(dia));
                copia.add(nomeInicio, horario.get("h_ini"));
                copia.add(nomeFim, horario.get("h_fim"));
                return copia;
            }
        }
        throw new IndexOutOfBoundsException("programa " + horario.get("idp"));
    }

    /** The channel's playlists, newest first. */
    private JsonObject playlists(String canal, int quantos) {
        List<JsonObject> doCanal = new ArrayList<>();
        for (JsonElement playlist : dados.getAsJsonArray("playlists")) {
            if (playlist.getAsJsonObject().getAsJsonObject("snippet").get("channelId").getAsString().equals(canal)) {
                doCanal.add(playlist.getAsJsonObject());
            }
        }
        doCanal.sort((a, b) -> publicacao(b).compareTo(publicacao(a)));
        JsonArray items = new JsonArray();
        doCanal.forEach(items::add);
        return itens(primeiros(items, quantos));
    }

    private static String publicacao(JsonObject playlist) {
        return playlist.getAsJsonObject("snippet").get("publishedAt").getAsString();
    }

    /** The playlist's videos, in the data's order. */
    private JsonObject videos(String playlist, int quantos) {
        JsonArray items = new JsonArray();
        for (JsonElement video : dados.getAsJsonArray("videos")) {
            if (video.getAsJsonObject().getAsJsonObject("snippet").get("playlistId").getAsString().equals(playlist)) {
                items.add(video);
            }
        }
        return itens(primeiros(items, quantos));
    }

    private static JsonObject itens(JsonArray items) {
        JsonObject resposta = new JsonObject();
        // YouTube's list replies also carry kind, etag and pageInfo, plus nextPageToken when more
        // results remain. This body holds only items.
        resposta.add("items", items);
        return resposta;
    }

    private static JsonArray primeiros(JsonArray todos, int quantos) {
        JsonArray parte = new JsonArray();
        // YouTube rejects a maxResults outside 0 to 50. Here any count is accepted, and a negative
        // one gives an empty list.
        for (int i = 0; i < Math.min(quantos, todos.size()); i++) {
            parte.add(todos.get(i));
        }
        return parte;
    }
}
