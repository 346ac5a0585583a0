/*
 * Names the three purchased product kinds, each with a numeric type code and a navigation label.
 * The codes 1, 3 and 11 are not consecutive, so a type must be matched by its code, not its
 * ordinal. getEntries lists the constants in declaration order.
 */
package com.brimemex.dls.marble.moudle.premium.bean;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PremiumBoughtProductType {
    AUDIO(1, "音频"),
    VIDEO_ALBUM(3, "视频"),
    EBOOK(11, "书架");

    private static final EnumEntries<PremiumBoughtProductType> entries = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String navigationName;
    private final int type;

    private PremiumBoughtProductType(int type, String navigationName) {
        this.type = type;
        this.navigationName = navigationName;
    }

    @NonNull
    public static EnumEntries<PremiumBoughtProductType> getEntries() {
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
