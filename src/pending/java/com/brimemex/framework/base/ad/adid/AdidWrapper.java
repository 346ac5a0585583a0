/*
 * Passes the context and listener straight to AdidHelper.requestAdid and adds no logic of its own.
 */
package com.brimemex.framework.base.ad.adid;

import android.content.Context;

import app.adid.AdidHelper;

public class AdidWrapper {

    public void getAdid(Context ctx, OnGetAdidListener listener) {
        AdidHelper.requestAdid(ctx, listener);
    }

}
