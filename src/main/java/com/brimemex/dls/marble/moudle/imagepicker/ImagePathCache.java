package com.brimemex.dls.marble.moudle.imagepicker;

import java.util.HashMap;
import java.util.Map;

/** Thumbnail paths ("file://" + path) of device images, by image id, filled by the album scan. */
public class ImagePathCache {

    public static final Map<Integer, String> imagePaths = new HashMap<>();
}
