/*
 * Maps strings to side-bar section letters and filters area-code rows by keyword. A row matches
 * when the case-insensitive keyword is a substring of its country name, of its firstLetter with
 * spaces removed, or of its pinyin key.
 */
package com.wellevia.accountsdk.areacode.core;

import com.wellevia.accountsdk.areacode.bean.CountrySortModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountrySearcher {
    PinyinHelper pinyinHelper;

    public CountrySearcher() {
        pinyinHelper = PinyinHelper.getInstance();
    }

    /**
     * Uses the first character of the trimmed text, upper-cased with the Chinese locale: " b"
     * gives "B", while a digit or CJK character gives "#". Null or blank input returns null so the
     * caller can try another source.
     */
    public String toSectionLetter(String string) {
        if (string == null || "".equals(string.trim())) {
            return null;
        }
        String key = string.trim();
        key = key.substring(0, 1);
        key = key.toUpperCase(Locale.CHINESE);
        if (key.matches("[A-Z]")) {
            key = key.toUpperCase(Locale.CHINESE);
        } else {
            key = "#";
        }
        return key;
    }

    /**
     * Rows without a mobile code or country are skipped; matches keep their input order, and a row
     * is not added again if the result list already contains it.
     */
    public List<CountrySortModel> searchCountries(String keyword, List<CountrySortModel> models) {
        List<CountrySortModel> searchResultModels = new ArrayList<>();
        for (CountrySortModel model : models) {
            if (model.getMobileCode() == null || model.getCountry() == null) {
                continue;
            }
            if (model.getCountry().toLowerCase(Locale.CHINESE).contains(keyword.toLowerCase(Locale.CHINESE))
                    || model.getFirstLetter().toLowerCase(Locale.CHINESE).replace(" ", "").contains(keyword.toLowerCase(Locale.CHINESE))
                    || model.pinyinKey.pinyin.toLowerCase(Locale.CHINESE).contains(keyword.toLowerCase(Locale.CHINESE))) {
                if (!searchResultModels.contains(model)) {
                    searchResultModels.add(model);
                }
            }
        }
        return searchResultModels;
    }
}
