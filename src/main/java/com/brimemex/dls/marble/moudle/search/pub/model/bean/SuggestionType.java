/*
 * Defines the integer codes for suggestion kinds, 0 through 11, each distinct. They overlap
 * numerically with ResultType codes, such as 5 in both, so the two sets must not be mixed.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SuggestionType {
    public static final int BIGMAP_YEAR_MATCH = 9;
    public static final int BIGMAP_YEAR_NOTMATCH = 10;
    public static final int PILLAR = 11;

    public final static int FUZZY = 0;
    public final static int ENTRY = 1;
    public final static int LOC = 2;
    public final static int PAINTING = 3;
    public final static int PAINTING_AUTHOR = 4;
    public final static int BOOK = 5;
    public final static int BOOK_AUTHOR = 6;
    public final static int PAINTING_TAG = 7;
    public final static int BOOK_TAG = 8;


    /**
     * Source-retention marker with no members; it checks nothing at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SuggestionTypeMarker{

    }
}
