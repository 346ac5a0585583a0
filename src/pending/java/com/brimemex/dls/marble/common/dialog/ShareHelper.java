package com.brimemex.dls.marble.common.dialog;

import kotlin.Pair;

import app.annotation2.l_2;

public final class ShareHelper {

    @l_2
    public static String getShareText(ShareImageDialog.ShareImageSource source) {
        return null;
    }

    @l_2
    public static Pair getShareDescriptor(ShareImageDialog.ShareImageSource source) {
        return null;
    }
}
