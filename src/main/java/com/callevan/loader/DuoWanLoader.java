/*
 * Fetches site pages over HTTP and extracts links with regular expressions: album anchors that
 * wrap a cover image from a list page, or every img src from an album page. Links are resolved
 * against the page URL. An IOException anywhere returns null, while a page with no matches gives
 * an empty list.
 */
package com.callevan.loader;

import com.callevan.loader.model.Album;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the site at the "site.host" system property; null where a page can't be had. */
public class DuoWanLoader {
    public static List<Album> loadAlbums(int offset, boolean imageType) {
        List<Album> albums = new ArrayList<>();
        try {
            // For example, offset 12 with imageType false reads host/duowan/model/12.html.
            URL page = new URL(System.getProperty("site.host", "http://localhost:8080") + "/duowan/"
                    + (imageType ? "photo/" : "model/") + offset + ".html");
            Matcher m = find(page, "<a href=\"([^\"]+)\"><img src=\"([^\"]+)\">([^<]*)</a>");
            while (m.find()) {
                albums.add(new Album(new URL(page, m.group(1)).toString(), m.group(3), new URL(page, m.group(2)).toString()));
            }
        } catch (IOException e) {
            return null;
        }
        for (Album album : albums) {
            // Each album in a batch gets offset plus the batch size: offset 0 with 5 albums gives
            // 5 to all of them.
            album.nextOffset = offset + albums.size();
        }
        return albums;
    }

    public static List<String> loadImages(String url) {
        List<String> images = new ArrayList<>();
        try {
            URL page = new URL(url);
            Matcher m = find(page, "<img src=\"([^\"]+)\">");
            while (m.find()) {
                images.add(new URL(page, m.group(1)).toString());
            }
        } catch (IOException e) {
            return null;
        }
        return images;
    }

    static Matcher find(URL page, String pattern) throws IOException {
        try (InputStream in = page.openStream()) {
            // The page is read whole and decoded as UTF-8 before the stream closes, so the matcher
            // keeps working after the return.
            return Pattern.compile(pattern).matcher(new String(in.readAllBytes(), "UTF-8"));
        }
    }
}
