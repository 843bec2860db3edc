/*
 * Reads an album's photo URLs by passing its page URL to DuoWanLoader.loadImages.
 */
package com.callevan.loader;

import com.callevan.loader.model.Album;

import java.util.List;

public class Mm131Loader {
    public static List<String> loadImages(Album album) {
        return DuoWanLoader.loadImages(album.url);
    }
}
