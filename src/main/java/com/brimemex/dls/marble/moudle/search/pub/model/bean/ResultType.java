/*
 * Defines the integer codes for search result kinds, 0 through 20, with every value distinct. Two
 * empty marker annotations sit beside them.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ResultType {
    public final static int ENTRY = 0;
    public final static int TIMEMAP = 1;
    public final static int ClUSTER_TIME_LINE = 2;
    public final static int RELATION_NET = 3;
    public final static int PAINTING = 4;
    public final static int BOOK = 5;
    public final static int AB_PATH_A = 6;
    public final static int AB_PATH_B = 7;
    public final static int AB_PATH_PASS = 8;
    /**
     * 大地图
     */
    public final static int BIGMAP = 9;
    /**
     * 绘画类型
     */
    public final static int PAINTING_CATEGORY = 10;
    /**
     * A separate code from BIGMAP (9); the two are not interchangeable in comparisons.
     */
    public final static int BIGMAP2 = 11;

    /**
     * 科学
     */
    public final static int SCIENCE_HISTORY = 12;


    public final static int CHINESE_HISTORY = 13;

    public final static int COMMUNITY = 14;
    public final static int WORLD_HISTORY = 15;
    public final static int KNOWLEDGE_TREE = 16;
    public final static int SPACE_TIME_PILLAR = 17;
    public final static int CHRONOLOGY = 18;
    public final static int CIRCLE = 19;
    public final static int LEARNING = 20;



    /**
     * Source-retention annotations that the compiler drops; they have no members and list no
     * allowed values, so they enforce nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultTypeMarker{

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultTypeFlag{

    }
}
