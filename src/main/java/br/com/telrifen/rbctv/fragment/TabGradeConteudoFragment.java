/*
 * Shows one tab of a program schedule as a list. Once the view is inflated and bound, it either
 * shows a list loaded earlier or queues a Retrofit request with this fragment as the callback. The
 * tab's section number, stored in the arguments by newInstance, is the last request parameter.
 * onResponse swaps in the returned list with a new adapter, and both callbacks hide the progress
 * bar that was shown when the request started.
 */
package br.com.telrifen.rbctv.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.R;
import br.com.telrifen.rbctv.activity.GradeActivity;
import br.com.telrifen.rbctv.adapter.GradeAdapter;
import br.com.telrifen.rbctv.adapter.SimpleDividerItemDecoration;
import br.com.telrifen.rbctv.api.IApiRbc;
import br.com.telrifen.rbctv.model.ProgramaDiaGrade;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabGradeConteudoFragment extends Fragment implements Callback<ProgramaDiaGrade> {

    public static final String TAG = GradeActivity.class.getName();
    /**
     * Starts empty and is replaced, not filled, by onResponse. It outlives the view, which is what
     * the check in onCreateView relies on.
     */
    List<ProgramaDiaGrade.Lista> lista = new ArrayList<>();
    private static final String ARG_SECTION_NUMBER = "section_number";
    // Bound by TabGradeConteudoFragment$$ViewBinder
    RecyclerView mRecyclerView;
    ProgressBar progressBarHttpRequest;
    RecyclerView.LayoutManager mLayoutManager;

    public TabGradeConteudoFragment() {
    }

    /**
     * The section number is kept in the arguments because the system rebuilds fragments through
     * the empty constructor above and restores their arguments.
     */
    public static TabGradeConteudoFragment newInstance(int sectionNumber) {
        TabGradeConteudoFragment fragment = new TabGradeConteudoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_grade, container, false);
        // Must come before the RecyclerView setup below, which would otherwise touch null fields.
        ButterKnife.bind(this, rootView);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        Log.d(TAG, "onCreateView");
        // Only requests when nothing is loaded yet; a recreated view shows the list already loaded.
        if (lista.isEmpty()) {
            IApiRbc service = IApiRbc.retrofit.create(IApiRbc.class);
            // The 0 default applies if the bundle lacks the key.
            Call<ProgramaDiaGrade> call = service.grade(1, 1, "tv", getArguments().getInt(ARG_SECTION_NUMBER, 0));
            progressBarHttpRequest.setVisibility(View.VISIBLE);
            // enqueue returns at once, and the result arrives later in onResponse or onFailure on
            // this same instance.
            call.enqueue(this);
        } else {
            mRecyclerView.setAdapter(new GradeAdapter(getContext(), lista));
        }

        return rootView;
    }

    @Override
    public void onResponse(Call<ProgramaDiaGrade> call, Response<ProgramaDiaGrade> response) {
        // A response outside the 2xx range leaves the old list and adapter in place and only hides
        // the progress bar.
        if (response.isSuccessful()) {
            ProgramaDiaGrade body = response.body();
            lista = body.lista;
            mRecyclerView.setAdapter(new GradeAdapter(getContext(), lista));
            Log.d(TAG, "onResponse");

        }
        progressBarHttpRequest.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure(Call<ProgramaDiaGrade> call, Throwable t) {
        Log.d("debug", " onFailure - " + call.toString());
        progressBarHttpRequest.setVisibility(View.INVISIBLE);
    }
}
