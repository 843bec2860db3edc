/*
 * Delegates to DuoWanLoader.loadImages, so results and null on failure match it.
 */
package com.callevan.loader;

import java.util.List;

public class TuiGirlLoader {
    public static List<String> loadImages(String url) {
        return DuoWanLoader.loadImages(url);
    }
}
