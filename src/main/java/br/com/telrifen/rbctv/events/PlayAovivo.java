/*
 * Event carrying a stream URL, which AovivoFragment opens in an external video player.
 */
package br.com.telrifen.rbctv.events;

public class PlayAovivo {

    String urlplay;

    public PlayAovivo(String urlplay) {
        this.urlplay = urlplay;
    }

    public String getUrlplay() {
        return urlplay;
    }

}
