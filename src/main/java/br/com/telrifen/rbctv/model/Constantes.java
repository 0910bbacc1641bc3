/*
 * Static string constants: two YouTube API keys, followed by two key strings named for a video to
 * play and its list position.
 */
package br.com.telrifen.rbctv.model;

public class Constantes {
    public static final String KEY_YOUTUBE_RBC = "YOUR_YOUTUBE_API_KEY_RBC";
    public static final String KEY_YOUTUBE_ATIVA_WEB = "YOUR_YOUTUBE_API_KEY_ATIVA_WEB";
    public static final String ID_VIDEO_TO_PLAY_LIST_YOUTUBE = "constantes.ID_VIDEO_TO_PLAY_YOUTUBE";
    public static final String ID_VIDEO_TO_PLAY_LIST_POSITION_YOUTUBE = "constantes.ID_VIDEO_TO_PLAY_LIST_POSITION_YOUTUBE";
}
