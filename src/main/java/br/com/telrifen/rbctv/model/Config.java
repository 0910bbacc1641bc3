/*
 * Holds the YouTube API key constant, and the private constructor prevents instances.
 */
package br.com.telrifen.rbctv.model;

public final class Config {
    private Config() {
    }
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
}
