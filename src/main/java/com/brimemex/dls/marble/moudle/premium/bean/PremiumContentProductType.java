/*
 * Lists the three content kinds, each with a numeric type code and a navigation label. It uses the
 * same codes 1, 3 and 11 as PremiumBoughtProductType but a different EBOOK label. The codes are
 * not consecutive, so match on getType rather than the ordinal.
 */
package com.brimemex.dls.marble.moudle.premium.bean;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PremiumContentProductType {
    AUDIO(1, "音频"),
    VIDEO_ALBUM(3, "视频"),
    EBOOK(11, "电子书");

    private static final EnumEntries<PremiumContentProductType> entries = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String navigationName;
    private final int type;

    private PremiumContentProductType(int type, String navigationName) {
        this.type = type;
        this.navigationName = navigationName;
    }

    @NonNull
    public static EnumEntries<PremiumContentProductType> getEntries() {
        return entries;
    }

    @NonNull
    public final String getNavigationName() {
        return this.navigationName;
    }

    public final int getType() {
        return this.type;
    }
}
