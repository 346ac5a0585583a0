/*
 * Holds the string codes of the label hierarchy (tag, category, sub-channel), plus the codes for
 * banner shapes, special labels, filters, time options, data types and card templates, with static
 * checks and factories built on them. Each is… check except isRoot compares its argument with one
 * constant through equalsIgnoreCase, so case does not matter and a null argument yields false
 * instead of an exception. isRoot tests for a null or empty code instead. The three factories turn
 * a Category or a SpecialLabel into a Channel and stamp the level string that isCategory or
 * isChannel can later read back.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.beanhelper;

import android.text.TextUtils;

import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Category;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Channel;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.SpecialLabel;

/**
 * 标签分层体系Name/Code命名约定
 */
public class Convention {
    /**
     * Level values that the factories below pass to Channel.setLevel, and that isTag, isCategory
     * and isChannel test against.
     */
    public static final String LEVEL_TAG = "tag";                //表示标签
    public static final String LEVEL_CATEGORY = "category";       //表示分类
    public static final String LEVEL_SUB_CHANNEL = "subchannel"; //表示次频道

    public static final String BANNER_TYPE_SQUARE = "square";

    public static final String BANNER_TYPE_RECTANGLE = "rectangle";

    /**
     * SPECIAL_LABEL_ALL and FILTER_ALL share the value "all", and SPECIAL_LABEL_HOT and FILTER_HOT
     * share "hot", so isSpecialHot and isFilterHot give the same answer for any input.
     */
    public static final String SPECIAL_LABEL_ALL = "all";      //全部

    public static final String SPECIAL_LABEL_HOT = "hot";      //热门

    public static final String FILTER_REGION = "region";       //区域筛选

    public static final String FILTER_TIME = "time";

    public static final String FILTER_MONTH = "month";

    public static final String FILTER_HOT = "hot";

    public static final String FILTER_ALL = "all";

    public static final String TIME_OPTION_ALL_TIME = "ALL_TIME";

    public static final String TIME_OPTION_3_MONTH = "IN_3_MONTH";

    public static final String TIME_OPTION_1_MONTH = "IN_1_MONTH";

    public static final String TIME_OPTION_WEEKEND = "WEEKEND";

    public static final String DATA_TYPE_HISTORY = "HISTORY";

    public static final String DATA_TYPE_RECOMMEND = "RECOMMEND";

    public static final String DATA_TYPE_CURRENT_QUERY = "currentQuery";

    public static final String DATA_TYPE_NONE = "NONE";

    /**
     * The value of CARD_1L_F_001 is lower case like the other two card codes, although its name is
     * upper case.
     */
    public static final String CARD_1tr_a_001 = "1tr_a_001";
    public static final String CARD_1r_f_001 = "1r_f_001";
    public static final String CARD_1L_F_001 = "1l_f_001";

    //bannerType为rectangle
    public static boolean isBannerRectangle(String bannerType) {
        // equalsIgnoreCase is called on the constant, not the argument: "Rectangle" and
        // "RECTANGLE" both give true, and null gives false without throwing.
        return BANNER_TYPE_RECTANGLE.equalsIgnoreCase(bannerType);
    }

    //bannerType为square
    public static boolean isBannerSquare(String bannerType) {
        return BANNER_TYPE_SQUARE.equalsIgnoreCase(bannerType);
    }

    public static boolean isSpecialAll(String code) {
        return SPECIAL_LABEL_ALL.equalsIgnoreCase(code);
    }

    public static boolean isSpecialHot(String code) {
        return SPECIAL_LABEL_HOT.equalsIgnoreCase(code);
    }

    public static boolean isFilterHot(String code) {
        return FILTER_HOT.equalsIgnoreCase(code);
    }

    //是否为全局根
    public static boolean isRoot(String selectedCode) {
        // TextUtils.isEmpty treats both null and a zero-length string as empty, so having no
        // selected code at all means the global root.
        return TextUtils.isEmpty(selectedCode);
    }

    //是否为Category
    public static boolean isCategory(String level) {
        return LEVEL_CATEGORY.equalsIgnoreCase(level);
    }

    //是否为特色频道
    public static boolean isChannel(String level) {
        return LEVEL_SUB_CHANNEL.equalsIgnoreCase(level);
    }

    //是否为标签
    public static boolean isTag(String level) {
        return LEVEL_TAG.equalsIgnoreCase(level);
    }

    //将Category层转换为Channel层
    public static Channel createCategoryChannel(Category category) {
        // Only the category and the level are set, so code, icons and banner flag keep whatever
        // defaults Channel has.
        Channel channel = new Channel();
        channel.setCurCategory(category);
        channel.setLevel(LEVEL_CATEGORY);
        return channel;
    }

    //将全部,热门频道转换为频道层对象
    public static Channel createSpecialChannel(SpecialLabel sp) {
        // The label's type becomes the channel code, so that code can later be passed to
        // isSpecialAll or isSpecialHot. A null label throws NullPointerException on the first
        // getter.
        Channel channel = new Channel();
        channel.setShowBanner(sp.isShowBanner());
        channel.setIconUrl(sp.getIconUrl());
        channel.setIconCheckedUrl(sp.getIconCheckedUrl());
        channel.setCode(sp.getType());
        channel.setLevel(LEVEL_SUB_CHANNEL);
        return channel;
    }

    //将全部，热门频道转换为Category层对象
    public static Channel createSpecialCategoryChannel(SpecialLabel sp) {
        // The label becomes a category-level channel instead. A new Category takes the title as
        // its name and the type as its special label, and the banner flag is copied onto both the
        // Category and the Channel. Icons are not copied in this variant.
        Channel channel = new Channel();
        channel.setShowBanner(sp.isShowBanner());
        Category category = new Category();
        category.setShowBanner(sp.isShowBanner());
        category.setName(sp.getTitle());
        category.setSpecialLabel(sp.getType());
        channel.setCurCategory(category);
        channel.setLevel(LEVEL_CATEGORY);
        return channel;
    }


}
