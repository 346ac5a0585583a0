/*
 * Shows an entry's works in two swipeable tabs, painting and literature. actionStart packs the
 * entry id, name and starting WorkType into the intent, and initDatas reads them back. initViews
 * sets the subtitle and builds the pager, which opens on the page at the WorkType's ordinal. Both
 * page fragments receive the entry id as an argument, and every resume reports a page view for
 * that entry.
 */
package com.brimemex.dls.marble.moudle.work.MAIN.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import literaturework.LiteratureWorkFragment;
import app.painting4.PaintingWorkFragment;
import app.util.ResUtils;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter;
import com.brimemex.dls.marble.moudle.work.WorkType;

import java.util.ArrayList;
import java.util.List;

public class WorkActivity extends BaseActivity {

    public XTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * The "" defaults are replaced in initDatas, with null when an extra is missing from the
     * intent.
     */
    public String entryName = "";
    public String entryId ="";
    public WorkType firstWorkType;


    /**
     * Plays the slide-in transition only when context is an Activity. workType must be non-null,
     * because setupPages calls ordinal() on it.
     */
    public static void actionStart(Context context,
                                   String entryId, String entryName,WorkType workType) {
        Intent intent = new Intent(context, WorkActivity.class);
        intent.putExtra("entryName", entryName);
        intent.putExtra("entryId", entryId);
        intent.putExtra("firstWorkType", workType);
        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_work;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    /**
     * These keys must match the ones written in actionStart.
     */
    @Override
    public void initDatas(Bundle saveInstance) {
        entryName = getIntent().getStringExtra("entryName");
        entryId = getIntent().getStringExtra("entryId");
        firstWorkType = (WorkType) getIntent().getSerializableExtra("firstWorkType");
    }

    @Override
    public void initViews(Bundle saveInstance) {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp_work);
        getTopbar().setSubTitle(entryName);
        setupPages();
    }

    private void setupPages() {
        String[] tabTitles = ResUtils.getStrings(R.string.painting, R.string.literature);

        // One Bundle holding entryId is shared by both fragments.
        Bundle bundle = new Bundle();
        bundle.putString("entryId", entryId);
        List<Fragment> fragments = new ArrayList<>();

        PaintingWorkFragment paintingWorkFragment = new PaintingWorkFragment();
        paintingWorkFragment.setArguments(bundle);
        fragments.add(paintingWorkFragment);

        LiteratureWorkFragment literatureWorkFragment = new LiteratureWorkFragment();
        literatureWorkFragment.setArguments(bundle);
        fragments.add(literatureWorkFragment);

        PrimaryFragmentPagerAdapter adapter = new PrimaryFragmentPagerAdapter<>(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // The page index is the enum ordinal, so page order must follow enum order: PAINTING (0)
        // opens the painting page and LITERATURE (1) the literature page.
        viewPager.setCurrentItem(firstWorkType.ordinal());
        // With 2 titles the limit is 2, so neither page is destroyed when swiping between them.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Reverses actionStart's transition with the opposite slide.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Reports a "worksList" page view keyed by entryId on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalysisApi.showPage(this, "worksList", "itemID", entryId);
    }
}
