/*
 * Names the four bottom panels of the web editor, each tied to a fixed int index from 0 to 3. The
 * indexes match declaration order, so getPanelIndex equals ordinal() for each constant as written.
 */
package com.brimemex.dls.marble.moudle.ugc.article;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum WebEditorBottomPanel {
    PANEL_IMAGE(0),
    PANEL_TEXT_TYPE(1),
    PANEL_TITLE_TYPE(2),
    PANEL_SEARCH(3);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    WebEditorBottomPanel(int index) {
        this.panelIndex = index;
    }

    /**
     * Stored apart from ordinal(), so reordering or inserting constants leaves existing index
     * numbers unchanged unless their arguments are edited too.
     */
    private final int panelIndex;

    @NonNull
    public static EnumEntries<WebEditorBottomPanel> getEntries() {
        return $ENTRIES;
    }

    public final int getPanelIndex() {
        return this.panelIndex;
    }
}
