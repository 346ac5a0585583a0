/*
 * Shows a full-screen, swipeable viewer for a list of images passed in the launching intent, with
 * one SingleImageFragment per image inside a ViewPager. initDatas reads the extras and builds the
 * fragment list. initViews then binds that list to the pager, so it relies on initDatas having run
 * first. Closing can start from a drag-exit, the back key, onPageReady or onTransformChanged, and
 * all of them share the isClosing flag so the finish sequence runs only once. Subclasses hook in
 * through onImagesBound and by overriding addFragments.
 */
package com.brimemex.dls.marble.moudle.browseImage;

import app.browseimage.PageStateListener;
import app.browseimage.SingleImageFragment;
import app.indicator.StateGatedRunnable;
import app.util.BarUtils;
import app.util.CollectionUtils;
import app.util.ResUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.viewpagerRelated.BounceBackViewPager;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter;
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayBar;
import com.brimemex.dls.marble.moudle.browseImage.bean.BrowseImageInfo;
import com.brimemex.dls.marble.moudle.suspension.SuspensionView;
import com.brimemex.dls.marble.moudle.tts.TTSView;

import java.util.ArrayList;
import java.util.List;

import listener.DragMovingListener;
import listener.OnTransformOutListener;

public class BrowseImageActivity extends BaseActivity implements PageStateListener {

    public BounceBackViewPager viewPager;
    public View backgroundView;
    public TextView indexText;
    public List<BrowseImageInfo> imageInfos;
    public int firstPos;
    public boolean needTransformIn;
    public boolean needTransformOut;
    /**
     * Set once a close path has begun, so that later drag, back or transform callbacks are
     * ignored.
     */
    public boolean isClosing;
    /**
     * Index-aligned with imageInfos: addFragments adds exactly one fragment per image, in list
     * order.
     */
    public List<SingleImageFragment> fragments = new ArrayList<>();
    /**
     * Shared by every page fragment. A drag that exits the page closes the activity with the slide
     * animation, but only when the exit transform is disabled.
     */
    public final DragMovingListener transformListener = new DragMovingListener() {
        @Override
        public void onDragExit() {
            if (!needTransformOut) {
                if (!isClosing) {
                    isClosing = true;
                    finishActivityWithAnimation(BrowseImageActivity.this);
                }
            }
        }

        @Override
        public void onDragStart() {

        }

        @Override
        public void onDragRestore() {

        }
    };

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Defaults when an extra is absent: first page 0, no enter transform, exit transform
        // enabled.
        imageInfos = getIntent().getParcelableArrayListExtra("browseImageInfos");
        firstPos = getIntent().getIntExtra("firstPos", 0);
        needTransformIn = getIntent().getBooleanExtra("needTransformIn", false);
        needTransformOut = getIntent().getBooleanExtra("needTransformOut", true);
        // Fragments are built here, before initViews creates the adapter that pages them.
        addFragments(imageInfos, firstPos, needTransformIn);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_browseimage;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.vp_bigImage);
        backgroundView = findViewById(R.id.view_background);
        indexText = findViewById(R.id.tv_imageIndex);
        // With a null or empty list nothing is bound and onImagesBound is never called, so the
        // layout stays empty.
        if (!CollectionUtils.isCollectionEmpty(imageInfos)) {
            BarUtils.makeStatusBarTransparentLight(getWindow());
            viewPager.setBackgroundView(backgroundView);
            // The page counter is only set and kept up to date when there is more than one image.
            if (!CollectionUtils.isCollectionEmpty(imageInfos) && imageInfos.size() > 1) {
                viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        indexText.setText(ResUtils.getFormattedString(R.string.index, position + 1, imageInfos.size()));
                    }
                });
                // Shows the one-based position, so for firstPos 2 of 5 images the arguments are 3
                // and 5.
                indexText.setText(ResUtils.getFormattedString(R.string.index, firstPos + 1, imageInfos.size()));
            }
            viewPager.setAdapter(new PrimaryFragmentPagerAdapter<>(getSupportFragmentManager(), fragments, null));
            // Keeps up to two pages on each side of the current one alive, so neighbours do not
            // have to be recreated while paging.
            viewPager.setOffscreenPageLimit(2);
            // Set after the adapter, since the pager can only move to an item that exists.
            viewPager.setCurrentItem(firstPos);
            if (needTransformIn) {
                // Delayed by 16 ms, about one frame, so the first page has a chance to be laid out
                // before its enter transform starts.
                viewPager.postDelayed(
                        new StateGatedRunnable(BrowseImageActivity.this, Lifecycle.State.STARTED, BrowseImageActivity.this::enterFirstPage),
                        16);
            }
            onImagesBound();
        }
    }

    public void onImagesBound() {

    }

    private void enterFirstPage() {
        // Only this fragment was created with its transform-in flag set, because addFragments
        // passes true just for currentIndex.
        fragments.get(firstPos).transformIn(null);
    }

    @Override
    public void onPageReady() {
        // Also reached from onBackPressed, so the guard stops a second back press from starting
        // another exit.
        if (!isClosing) {
            isClosing = true;
            if (needTransformOut) {
                int currentItem = viewPager.getCurrentItem();
                // Guards the fragments lookup; when the index is out of range the activity
                // finishes without any animation.
                if (currentItem < imageInfos.size()) {
                    final SingleImageFragment fragment = fragments.get(currentItem);
                    // The root background is cleared before the exit transform so the page behind
                    // can show through while it runs.
                    fragment.setRootBackgroundColor(Color.TRANSPARENT);
                    fragment.transformOut(new OnTransformOutListener() {
                        @Override
                        public void onTransformOutEnd(boolean canceled) {
                            // A canceled transform ends without the activity animation, and a
                            // completed one uses the slide animation.
                            if (canceled) {
                                fragment.setRootBackgroundColor(Color.TRANSPARENT);
                                finishActivityWithoutAnimation(BrowseImageActivity.this);
                            } else {
                                finishActivityWithAnimation(BrowseImageActivity.this);
                            }
                        }

                        @Override
                        public void onTransformOutStart() {

                        }
                    });
                } else {
                    finishWithoutAnimation();
                }
            } else {
                // With the exit transform disabled, the activity simply finishes with the slide
                // animation.
                finishWithAnimation();
            }
        }
    }

    public static void finishActivityWithoutAnimation(BrowseImageActivity activity) {
        activity.finishWithoutAnimation();
    }

    public static void finishActivityWithAnimation(BrowseImageActivity activity) {
        activity.finishWithAnimation();
    }

    public final void finishWithoutAnimation() {
        finish();
        // Passing 0 for both resources suppresses the window transition that finish would
        // otherwise play.
        overridePendingTransition(0, 0);
    }

    public final void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.show_image_activity_in, R.anim.show_image_activity_out);
    }

    @Override
    public void onTransformChanged(boolean canceled) {
        if (!isClosing) {
            isClosing = true;
            if (canceled) {
                int currentItem = viewPager.getCurrentItem();
                if (currentItem < imageInfos.size()) {
                    fragments.get(currentItem).setRootBackgroundColor(Color.TRANSPARENT);
                    finishWithoutAnimation();
                }
            } else {
                finishWithAnimation();
            }
        }
    }

    public void addFragments(List<BrowseImageInfo> images, int currentIndex, boolean needTransformIn) {
        SingleImageFragment fragment;
        for (int i = 0; images != null && i < images.size(); i++) {
            // Only the page at currentIndex is flagged for the enter transform, and only when
            // needTransformIn is true. A null list adds no pages.
            fragment = SingleImageFragment.newInstance(images.get(i), i == currentIndex && needTransformIn);
            fragment.setDragListener(transformListener);
            fragments.add(fragment);
        }
    }

    @Override
    public void onBackPressed() {
        if (needTransformOut) {
            // With the exit transform enabled, back takes the same guarded exit path as
            // onPageReady.
            onPageReady();
        } else {
            finishWithAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String pageName = getIntent().getStringExtra("pageName");
        if(!TextUtils.isEmpty(pageName)) {
            // The page view is reported with the painting id when the first image has one, and
            // otherwise with its LD URL. Nothing is reported when no pageName extra was given.
            if(!TextUtils.isEmpty(imageInfos.get(firstPos).getJumpPaintingId())){
                AnalysisApi.showPage(this, pageName, "PaintingID", imageInfos.get(firstPos).getJumpPaintingId());
            } else {
                AnalysisApi.showPage(this, pageName, "mediaURL", imageInfos.get(firstPos).getLDUrl());
            }
        }
    }

    @Override
    public List<Class<? extends SuspensionView>> unSupportSuspensionView() {
        // Returns a new list each call naming the two floating views, TTSView and AudioPlayBar.
        List<Class<? extends SuspensionView>> list = new ArrayList<>(2);
        list.add(TTSView.class);
        list.add(AudioPlayBar.class);
        return list;
    }
}
