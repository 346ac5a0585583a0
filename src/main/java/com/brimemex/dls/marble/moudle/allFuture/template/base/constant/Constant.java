/*
 * Shared keys and integer ids for the template feed: two fragment argument keys, view type ids for
 * the two banner shapes and two card templates, and item data kinds. Each card provider below
 * returns one of these ids from viewType().
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.constant;

public final class Constant {
    public static final String FRAGMENT_ARG1 = "fragment_arg_1";
    public static final String FRAGMENT_ARG2 = "fragment_arg_2";

    public static final int FEED_ITEM_TYPE_BANNER_RECTANGLE = 101;
    public static final int FEED_ITEM_TYPE_BANNER_SQUARE = 102;

    public static final int FEED_ITEM_TYPE_CARD_1TR_A_001 = 200;
    public static final int FEED_ITEM_TYPE_CARD_1R_F_001 = 201;


    public static final int FEED_ITEM_DATA_TYPE_CARD = 1;
    public static final int FEED_ITEM_DATA_TYPE_BANNER = 2;
    /**
     * Though it sits with the data kinds, TipsNoFilterDataProvider returns this value as its view
     * type, and it differs from 101, 102, 200 and 201.
     */
    public static final int FEED_ITEM_TYPE_TIPS_NO_FILTER_DATA=3;
}
