/*
 * Pulls a YouTube video id out of a link with one precompiled pattern.
 */
package com.syrolor.veteransindia.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Helper {

    // watch?v=ID (among other query parameters), youtu.be/ID and embed/ID
    private static final Pattern YOUTUBE_ID = Pattern.compile("(?:[?&]v=|youtu\\.be/|/embed/)([\\w-]+)");

    public static String extractYTId(String url) {
        Matcher matcher = YOUTUBE_ID.matcher(url);
        // The id is a run of letters, digits, _ and -, so it stops at & or ?; a link with no match
        // gives "".
        return matcher.find() ? matcher.group(1) : "";
    }
}
