package com.wellevia.accountsdk.areacode.core;

import static org.junit.Assert.assertEquals;

import com.wellevia.accountsdk.areacode.bean.CountrySortModel;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class CountrySearcherTest {

    @Test
    public void findsCountriesByNamePinyinOrLetterAndSkipsRowsWithoutCode() {
        CountrySortModel china = new CountrySortModel("中国", "86", "+86", "Z G");
        CountrySortModel japan = new CountrySortModel("日本", "81", "+81", "R B");
        CountrySortModel noCode = new CountrySortModel("日本岛", null, "", "R B D");
        List<CountrySortModel> all = Arrays.asList(china, japan, noCode);
        CountrySearcher searcher = new CountrySearcher();

        assertEquals(Arrays.asList(japan), searcher.searchCountries("RiBen", all));
        assertEquals(Arrays.asList(china), searcher.searchCountries("zg", all));
        assertEquals(Arrays.asList(china), searcher.searchCountries("中", all));
        assertEquals("#", searcher.toSectionLetter("1x"));
        assertEquals("S", searcher.toSectionLetter(" spain"));
    }
}
