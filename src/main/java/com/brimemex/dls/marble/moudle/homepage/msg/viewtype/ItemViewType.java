/*
 * Maps each kind of message row to an int view type, using -1 for a type that is not supported.
 * getEntries returns Kotlin's EnumEntries list, built once from values() when the class
 * initializes.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.viewtype;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemViewType {
    SEND_TXT(0),

    RECEIVE_TXT(1),

    //暂不支持的类型
    UNSUPPORTED_TYPE(-1),

    ;

    ItemViewType(int viewType) {
        this.viewType = viewType;
    }

    private final int viewType;

    public final int getViewType() {
        return viewType;
    }

    @NotNull
    public static EnumEntries<ItemViewType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
