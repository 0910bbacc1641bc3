package br.com.telrifen.rbctv.api.callback;

import android.util.Log;

import br.com.telrifen.rbctv.events.GradeEvent;
import br.com.telrifen.rbctv.model.ProgramaDiaGrade;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the day's schedule list to subscribers as a GradeEvent.
 */
public class GradeCb implements Callback<ProgramaDiaGrade> {

    @Override
    public void onResponse(Call<ProgramaDiaGrade> call, Response<ProgramaDiaGrade> response) {
        // Throws if the body is null or the list is empty, because it reads element 0.
        Log.d("CB",response.body().lista.get(0).nome_programa);
        EventBus.getDefault().post(new GradeEvent(response.body().lista));
    }

    /**
     * Failures are ignored, so no GradeEvent is posted and subscribers wait forever.
     */
    @Override
    public void onFailure(Call<ProgramaDiaGrade> call, Throwable t) {

    }
}
