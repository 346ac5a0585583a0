/*
 * Groups the string keys for three kinds of source, namely suggestions, hot words and results,
 * each with a Chinese and a science variant. Two other keys also appear here. Each group has a
 * source-retention marker annotation that has no members.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SearchConstants {

    public static final String WORLD_HISTORY  = "lorroRa";
    public static final String KNOWLEDGE_TREE  = "rentaFen";

    /**
     *  联想词 2 种类型
     */
    public static  final  String TYPE_SUG_CHINESE = "bigEventSugService";
    public static  final  String TYPE_SUG_SCIENCE = "historyScienceService";

    /**
     * Dropped at compile time and declares no allowed values, so it does not restrict which
     * strings callers pass.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SuggestSourceTag{

    }

    /**
     * 热词 2 种类型
     */
    public static  final  String TYPE_HOTWORDS_CHINESE = "bigEvent-China";
    public static  final  String TYPE_HOTWORDS_SCIENCE = "domainHistory-1";

    @Retention(RetentionPolicy.SOURCE)
    public @interface HotwordSourceTag{

    }

    /**
     * 结果源 2 种类型
     */
    public static  final  String TYPE_RESULT_CHINESE = "bigEvent";
    public static  final  String TYPE_RESULT_SCIENCE = "domainHistory";
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultSourceTag{

    }
}
