/*
 * Area-code list row that extends MobileCode with a pinyin search key and the section letter used
 * to group, sort and index it.
 */
package com.wellevia.accountsdk.areacode.bean;

import com.wellevia.accountsdk.areacode.core.PinyinHelper;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;

public class CountrySortModel extends MobileCode {

    /**
     * 简拼，英文字符串，用于汉字转拼音来自定义的排序字段
     */
    public PinyinKey pinyinKey;

    /**
     * 显示字母
     */
    public String sectionLetter;

    /**
     * Pinyin is computed once here from the country name; sectionLetter stays null until the
     * caller assigns it.
     */
    public CountrySortModel(String country, String mobileCode, String mobileCodeShow, String firstLetter) {
        pinyinKey = new PinyinKey();
        setCountry(country);
        setMobileCode(mobileCode);
        setMobileCodeShow(mobileCodeShow);
        setFirstLetter(firstLetter);
        pinyinKey.pinyin = PinyinHelper.getInstance().toPinyin(country);
    }
}
