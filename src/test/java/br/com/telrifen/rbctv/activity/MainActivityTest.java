/*
 * Checks MainActivity against the stub server. It verifies that the activity opens on the live
 * screen and that each menu item leads to its own screen. It also checks that the live list shows
 * the server's programme on air and the next ones, that play opens the stream, that an error reply
 * hides the spinner, and that the contact and privacy screens show their texts.
 */
package br.com.telrifen.rbctv.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import java.util.ArrayList;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.R;
import br.com.telrifen.rbctv.TesteComServidor;
import br.com.telrifen.rbctv.api.callback.AoVivoCb;
import br.com.telrifen.rbctv.fragment.AovivoFragment;
import br.com.telrifen.rbctv.fragment.ContatoFragment;
import br.com.telrifen.rbctv.fragment.ListagemPlaylist;
import br.com.telrifen.rbctv.fragment.ProgramaListagemFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class MainActivityTest extends TesteComServidor {

    @Test
    public void abreNoAovivoECadaItemDoMenuAbreSuaTela() {
        MainActivity activity = abre(MainActivity.class, null);
        // abre runs the activity through setup, which lets the first fragment transaction run, so
        // the container already holds the live fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AovivoFragment);

        // A MenuBuilder built here receives the inflated menu_main, so the test can pick items
        // without an action bar.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        // The two arrays are matched by index, so both must follow the menu's order; the size
        // check below fails if the menu gains or loses an item.
        String[] titulos = {"Ao vivo", "Programas", "Grade", "Vídeos", "Contato", "Privacidade"};
        Class<?>[] telas = {AovivoFragment.class, ProgramaListagemFragment.class, GradeActivity.class,
                ListagemPlaylist.class, ContatoFragment.class, PrivacidadeRbcActivity.class};
        assertEquals(titulos.length, menu.size());
        for (int i = 0; i < titulos.length; i++) {
            assertEquals(titulos[i], menu.getItem(i).getTitle().toString());
            assertTrue(activity.onOptionsItemSelected(menu.getItem(i)));
            // Idling runs the transaction that mostra committed, so the container holds the new
            // fragment before it is read.
            shadowOf(getMainLooper()).idle();
            // An item that starts an activity is identified by the intent it started; otherwise
            // the fragment now in the container is used. Each pass takes at most one started
            // intent off the queue.
            Intent iniciada = shadowOf(activity).getNextStartedActivity();
            String tela = iniciada != null ? iniciada.getComponent().getClassName()
                    : activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getName();
            // The menu title is the failure message, so a failing assertion names the item.
            assertEquals(titulos[i], telas[i].getName(), tela);
        }
    }

    @Test
    public void aovivoMostraOProgramaNoArEOsProximosEPlayAbreOStream() throws Exception {
        MainActivity activity = abre(MainActivity.class, null);
        RecyclerView lista = activity.findViewById(R.id.rc_aovivo_proximos);
        // Waits until the reply from the stub server has been delivered and the list has laid out
        // at least one row.
        espera(() -> lista.getAdapter() != null && lista.getChildCount() > 0);
        // The expected values are read straight from the server at this path, so the test follows
        // whatever data the stubs hold.
        JsonObject servidor = servidor("/v2/programa?programanoar=1&dpt=1");

        JsonObject noar = servidor.getAsJsonArray("noar").get(0).getAsJsonObject();
        assertEquals(noar.get("nome_programa").getAsString(), texto(lista, 0, R.id.programa_noar_nome));
        assertEquals(noar.get("descricao").getAsString(), texto(lista, 0, R.id.programa_noar_descricao));
        JsonArray proximos = servidor.getAsJsonArray("proximo");
        // Row 0 is the programme on air and the following rows are the next programmes, so the
        // count is one more than the proximo array; three next programmes give four rows.
        assertEquals(proximos.size() + 1, lista.getAdapter().getItemCount());
        for (int i = 0; i < proximos.size(); i++) {
            JsonObject proximo = proximos.get(i).getAsJsonObject();
            assertEquals(proximo.get("nome_programa").getAsString(), texto(lista, i + 1, R.id.programa_proximo_nome));
            assertEquals(proximo.get("hora_inicio").getAsString(), texto(lista, i + 1, R.id.programa_proximo_hora));
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progresso).getVisibility());

        lista.getChildAt(0).findViewById(R.id.btnPlayAovivo).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals(servidor.getAsJsonObject("streraming").get("video_canal14_site").getAsString(), player.getDataString());
        assertEquals("video/*", player.getType());
    }

    @Test
    public void respostaDeErroDoAovivoEscondeOProgresso() throws Exception {
        MainActivity activity = abre(MainActivity.class, null);
        RecyclerView lista = activity.findViewById(R.id.rc_aovivo_proximos);
        espera(() -> lista.getAdapter() != null);
        View progresso = activity.findViewById(R.id.progresso);
        // The spinner is made visible first, so that hiding it can only come from the callback
        // below.
        progresso.setVisibility(View.VISIBLE);
        // AoVivoCb is built here with no reference to the activity, yet given a 500 reply from
        // erro it must hide the spinner shown on screen.
        new AoVivoCb().onResponse(null, erro());
        assertEquals(View.INVISIBLE, progresso.getVisibility());
    }

    @Test
    public void contatoEPrivacidadeMostramSeusTextos() {
        MainActivity activity = escolheNoMenu(R.id.menu_contato);
        View contato = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // The check passes only if the text is found and its first match is actually shown.
        assertTrue(mostra(contato, activity.getString(R.string.contato_texto)));

        // The privacy screen is opened directly, because under Robolectric a started intent is
        // only recorded, not launched.
        PrivacidadeRbcActivity privacidade = abre(PrivacidadeRbcActivity.class, null);
        assertTrue(mostra(privacidade.getWindow().getDecorView(), activity.getString(R.string.privacidade_texto)));
    }

    private static boolean mostra(View raiz, String texto) {
        ArrayList<View> achadas = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case.
        raiz.findViewsWithText(achadas, texto, View.FIND_VIEWS_WITH_TEXT);
        return !achadas.isEmpty() && achadas.get(0).isShown();
    }
}
