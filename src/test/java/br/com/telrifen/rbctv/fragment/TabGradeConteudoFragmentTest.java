/*
 * Robolectric tests of the schedule tab in GradeActivity's pager and of GradeCb, run against the
 * local server that TesteComServidor provides. The tab tests start from domingo(), which finds the
 * first page's fragment and waits until its request has finished. They then compare its rows with
 * the server's JSON, rebuild its view by paging away and back, or hand the fragment a failing call
 * as its own Retrofit callback. The last test registers itself on the default EventBus to collect
 * the GradeEvents that GradeCb posts.
 */
package br.com.telrifen.rbctv.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.telrifen.rbctv.R;
import br.com.telrifen.rbctv.TesteComServidor;
import br.com.telrifen.rbctv.activity.GradeActivity;
import br.com.telrifen.rbctv.api.IApiRbc;
import br.com.telrifen.rbctv.api.callback.GradeCb;
import br.com.telrifen.rbctv.events.GradeEvent;
import br.com.telrifen.rbctv.model.ProgramaDiaGrade;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import retrofit2.Response;

public class TabGradeConteudoFragmentTest extends TesteComServidor {

    /**
     * Set by domingo() so a test can reach the pager that holds the fragment.
     */
    private GradeActivity activity;

    /**
     * Returns the first page's fragment only once its request has come back: the wait ends when
     * the RecyclerView has an adapter and the progress bar is INVISIBLE.
     */
    private TabGradeConteudoFragment domingo() throws InterruptedException {
        activity = abre(GradeActivity.class, null);
        // FragmentPagerAdapter tags each page's fragment "android:switcher:<pager id>:<position>",
        // so ":0" picks the page the tests compare with showdia=0.
        TabGradeConteudoFragment domingo = (TabGradeConteudoFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        espera(() -> linhas(domingo) != null && domingo.progressBarHttpRequest.getVisibility() == View.INVISIBLE);
        return domingo;
    }

    /**
     * Reads the adapter from the fragment's current view, so after a rebuild it sees the new list,
     * not the old one.
     */
    private static RecyclerView.Adapter<?> linhas(TabGradeConteudoFragment aba) {
        return ((RecyclerView) aba.getView().findViewById(R.id.rcgrade)).getAdapter();
    }

    private static List<String> nomes(JsonArray horarios) {
        List<String> nomes = new ArrayList<>();
        horarios.forEach(horario -> nomes.add(horario.getAsJsonObject().get("nome_programa").getAsString()));
        return nomes;
    }

    @Test
    public void abaDeDomingoListaOsHorariosDeDomingo() throws Exception {
        TabGradeConteudoFragment domingo = domingo();
        JsonArray horarios = servidor("/v2/programa-grade?showdia=0&dpt=1").getAsJsonArray("lista");
        RecyclerView lista = domingo.getView().findViewById(R.id.rcgrade);
        List<String> mostrados = new ArrayList<>();
        // Rows are counted from the adapter, so with 3 rows entries 0 to 2 of the server list are
        // checked; the name comparison below also fails when the counts differ.
        for (int i = 0; i < lista.getAdapter().getItemCount(); i++) {
            JsonObject horario = horarios.get(i).getAsJsonObject();
            assertEquals(horario.get("h_ini").getAsString(), texto(lista, i, R.id.grade_hora));
            assertEquals(horario.get("descricao").getAsString(), texto(lista, i, R.id.grade_escricao));
            mostrados.add(texto(lista, i, R.id.grade_nome));
        }
        assertEquals(nomes(horarios), mostrados);
        // The showdia=1 names must differ, so a tab showing another day's schedule would not pass.
        assertNotEquals(nomes(servidor("/v2/programa-grade?showdia=1&dpt=1").getAsJsonArray("lista")), mostrados);
    }

    @Test
    public void abaRefeitaDepoisDeIrEVoltarAindaListaOsHorarios() throws Exception {
        TabGradeConteudoFragment domingo = domingo();
        View antiga = domingo.getView();
        int quantos = linhas(domingo).getItemCount();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Page 2 is out of page 0's offscreen range, so page 0's view is destroyed; idle() runs
        // the posted main-looper work so the fragment transactions finish before the next step.
        pager.setCurrentItem(2, false);
        shadowOf(getMainLooper()).idle();
        pager.setCurrentItem(0, false);
        shadowOf(getMainLooper()).idle();

        // A new view proves the page was rebuilt, and the same row count proves the rebuilt view
        // was filled again.
        assertNotSame(antiga, domingo.getView());
        assertEquals(quantos, linhas(domingo).getItemCount());
    }

    @Test
    public void falhaNaRequisicaoEscondeOProgresso() throws Exception {
        TabGradeConteudoFragment domingo = domingo();
        // Set VISIBLE first because domingo() already left it INVISIBLE, and without this the wait
        // below would pass before onFailure ran.
        domingo.progressBarHttpRequest.setVisibility(View.VISIBLE);
        // Nothing listens on port 1, so the call fails and Retrofit calls onFailure.
        IApiRbc.retrofit.newBuilder().baseUrl("http://127.0.0.1:1/").build()
                .create(IApiRbc.class).grade(1, 1, "tv", 0).enqueue(domingo);
        // Ends only once the fragment, passed to enqueue as the Callback, hides the bar in
        // onFailure.
        espera(() -> domingo.progressBarHttpRequest.getVisibility() == View.INVISIBLE);
    }

    /**
     * JUnit makes a new test object for each test, so this list starts empty every time.
     */
    private final List<GradeEvent> eventos = new ArrayList<>();

    /**
     * With EventBus's default POSTING mode this runs on the posting thread before post returns, so
     * events are already listed when onResponse returns.
     */
    @Subscribe
    public void recebe(GradeEvent evento) {
        eventos.add(evento);
    }

    @Test
    public void gradeCbPostaOEventoComRespostaDeErroEComDiaVazio() throws Exception {
        // A day whose lista is empty, to check that GradeCb passes it on as an empty grade rather
        // than null.
        ProgramaDiaGrade vazio = new ProgramaDiaGrade();
        vazio.lista = new ArrayList<>();
        EventBus.getDefault().register(this);
        try {
            // The schedule has no day 9: the server answers 404.
            new GradeCb().onResponse(null, IApiRbc.retrofit.create(IApiRbc.class).grade(1, 1, "tv", 9).execute());
            new GradeCb().onResponse(null, Response.success(vazio));
        } finally {
            // Unregistered in finally so a throwing call cannot leave this object on the shared
            // default bus.
            EventBus.getDefault().unregister(this);
        }
        // Events come in call order: the 404 gives a null grade, the empty day an empty one.
        assertEquals(2, eventos.size());
        assertNull(eventos.get(0).getGrade());
        assertTrue(eventos.get(1).getGrade().isEmpty());
    }
}
