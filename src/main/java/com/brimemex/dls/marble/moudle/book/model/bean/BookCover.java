/*
 * Base for book items that expose a cover URL, id and name, plus a shared fallback cover picker.
 * getCover gives each non-empty book id one of five colour drawables and remembers the choice in a
 * static map, so the same id keeps its colour for the life of the process.
 */
package com.brimemex.dls.marble.moudle.book.model.bean;

import android.text.TextUtils;

import com.brimemex.dls.marble.R;

import androidx.annotation.DrawableRes;

import java.io.Serializable;
import java.util.HashMap;

/**
 *
 * 模块 - 图书封面实体
 */
public abstract class BookCover implements Serializable {
    /**
     * The array order sets the rotation order, and index 0 doubles as the cover for empty ids.
     */
    private static final int[] BOOK_COVERS = {R.drawable.book_cover_red, R.drawable.book_cover_orange, R.drawable.book_cover_green, R.drawable.book_cover_yellow, R.drawable.book_cover_blue};
    private static int currentCursor;
    private static final HashMap<String, Integer> id2Cover = new HashMap<>();

    // Cycles through the cover colors in order
    private static int getRandomCover() {
        int[] covers = BOOK_COVERS;
        int cursor = currentCursor;
        // The post-increment hands out the old cursor value. The first five new ids get red,
        // orange, green, yellow and blue, and the sixth wraps to red because 5 % 5 = 0.
        currentCursor = cursor + 1;
        return covers[cursor % covers.length];
    }

    @DrawableRes
    public static final int getCover(String bookId) {
        Integer cover;
        // A null or empty id returns red without advancing the cursor or touching the cache.
        if (TextUtils.isEmpty(bookId)) {
            return BOOK_COVERS[0];
        }
        HashMap<String, Integer> covers = id2Cover;
        Integer cached = covers.get(bookId);
        if (cached != null) {
            cover = cached;
        } else {
            // The cursor only advances for ids not yet cached, so looking up a known id again does
            // not shift the colours of later books.
            Integer randomCover = Integer.valueOf(getRandomCover());
            covers.put(bookId, randomCover);
            cover = randomCover;
        }
        return cover.intValue();
    }

    public abstract String getBookCoverUrl();

    public abstract String getBookId();

    public abstract String getBookName();
}
