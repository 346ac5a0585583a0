package com.wellevia.accountsdk.areacode.core;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * Chinese country names to pinyin, for the area code search.
 */
public class PinyinHelper {

    private static final PinyinHelper INSTANCE = new PinyinHelper();

    private PinyinHelper() {
    }

    public static PinyinHelper getInstance() {
        return INSTANCE;
    }

    public String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        return Pinyin.toPinyin(text, "");
    }
}
