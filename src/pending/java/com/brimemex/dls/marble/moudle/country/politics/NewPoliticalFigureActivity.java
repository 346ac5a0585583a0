/*
 * An activity that lists political figures for a period, using the titles, period id and tag
 * passed in by actionStart. initData reads the extras and starts the presenter, and initView sets
 * up the top bar and adds a FigureListFragment. The presenter's results come back through
 * onFiguresLoaded and onLoadFailed. The top-bar right button opens a sliding filter panel that
 * works on two FilterManager entries under "similarPoliticalFigure": -110296976 holds the applied
 * selection and -110296974 holds a copy that the panel edits. Confirm copies the edited list into
 * the applied entry and reloads filtered data, and exitPage clears both entries. Back handling
 * depends on presenter.state.
 */
package com.brimemex.dls.marble.moudle.country.politics;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import app.util.CollectionUtils;
import app.util.ResUtils;
import com.brimemex.dls.marble.common.util.WindowUtils;
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout;
import com.brimemex.dls.marble.common.view.flowLayout.TagAdapter;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.moudle.stairs.ui.TagSelectListener;
import com.brimemex.dls.marble.moudle.period.bean.PeriodInfo;
import com.brimemex.dls.marble.moudle.country.main.contract.CountryMainContract;
import com.brimemex.dls.marble.moudle.country.main.model.bean.country.CountryEntry;
import com.brimemex.dls.marble.moudle.country.main.model.bean.filter.FilterGroup;
import com.brimemex.dls.marble.moudle.country.politics.presenter.PoliticalFigurePresenter;
import com.brimemex.dls.marble.moudle.country.politics.figure.FigureListFragment;
import com.brimemex.dls.marble.moudle.entry.ui.EntryIntroActivity;
import com.brimemex.dls.marble.moudle.filter.manager.FilterManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewPoliticalFigureActivity  extends BaseActivity implements CountryMainContract.CountryMainListener, CountryMainContract.CountryMainCallback {

    /**
     * The container for the filter panel. While the panel is open its top margin is set to the top
     * bar's bottom edge, and it is reset to zero when the panel closes.
     */
    @BindView(R.id.timemap_basecontent_fl_functionboard)
    FrameLayout timemap_basecontent_fl_functionboard;

    /**
     * Read from the intent in initData and applied to the top bar in initView, so it stays null
     * until initData has run.
     */
    private String mainTitle = null;
    private String subTitle = null;

    /**
     * Created and attached in initView. onFiguresLoaded passes data to it only once isAdded
     * reports true.
     */
    private FigureListFragment figureListFragment = null;
    /**
     * The presenter is shared state for this page: the handlers below read back its filterGroups,
     * state, periodId, tag and titleItems.
     */
    PoliticalFigurePresenter presenter;

    //筛选相关的UI
    private Set<Integer> selectedTags = new HashSet<>();
    private TextView resetView;
    private TextView confirmView;

    private PeriodInfo period;

    //防抖动
    private long lastClickTime = 0;//上次点击的时间

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_politicalfigure;
    }

    @Override
    public int getTopBarId() {
        return R.id.topbar;
    }

    @Override
    public void initData() {
        // The extra keys here must match the ones actionStart writes.
        mainTitle = getIntent().getStringExtra("mainTitle");
        subTitle = getIntent().getStringExtra("subTitle");

        String periodId = getIntent().getStringExtra("periodId");
        String tag = getIntent().getStringExtra("tag");
        period = (PeriodInfo) getIntent().getSerializableExtra("periodTime");

        presenter = new PoliticalFigurePresenter(periodId,tag,this);
        presenter.loadData();
    }



    /**
     * Packs every value under the keys initData reads and starts the page for a result with
     * reqcode. exitPage later answers with RESULT_OK.
     */
    public static final void actionStart(Activity activity
            , PeriodInfo period
            , String mainTitle
            , String subTitle
            , String periodId
            , String tag
            , int reqcode) {
        Intent intent = new Intent(activity, NewPoliticalFigureActivity.class);
        intent.putExtra("mainTitle", mainTitle);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("periodId", periodId);
        intent.putExtra("tag", tag);
        intent.putExtra("periodTime", period);
        activity.startActivityForResult(intent, reqcode);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void initView() {
        WindowUtils.setup(getWindow());
        setTitle(mainTitle);
        initTopBar();
        topBar.setLeftImage(ResUtils.getDrawable(R.drawable.back_black));
        topBar.setSubTitle(subTitle);

        //设置筛选图标
        topBar.setRightImage(
                ResUtils.getDrawable(R.drawable.filter));

        // The callback points back to this activity. Load more is turned off, which is why
        // onLoadMore here does nothing.
        figureListFragment = new FigureListFragment();
        figureListFragment.callback = this;
        figureListFragment.setLoadMoreEnabled(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.a(R.id.fl_newPoliticalFigure, figureListFragment);
        transaction.d();
    }



    @Override
    public void exitPage() {
        // The result is set before finish so the caller receives RESULT_OK. Both the applied and
        // the editing filter selections are then cleared as the page leaves.
        setResult(RESULT_OK, null);
        finish();
        this.overridePendingTransition(R.anim.left_in, R.anim.right_out);

        FilterManager.get(-110296976, "similarPoliticalFigure").clear();
        FilterManager.get(-110296974, "similarPoliticalFigure").clear();
    }

    @Override
    public void onTopBarRightClick() {
        super.onTopBarRightClick();

        // 防抖动
        long currentTime = System.currentTimeMillis();
        // Example: presses at 1000 ms and 1200 ms differ by 200, which is below 300, so the second
        // press returns early and lastClickTime stays at 1000.
        if (currentTime - lastClickTime < 300)
        {
            return;
        }
        lastClickTime = currentTime;

        // 筛选交互动画
        if (timemap_basecontent_fl_functionboard.isShown()) {
            hideFunctionBoard();
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);

        // The cast assumes the panel's parent is a RelativeLayout. The top margin places the
        // opened panel just below the top bar.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) timemap_basecontent_fl_functionboard.getLayoutParams();
        params1.setMargins(0, topBar.getBottom(), 0, 0);
        timemap_basecontent_fl_functionboard.setLayoutParams(params1);

        // The panel view is inflated without attaching it. It is added to the container further
        // down, after the container has been emptied.
        final View view = getLayoutInflater().inflate(R.layout.view_screening,
                timemap_basecontent_fl_functionboard, false);
        final TagFlowLayout flFilter = view.findViewById(R.id.tagflowlayout_screening);
        resetView = view.findViewById(R.id.txt_screening_reset);
        confirmView = view.findViewById(R.id.txt_screening_confirm);

        //tagFlow
        flFilter.resetLayout();
        flFilter.clearSelection();

        // One tag per filter group, each showing the group's name.
        flFilter.setAdapter(new TagAdapter(presenter.filterGroups) {
            @Override
            public View getView(FlowLayout parent, int position, Object s) {
                FilterGroup group = (FilterGroup) s;
                ViewGroup flowView = (ViewGroup) inflater.inflate(
                        R.layout.item_painting_filter_cardview, parent, false);
                ((TextView) flowView.findViewById(R.id.tv_fiter_value)).setText(group.getGroup());
                return flowView;
            }
        });

        List<String> selectList = FilterManager.get(-110296976,
                "similarPoliticalFigure").getSelected();

        // A missing applied selection is treated as an empty one.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }

        //已生效的筛选条件复制一份用于编辑
        List<String> copySelectList = new ArrayList<>(selectList);
        FilterManager.get(-110296974,
                "similarPoliticalFigure").setSelected(copySelectList);

        // Tags are matched to the selection by group name, so the tag at index i reflects whether
        // filterGroups.get(i) is in the copy.
        for (int i = 0; i < presenter.filterGroups.size(); i++) {
            FilterGroup group = presenter.filterGroups.get(i);
            //选择不同的颜色标记
            if (copySelectList.contains(group.getGroup())) {
                flFilter.selectTag(i, false);
            } else {
                flFilter.unselectTag(i, false);
            }
        }

        refreshResetButton();


        flFilter.setOnTagSelectChangeListener(new TagSelectListener() {
            @Override
            public void onTagUnselected(int position, View view) {
                FilterGroup group = presenter.filterGroups.get(position);
                List<String> copySelectList = FilterManager
                        .get(-110296974,
                                "similarPoliticalFigure").getSelected();
                // Each change looks the editing list up again in FilterManager and edits it there.
                copySelectList.remove(group.getGroup());
                refreshResetButton();
            }

            @Override
            public void onTagSelected(int position, View view) {
                FilterGroup group = presenter.filterGroups.get(position);
                List<String> copySelectList = FilterManager
                        .get(-110296974,
                                "similarPoliticalFigure").getSelected();

                // The contains check keeps each group name in the editing list at most once.
                if (!copySelectList.contains(group.getGroup())) {
                    copySelectList.add(group.getGroup());
                }

                refreshResetButton();
            }

            @Override
            public void onSelectedChanged(Set<Integer> selectPosSet) {
            }
        });


        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> copySelectList = FilterManager
                        .get(-110296974,
                                "similarPoliticalFigure").getSelected();
                // A null editing list stays null in the applied entry. Otherwise the applied entry
                // gets its own copy, so later edits do not leak into it.
                List<String> newSet = null;
                if (copySelectList != null) {
                    newSet = new ArrayList<>(copySelectList);
                }
                FilterManager.get(-110296976,
                        "similarPoliticalFigure").setSelected(newSet);

                presenter.loadFilteredData();

                hideFunctionBoard();
            }
        });
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flFilter.setUnSelectAll(true);
            }
        });


        // Despite its name, this animation plays when the panel opens. It moves the panel from one
        // full height above its place (-1.0 of its own height) down to 0, so it slides down from
        // under the top bar.
        TranslateAnimation hiddanAnimation = new TranslateAnimation(Animation.ABSOLUTE,
                0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        hiddanAnimation.setDuration(300);

        // Used when the panel closes. It moves the panel from 0 up to -1.0 of its own height, the
        // reverse of the opening slide.
        final TranslateAnimation showAnimation = new TranslateAnimation(Animation.ABSOLUTE,
                0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        showAnimation.setDuration(300);

        if (view != null) {
            timemap_basecontent_fl_functionboard.removeAllViews();
            timemap_basecontent_fl_functionboard.addView(view);
            timemap_basecontent_fl_functionboard.setVisibility(View.VISIBLE);

            view.startAnimation(hiddanAnimation);
            // A tap on the container, including the simulated tap from hideFunctionBoard, plays
            // the closing slide. After the 300 ms duration it resets the margin, hides the
            // container and removes the panel.
            timemap_basecontent_fl_functionboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showAnimation != null) {
                        view.startAnimation(showAnimation);
                        timemap_basecontent_fl_functionboard.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) timemap_basecontent_fl_functionboard.getLayoutParams();
                                params.setMargins(0, 0, 0, 0);
                                timemap_basecontent_fl_functionboard.setLayoutParams(params);
                                timemap_basecontent_fl_functionboard.setVisibility(View.GONE);
                                timemap_basecontent_fl_functionboard.removeAllViews();
                            }
                        }, showAnimation.getDuration());
                    } else {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) timemap_basecontent_fl_functionboard.getLayoutParams();
                        params.setMargins(0, 0, 0, 0);
                        timemap_basecontent_fl_functionboard.setLayoutParams(params);
                        timemap_basecontent_fl_functionboard.setVisibility(View.GONE);
                        timemap_basecontent_fl_functionboard.removeAllViews();
                    }
                }
            });
        }
    }


    /**
     * Disables and greys out the reset button while CollectionUtils reports the editing selection
     * empty, and enables it otherwise.
     */
    void refreshResetButton() {
        List<String> copySelectList = FilterManager
                .get(-110296974,
                        "similarPoliticalFigure").getSelected();
        if (CollectionUtils.isCollectionEmpty(copySelectList)) {
            resetView.setTextColor(getResources().getColor(R.color.FilterReset));
            resetView.setEnabled(false);
        } else {
            resetView.setTextColor(getResources().getColor(R.color.black));
            resetView.setEnabled(true);
        }
    }

    void hideFunctionBoard()
    {
        // Closing is done by simulating a tap on the container, so it follows the same animated
        // close path as a tap outside the panel.
        timemap_basecontent_fl_functionboard.performClick();
    }

    @Override
    public void onTopBarLeftClick() {
        // In the filter state, the back arrow does not leave the page. It only returns to the
        // period state through resetFilterState.
        switch (presenter.state)
        {
            //时期状态
            case 1126174720:
                super.onTopBarLeftClick();
                break;

            //筛选状态
            case 1126174721:
                resetFilterState();
                break;

            default:
                super.onTopBarLeftClick();
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:

                switch (presenter.state)
                {
                    case 1126174721:
                        resetFilterState();
                        // Returning true consumes the back key, so the page stays open while the
                        // filter state is being left.
                        return true;
                    default:
                        break;
                }

                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void resetFilterState()
    {
        // Besides restoring the period state, this shows the filter button only when there are at
        // least two groups. With zero or one group it becomes INVISIBLE and keeps its space.
        presenter.state = 1126174720;
        List<FilterGroup> groups = presenter.filterGroups;
        if (groups != null && groups.size() > 1) {
            topBar.setRightVisibility(View.VISIBLE);
        } else {
            topBar.setRightVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFiguresLoaded(List<CountryEntry> list) {
        List<FilterGroup> groups = presenter.filterGroups;

        //如果只返回了一个标签
        if(groups.size() == 1){
            finish();
            FigureActivity.actionStart(NewPoliticalFigureActivity.this,
                    "PoliticalFigureActivity",
                    mainTitle,
                    subTitle,
                    groups.get(0).getGroup(),null,
                    presenter.periodId,
                    presenter.tag);
            this.overridePendingTransition(0, 0);
            return;
        }

        showContent();
        if(figureListFragment != null && figureListFragment.isAdded()){
            figureListFragment.setData(list,"");
            // With at most one group the filter button is hidden.
            if (groups == null || groups.size() <= 1) {
                topBar.setRightVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        figureListFragment.showError();
    }

    @Override
    public void onTitleClick(int i) {
        // Opens FigureActivity for the tapped title item, passing no group, so the figures are
        // grouped by title rather than by filter group.
        FigureActivity.actionStart(this,
                "PoliticalFigureActivity",
                presenter.titleItems.get(i).getItemMainTitle(),
                subTitle,
                null,null,
                presenter.periodId,
                presenter.tag);
    }

    @Override
    public void onEntryClick(CountryEntry entry) {
        // Opens the introduction page for the entry's item id.
        EntryIntroActivity.actionStart(NewPoliticalFigureActivity.this,entry.getItemId(),"");
    }


    @Override
    public void onRetry() {
        //重新获取数据
        presenter.loadData();
        // The fragment shows its loading state while the presenter loads the data again.
        figureListFragment.showLoading();
    }

    @Override
    public void onLoadMore() {}
}
