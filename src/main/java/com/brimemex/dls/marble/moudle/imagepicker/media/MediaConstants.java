/*
 * Holds one shared string constant with the value "MediaBean".
 */
package com.brimemex.dls.marble.moudle.imagepicker.media;

import app.annotation2.NonNull;

public final class MediaConstants {

    @NonNull
    public static final String MEDIA_BEAN_TYPE = "MediaBean";
}
