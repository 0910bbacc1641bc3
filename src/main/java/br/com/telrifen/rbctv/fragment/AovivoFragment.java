/*
 * Shows the live programme list. onActivityCreated enqueues the request with AoVivoCb, which posts
 * a sticky AoVivoEvent. The fragment is subscribed only from onStart to onStop. The handler
 * consumes the event, fills the list and hides the progress bar. PlayAovivo events open their URL
 * in any app that plays video.
 */
package br.com.telrifen.rbctv.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.R;
import br.com.telrifen.rbctv.adapter.AovivoAdapter;
import br.com.telrifen.rbctv.adapter.SimpleDividerItemDecoration;
import br.com.telrifen.rbctv.api.IApiRbc;
import br.com.telrifen.rbctv.api.callback.AoVivoCb;
import br.com.telrifen.rbctv.events.AoVivoEvent;
import br.com.telrifen.rbctv.events.PlayAovivo;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AovivoFragment extends Fragment {

    public static final String TAG = AovivoFragment.class.getCanonicalName();

    @BindView(R.id.rc_aovivo_proximos)
    RecyclerView mRecyclerView;

    @BindView(R.id.progresso)
    ProgressBar progresso;

    /**
     * Kept only to hand to the RecyclerView; it lays the items out as a vertical list.
     */
    RecyclerView.LayoutManager mLayoutManager;

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop; a reply that came after onStop is sticky and
        // is delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the bound views exist before any reply is shown. The reply
        // comes back through EventBus, not to this fragment directly.
        IApiRbc.retrofit.create(IApiRbc.class)
                .aovivo(1, 1)
                .enqueue(new AoVivoCb());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_aovivo, container, false);
        // Must run before mRecyclerView is used below, since the binding is what assigns it.
        ButterKnife.bind(this, mView);
        // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        return mView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void recuperaProgramaAovivo(AoVivoEvent aoVivoEvent) {

        // Removing the sticky event stops it from being delivered again on the next onStart, which
        // would rebuild the adapter from a stale reply.
        EventBus.getDefault().removeStickyEvent(aoVivoEvent);

        // A null body leaves the list empty.
        if (aoVivoEvent.getAovivo() != null) {
            mRecyclerView.setAdapter(new AovivoAdapter(aoVivoEvent.getAovivo()));
        }

        // Hidden on both paths, so a null body still ends the loading state.
        progresso.setVisibility(View.INVISIBLE);
    }

    /**
     * Default thread mode, so this runs on whatever thread posts the event, and only while the
     * fragment is registered.
     */
    @Subscribe
    public void playAovivo(PlayAovivo playAovivo) {

        Log.d(TAG, playAovivo.getUrlplay());

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(playAovivo.getUrlplay()), "video/*");
        startActivity(intent);

    }
}
