/*
 * Checks the programme list against the stub server. It verifies that the rows show each
 * programme's name, description and presenter in server order, and that tapping the second row
 * opens its detail through a parcelled intent. It also checks that a reply arriving while the
 * activity is stopped appears once it resumes, and that an error reply hides the spinner. For the
 * stopped case, the test class subscribes to EventBus itself to learn when the reply has been
 * posted.
 */
package br.com.telrifen.rbctv.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.R;
import br.com.telrifen.rbctv.TesteComServidor;
import br.com.telrifen.rbctv.activity.DetalheProgramaActivity;
import br.com.telrifen.rbctv.activity.MainActivity;
import br.com.telrifen.rbctv.api.callback.ProgramaCb;
import br.com.telrifen.rbctv.events.ProgramaEvent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

public class ProgramaListagemFragmentTest extends TesteComServidor {

    private MainActivity activity;

    private RecyclerView abreProgramas() throws InterruptedException {
        activity = escolheNoMenu(R.id.menu_programas);
        RecyclerView lista = activity.findViewById(R.id.recyclerView_frag_listagem);
        // More than one row must be laid out, because the tap test touches the second row.
        espera(() -> lista.getAdapter() != null && lista.getChildCount() > 1);
        return lista;
    }

    @Test
    public void listaOsProgramasDoServidorNaOrdem() throws Exception {
        RecyclerView lista = abreProgramas();
        // The expected list is read from the server at this path and compared with the adapter
        // item by item, in order.
        JsonArray programas = servidor("/v2/programa?programas=1&dpt=1&item_p_page=50").getAsJsonArray("lista");
        assertEquals(programas.size(), lista.getAdapter().getItemCount());
        for (int i = 0; i < programas.size(); i++) {
            JsonObject programa = programas.get(i).getAsJsonObject();
            assertEquals(programa.get("nome_programa").getAsString(), texto(lista, i, R.id.programa_lsiategm_nome));
            assertEquals(programa.get("descricao").getAsString(), texto(lista, i, R.id.programa_lsiategm_descricao));
            assertEquals(programa.get("apresentador_nome").getAsString(), texto(lista, i, R.id.programa_lsiategm_apresentador));
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_bar_http_request).getVisibility());
    }

    @Test
    public void toqueNaSegundaLinhaAbreODetalheDoSegundoPrograma() throws Exception {
        // Tapping row 1 rather than row 0 checks that the tapped position is what reaches the
        // intent.
        toca(abreProgramas(), 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetalheProgramaActivity.class.getName(), intent.getComponent().getClassName());

        // viaParcel makes the Lista go through writeToParcel and CREATOR, so a field written or
        // read out of order shows up as a wrong text below.
        DetalheProgramaActivity detalhe = abre(DetalheProgramaActivity.class, viaParcel(intent));
        JsonObject segundo = servidor("/v2/programa?programas=1&dpt=1&item_p_page=50")
                .getAsJsonArray("lista").get(1).getAsJsonObject();
        assertEquals(segundo.get("nome_programa").getAsString(), detalhe.getTitle().toString());
        assertEquals(segundo.get("nome_programa").getAsString(), textoDe(detalhe, R.id.detalhe_programa_nome));
        assertEquals(segundo.get("apresentador_nome").getAsString(), textoDe(detalhe, R.id.detalhe_programa_apresentador));
        assertEquals(segundo.get("descricao").getAsString(), textoDe(detalhe, R.id.detalhe_programa_descricao));
    }

    /**
     * Holds the ProgramaEvent caught by recebe; it stays null until the reply has been posted.
     */
    private ProgramaEvent resposta;

    @Subscribe
    public void recebe(ProgramaEvent evento) {
        resposta = evento;
    }

    @Test
    public void listaQueChegaComOAppParadoApareceAoVoltar() throws Exception {
        ActivityController<MainActivity> tela = controla(MainActivity.class, null);
        // The item is chosen with a RoboMenuItem that carries only the id. Running the pending
        // transaction at once lets the fragment start its request before the screen is stopped.
        tela.get().onOptionsItemSelected(new RoboMenuItem(R.id.menu_programas));
        tela.get().getSupportFragmentManager().executePendingTransactions();
        // This is the case under test: the activity is stopped before the reply comes, so the
        // reply lands while the fragment is not resumed.
        tela.pause().stop();
        EventBus.getDefault().register(this);
        try {
            espera(() -> resposta != null);
        } finally {
            // Unregistering in finally stops events posted in later tests from reaching this
            // instance.
            EventBus.getDefault().unregister(this);
        }
        // After resuming, the list must hold as many programmes as the event carried, and the
        // spinner must be hidden.
        tela.start().resume();
        RecyclerView lista = tela.get().findViewById(R.id.recyclerView_frag_listagem);
        assertEquals(resposta.getPrograma().getLista().size(), lista.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, tela.get().findViewById(R.id.progress_bar_http_request).getVisibility());
    }

    @Test
    public void respostaDeErroEscondeOProgresso() throws Exception {
        abreProgramas();
        View progresso = activity.findViewById(R.id.progress_bar_http_request);
        progresso.setVisibility(View.VISIBLE);
        // ProgramaCb is created here on its own, with no reference to the screen, and given a 500
        // reply; the spinner on screen must still end up hidden.
        new ProgramaCb().onResponse(null, erro());
        assertEquals(View.INVISIBLE, progresso.getVisibility());
    }

    private static String textoDe(DetalheProgramaActivity detalhe, int id) {
        return ((TextView) detalhe.findViewById(id)).getText().toString();
    }
}
