/*
 * Holds one redeem code record as a mutable bean. Each private field is read and written only
 * through its own final getter and setter, with no checks or conversion in between.
 * RedeemCodeCards extends this class to add a list of cards, so the class itself is left open for
 * subclassing.
 */
package com.brimemex.dls.marble.moudle.payment.model.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public class RedeemCode {
    /**
     * Read by the Compose runtime together with the StabilityInferred annotation; no method in
     * this class uses it.
     */
    public static final int $stable = 8;
    @Nullable
    private String code;
    /**
     * Boxed and nullable, so it starts at 0 but a setter call can still make it null; callers that
     * unbox it must handle that case.
     */
    @Nullable
    private Integer codeStatus = 0;
    @Nullable
    private Integer codeType = 0;
    /**
     * Primitive, so it is 0 until setId runs and can never be null.
     */
    private long id;
    @Nullable
    private String name;
    @Nullable
    private String password;
    @Nullable
    private String useTimeText;

    @Nullable
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final Integer getCodeStatus() {
        return this.codeStatus;
    }

    @Nullable
    public final Integer getCodeType() {
        return this.codeType;
    }

    public final long getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getPassword() {
        return this.password;
    }

    @Nullable
    public final String getUseTimeText() {
        return this.useTimeText;
    }

    public final void setCode(@Nullable String str) {
        this.code = str;
    }

    public final void setCodeStatus(@Nullable Integer num) {
        this.codeStatus = num;
    }

    public final void setCodeType(@Nullable Integer num) {
        this.codeType = num;
    }

    public final void setId(long j) {
        this.id = j;
    }

    public final void setName(@Nullable String str) {
        this.name = str;
    }

    public final void setPassword(@Nullable String str) {
        this.password = str;
    }

    public final void setUseTimeText(@Nullable String str) {
        this.useTimeText = str;
    }
}
