/*
 * Shows tasks in one RecyclerView fed by a SectionedAdapter with four sections in order: daily
 * title, daily tasks, common title, common tasks. initDatas must run before initViews, because it
 * creates the TaskViewModel and the SectionedAdapter that initViews fills and observes. initViews
 * requests the first load, then subscribes observers to the view model's events and task lists.
 * Tapping a task asks the view model to claim that task's reward by id. Static helpers read or set
 * viewModel and both adapters, and run the loading, content and error reactions.
 */
package com.brimemex.dls.marble.moudle.user.ui.task;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;

import app.core.main.source.feature.module.user.task.RewardObserver;
import app.core.main.source.feature.module.user.task.TaskItemAdapter;
import app.core.main.source.feature.module.user.task.ToastObserver;
import app.core.main.source.feature.module.user.task.model.Task;
import app.loading.LoadingDialogManager;
import app.core.main.source.feature.module.user.task.viewmodel.TaskViewModel;
import app.util.ResUtils;
import app.core.main.source.common.view.adapter.HeaderAdapter;
import app.core.main.source.common.view.adapter.SectionedAdapter;
import app.helper.common.util.StringUtil;
import app.screen.ScreenUtils;

import unnamed.ItemObserver;
import unnamed.PageObserver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TaskActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Activity-scoped view model from initDatas; initViews observes its task lists and events.
     */
    public TaskViewModel viewModel;
    /**
     * Outer adapter; the size of its sections list is the append index for each new section.
     */
    public SectionedAdapter groupAdapter;

    /**
     * Item adapters for the two task sections; both claim a reward when a task is tapped.
     */
    public TaskItemAdapter dailyAdapter;
    public TaskItemAdapter commonAdapter;

    /**
     * Getter helpers like this one return the field, or throw UninitializedPropertyAccessException
     * through Intrinsics while it is null.
     */
    public static final TaskItemAdapter access$getCommonAdapter$p(TaskActivity activity) {
        TaskItemAdapter commonAdapter = activity.commonAdapter;
        if (commonAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonAdapter");
        }
        return commonAdapter;
    }

    public static final TaskItemAdapter access$getDailyAdapter$p(TaskActivity activity) {
        TaskItemAdapter dailyAdapter = activity.dailyAdapter;
        if (dailyAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyAdapter");
        }
        return dailyAdapter;
    }

    public static final TaskViewModel access$getViewModel$p(TaskActivity activity) {
        TaskViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return viewModel;
    }

    /**
     * Setter helpers store the value with no check, so null is accepted.
     */
    public static final void access$setCommonAdapter$p(TaskActivity activity, TaskItemAdapter adapter) {
        activity.commonAdapter = adapter;
    }

    public static final void access$setDailyAdapter$p(TaskActivity activity, TaskItemAdapter adapter) {
        activity.dailyAdapter = adapter;
    }

    public static final void access$setViewModel$p(TaskActivity activity, TaskViewModel viewModel) {
        activity.viewModel = viewModel;
    }

    /**
     * Closes the loading dialog and requests the task lists again.
     */
    public static final void _access$showHandleContent(TaskActivity activity) {
        LoadingDialogManager.dismiss();
        TaskViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewModel.loadTasks();
    }

    /**
     * Closes the loading dialog and shows a fixed toast message instead of reloading.
     */
    public static final void _access$showHandleError(TaskActivity activity) {
        LoadingDialogManager.dismiss();
        ScreenUtils.showToast("\u7f51\u7edc\u8fde\u63a5\u5df2\u65ad\u5f00");
    }

    /**
     * Only shows the loading dialog; the content and error helpers are the ones that dismiss it.
     */
    public static final void _access$showHandleLoading(TaskActivity activity) {
        LoadingDialogManager.show();
    }

    /**
     * Reveals ll_error; the retry button set up in initViews hides it again before reloading.
     */
    public static final void _access$showPageError(TaskActivity activity) {
        LinearLayout errorLayout = (LinearLayout) activity._$_findCachedViewById(com.brimemex.dls.marble.R.id.ll_error);
        Intrinsics.checkExpressionValueIsNotNull(errorLayout, "ll_error");
        errorLayout.setVisibility(View.VISIBLE);
    }

    public static final void actionStart(Context context) {
        StringUtil.startActivity(context, TaskActivity.class);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_task;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    /**
     * Inflates a title row with rv_task as parent only for layout params (attachToRoot false,
     * since the RecyclerView attaches it), wraps it in a HeaderAdapter and appends it as the last
     * section.
     */
    public final void addSectionTitle(String title) {
        View sectionView = LayoutInflater.from(this).inflate(R.layout.item_task_title,
                (RecyclerView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.rv_task),
                false);

        TextView tvTitle = sectionView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        HeaderAdapter headerAdapter = new HeaderAdapter(sectionView);
        if (groupAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupAdapter");
        }
        // Using the current size as the index appends the section. Starting empty, the calls in
        // initViews yield 0 for the daily title and 2 for the common title.
        int index = groupAdapter.sections.size();
        groupAdapter.addSection(headerAdapter, index);
        groupAdapter.notifySectionsInserted(index, 1);
    }

    /**
     * Needs viewModel and groupAdapter from initDatas. The status bar is made transparent with
     * white text, so the top bar is padded down by the status bar height to stay clear of it.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        ScreenUtils.setTransparentStatusBar(getWindow());
        ScreenUtils.setStatusBarWhiteText(getWindow());
        getTopbar().setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        getTopbar().setMainTitleTextColor(ResUtils.getColor(R.color.white));

        ((RecyclerView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.rv_task)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.rv_task)).setAdapter(groupAdapter);

        addSectionTitle(getString(R.string.daily_task));

        // The adapter is attached while still empty, and each section added below is announced
        // through notifySectionsInserted.
        dailyAdapter = new TaskItemAdapter();
        dailyAdapter.onItemClickListener = new TaskItemAdapter.OnTaskClickListener() {
            @Override
            public void onTaskClick(Task task) {
                // A null task throws through Intrinsics before claimReward, so claimReward is
                // reached only with a non-null task.
                if (task == null) {
                    Intrinsics.throwParameterIsNullException("task");
                    throw null;
                }

                viewModel.claimReward(task.getId());
            }
        };

        // Same append pattern as addSectionTitle; this section lands at index 1, after the daily
        // title.
        int dailyIndex = groupAdapter.sections.size();
        groupAdapter.addSection(dailyAdapter, dailyIndex);
        groupAdapter.notifySectionsInserted(dailyIndex, 1);


        addSectionTitle(getString(R.string.common_task));

        commonAdapter = new TaskItemAdapter();
        // This is the only setup difference from dailyAdapter.
        commonAdapter.right = 1;
        commonAdapter.onItemClickListener = new TaskItemAdapter.OnTaskClickListener() {
            @Override
            public void onTaskClick(Task task) {
                if (task == null) {
                    Intrinsics.throwParameterIsNullException("task");
                    throw null;
                }

                viewModel.claimReward(task.getId());
            }
        };

        // Appended last, at index 3, after the common title.
        int commonIndex = groupAdapter.sections.size();
        groupAdapter.addSection(commonAdapter, commonIndex);
        groupAdapter.notifySectionsInserted(commonIndex, 1);

        ((ImageView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.iv_retry)).setOnClickListener(new View.OnClickListener() {
            // Hides the error layout before loading again, so a new page error can reveal it
            // afresh.
            @Override
            public final void onClick(View v) {
                ((LinearLayout) _$_findCachedViewById(com.brimemex.dls.marble.R.id.ll_error)).setVisibility(View.GONE);
                viewModel.loadTasks();
            }
        });

        viewModel.loadTasks();

        // Each PageObserver and ItemObserver receives this activity plus a distinct code;
        // ToastObserver is a single shared instance.
        viewModel.pageErrorEvent.observe(this, new PageObserver<>(0, this));
        viewModel.handleLoadingEvent.observe(this, new PageObserver<>(1, this));
        viewModel.dailyTasks.observe(this, new ItemObserver<>(0, this));
        viewModel.commonTasks.observe(this, new ItemObserver<>(1, this));
        viewModel.toastEvent.observe(this, ToastObserver.INSTANCE);
        viewModel.rewardEvent.observe(this, new RewardObserver<>(this));
        viewModel.handleContentEvent.observe(this, new PageObserver<>(2, this));
        viewModel.handleErrorEvent.observe(this, new PageObserver<>(3, this));
    }

    /**
     * ViewModelProviders ties the TaskViewModel to this activity, so the same instance comes back
     * after a configuration change. The sectioned adapter is created new on every call.
     */
    @Override
    public void initDatas(@Nullable Bundle savedInstanceState) {
        ViewModel viewModelBase = ViewModelProviders.of(this).get(TaskViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModelBase, "ViewModelProviders.of(th\u2026askViewModel::class.java)");
        viewModel = (TaskViewModel) viewModelBase;

        groupAdapter = new SectionedAdapter();
    }

    /**
     * Empty holder; its constructor ignores the marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * View cache keyed by resource id, created lazily on first lookup.
     */
    public SparseArray _$_findViewCache;

    /**
     * Returns the cached view for id i, or finds it with findViewById and stores it. A null result
     * reads back as null, so a missing id is looked up again each time.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new SparseArray();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(i, findViewById);
        return findViewById;
    }
}
