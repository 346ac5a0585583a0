/*
 * Shows related media for one entry in a ViewPager. actionStart packs the entry name, id and
 * starting media type into intent extras and launches the screen with a slide transition.
 * initDatas reads those extras back, and initViews then uses them to set the top bar subtitle and
 * build the pager, so initDatas must run first. Only an image list fragment is added, and it gets
 * the entry id through its arguments. onFinish plays the reverse slide, and each onResume reports
 * a page view carrying the entry id.
 */
package com.brimemex.dls.marble.moudle.media.MAIN.ui;

import app.util.ResUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter;
import com.brimemex.dls.marble.moudle.media.MediaType;

import imagelist.ImageListFragment;

import java.util.ArrayList;
import java.util.List;

/*
    多媒体
 */
public class MediaActivity extends BaseActivity {
    /**
     * These empty defaults are overwritten in initDatas; getStringExtra returns null when an extra
     * is missing.
     */
    public String entryName = "", entryId = "";
    public MediaType mediaType;
    public ViewPager viewPager;

    /**
     * item_id goes under the "entryId" key; the key strings here must match those read in
     * initDatas.
     */
    public static void actionStart(Context context, String item_id, String entryName, MediaType firstMediaType) {
        Intent intent = new Intent(context, MediaActivity.class);
        intent.putExtra("entryName", entryName);
        intent.putExtra("entryId", item_id);
        intent.putExtra("firstMediaType", firstMediaType);
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so a non-Activity context starts the
        // screen without the custom animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    private void initTabs() {
        String[] title = ResUtils.getStrings(R.string.image, R.string.video, R.string.music, R.string.website);
        // The image list fragment receives the entry id under the same "entryId" key.
        Bundle arguments = new Bundle();
        arguments.putString("entryId", entryId);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ImageListFragment());
        fragments.get(0).setArguments(arguments);
        PrimaryFragmentPagerAdapter adapter = new PrimaryFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        viewPager.setAdapter(adapter);
        // The enum ordinal is used as the page index, so IMAGE selects page 0; a missing
        // "firstMediaType" extra leaves mediaType null, and ordinal() then throws.
        viewPager.setCurrentItem(mediaType.ordinal());
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_media;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        entryName = getIntent().getStringExtra("entryName");
        entryId = getIntent().getStringExtra("entryId");
        mediaType = (MediaType) getIntent().getSerializableExtra("firstMediaType");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        viewPager = (ViewPager) findViewById(R.id.vp_media);
        getTopbar().setSubTitle(entryName);
        initTabs();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Mirrors the slide used in actionStart, so closing the screen plays the opposite motion.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so returning to this screen records another view under
        // "relatedPicList" with the item id.
        AnalysisApi.showPage(this, "relatedPicList", "itemID", entryId);
    }
}
