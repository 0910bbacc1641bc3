/*
 * Maps the playlists reply to each playlist's id, title, description and medium thumbnail URL.
 * Every nested class is Serializable, so a whole Item can be put into an Intent as an extra.
 */
package br.com.telrifen.rbctv.model;

import java.io.Serializable;
import java.util.List;

/**
 * YouTube playlists reply; an item goes to DetalheCategoriaActivity as a Serializable extra.
 */
public class RecursoPlaylist {
    public List<Item> items;

    public static class Item implements Serializable {
        public String id;
        public Snippet snippet;
    }

    public static class Snippet implements Serializable {
        public String title;
        public String description;
        public Thumbnails thumbnails;
    }

    public static class Thumbnails implements Serializable {
        public Thumbnail medium;
    }

    public static class Thumbnail implements Serializable {
        public String url;
    }
}
