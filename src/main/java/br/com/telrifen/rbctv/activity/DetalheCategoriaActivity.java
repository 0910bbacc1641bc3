/*
 * Shows the videos of one playlist. It reads the playlist item passed in the intent and titles the
 * screen with it, then asks the YouTube playlistItems endpoint for up to 50 of its videos. The
 * reply comes back to this same activity, which fills the list and hides the spinner.
 */
package br.com.telrifen.rbctv.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.R;
import br.com.telrifen.rbctv.adapter.VideoAdapter;
import br.com.telrifen.rbctv.api.IApi;
import br.com.telrifen.rbctv.fragment.ListagemPlaylist;
import br.com.telrifen.rbctv.model.Config;
import br.com.telrifen.rbctv.model.RecursoItemPlaylist;
import br.com.telrifen.rbctv.model.RecursoPlaylist;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Videos of the playlist chosen in ListagemPlaylist; the activity is its own Retrofit callback.
 */
public class DetalheCategoriaActivity extends AppCompatActivity implements Callback<RecursoItemPlaylist> {

    RecyclerView mRecyclerView;
    ProgressBar progresso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_listagem_recycle_v_progress_bar);
        // The extra is the Serializable RecursoPlaylist.Item that ListagemPlaylist puts under
        // ITEM_PLAY_LIST; its id selects the playlist and its snippet title names the screen.
        RecursoPlaylist.Item item = (RecursoPlaylist.Item) getIntent().getSerializableExtra(ListagemPlaylist.ITEM_PLAY_LIST);
        setTitle(item.snippet.title);
        mRecyclerView = findViewById(R.id.recyclerView_frag_listagem);
        progresso = findViewById(R.id.progress_bar_http_request);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The call is queued, so onResponse or onFailure runs later on this activity; both
        // callbacks use the views found above, so they must be looked up before this call.
        IApi.retrofit.create(IApi.class)
                .recuperaItensDoPlaylists(50, "snippet", item.id, Config.YOUTUBE_API_KEY)
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<RecursoItemPlaylist> call, Response<RecursoItemPlaylist> response) {
        if (response.isSuccessful()) {
            // Only a successful reply sets an adapter; on an error status the list is left without
            // one.
            mRecyclerView.setAdapter(new VideoAdapter(this, response.body().items));
        }
        // The spinner is hidden for every reply, whatever its status, so the screen does not stay
        // in its loading state after a reply.
        progresso.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure(Call<RecursoItemPlaylist> call, Throwable t) {
        progresso.setVisibility(View.INVISIBLE);
    }
}
