/*
 * Extends the image viewer with a summary panel that sits at the bottom of the screen and is
 * driven by ScrollViewBehavior. It also finishes on a rightward swipe and hands the last viewed
 * page back as the result. The panel is collapsed to a peek height derived from the summary's line
 * count, and its scroll callbacks update panelState and the dimming of the content background. The
 * panel and the page counter are hidden while an image is dragged or, through the scale listener's
 * last argument, when that value exceeds 1. They are also hidden on the first page when that page
 * is a cover. initViews must find this subclass's views before calling super.initViews, because
 * the parent calls onImagesBound, which uses them.
 */
package com.brimemex.dls.marble.moudle.browseImage;

import app.browseimage.PageStateListener;
import app.browseimage.SingleImageFragment;
import app.util.BarUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;
import app.util.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.browseImage.bean.BrowseImageInfo;

import marble.app.core.base.common.widget.photoview.listener.OnScaleChangedListener;

import java.util.List;

import listener.DragMovingListener;

public class BrowseImageFromVPActivity extends BrowseImageActivity implements PageStateListener {
    public View shadowView;
    public View contentBackground;
    public LinearLayout panel;
    public TextView summaryText;

    public String bookSummary;
    public boolean isFirstCover;
    /**
     * Holds the last ScrollViewBehavior state reported through onPanelScroll. It starts as
     * STATE_BOTTOM once initViews binds the images.
     */
    public int panelState;

    /**
     * Touch-down position, kept so the swipe distance can be measured on ACTION_UP.
     */
    public float downX, downY;

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_browseimage_fromvp;
    }

    @Override
    public void addFragments(List<BrowseImageInfo> images, int currentIndex, boolean needTransformIn) {
        SingleImageFragment fragment;
        for (int i = 0; images != null && i < images.size(); i++) {
            fragment = SingleImageFragment.newInstance(images.get(i), i == currentIndex && needTransformIn);
            // Each page gets its own listener instead of the parent's shared one. A drag exit does
            // not close this screen.
            fragment.setDragListener(new DragMovingListener() {
                @Override
                public void onDragExit() {
                    // do nothing
                }

                @Override
                public void onDragStart() {
                    // Passing 2, which is greater than 1, hides the panel and the counter for as
                    // long as the drag lasts.
                    applyPanelVisibilityFor(viewPager.getCurrentItem(), 2f);
                }

                @Override
                public void onDragRestore() {
                    // Passing 1 restores visibility, still subject to the summary and cover rules
                    // in updatePanelVisibility.
                    applyPanelVisibilityFor(viewPager.getCurrentItem(), 1f);
                }
            });
            fragments.add(fragment);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        Intent intent = getIntent();
        // The current page index goes back to the caller as itemPos in the result intent.
        intent.putExtra("itemPos", viewPager.getCurrentItem());
        setResult(RESULT_OK, intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //down
                this.downX = ev.getX();
                this.downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                //up
                float xDistance = ev.getX() - this.downX;
                float yDistance = ev.getY() - this.downY;
                // Counts as a right swipe only when it moves more than 100dp to the right with
                // less than 50dp of vertical drift, horizontal travel beats vertical travel plus
                // the touch slop, and the panel is not in STATE_BOTTOM.
                if (xDistance > DisplayUtils.dpToPx(100)
                        && Math.abs(yDistance) < DisplayUtils.dpToPx(50)
                        && Math.abs(xDistance) > Math.abs(yDistance) + ViewConfiguration.getTouchSlop()
                        && panelState != ScrollViewBehavior.STATE_BOTTOM) {
                    //向右滑
                    this.finish();
                    // Returns without calling super, so the views never receive this ACTION_UP.
                    // finish is called directly, so neither of the parent's transition overrides
                    // is applied.
                    return false;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        imageInfos = getIntent().getParcelableArrayListExtra("browseImageInfos");
        firstPos = getIntent().getIntExtra("firstPos", 0);
        needTransformIn = getIntent().getBooleanExtra("needTransformIn", false);
        needTransformOut = getIntent().getBooleanExtra("needTransformOut", true);
        bookSummary = getIntent().getStringExtra("bookSummary");
        isFirstCover = getIntent().getBooleanExtra("isFirstCover", false);
        addFragments(imageInfos, firstPos, needTransformIn);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        shadowView = findViewById(R.id.view_shadow);
        contentBackground = findViewById(R.id.view_content_background);
        panel = findViewById(R.id.layout_panel);
        summaryText = findViewById(R.id.tv_browseimage_summary);
        // Called last because the parent's initViews calls onImagesBound, which needs the views
        // found above.
        super.initViews(savedInstanceState);
    }

    @Override
    public void onImagesBound() {
        ScrollViewBehavior b = ScrollViewBehavior.from(panel);
        // Panel scroll callbacks feed onPanelScroll, which stores the state and sets the
        // background alpha.
        b.setScrollListener((position, positionOffset, state) -> BrowseImageFromVPActivity.this.onPanelScroll(position, positionOffset, state));
        // Posted, so it runs after setupSummary, called at the end of this method, has put the
        // summary text in place.
        summaryText.post(new Runnable() {
            @Override
            public void run() {
                // Line count at 15sp over the screen's short side less 32dp, roughly the width the
                // text gets.
                float lines = StringUtils.measureLines(bookSummary,
                        BarUtils.getScreenShortSide() - DisplayUtils.dpToPx(32),
                        ResUtils.spToPx(15));
                int peekHeight;
                // A summary under five lines is shown in full and cannot scroll. The peek height
                // is the text height plus 34dp.
                if (lines < 5) {
                    shadowView.setVisibility(View.GONE);
                    b.setScrollEnabled(false);
                    peekHeight = summaryText.getHeight() + DisplayUtils.dpToPx(34);
                } else {
                    shadowView.setVisibility(View.VISIBLE);
                    b.setScrollEnabled(true);
                    // Longer text peeks at four and a half lines. For example, a measured height
                    // of 600px over 10 lines gives 60px per line and a peek of 270px.
                    peekHeight = (int) ((summaryText.getMeasuredHeight() / lines) * 4.5f);
                }
                b.setPeekHeight(peekHeight);
                for (int i = 0; i < fragments.size(); i++) {
                    SingleImageFragment fragment = fragments.get(i);
                    // Offsets keep each image 23dp below the counter and 23dp above the collapsed
                    // panel.
                    fragment.setImageOffsets(indexText.getBottom() + DisplayUtils.dpToPx(23), peekHeight + DisplayUtils.dpToPx(23));
                    fragment.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    int pageIndex = i;
                    // The fourth argument to onScaleChange is passed on as-is. Any value above 1
                    // hides the panel and the counter on that page.
                    fragment.setScaleChangeListener(new OnScaleChangedListener() {
                        @Override
                        public void onScaleChange(float scaleFactor, float focusX, float focusY, float orientation) {
                            applyPanelVisibilityFor(pageIndex, orientation);
                        }
                    });
                }
            }
        });
        // Consumes touches on the dimmed background unless the panel is in STATE_BOTTOM.
        contentBackground.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return panelState != ScrollViewBehavior.STATE_BOTTOM;
            }
        });
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indexText.getLayoutParams();
        // The top margin grows by the status bar height because the parent made the status bar
        // transparent, so the counter would otherwise sit under it.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + BarUtils.getStatusBarHeight(BrowseImageFromVPActivity.this), layoutParams.rightMargin, layoutParams.bottomMargin);
        indexText.setLayoutParams(layoutParams);
        indexText.setText(ResUtils.getFormattedString(R.string.index, firstPos + 1, imageInfos.size()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any exception while reading the new page's scale is swallowed, so the counter
                // below is still updated.
                try {
                    applyPanelVisibilityFor(position, fragments.get(position).getPhotoView().getScale());
                } catch (Exception e) {
                    // do nothing
                }

                indexText.setText(ResUtils.getFormattedString(R.string.index, position + 1, imageInfos.size()));
            }
        });
        setupSummary();
        // Matches the behavior's initial state, so a right swipe cannot finish the screen before
        // the panel reports a scroll.
        panelState = ScrollViewBehavior.STATE_BOTTOM;
        applyPanelVisibilityFor(firstPos, 1);
    }

    private void applyPanelVisibilityFor(int position, float orientation) {
        updatePanelVisibility(position, orientation);
    }

    public final void updatePanelVisibility(int position, float orientation){
        // Panel rules, checked in order: no summary, then the cover on page 0, then a value above
        // 1 all hide it. Otherwise it is shown.
        if(TextUtils.isEmpty(bookSummary)){
            panel.setVisibility(View.INVISIBLE);
        } else if(position == 0 && isFirstCover) {
            panel.setVisibility(View.INVISIBLE);
        } else if(orientation > 1){
            panel.setVisibility(View.INVISIBLE);
        } else {
            panel.setVisibility(View.VISIBLE);
        }

        // The counter depends only on the value passed in, not on the summary.
        if(orientation > 1){
            indexText.setVisibility(View.INVISIBLE);
        } else {
            indexText.setVisibility(View.VISIBLE);
        }
    }

    public final void setupSummary() {
        // Starts as GONE, taking no space. It only becomes visible when there is a summary and the
        // opening page is not a cover page 0.
        panel.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bookSummary)) {
            return;
        }
        if (!isFirstCover || firstPos > 0) {
            panel.setVisibility(View.VISIBLE);
        }
        summaryText.setText(bookSummary);
    }

    public final void onPanelScroll(int position, float positionOffset, int state) {
        panelState = state;
        // The alpha comes from ScrollViewBehavior's fraction, which is 0 when collapsed at maxTop
        // and 1 when fully open at the top.
        contentBackground.setAlpha(positionOffset);
        contentBackground.setBackgroundColor(ResUtils.getColor(R.color.black_translucent_50));

    }
}
