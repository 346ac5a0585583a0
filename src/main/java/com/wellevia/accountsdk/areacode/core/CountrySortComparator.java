/*
 * Orders rows with the "#" section first and the rest by plain string comparison of section
 * letters; equal letters compare as 0, so a stable sort keeps the existing order within each
 * section.
 */
package com.wellevia.accountsdk.areacode.core;

import com.wellevia.accountsdk.areacode.bean.CountrySortModel;

import java.util.Comparator;

public class CountrySortComparator implements Comparator {

    public int compareSortModels(CountrySortModel lhs, CountrySortModel rhs) {
        if (rhs.sectionLetter.equals("#")) {
            return lhs.sectionLetter.equals("#") ? 0 : 1;
        } else if (lhs.sectionLetter.equals("#")) {
            return -1;
        } else {
            return lhs.sectionLetter.compareTo(rhs.sectionLetter);
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareSortModels((CountrySortModel) lhs, (CountrySortModel) rhs);
    }
}
