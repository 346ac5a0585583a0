/*
 * Both lookups ignore the source and return null, so callers must handle a missing share text and
 * descriptor.
 */
package com.brimemex.dls.marble.common.dialog;

import kotlin.Pair;

import app.annotation2.Nullable;

public final class ShareHelper {

    @Nullable
    public static String getShareText(ShareImageDialog.ShareImageSource source) {
        return null;
    }

    @Nullable
    public static Pair getShareDescriptor(ShareImageDialog.ShareImageSource source) {
        return null;
    }
}
