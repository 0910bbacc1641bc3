/*
 * Lists the broadcaster's programmes. onActivityCreated enqueues listarProgramas with ProgramaCb,
 * which posts a sticky ProgramaEvent. Between onStart and onStop the fragment receives that event,
 * consumes it, keeps the programme list and builds the adapter from the whole reply. Tapping a row
 * opens DetalheProgramaActivity with the matching list entry as an intent extra.
 */
package br.com.telrifen.rbctv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.R;
import br.com.telrifen.rbctv.activity.DetalheProgramaActivity;
import br.com.telrifen.rbctv.adapter.ProgramaListagemAdapter;
import br.com.telrifen.rbctv.adapter.RecyclerItemClickListener;
import br.com.telrifen.rbctv.adapter.SimpleDividerItemDecoration;
import br.com.telrifen.rbctv.api.IApiRbc;
import br.com.telrifen.rbctv.api.callback.ProgramaCb;
import br.com.telrifen.rbctv.events.ProgramaEvent;
import br.com.telrifen.rbctv.model.Programa;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgramaListagemFragment extends Fragment {

    public static final String TAG = ProgramaListagemFragment.class.getCanonicalName();

    /**
     * Extra key under which the tapped programme entry is passed on.
     */
    public static final String ITEM_LIST_PROGRAMA = "fragment.ProgramaListagemFragment";

    @BindView(R.id.recyclerView_frag_listagem)
    RecyclerView mRecyclerView;

    @BindView(R.id.progress_bar_http_request)
    ProgressBar progresso;

    /**
     * Indexed by the adapter position on click, so it relies on the adapter showing getLista()
     * rows in the same order. It is set together with the adapter, so it is non-null whenever
     * there are rows.
     */
    List<Programa.Lista> lista;

    RecyclerView.LayoutManager mLayoutManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Produces programa?programas=1&dpt=1&item_p_page=50 against the base URL, asking for up
        // to 50 items.
        IApiRbc.retrofit
                .create(IApiRbc.class)
                .listarProgramas(1, 1, 50)
                .enqueue(new ProgramaCb());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_listagem_recycle_v_progress_bar, container, false);
        // Assigns mRecyclerView and progresso; every call on them below depends on this running
        // first.
        ButterKnife.bind(this, mView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Safe while rows exist, since lista and the adapter are assigned in the same
                // handler.
                Programa.Lista itemPrograma = lista.get(position);

                Intent intent = new Intent(getActivity(), DetalheProgramaActivity.class);

                intent.putExtra(ITEM_LIST_PROGRAMA, itemPrograma);
                startActivity(intent);

            }
        }));
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        return mView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void recuperaListaDeProgramas(ProgramaEvent programaEvent) {
        // Consuming the sticky event keeps a later onStart from delivering the same reply again.
        EventBus.getDefault().removeStickyEvent(programaEvent);
        // A null reply body leaves the list empty.
        if (programaEvent.getPrograma() != null) {
            lista = programaEvent.getPrograma().getLista();
            mRecyclerView.setAdapter(new ProgramaListagemAdapter(getContext(), programaEvent.getPrograma()));
        }
        // Hidden even when the body was null, so loading always ends.
        progresso.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The event is sticky, so one posted while the fragment was stopped is delivered here.
        EventBus.getDefault().register(this);
    }

    /**
     * Each register in onStart needs this matching unregister, since EventBus throws if the same
     * subscriber registers twice.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
