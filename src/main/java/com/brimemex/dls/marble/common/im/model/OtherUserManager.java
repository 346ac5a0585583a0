/*
 * Holds the uid, nickname and avatar of one other user in static fields behind a single INSTANCE.
 * Setters overwrite each field independently and reset clears all three to null. Nothing ties the
 * three together, so callers must set them as a group to keep them describing the same person.
 */
package com.brimemex.dls.marble.common.im.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import app.annotation2.Nullable;

import kotlin.Deprecated;

@Deprecated(message = "Will be removed after testing well")
@StabilityInferred(parameters = 0)
public final class OtherUserManager {
    @NotNull
    public static final OtherUserManager INSTANCE = new OtherUserManager();

    @Nullable
    private static String otherUid;

    @Nullable
    private static String otherNickName;

    @Nullable
    private static String otherAvatar;

    private OtherUserManager() {
    }

    @Nullable
    public final String getOtherUid() {
        return otherUid;
    }

    public final void setOtherUid(@Nullable String otherUid) {
        OtherUserManager.otherUid = otherUid;
    }

    @Nullable
    public final String getOtherNickName() {
        return otherNickName;
    }

    public final void setOtherNickName(@Nullable String otherNickName) {
        OtherUserManager.otherNickName = otherNickName;
    }

    @Nullable
    public final String getOtherAvatar() {
        return otherAvatar;
    }

    public final void setOtherAvatar(@Nullable String otherAvatar) {
        OtherUserManager.otherAvatar = otherAvatar;
    }

    /**
     * Without this call, values from the previous user stay readable, since the fields are static
     * and shared by every caller of INSTANCE.
     */
    public final void reset() {
        otherUid = null;
        otherAvatar = null;
        otherNickName = null;
    }

    public static final int $stable = 8;
}
