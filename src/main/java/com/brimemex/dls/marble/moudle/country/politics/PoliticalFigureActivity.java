/*
 * Shows a country's political figures for one period in a FigureListFragment and offers a
 * drop-down group filter. initDatas builds PoliticalFigurePresenter from the intent extras, and
 * the presenter then calls back into showPeriods, onError and setSelectedIndex. When the presenter
 * has exactly one group, the screen skips its own list and opens FigureActivity for that group.
 * The right top-bar button opens the filter board. Tag taps edit a working copy of the selection
 * in FilterDataStore, and only confirm copies it into the committed list and calls applyFilter.
 * The presenter's state decides whether back and the left button leave the screen or only reset
 * the top bar.
 */
package com.brimemex.dls.marble.moudle.country.politics;

import app.util.BarUtils;
import app.util.CollectionUtils;
import app.util.ResUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagAdapter;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.ItemAttachGroup;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity;

import app.country.TimelineItem;
import app.country.figure.FigureListFragment;
import app.ui.ViewEventListener;
import country.CountryContract;
import store.FilterDataStore;
import presenter.PoliticalFigurePresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description 政治人物
 */
public class PoliticalFigureActivity extends BaseActivity implements CountryContract.CountryDetailView, CountryContract.PeriodSelectListener{

    public Set<Integer> selectedIndices;
    public PoliticalFigurePresenter presenter = null;
    public FrameLayout functionBoard;
    public TextView resetView;
    public TextView confirmView;



    public static final int MAX_ITEMS = 20;
    public String mainTitle = null;
    public String subTitle = null;
    public FigureListFragment filterFragment = null;

    public PoliticalFigureActivity() {
        this.selectedIndices = new HashSet<>();
    }

    /**
     * Starts this screen for a result. The titles, period id and tag go in as extras that
     * initDatas reads back, and onFinish plays the reverse of this slide.
     */
    public static void actionStart(Activity context, String mainTtile, String countryName, String periodId,
                                   String political, int REQUEST_CODE) {
        Intent intent = new Intent(context, PoliticalFigureActivity.class);
        intent.putExtra("mainTitle", mainTtile);
        intent.putExtra("subTitle", countryName);
        intent.putExtra("periodId", periodId);
        intent.putExtra("tag", political);
        context.startActivityForResult(intent, REQUEST_CODE);
        context.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void showPeriods(List<TimelineItem> items) {
        // The group count, not the size of items, decides whether this screen shows a list at all.
        int itemCount = presenter.getGroups().size();

        // With exactly one group there is nothing to filter by. The screen finishes itself and
        // opens FigureActivity for that group, passing the same period id and tag, with the
        // transition turned off so the hand-off is not visible.
        if (itemCount == 1) {
            /**
             * 只有一个分组的情况下，直接打开这个分组
             */
            finish();
            FigureActivity.actionStart(this,"PoliticalFigureActivity",
                    mainTitle, subTitle, presenter.getGroups().get(0).getGroup(),
                    null, presenter.getPeriodId(), presenter.getTag());
            overridePendingTransition(0, 0); //消除动画
        } else {
            showContent();
            // Items reach the fragment only while it is attached to this activity.
            if (filterFragment != null && filterFragment.isAdded()) {
                filterFragment.showFigures(items, "");
                //未分组隐藏筛选按钮
                if (itemCount <= 1) {
                    getTopbar().setRightVisibility(View.INVISIBLE);
                }
            }
        }
    }
    @Override
    public void setSelectedIndex(int i) {
        // i indexes presenter.getItems(). The item's main title is passed both as the new screen's
        // title and as its group argument.
        TimelineItem timelineItem = presenter.getItems().get(i);
        FigureActivity.actionStart(this,"PoliticalFigureActivity",
                timelineItem.getItemMainTitle(), subTitle, timelineItem.getItemMainTitle(),
                null, presenter.getPeriodId(), presenter.getTag());

    }

    /**
     * Sets the presenter back to the state that onTopbarLeftClick and onKeyUp treat as the normal
     * one. It then shows the filter button only when there are at least two groups, so null or
     * single-group data leaves it hidden.
     */
    public final void refreshTopbar() {
        //恢复为默认状态
        presenter.setState(1126174720);
        List<ItemAttachGroup> groupList = presenter.getGroups();
        if (groupList == null || groupList.size() <= 1) {
            getTopbar().setRightVisibility(View.INVISIBLE);
        } else {
            getTopbar().setRightVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the board by firing the click handler that showFilterView installed, which plays the
     * exit animation and then hides the board.
     */
    public final void clickFunctionBoard() {
        functionBoard.performClick();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mainTitle = getIntent().getStringExtra("mainTitle");
        subTitle = getIntent().getStringExtra("subTitle");

        String periodId = getIntent().getStringExtra("periodId");
        String tag = getIntent().getStringExtra("tag");
        // Every later callback reaches the data through this presenter, built from the extras that
        // actionStart puts in.
        presenter = new PoliticalFigurePresenter(periodId, tag, this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        functionBoard = findViewById(R.id.timemap_basecontent_fl_functionboard);

        removeAllFragments();
        BarUtils.makeStatusBarTransparentLight(getWindow());
        /**
         * 设置标题
         */
        setTitle(mainTitle);
        showLoading();
        /**
         * 右侧替换为筛选按钮
         */
        getTopbar().setLeftImage(ResUtils.getDrawable(R.drawable.history_icon_back_black));
        getTopbar().setSubTitle(subTitle);
        getTopbar().setRightImage(ResUtils.getDrawable(com.brimemex.dls.marble.R.drawable.filter));
        filterFragment = new FigureListFragment();
        filterFragment.setListener(this);
        filterFragment.setLoadMoreEnabled(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_newPoliticalFigure, filterFragment);
        // commitNow attaches the fragment synchronously, so it is added as soon as this method
        // returns rather than at some later point.
        transaction.commitNow();
    }

    @Override
    public void onClearSelection() {
        presenter.clearSelection();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onError() {
        filterFragment.showError();
    }

    /**************************** View的事件回调 *************************/
    @Override
    public void onFinish() {
        // On leaving, the screen returns RESULT_OK with no data and plays the slide back out.
        super.onFinish();
        //响应上个activity
        setResult(RESULT_OK, null);
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        /**
         * 在最后清空筛选器数据
         */
        FilterDataStore.getInstance(-110296976, "similarPoliticalFigure").setValue(null);
        FilterDataStore.getInstance(-110296974, "similarPoliticalFigure").setValue(null);

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            // In this presenter state, back only resets the top bar and consumes the event. In
            // every other state the key goes to the default handling.
            if(presenter.getState() == 1126174721){
                /**
                 * 正在展示，则关闭
                 */
                refreshTopbar();
                return true;
            } else {
                return super.onKeyUp(keyCode, event);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onTopbarLeftClick() {
        switch (presenter.getState()){
            case 1126174720:
                super.onTopbarLeftClick();
                break;
            case 1126174721:
                /**
                 * 筛选器打开，点击返回按钮可以关闭筛选器
                 */
                refreshTopbar();
                break;
            default:
                super.onTopbarLeftClick();
                break;
        }
    }

    /**
     * Time of the last right-button tap that was accepted. It is used to ignore repeat taps.
     */
    public long lastClickTime = 0;

    @Override
    public void onTopbarRightClick() {
        super.onTopbarRightClick();
        long time = System.currentTimeMillis();
        // Taps closer together than 300 ms are dropped. With taps at 1000, 1200 and 1350 ms, the
        // 1200 tap is ignored and does not update lastClickTime, so 1350 is accepted because 1350
        // - 1000 = 350.
        if (time - lastClickTime < 300) {
            return;
        }
        lastClickTime = time;
        // The same button toggles the board: an open board is closed through its own click
        // handler, and otherwise a fresh board is built and shown.
        if(functionBoard.isShown()){
            clickFunctionBoard();
        }else{
            showFilterBoard();
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_new_politicalfigure;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public void onPeriodSelected(TimelineItem selectedItem){
        RentaFenNodeDetailActivity.actionStart(this,selectedItem.getItemId(),162);
    }

    /**
     * Puts contentView alone into the board and makes the whole board the dismiss target. A click
     * plays exitAnim and waits exitAnim's duration before hiding, so the content is not removed
     * mid-animation. A null contentView changes nothing.
     */
    public void showFilterView(final View contentView, Animation enterAnim, final Animation exitAnim) {
        if(contentView == null) {
            return;
        }
        functionBoard.removeAllViews();
        functionBoard.addView(contentView);
        functionBoard.setVisibility(View.VISIBLE);
        if (enterAnim != null) {
            contentView.startAnimation(enterAnim);
        }
        functionBoard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (exitAnim != null) {
                    contentView.startAnimation(exitAnim);
                    functionBoard.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissFilterBoard(PoliticalFigureActivity.this);
                        }
                    }, exitAnim.getDuration());
                } else {
                    dismissFilterBoard(PoliticalFigureActivity.this);
                }
            }
        });
    }
    public final void showFilterBoard(){

        LayoutInflater inflater = LayoutInflater.from(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) functionBoard.getLayoutParams();
        // Pushes the board down to the bottom edge of the top bar, so the top bar stays visible
        // and clickable. hideFilterBoard resets this margin to zero.
        layoutParams.setMargins(0,getTopbar().getBottom(),0,0);
        functionBoard.setLayoutParams(layoutParams);

        View filterView = getLayoutInflater().inflate(R.layout.view_screening, functionBoard, false);
        final TagFlowLayout flowLayout = (TagFlowLayout) filterView.findViewById(R.id.tagflowlayout_screening);
        resetView = filterView.findViewById(R.id.txt_screening_reset);
        confirmView = filterView.findViewById(R.id.txt_screening_confirm);

        //设置间距
        flowLayout.setHorizontalSpacing(1, 12.0F);
        flowLayout.setVerticalSpacing(1, 12);

        flowLayout.setAdapter(new TagAdapter<ItemAttachGroup>(presenter.getGroups()) {
            @Override
            public View getView(FlowLayout parent, int position, ItemAttachGroup group) {
                ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_painting_filter_cardview, parent, false);
                TextView contentView = (TextView) layout.findViewById(R.id.tv_fiter_value);
                contentView.setText(group.getGroup());
                return layout;
            }
        });
        //加载选中数据
        List<String> tempOldPositions = FilterDataStore.getInstance(-110296976, "similarPoliticalFigure").getValue();
        if (tempOldPositions == null) {
            tempOldPositions = new ArrayList<>();
        }
        List<String> filterList = new ArrayList<>(tempOldPositions);
        //临时保存筛选状态，点击确认后才生效
        FilterDataStore.getInstance(-110296974, "similarPoliticalFigure").setValue(filterList);

        List<ItemAttachGroup> curPainterDynasties = presenter.getGroups();
        // Tags are matched to the saved selection by group name. A saved name that is no longer
        // among the groups stays in the list but lights no tag.
        for (int i = 0; i < curPainterDynasties.size(); i++) {
            if (filterList.contains(curPainterDynasties.get(i).getGroup())) {
                flowLayout.selectTag(i, false);
            } else {
                flowLayout.unselectTag(i, false);
            }
        }
        updateResetButton();
        // onViewAttached adds the tapped group's name to the working list, and onViewDetached
        // removes it. Both then refresh the reset button, and the index is resolved against the
        // presenter's current groups.
        flowLayout.setOnTagSelectChangeListener(new ViewEventListener() {
            @Override
            public void onViewAttached(int index, View view) {

                String groupName = getPresenter(PoliticalFigureActivity.this).getGroups().get(index).getGroup();
                List<String> tempFilterList = FilterDataStore.getInstance(-110296974, "similarPoliticalFigure").getValue();
                // The contains check keeps each group name in the working list at most once.
                if(!tempFilterList.contains(groupName)){
                    tempFilterList.add(groupName);
                }
                refreshResetButtonAfterSelect(PoliticalFigureActivity.this);


            }

            @Override
            public void onViewDetached(int index, View view) {
                String groupName = getPresenter(PoliticalFigureActivity.this).getGroups().get(index).getGroup();
                List<String> tempFilterList = FilterDataStore.getInstance(-110296974, "similarPoliticalFigure").getValue();
                tempFilterList.remove(groupName);
                refreshResetButtonAfterSelect(PoliticalFigureActivity.this);
            }

            @Override
            public void onSelectionChanged(Set<Integer> selectPosSet) {

            }
        });

        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm copies the working list into the committed one, and a null working list
                // commits null. It then asks the presenter to apply the filter and closes the
                // board through its click handler.
                List<String> tempFilterList = FilterDataStore.getInstance(-110296974, "similarPoliticalFigure").getValue();
                List<String> filterList = null;
                if(tempFilterList != null){
                    filterList = new ArrayList<>(tempFilterList);
                }
                FilterDataStore.getInstance(-110296976, "similarPoliticalFigure").setValue(filterList);

                getPresenter(PoliticalFigureActivity.this).applyFilter();
                triggerBoardClick(PoliticalFigureActivity.this);
            }
        });
        resetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                flowLayout.setUnSelectAll(true);
            }
        });
        int duration = 300;
        // The enter animation slides the board content down from one full height of itself above
        // its place. The exit animation reverses that. Both last 300 ms, and the exit duration is
        // also the delay before hideFilterBoard runs.
        Animation enterAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        enterAnim.setDuration(duration);
        Animation exitAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        exitAnim.setDuration(duration);
        showFilterView(filterView, enterAnim, exitAnim);
    }
    private void refreshResetButtonAfterSelect(PoliticalFigureActivity politicalFigureActivity) {
        updateResetButton();
    }
    /**
     * The reset button is greyed out and disabled when CollectionUtils reports the working list
     * empty. It is black and enabled otherwise.
     */
    private void updateResetButton() {
        List<String> tempOldPositions = FilterDataStore.getInstance(-110296974, "similarPoliticalFigure").getValue();
        if(CollectionUtils.isCollectionEmpty(tempOldPositions)){
            resetView.setTextColor(getResources().getColor(R.color.FilterReset));
            resetView.setEnabled(false);
        }else{
            resetView.setTextColor(getResources().getColor(R.color.black));
            resetView.setEnabled(true);
        }

    }
    private static void dismissFilterBoard(PoliticalFigureActivity view) {
        view.hideFilterBoard();
    }
    /**
     * Undoes the top margin that showFilterBoard set, then hides and empties the board, so the
     * next opening inflates a new view.
     */
    private void hideFilterBoard() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) functionBoard.getLayoutParams();
        layoutParams.setMargins(0,0,0,0);
        functionBoard.setLayoutParams(layoutParams);
        functionBoard.setVisibility(View.GONE);
        functionBoard.removeAllViews();
    }

    private static void triggerBoardClick(PoliticalFigureActivity view) {
        view.clickFunctionBoard();
    }

    private static PoliticalFigurePresenter getPresenter(PoliticalFigureActivity politicalFigureActivity) {
        return politicalFigureActivity.presenter;
    }
}
