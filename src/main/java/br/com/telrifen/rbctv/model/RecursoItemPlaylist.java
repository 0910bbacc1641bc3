/*
 * Maps the playlistItems reply down to each video's title, description and video id;
 * DetalheCategoriaActivity passes items to VideoAdapter.
 */
package br.com.telrifen.rbctv.model;

import java.util.List;

/**
 * YouTube playlistItems reply: the videos of one playlist.
 */
public class RecursoItemPlaylist {
    public List<Items> items;

    public static class Items {
        public Snippet snippet;
    }

    public static class Snippet {
        public String title;
        public String description;
        public ResourceId resourceId;
    }

    public static class ResourceId {
        public String videoId;
    }
}
