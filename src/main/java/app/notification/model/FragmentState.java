/*
 * Records, for one page fragment, a flag that starts true and the fragment itself, which stays
 * null until setFragment is called.
 */
package app.notification.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brimemex.dls.marble.common.base.BaseViewBindFragment;

import app.annotation2.Nullable;

/**
 * 用于记录fragment页面的状态
 */
@StabilityInferred(parameters = 0)
public final class FragmentState {

    public static final int $stable = 8;

    private boolean canStatus;

    /**
     * The wildcard accepts any BaseViewBindFragment subclass whatever its binding type, and
     * getFragment returns that same reference.
     */
    @Nullable
    private BaseViewBindFragment<?> fragment;

    public FragmentState() {
        canStatus = true;
    }

    public boolean getCanStatus() {
        return canStatus;
    }

    public void setCanStatus(boolean canStatus) {
        this.canStatus = canStatus;
    }

    @Nullable
    public BaseViewBindFragment<?> getFragment() {
        return fragment;
    }

    public void setFragment(@Nullable BaseViewBindFragment<?> fragment) {
        this.fragment = fragment;
    }
}
