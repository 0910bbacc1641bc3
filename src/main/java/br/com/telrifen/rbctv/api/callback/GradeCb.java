/*
 * Retrofit callback for the schedule request. It forwards only the reply's lista, or null when
 * there is no body, as a plain non-sticky GradeEvent, so only subscribers registered at that
 * moment receive it.
 */
package br.com.telrifen.rbctv.api.callback;

import android.util.Log;

import br.com.telrifen.rbctv.events.GradeEvent;
import br.com.telrifen.rbctv.model.ProgramaDiaGrade;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GradeCb implements Callback<ProgramaDiaGrade> {

    @Override
    public void onResponse(Call<ProgramaDiaGrade> call, Response<ProgramaDiaGrade> response) {
        ProgramaDiaGrade body = response.body();
        // Logs the HTTP status, which is the only trace of a non-2xx reply.
        Log.d("CB", "onResponse " + response.code());
        EventBus.getDefault().post(new GradeEvent(body != null ? body.lista : null));
    }

    @Override
    public void onFailure(Call<ProgramaDiaGrade> call, Throwable t) {

    }
}
