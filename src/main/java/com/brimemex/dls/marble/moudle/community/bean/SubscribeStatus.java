/*
 * Holds three nullable Boolean flags: whether an app binding exists, whether a message
 * subscription exists, and a Weixin subscribe switch. The constructor starts all three at FALSE,
 * but the setters accept null, so readers must null-check before unboxing.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class SubscribeStatus {
    /**
     * Paired with the StabilityInferred annotation for the Compose runtime; no code in this class
     * reads it.
     */
    public static final int $stable = 8;
    @Nullable
    private Boolean hasBindWithApp;
    @Nullable
    private Boolean hasSubscribeMessage;
    @Nullable
    private Boolean weixinSubscribeSwitch;

    /**
     * Shares a single Boolean.FALSE for all three flags, so a fresh instance returns FALSE, not
     * null, from every getter until a setter stores null.
     */
    public SubscribeStatus() {
        Boolean defaultValue = Boolean.FALSE;
        this.hasBindWithApp = defaultValue;
        this.hasSubscribeMessage = defaultValue;
        this.weixinSubscribeSwitch = defaultValue;
    }

    @Nullable
    public final Boolean getHasBindWithApp() {
        return this.hasBindWithApp;
    }

    @Nullable
    public final Boolean getHasSubscribeMessage() {
        return this.hasSubscribeMessage;
    }

    @Nullable
    public final Boolean getWeixinSubscribeSwitch() {
        return this.weixinSubscribeSwitch;
    }

    public final void setHasBindWithApp(@Nullable Boolean hasBindWithApp) {
        this.hasBindWithApp = hasBindWithApp;
    }

    public final void setHasSubscribeMessage(@Nullable Boolean hasSubscribeMessage) {
        this.hasSubscribeMessage = hasSubscribeMessage;
    }

    public final void setWeixinSubscribeSwitch(@Nullable Boolean weixinSubscribeSwitch) {
        this.weixinSubscribeSwitch = weixinSubscribeSwitch;
    }
}
