/*
 * Maps integer auth status codes to enum constants and back, with each constant carrying a display
 * name that is read through ResUtils once, when the enum class is first initialized.
 */
package com.brimemex.dls.marble.moudle.auth.bean;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;

public enum AuthEnum {
    NONE(0, ResUtils.getString(R.string.none)),
    WECHAT(1, ResUtils.getString(R.string.wechat)),
    PHONE(2, ResUtils.getString(R.string.phoneNumber)),
    OTHER(3, ResUtils.getString(R.string.phoneNumber)),
    AUTHORIZATION(4,ResUtils.getString(R.string.authorization)),
    CLOSE_RECOMMEND(5,ResUtils.getString(R.string.close_recommend)),
    ACCOUNT_CANCEL(6,ResUtils.getString(R.string.account_cancel));


    private final int intStat;

    private final String name;
    AuthEnum(int intStat, String name) {
        this.intStat = intStat;
        this.name = name;
    }

    private int getInt() {
        return this.intStat;
    }

    /**
     * Scans values() in declaration order and falls back to NONE for an unknown code, so
     * int2status(5) gives CLOSE_RECOMMEND and int2status(9) gives NONE.
     */
    public static AuthEnum int2status(int intStat) {
        for (AuthEnum value : values()) {
            if (value.getInt() == intStat) {
                return value;
            }
        }
        return NONE;
    }

    /**
     * A null status throws NullPointerException, because getInt is called on it directly.
     */
    public static int status2int(AuthEnum status) {
        return status.getInt();
    }
    public String getName(){return name;}
}
