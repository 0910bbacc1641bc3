/*
 * Shows the channel's playlists in a three-column grid. Unlike the other fragments, it is itself
 * the Retrofit callback, so the reply reaches it directly, without EventBus. onActivityCreated
 * starts the request, and onResponse stores the items and sets the adapter on that same list.
 * Tapping a cell opens DetalheCategoriaActivity with the tapped item as an extra.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.R;
import br.com.telrifen.rbctv.activity.DetalheCategoriaActivity;
import br.com.telrifen.rbctv.adapter.PlayListAdapter;
import br.com.telrifen.rbctv.adapter.RecyclerItemClickListener;
import br.com.telrifen.rbctv.api.IApi;
import br.com.telrifen.rbctv.model.RecursoPlaylist;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListagemPlaylist extends Fragment implements Callback<RecursoPlaylist> {

    public static final String TAG = ListagemPlaylist.class.getCanonicalName();

    /**
     * Intent extra key under which the tapped playlist item is passed on.
     */
    public static final String ITEM_PLAY_LIST = "br.com.agenciauny.rbc.fragment.ITEM_PLAY_LIST";

    @BindView(R.id.recyclerView_frag_listagem)
    RecyclerView mRecyclerView;

    @BindView(R.id.progress_bar_http_request)
    ProgressBar progresso;

    RecyclerView.LayoutManager mLayoutManager;

    /**
     * Null until a successful reply. It is set in the same step as the adapter, so there are rows
     * to tap only once it holds the items they show.
     */
    List<RecursoPlaylist.Item> lista;

    /**
     * Retrofit on Android runs the callbacks on the main thread, so onResponse may touch views
     * directly.
     */
    private void httpRequestHome() {
        IApi.retrofit.create(IApi.class)
                .recuperaPlaylists()
                .enqueue(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        httpRequestHome();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_listagem_recycle_v_progress_bar, container, false);
        ButterKnife.bind(this, mView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The adapter was built from this same list, so the click position indexes it
                // directly.
                RecursoPlaylist.Item itemPlaylist = lista.get(position);
                Intent intent = new Intent(getActivity(), DetalheCategoriaActivity.class);
                // putExtra accepts the item only because it is Serializable or Parcelable.
                intent.putExtra(ITEM_PLAY_LIST, itemPlaylist);
                startActivity(intent);
            }
        }));
        // Three columns.
        mLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        return mView;
    }

    @Override
    public void onResponse(Call<RecursoPlaylist> call, Response<RecursoPlaylist> response) {
        // A non-2xx reply gives a null body: the grid then stays empty.
        if (response.isSuccessful()) {
            lista = response.body().items;
            mRecyclerView.setAdapter(new PlayListAdapter(getContext(), lista));
        }
        // Runs for both successful and error replies.
        progresso.setVisibility(View.INVISIBLE);
    }

    /**
     * Called for network errors and for replies that could not be converted; the grid stays empty.
     */
    @Override
    public void onFailure(Call<RecursoPlaylist> call, Throwable t) {
        //TODO tratar o erro de falha de requisicao
        progresso.setVisibility(View.INVISIBLE);
    }
}
