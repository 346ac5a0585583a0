/*
 * Maps three heading levels and a body-text level to ints 0 to 3. The value is an offset and not
 * the heading number: H1 gives 0 and H3 gives 2.
 */
package com.brimemex.dls.marble.moudle.ugc.article;

import androidx.annotation.Keep;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum WebEditorHeading {

    H1(0),
    H2(1),
    H3(2),
    H_CONTENT(3);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    WebEditorHeading(int head) {
        this.head = head;
    }

    /**
     * H_CONTENT holds 3, one above H3, so ordering by this value puts body text after every
     * heading.
     */
    private final int head;

    @NonNull
    public static EnumEntries<WebEditorHeading> getEntries() {
        return $ENTRIES;
    }

    public final int getHead() {
        return this.head;
    }
}
