package com.brimemex.dls.marble.moudle.user.setting.setting_switch;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Keep;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
@Keep
public final class SubscribeMessageRequest {
    public static final int $stable = 8;
    /**
     * Each field starts as an empty string rather than null. A request that is sent without
     * calling any setter therefore carries empty values. Passing null to a setter replaces this
     * default with null.
     */
    @Nullable
    private String openId = "";
    @Nullable
    private String reserved = "";
    @Nullable
    private String scene = "";


    @Nullable
    public final String getOpenId() {
        return this.openId;
    }

    public final void setOpenId(@Nullable String openId) {
        this.openId = openId;
    }

    @Nullable
    public final String getReserved() {
        return this.reserved;
    }

    public final void setReserved(@Nullable String reserved) {
        this.reserved = reserved;
    }


    @Nullable
    public final String getScene() {
        return this.scene;
    }

    public final void setScene(@Nullable String scene) {
        this.scene = scene;
    }


}
