/*
 * Lists the board kinds, each with a display label read from string resources when the enum class
 * initializes; MORE has an empty label. getEntries returns a Kotlin EnumEntries view built once
 * from values().
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.model.bean;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;

import java.util.Objects;

import app.annotation2.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BoardType {

    /**
     * A null lookup makes requireNonNull throw during class initialization, so ResUtils must be
     * able to resolve strings before BoardType is first used.
     */
    PAINTING(Objects.requireNonNull(ResUtils.getString(R.string.paintings), "getString(...) must not be null")),
    ARTIST(Objects.requireNonNull(ResUtils.getString(R.string.search_result_painter), "getString(...) must not be null")),
    ARTICLE(Objects.requireNonNull(ResUtils.getString(R.string.article), "getString(...) must not be null")),
    TOP100(Objects.requireNonNull(ResUtils.getString(R.string.top100), "getString(...) must not be null")),
    /**
     * 查看更多
     */
    MORE("");

    private static final EnumEntries<BoardType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    BoardType(String cnType) {
        this.cnType = cnType;
    }

    private final @NonNull
    String cnType;

    public static @NonNull EnumEntries<BoardType> getEntries() {
        return $ENTRIES;
    }

    public final @NonNull String getCnType() {
        return cnType;
    }
}
