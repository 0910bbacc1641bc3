package br.com.telrifen.rbctv.api.callback;

import br.com.telrifen.rbctv.events.ProgramaEvent;
import br.com.telrifen.rbctv.model.Programa;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the program listing to subscribers as a ProgramaEvent.
 */
public class ProgramaCb implements Callback<Programa> {

    public static final String TAG = ProgramaCb.class.getCanonicalName();

    @Override
    public void onResponse(Call<Programa> call, Response<Programa> response) {
        // On a non-2xx reply the body is null, and subscribers then get an event holding null.
        // Sticky, so that a fragment stopped when it comes gets it when it starts again.
        EventBus.getDefault().postSticky(new ProgramaEvent(response.body()));
    }

    @Override
    public void onFailure(Call<Programa> call, Throwable t) {
        //TODO tratar o erro de falha de requisicao
    }
}
