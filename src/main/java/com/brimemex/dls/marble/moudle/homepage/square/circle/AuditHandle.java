/*
 * Pairs each audit state with a status code string and a hint text read from string resources.
 * Both texts are fetched once, when the enum class initializes, so they stay in the language
 * active at that moment. requireNonNull makes that initialization fail if ResUtils returns null.
 */
package com.brimemex.dls.marble.moudle.homepage.square.circle;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;

import androidx.annotation.Keep;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Keep retains the enum and its members through code shrinking and renaming.
 */
@Keep
public enum AuditHandle {
    //拒绝
    REJECT("REJECT", Objects.requireNonNull(
            ResUtils.getString(R.string.audit_reject), "getString(...) must not be null")),

    //正在审核
    AUDITING("WAIT", Objects.requireNonNull(
            ResUtils.getString(R.string.audit_wait), "getString(...) must not be null"))

    ;

    AuditHandle(String status, String hintText) {
        this.status = status;
        this.hintText = hintText;
    }

    @NotNull
    private final String hintText;

    @NotNull
    public final String getHintText() {
        return hintText;
    }

    @NotNull
    private final String status;

    @NotNull
    public final String getStatus() {
        return status;
    }

    @NotNull
    public static EnumEntries<AuditHandle> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
