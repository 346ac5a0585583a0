/*
 * Lets the user type a topic, searches matching topics as the text changes and returns the chosen
 * one to the caller. AddPostTagViewModel holds the keyword, page, pager and result list. Its
 * tagsData is observed by TagListCallback, which pushes results into the TopicAdapter through
 * AdapterUtils and shows a tip or toast when nothing matched. Tapping a topic runs
 * TopicSelectedCallback, which writes the topic's name into the editor and records it as
 * selectedTopic. The top-bar right button is enabled only while the editor text equals that name,
 * and pressing it returns the topic. initDatas must run before any text change, since the watcher
 * reads the view model.
 */
package com.brimemex.dls.marble.moudle.community.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.R$id;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.rich.view.RichEditText;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.shared.main.core.common.analytics.Analytics;
import app.shared.main.core.common.component.LiveDataPager;
import app.shared.main.core.common.recycler.DrawableDividerDecoration;
import app.shared.main.core.common.recycler.diff.AdapterUpdater;
import app.shared.main.core.common.recycler.diff.AdapterUtils;
import app.shared.main.core.common.request.paging.observer.RequestObserver;
import app.util.ResUtils;
import com.brimemex.dls.marble.moudle.community.bean.TopicBean;
import app.shared.main.core.module.community.ui.adapter.TopicAdapter;
import app.shared.main.core.module.community.viewmodel.AddPostTagViewModel;
import app.shared.main.core.module.community.viewmodel.EmptyView2;
import app.shared.main.core.module.community.viewmodel.TagLoadMoreCallback;
import app.shared.main.core.module.community.viewmodel.TagLoadMoreFailCallback;
import app.shared.main.core.module.community.viewmodel.TagSearchCallback;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;

import java.util.List;

import s2.o.y;

import x2.n.h;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import x2.x.f;

public final class AddPostTagActivity extends BaseActivity {

    public TopicAdapter adapter;
    /**
     * The last topic picked from the list; it stays set while the user edits the text, and the
     * confirm button is compared against its name.
     */
    public TopicBean selectedTopic;
    public AddPostTagViewModel viewModel;
    public static final Companion Companion = new Companion(null);
    /**
     * Lazily created cache of views by id, used by _$_findCachedViewById.
     */
    public SparseArray cachedViews;

    @Override
    public void onResume() {
        super.onResume();
        Analytics.Companion.trackPageView(this, "topicEdit");
    }

    @Override
    public void onTopbarRightClick() {
        super.onTopbarRightClick();
        Intent intent = new Intent();
        // The selected topic goes back under the TagBean extra with result code -1, and the screen
        // closes.
        intent.putExtra("TagBean", this.selectedTopic);
        this.setResult(-1, intent);
        finish();
    }

    /**
     * The first lookup of an id calls findViewById and stores the result; a null result is stored
     * too, but is looked up again next time because get then returns null.
     */
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new SparseArray<>();
        }
        View view = (View) this.cachedViews.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.cachedViews.put(i, view);
        }

        return view;
    }

    @Override
    public int getContentViewID() {
        return R.layout.add_post_tag_activity;
    }

    @Override
    public int getTopbarID() {
        return R.id.top_bar;
    }

    @Override
    public void initDatas(Bundle bundle) {
        // The view model is obtained for this activity, checked for null and kept in viewModel for
        // getViewModel.
        y viewModelObject = r2.a.a.a.a.Z(this).a(AddPostTagViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModelObject, "ViewModelProviders.of(th\u2026TagViewModel::class.java)");
        AddPostTagViewModel model = (AddPostTagViewModel) viewModelObject;
        this.viewModel = model;
        // Every list posted to tagsData is handled by TagListCallback.
        model.tagsData.observe(this, new TagListCallback(this));
    }

    @Override
    public void initViews(Bundle bundle) {
        this.adapter = new TopicAdapter();
        // Picking a row in the list runs TopicSelectedCallback with that topic.
        this.adapter.onTopicSelected = new TopicSelectedCallback(this);
        AdapterUpdater updater = AdapterUtils.createUpdater(this.adapter, h.a_5);
        // Rows count as the same item when their topic ids match, while their contents are never
        // reported equal; AdapterListUpdater writes each new list into the adapter.
        updater.setItemsComparator(TopicComparator.topicIdComparator);
        updater.setContentsComparator(TopicComparator.alwaysFalseComparator);
        updater.setListSetter(AdapterListUpdater.instance);
        ((SmartRefreshLayout) this._$_findCachedViewById(R$id.smart_refresh)).F(new g.q.a.b.h.b() {
            @Override
            public final void onLoadMore(g.q.a.b.b.i layout) {
                AddPostTagViewModel model = getViewModel();
                LiveDataPager.subscribe(model.api.searchTopics(model.keyword, model.page, model.pageSize, model.source), null, null,
                        new TagLoadMoreCallback(model), new TagLoadMoreFailCallback(model), 3, null);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((RecyclerView) this._$_findCachedViewById(R$id.rv_list)).addItemDecoration(new DrawableDividerDecoration(getDrawable(R.drawable.post_tag_item_divider)));
        TopbarLayout topbar = getTopbar();
        Intrinsics.checkExpressionValueIsNotNull(topbar, "topbar");
        // The right top-bar text starts in color_FEBCB0, the same color the watcher uses whenever
        // the button is disabled.
        topbar.getTextTopbarRight().setTextColor(ResUtils.getColor(R.color.color_FEBCB0));


        RecyclerView listView = (RecyclerView) this._$_findCachedViewById(R$id.rv_list);
        Intrinsics.checkExpressionValueIsNotNull(listView, "rv_list");
        listView.setLayoutManager(layoutManager);

        RecyclerView listView2 = (RecyclerView) this._$_findCachedViewById(R$id.rv_list);
        Intrinsics.checkExpressionValueIsNotNull(listView2, "rv_list");
        TopicAdapter currentAdapter = this.adapter;
        // adapter is assigned at the top of initViews, so this guard only trips if that assignment
        // is moved below this point.
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        listView2.setAdapter(currentAdapter);



        ((RichEditText) this._$_findCachedViewById(R$id.rich_view)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The expression is nonzero when the editable is null or empty, so this branch
                // handles cleared input.
                if ((editable != null && editable.length() != 0 ? 0 : 1) != 0) {
                    AddPostTagViewModel model = getViewModel();
                    LiveDataPager pager = model.pager;
                    if (pager != null) {
                        // A search still running is cancelled before the list is emptied.
                        pager.cancel();
                    }

                    // The cached tags are emptied, and that empty list is passed to tagsData.
                    model.tags.clear();
                    model.tagsData.n(model.tags);
                } else {
                    AddPostTagViewModel model2 = getViewModel();
                    String keyword = editable.toString();
                    if (keyword == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("oldTag");
                        throw null;
                    }
                    // The text goes through three nested f.w calls, each given one of "#", a
                    // newline or a space and an empty string, and the result becomes the keyword.
                    String tag = f.w(f.w(f.w(keyword, "#", "", false, 4), "\n", "", false, 4), " ", "", false, 4);
                    model2.keyword = tag;
                    // A search starts only when the resulting keyword is non-empty, and page
                    // resets to 1 so each new keyword starts from the first page.
                    if ((tag.length() == 0 ? 1 : 0) == 0) {
                        model2.page = 1;
                        LiveDataPager pager = model2.pager;
                        if (pager != null) {
                            // The previous search is cancelled before the new one is stored, so
                            // pager always refers to the latest keyword's request.
                            pager.cancel();
                        }

                        model2.pager = (RequestObserver) LiveDataPager.subscribe(model2.api.searchTopics(model2.keyword, model2.page, model2.pageSize, model2.source), null, null, new TagSearchCallback(model2), new EmptyView2(model2), 3, null);
                    }
                }

                // After every change the confirm button is checked again: it is enabled only if a
                // topic was selected and the text equals its name exactly. For example, with topic
                // cats selected, typing cat disables it in color_FEBCB0, and typing cats again
                // enables it in color_FF7963.
                TopicBean topic = selectedTopic;
                boolean isSelectTopic = false;
                if (topic != null) {
                    AppCompatEditText enableBottom = (RichEditText) _$_findCachedViewById(R$id.rich_view);
                    Intrinsics.checkExpressionValueIsNotNull(enableBottom, "rich_view");
                    isSelectTopic = Intrinsics.areEqual(String.valueOf(enableBottom.getText()), topic.getTopicName());
                }
                TopbarLayout topbar = getTopbar();
                Intrinsics.checkExpressionValueIsNotNull(topbar, "topbar");
                TextView textTopbarRight = topbar.getTextTopbarRight();
                Intrinsics.checkExpressionValueIsNotNull(textTopbarRight, "topbar.textTopbarRight");
                textTopbarRight.setEnabled(isSelectTopic);

                if (isSelectTopic) {
                    TopbarLayout topbar2 = getTopbar();
                    Intrinsics.checkExpressionValueIsNotNull(topbar2, "topbar");
                    topbar2.getTextTopbarRight().setTextColor(ResUtils.getColor(R.color.color_FF7963));
                } else {
                    TopbarLayout topbar2 = getTopbar();
                    Intrinsics.checkExpressionValueIsNotNull(topbar2, "topbar");
                    topbar2.getTextTopbarRight().setTextColor(ResUtils.getColor(R.color.color_FEBCB0));
                }

            }
        });
        RichEditText richView = (RichEditText) this._$_findCachedViewById(R$id.rich_view);
        // The editor is activated only after the list, the pager and the watcher are in place.
        richView.activate();
    }

    /**
     * Throws if initDatas has not yet assigned viewModel; the text watcher and the load-more
     * handler both go through here.
     */
    public final AddPostTagViewModel getViewModel() {
        AddPostTagViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        return model;
    }

    /**
     * Runs when a topic row is picked: fills the editor with the topic's name, puts the cursor at
     * the end, records the topic and recomputes the confirm button.
     */
    public static final class TopicSelectedCallback extends Lambda implements Function1 {
        final AddPostTagActivity activity;

        @Override
        public Object invoke(Object value) {
            TopicBean it = (TopicBean) value;
            boolean  isSelectTopic = false;
            if (it == null) {
                Intrinsics.throwUninitializedPropertyAccessException("it");
                throw null;
            }
            ((RichEditText) activity._$_findCachedViewById(R$id.rich_view)).setText(it.getTopicName());
            ((RichEditText) activity._$_findCachedViewById(R$id.rich_view)).setSelection(it.getTopicName().length());

            // selectedTopic must be set before the comparison below, or the button would be
            // checked against the previous topic.
            activity.selectedTopic = it;
            TopicBean topic = activity.selectedTopic;
            if (topic != null) {
                AppCompatEditText enableBottom = (RichEditText) activity._$_findCachedViewById(R$id.rich_view);
                Intrinsics.checkExpressionValueIsNotNull(enableBottom, "rich_view");
                isSelectTopic = Intrinsics.areEqual(String.valueOf(enableBottom.getText()), topic.getTopicName());
            }
            TopbarLayout topbar = activity.getTopbar();
            Intrinsics.checkExpressionValueIsNotNull(topbar, "topbar");
            TextView textTopbarRight = topbar.getTextTopbarRight();
            Intrinsics.checkExpressionValueIsNotNull(textTopbarRight, "topbar.textTopbarRight");
            textTopbarRight.setEnabled( isSelectTopic);

            if (isSelectTopic) {
                TopbarLayout topbar2 = activity.getTopbar();
                Intrinsics.checkExpressionValueIsNotNull(topbar2, "topbar");
                topbar2.getTextTopbarRight().setTextColor(ResUtils.getColor(R.color.color_FF7963));
            } else {
                TopbarLayout topbar2 = activity.getTopbar();
                Intrinsics.checkExpressionValueIsNotNull(topbar2, "topbar");
                topbar2.getTextTopbarRight().setTextColor(ResUtils.getColor(R.color.color_FEBCB0));
            }

            // The editor text is replaced by a copy of the name colored color_546EF7 over its full
            // length. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either end from taking the
            // color, and the cursor is then moved back to the end.
            SpannableStringBuilder style=new SpannableStringBuilder(it.getTopicName());
            style.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_546EF7)),0,it.getTopicName().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            RichEditText rich_view2=(RichEditText) activity._$_findCachedViewById(R$id.rich_view);

            rich_view2.setText(style);

            ((RichEditText) activity._$_findCachedViewById(R$id.rich_view)).setSelection(it.getTopicName().length());

            return kotlin.Unit.INSTANCE;
        }

        TopicSelectedCallback(AddPostTagActivity activity) {
            super(1);
            this.activity = activity;
        }
    }

    /**
     * Observer of tagsData, which ignores a null list. An empty list shows the tips view, plus a
     * not-found toast if the editor holds text, while a non-empty list hides the tips. In both
     * cases the list goes to the adapter through AdapterUtils.updateData, and q(true) is called on
     * the refresh layout.
     */
    static final class TagListCallback extends Lambda implements Function1 {
        final  AddPostTagActivity activity;

        public final void k(List it) {
            if (it != null) {
                if (it.isEmpty()) {
                    AppCompatEditText richViewByText = (RichEditText) activity._$_findCachedViewById(R$id.rich_view);
                    Intrinsics.checkExpressionValueIsNotNull(richViewByText, "rich_view");
                    // The toast depends on the editor holding text, so clearing the editor empties
                    // the list without a not-found message.
                    boolean text = (String.valueOf(richViewByText.getText()).length() > 0);
                    if (text) {
                        AHToastUtils.showPlainToast(ResUtils.getString(R.string.tag_res_not_found));
                    }
                }
                if (it.isEmpty()) {
                    TextView tvTipsByText = (TextView) activity._$_findCachedViewById(R$id.tv_tips);
                    Intrinsics.checkExpressionValueIsNotNull(tvTipsByText, "tv_tips");
                    tvTipsByText.setVisibility(View.VISIBLE);
                } else {
                    TextView tvTipsByText2 = (TextView) activity._$_findCachedViewById(R$id.tv_tips);
                    Intrinsics.checkExpressionValueIsNotNull(tvTipsByText2, "tv_tips");
                    tvTipsByText2.setVisibility(View.GONE);
                }
                TopicAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                AdapterUtils.updateData(adapter, it, false, 2);
                ((SmartRefreshLayout) activity._$_findCachedViewById(R$id.smart_refresh)).q(true);

            }
        }

        TagListCallback(AddPostTagActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Object invoke(Object value) {
            this.k((List) value);
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
