/*
 * Names four bottom tabs with int indexes 0 to 3. Each tab has the same index as the same-named
 * WebEditorBottomPanel constant, for example TAB_SEARCH and PANEL_SEARCH are both 3, but nothing
 * here links the two enums.
 */
package com.brimemex.dls.marble.moudle.ugc.article;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum WebEditorBottomTab {
    TAB_IMAGE(0),
    TAB_TEXT_TYPE(1),
    TAB_TITLE_TYPE(2),
    TAB_SEARCH(3);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    WebEditorBottomTab(int index) {
        this.tabIndex = index;
    }

    /**
     * Set only by the constructor, so each constant keeps its index for the life of the process.
     */
    private final int tabIndex;

    @NonNull
    public static EnumEntries<WebEditorBottomTab> getEntries() {
        return $ENTRIES;
    }

    public final int getTabIndex() {
        return this.tabIndex;
    }
}
