/*
 * Checks the playlists screen and the playlist videos screen against the stub server. It verifies
 * that the grid shows the channel's playlists in three columns and that tapping one opens its
 * videos under the playlist's title. It also checks that error replies hide both spinners.
 * Expected values are read from the server at the same paths the app's data comes from, so the
 * tests follow whatever the stubs hold.
 */
package br.com.telrifen.rbctv.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.R;
import br.com.telrifen.rbctv.TesteComServidor;
import br.com.telrifen.rbctv.activity.DetalheCategoriaActivity;
import br.com.telrifen.rbctv.activity.MainActivity;
import br.com.telrifen.rbctv.model.RecursoPlaylist;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ListagemPlaylistTest extends TesteComServidor {

    /**
     * The query for the channel's playlists, read directly by the tests to get the list the grid
     * should show.
     */
    private static final String PLAYLISTS_DO_CANAL =
            "/youtube/v3/playlists?order=date&maxResults=50&part=snippet&channelId=UCubxEhRi56_V4_eTzzcFwkA";

    private MainActivity activity;

    /**
     * Picks the videos menu item and waits until the reply has filled the grid and at least one
     * cell is laid out. The activity is kept in a field for later checks.
     */
    private RecyclerView abrePlaylists() throws InterruptedException {
        activity = escolheNoMenu(R.id.menu_videos);
        RecyclerView grade = activity.findViewById(R.id.recyclerView_frag_listagem);
        espera(() -> grade.getAdapter() != null && grade.getChildCount() > 0);
        return grade;
    }

    @Test
    public void gradeDeTresColunasComAsPlaylistsDoCanal() throws Exception {
        RecyclerView grade = abrePlaylists();
        JsonArray playlists = servidor(PLAYLISTS_DO_CANAL).getAsJsonArray("items");
        assertEquals(3, ((GridLayoutManager) grade.getLayoutManager()).getSpanCount());
        assertEquals(playlists.size(), grade.getAdapter().getItemCount());
        for (int i = 0; i < playlists.size(); i++) {
            JsonObject snippet = playlists.get(i).getAsJsonObject().getAsJsonObject("snippet");
            // texto binds each position into a holder of its own, so cells that are off screen are
            // checked too.
            assertEquals(snippet.get("title").getAsString(), texto(grade, i, R.id.playliysTitulo));
            assertEquals(snippet.get("description").getAsString(), texto(grade, i, R.id.playliysDescricao));
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_bar_http_request).getVisibility());
    }

    @Test
    public void toqueNumaPlaylistListaSeusVideos() throws Exception {
        // toca sends a down and an up event at the middle of the first laid-out cell; that tap
        // must start DetalheCategoriaActivity.
        toca(abrePlaylists(), 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetalheCategoriaActivity.class.getName(), intent.getComponent().getClassName());

        // viaParcel writes the intent to a Parcel and reads it back, so the Serializable item is
        // really serialized, as it is when another activity receives it.
        DetalheCategoriaActivity videos = abre(DetalheCategoriaActivity.class, viaParcel(intent));
        JsonObject playlist = servidor(PLAYLISTS_DO_CANAL).getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(playlist.getAsJsonObject("snippet").get("title").getAsString(), videos.getTitle().toString());
        RecyclerView lista = videos.findViewById(R.id.recyclerView_frag_listagem);
        // Only the adapter is awaited, since a playlist with no videos lays out no rows.
        espera(() -> lista.getAdapter() != null);
        JsonArray itens = servidor("/youtube/v3/playlistItems?maxResults=50&part=snippet&playlistId="
                + playlist.get("id").getAsString()).getAsJsonArray("items");
        assertEquals(itens.size(), lista.getAdapter().getItemCount());
        for (int i = 0; i < itens.size(); i++) {
            JsonObject snippet = itens.get(i).getAsJsonObject().getAsJsonObject("snippet");
            // A video whose server title is Private video must be shown with a fixed placeholder
            // text; every other title is shown unchanged.
            boolean privado = snippet.get("title").getAsString().equals("Private video");
            assertEquals(privado ? "Video em processo de publicação" : snippet.get("title").getAsString(),
                    texto(lista, i, R.id.programa_proximo_titulo));
        }
        assertEquals(View.INVISIBLE, videos.findViewById(R.id.progress_bar_http_request).getVisibility());
    }

    @Test
    public void respostaDeErroDeixaAListaVaziaEEscondeOProgresso() {
        activity = escolheNoMenu(R.id.menu_videos);
        ListagemPlaylist playlists = (ListagemPlaylist) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment's own callback gets a 500 reply from erro and must still hide its spinner.
        playlists.onResponse(null, erro());
        assertEquals(View.INVISIBLE, playlists.progresso.getVisibility());

        // A bare item with an empty snippet is enough to start DetalheCategoriaActivity; its id
        // and title stay null.
        RecursoPlaylist.Item item = new RecursoPlaylist.Item();
        item.snippet = new RecursoPlaylist.Snippet();
        DetalheCategoriaActivity videos = abre(DetalheCategoriaActivity.class,
                new Intent().putExtra(ListagemPlaylist.ITEM_PLAY_LIST, item));
        // onResponse is called directly with the error reply, separately from the request the
        // activity queued when it started.
        videos.onResponse(null, erro());
        assertEquals(View.INVISIBLE, videos.findViewById(R.id.progress_bar_http_request).getVisibility());
    }
}
