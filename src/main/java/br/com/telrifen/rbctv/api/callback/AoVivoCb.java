package br.com.telrifen.rbctv.api.callback;

import android.util.Log;

import br.com.telrifen.rbctv.events.AoVivoEvent;
import br.com.telrifen.rbctv.model.Aovivo;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the live-program reply to subscribers through the default EventBus.
 */
public class AoVivoCb implements Callback<Aovivo> {

    public static final String TAG = AoVivoCb.class.getCanonicalName();

    @Override
    public void onResponse(Call<Aovivo> call, Response<Aovivo> response) {
        // The body is null on a non-2xx reply, so subscribers may receive an event wrapping null.
        // Sticky, so that a fragment stopped when it comes gets it when it starts again.
        EventBus.getDefault().postSticky(new AoVivoEvent(response.body()));
    }

    @Override
    public void onFailure(Call<Aovivo> call, Throwable t) {
        //TODO tratar o erro de falha de requisicao
        Log.d("AoVivoCb","onFailure"+t.toString());
    }
}
