/*
 * Retrofit interface for the YouTube Data API, with one shared client built when the interface is
 * first used. Callers create a proxy with retrofit.create(IApi.class) and enqueue the returned
 * Call.
 */
package br.com.telrifen.rbctv.api;

import br.com.telrifen.rbctv.model.RecursoItemPlaylist;
import br.com.telrifen.rbctv.model.RecursoPlaylist;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IApi {

    /**
     * The base URL comes from the system property rbctv.youtube.url, falling back to the default.
     * The relative paths below resolve against it, so an override must end in "/" or the builder
     * rejects it.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("rbctv.youtube.url", "https://www.googleapis.com/youtube/v3/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Each argument becomes a query parameter. For example (50, "snippet", id, key) requests
     * playlistItems?maxResults=50&part=snippet&playlistId=id&key=key.
     */
    @GET("playlistItems")
    Call<RecursoItemPlaylist> recuperaItensDoPlaylists(@Query("maxResults") int maxResults,
                                                       @Query("part") String part,
                                                       @Query("playlistId") String plId,
                                                       @Query("key") String keyAPI);

    /**
     * Every query parameter is fixed in the path, so this call takes no arguments and always asks
     * for the same channel.
     */
    @GET("playlists?order=date&maxResults=50&part=snippet&channelId=UCubxEhRi56_V4_eTzzcFwkA&key=YOUR_API_KEY")
    Call<RecursoPlaylist> recuperaPlaylists();
}
