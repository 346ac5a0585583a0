/*
 * Reads named string and integer values of a media format, with key constants for the mime type,
 * height and width.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model;

public interface MediaFormatReader {
    String KEY_MIME = "mime";
    String KEY_HEIGHT = "height";
    String KEY_WIDTH = "width";

    String getString(String name);
    int getInteger(String name);
}
