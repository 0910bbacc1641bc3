/*
 * Retrofit interface for the broadcaster's programme API, with its own client, separate from IApi.
 * The fragments enqueue these calls with callbacks that forward each reply to EventBus.
 */
package br.com.telrifen.rbctv.api;

import br.com.telrifen.rbctv.model.Aovivo;
import br.com.telrifen.rbctv.model.Programa;
import br.com.telrifen.rbctv.model.ProgramaDiaGrade;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IApiRbc {

    /**
     * The base URL is read from the system property rbctv.api.url; an override needs a trailing
     * "/" so that relative paths such as programa append to it.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("rbctv.api.url", "https://api.tvnetwork.example/v2/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * For example listarProgramas(1, 1, 50) requests programa?programas=1&dpt=1&item_p_page=50.
     */
    @GET("programa")
    Call<Programa> listarProgramas(@Query("programas") int programas,
                                   @Query("dpt") int dpt,
                                   @Query("item_p_page") int itemPPage);


    @GET("programa-grade?listargrade=1&listarpordia=1&dpt=1&midia=tv&showdia=0")
    Call<ProgramaDiaGrade> grade(@Query("listargrade") int listargrade,
                                 @Query("dpt") int dpt,
                                 @Query("midia") String midia,
                                 @Query("showdia") int showdia);

    Call<ProgramaDiaGrade> grade();

    /**
     * Same path as listarProgramas, but different query parameters select the current programme
     * and decode the reply as Aovivo.
     */
    @GET("programa") // api/v2/programa?programanoar=1&dpt=1
    Call<Aovivo> aovivo(@Query("programanoar") int programanoar, @Query("dpt") int dpt);
}
