/*
 * Area-code picker screen that reads a parcelable MobileCode list from the "mobileCode" intent
 * extra and turns each entry into CountrySortModel rows, listing hot-use entries twice. The rows
 * are sorted by section letter and shown through CountryListAdapter, with a SideBar letter index
 * that jumps the list. Text typed in the search box re-filters the full list through
 * CountrySearcher after every edit. Tapping a row returns a new MobileCode under the same
 * "mobileCode" extra with RESULT_OK and closes the screen. initData uses views looked up in
 * initView, so views must be bound before data is loaded.
 */
package com.wellevia.accountsdk.areacode;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevia.accountsdk.areacode.bean.CountrySortModel;
import com.wellevia.accountsdk.areacode.core.CountryListAdapter;
import com.wellevia.accountsdk.areacode.core.CountrySearcher;
import com.wellevia.accountsdk.areacode.core.CountrySortComparator;
import com.wellevia.accountsdk.areacode.core.SideBar;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.utils.LetterIndexUtils;
import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 地区选择页面
 */
public class CountryActivity extends ASBaseActivity {

    private EditText searchEditText;

    private ListView listView;

    private ImageView backButton;

    private TextView noResultView;

    private TextView cancelView;

    private SideBar sideBar;
    private TextView dialogView;

    private CountryListAdapter adapter;

    /**
     * Full, unfiltered row list; search results are separate lists, and this one is shown again
     * whenever the search box is empty.
     */
    private ArrayList<CountrySortModel> sortModels;

    private CountrySearcher searcher;

    private CountrySortComparator comparator;

    String tag = CountryActivity.class.getCanonicalName();

    private ArrayList<MobileCode> mobileCodes;

    @Override
    public void initView() {
        searchEditText = findViewById(ResourceUtils.getViewId("country_et_search"));
        listView = findViewById(ResourceUtils.getViewId("country_lv_list"));
        backButton = findViewById(ResourceUtils.getViewId("country_iv_back"));
        cancelView = findViewById(ResourceUtils.getViewId("country_tv_cancel"));
        sideBar = findViewById(ResourceUtils.getViewId("country_sidebar"));
        dialogView = findViewById(ResourceUtils.getViewId("country_dialog"));
        noResultView = findViewById(ResourceUtils.getViewId("country_tv_no_result"));
        // Listeners are attached only after every view is found, because bindListeners
        // dereferences each of them.
        bindListeners();
    }

    @Override
    public void initData() {
        // Gives the side bar the overlay text view that pops up the letter being touched.
        sideBar.setTextView(dialogView);
        sortModels = new ArrayList<>();
        searcher = new CountrySearcher();
        comparator = new CountrySortComparator();
        // The adapter starts on the same, still empty, sortModels list; loadCountries fills it and
        // then calls setModels to refresh.
        adapter = new CountryListAdapter(getApplicationContext(), sortModels);
        listView.setAdapter(adapter);
        listView.setVisibility(View.VISIBLE);
        // May finish the activity without a result if the intent or its list is missing.
        loadCountries();
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId("wmac_activity_country");
    }

    private void bindListeners() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterCountries();
            }
        });
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(letter.charAt(0));
                // -1 means no row in the current list has that section letter, so the list is not
                // moved.
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });

        // 列表项点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position refers to the adapter's current list, which may be a filtered
                // search result rather than sortModels.
                selectCountryAt(position);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadCountries() {
        Intent intent = getIntent();
        // A missing intent or extra closes the picker without calling setResult, so the caller
        // gets the default cancelled result.
        if (intent == null) {
            LogUtils.logInfoWithTag(tag, "intent == null");
            finish();
            return;
        }
        mobileCodes = intent.getParcelableArrayListExtra("mobileCode");
        if (mobileCodes == null) {
            LogUtils.logInfoWithTag(tag, "mMobileCodes == null");
            finish();
            return;
        }
        for (int i = 0; i < mobileCodes.size(); i++) {
            addCountry(mobileCodes.get(i));
        }
        // Section letters are collected and sorted independently, so building the side bar before
        // sorting the rows gives the same letters.
        updateSideBar(sortModels);
        // Puts the "#" section first, then sections alphabetically; Collections.sort is stable, so
        // rows within a section keep the order they had in the intent.
        Collections.sort(sortModels, comparator);
        adapter.setModels(sortModels);
        LogUtils.logDebugWithTag(tag, "size" + sortModels.size());
    }

    /**
     * A hot-use entry yields two rows: one forced into the "#" section so it shows in the top
     * block, and one under its own first letter, e.g. firstLetter "C" gives a "#" row and a "C"
     * row.
     */
    private void addCountry(MobileCode mobileCode) {
        String country = mobileCode.getCountry();
        String phoneCode = mobileCode.getMobileCode();
        String phoneCodeShow = mobileCode.getMobileCodeShow();
        String firstLetter = mobileCode.getFirstLetter();
        if (mobileCode.isHotUse()) {
            CountrySortModel model = resolveSectionLetter(new CountrySortModel(country, phoneCode, phoneCodeShow, "#"), "#", country);
            sortModels.add(model);
        }
        CountrySortModel model = resolveSectionLetter(new CountrySortModel(country, phoneCode, phoneCodeShow, firstLetter), firstLetter, country);
        sortModels.add(model);
    }

    /**
     * Derives the section from firstLetter and falls back to the country name's first character
     * only when firstLetter is null or blank; any non A-Z first character becomes "#".
     */
    private CountrySortModel resolveSectionLetter(CountrySortModel model, String firstLetter, String country) {
        String sectionLetter = searcher.toSectionLetter(firstLetter);
        if (sectionLetter == null) {
            sectionLetter = searcher.toSectionLetter(country);
        }
        model.sectionLetter = sectionLetter;
        return model;
    }

    /**
     * Keyword text is not trimmed, so a single space still runs a search. The side bar is rebuilt
     * from whatever list is shown, the no-result text appears only for an empty result, and the
     * list scrolls back to the top in both branches.
     */
    private void filterCountries() {
        String keyword = searchEditText.getText().toString();
        if (keyword.length() > 0) {
            // The cast holds because searchCountries builds and returns an ArrayList.
            ArrayList<CountrySortModel> searchResult = (ArrayList<CountrySortModel>) searcher.searchCountries(keyword, sortModels);
            updateSideBar(searchResult);
            if (searchResult.size() == 0) {
                noResultView.setVisibility(View.VISIBLE);
            } else {
                noResultView.setVisibility(View.GONE);
            }
            adapter.setModels(searchResult);
        } else {
            noResultView.setVisibility(View.GONE);
            updateSideBar(sortModels);
            adapter.setModels(sortModels);
        }
        listView.setSelection(0);
    }

    /**
     * Builds a fresh MobileCode carrying only country, code and display code; firstLetter and the
     * hot-use flag of the row are not copied into the result.
     */
    private void selectCountryAt(int position) {
        CountrySortModel model = (CountrySortModel) adapter.getItem(position);
        String name = model.getCountry();
        String phoneCode = model.getMobileCode();
        String phoneCodeShow = model.getMobileCodeShow();
        Intent intent = new Intent();
        MobileCode mobileCode = new MobileCode();
        mobileCode.setMobileCodeShow(phoneCodeShow);
        mobileCode.setMobileCode(phoneCode);
        mobileCode.setCountry(name);
        intent.putExtra("mobileCode", mobileCode);
        setResult(RESULT_OK, intent);
        LogUtils.logInfoWithTag(tag, "countryName: + " + name + "countryNumber: " + phoneCode + "countryShowNumber: " + phoneCodeShow);
        finish();
    }

    /**
     * Collects the distinct section letters of the given rows, sorts them and hands them to
     * LetterIndexUtils.getIndexLetters for the side bar; a null or empty list hides the bar with
     * INVISIBLE, so it keeps its layout space.
     */
    private void updateSideBar(ArrayList<CountrySortModel> sortModelArrayList) {
        if ((sortModelArrayList != null && sortModelArrayList.size() != 0)) {
            sideBar.setVisibility(View.VISIBLE);
            List<String> sections = new ArrayList<>();
            for (int index = 0; index < sortModelArrayList.size(); index++) {
                CountrySortModel item = sortModelArrayList.get(index);
                if (item != null) {
                    String section = item.sectionLetter;
                    if (!sections.contains(section)) {
                        sections.add(section);
                    }
                }
            }
            // Natural string order places "#" (code 35) before "A" to "Z", matching the row order
            // produced by CountrySortComparator.
            Collections.sort(sections);
            sideBar.letters = LetterIndexUtils.getIndexLetters(sections);
            // Forces a redraw so the side bar paints the new letters.
            sideBar.invalidate();
        } else {
            sideBar.setVisibility(View.INVISIBLE);
        }
    }
}
