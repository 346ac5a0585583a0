/*
 * Shows a relationship map for one entity whose id arrives as the "id" intent extra: actionStart
 * builds that intent, initDatas reads it into entityId, and initViews wires retry and header click
 * before calling loadDrareTec. In its callback loadDrareTec fills the header, then builds one
 * RelationTypeFragment and one titled tab per usable relationship type for the ViewPager and tab
 * layout. When no type qualifies, the header is restyled as a standalone card, the tab row is
 * hidden and a single empty-mode fragment is shown. A result for request code 2 reloads, switching
 * to its "entryId" extra when present, and the top bar's right button opens search.
 */
package com.brimemex.dls.marble.moudle.drareTecNative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.status_handler.EmptyView;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.moudle.entry.ui.EntryIntroActivity;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipMember;
import com.brimemex.dls.marble.moudle.search.pub.ui.SearchActivity;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import shared.app.core.impl.common.base.TabPagerAdapter;
import image3.ImageLoader;
import image3.ImageRequestBuilder;
import shared.app.core.impl.common.net.ConfirmDialog;
import shared.app.core.impl.common.net.ResponseChecker;
import shared.app.core.impl.common.net.ResultCallback;
import shared.app.core.impl.common.net.ResultMapper;
import shared.app.core.impl.common.net.ThreadSwitcher;
import shared.app.core.impl.common.repository.RepositoryManager;
import status.handler.StatusHandler;
import shared.app.core.impl.common.track.PageTracker;
import app.util.ResUtils;
import shared.app.core.impl.feature.relation.nativenet.RelationNetMapper;
import shared.app.core.impl.feature.relation.nativenet.RelationNetPresenter;
import shared.app.core.impl.feature.relation.nativenet.bean.RelationNetInfo;
import app.community.article.Relationship;
import shared.app.core.impl.feature.service.FavoriteCategory;
import shared.app.core.impl.feature.ui.widget.appbar.AppBarOffsetListener;
import shared.tools.ToolUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DrareTecNativeActivity extends BaseActivity {
    /**
     * Every BindView field is filled by DrareTecNativeActivity_ViewBinding and nulled again by its
     * unbind.
     */
    @BindView(R.id.appbar_layout)
    public AppBarLayout appBarLayout;
    /**
     * Set from the intent in initDatas and replaced by onActivityResult. Every load, retry and
     * header click uses the current value.
     */
    public String entityId;
    @BindView(R.id.cl_relation_person_info)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.view_divider)
    public View divider;
    @BindView(R.id.img_icon)
    public ImageView img_Icon;
    @BindView(R.id.ll_tab)
    public LinearLayout layout;
    @BindView(R.id.tabLayout_newDrareTec)
    public XTabLayout tabLayout;
    @BindView(R.id.topbar)
    public TopbarLayout topbar;
    @BindView(R.id.tv_name)
    public TextView tv_Name;
    @BindView(R.id.tv_desc)
    public LinkTextView tv_desc;
    @BindView(R.id.tv_relationAmount)
    public TextView tv_relationAmount;
    @BindView(R.id.viewPager_newDrareTec)
    public ViewPager vp;
    /**
     * Only the presenter's repository manager is used here, to reach the FavoriteCategory service.
     */
    public RelationNetPresenter presenter = new RelationNetPresenter();
    /**
     * relationTypes and relationFragments are filled together in the load callback, so index i of
     * one matches index i of the other. Both are cleared at the start of each non-empty load so
     * tabs do not pile up across reloads.
     */
    public List<String> relationTypes = new ArrayList();
    public List<RelationTypeFragment> relationFragments = new ArrayList();

    /**
     * The id is stored under the "id" extra that initDatas reads back.
     */
    public static void actionStart(Context context, String str) {
        Intent intent = new Intent(context, DrareTecNativeActivity.class);
        intent.putExtra("id", str);
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so other contexts start the screen
        // without the slide animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    /**
     * Called from initViews, from the error view's retry and from onActivityResult. The response
     * passes through the result mapper, response checker, relation mapper, thread switcher and
     * lifecycle binding in the order written. Outcomes arrive in the callback below: failure shows
     * the error view, an API error or a null result shows the empty view, and anything else shows
     * content.
     */
    public final void loadDrareTec(String str) {
        ((RepositoryManager) this.presenter.mRepositoryManager).getService(FavoriteCategory.class).getDrareTec("cn", str)
                .i(ResultMapper.INSTANCE).i(ResponseChecker.INSTANCE).r(RelationNetMapper.INSTANCE)
                .i(ThreadSwitcher.INSTANCE).i(ToolUtils.bindLifecycle(this)).n(disposable -> showLoading())
                .e(new ResultCallback() {
            @Override
            public void onFailure(Throwable th) {
                DrareTecNativeActivity.this.showError();
            }

            @Override
            public void onResult(Object o) {
                RelationNetInfo relation = (RelationNetInfo) o;
                if (relation == null) {
                    DrareTecNativeActivity.this.showEmpty();
                    return;
                }
                DrareTecNativeActivity.this.showContent();
                // The title is the entity name followed by the ofRelationMap string resource.
                DrareTecNativeActivity.this.setTitle(relation.getName() + ResUtils.getString(R.string.ofRelationMap));
                DrareTecNativeActivity.this.tv_Name.setText(relation.getName());
                DrareTecNativeActivity.this.tv_desc.setLinkText(relation.getDesc());
                ImageRequestBuilder request = ImageLoader.newRequest(DrareTecNativeActivity.this);
                request.url(relation.getImageUrl());
                request.placeholder(R.drawable.placeholder_figure_icon);
                request.target = DrareTecNativeActivity.this.img_Icon;
                request.load();
                // An empty relationship list skips straight to the standalone-card layout at the
                // end of this method.
                if (!ToolUtils.isEmpty(relation.getRelationshipList())) {
                    DrareTecNativeActivity.this.relationTypes.clear();
                    DrareTecNativeActivity.this.relationFragments.clear();
                    List<Relationship> relationshipList = relation.getRelationshipList();
                    for (int i = 0; i < relationshipList.size(); i++) {
                        Relationship relationship = relationshipList.get(i);
                        // Relationships with an empty type or no members are skipped entirely, so
                        // they get neither a tab nor a fragment.
                        if (!TextUtils.isEmpty(relationship.getRelationshipType()) && !ToolUtils.isEmpty(relationship.getRelationshipMember())) {
                            DrareTecNativeActivity.this.relationTypes.add(relationship.getRelationshipType());
                            // The cast assumes the member list is an ArrayList, which
                            // putSerializable needs; any other List type throws ClassCastException
                            // here.
                            ArrayList<RelationShipMember> members = (ArrayList) relationship.getRelationshipMember();
                            RelationTypeFragment fragment = new RelationTypeFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("relationMembers", members);
                            bundle.putSerializable("name", relation.getName());
                            fragment.setArguments(bundle);
                            DrareTecNativeActivity.this.relationFragments.add(fragment);
                            // Merge repeated members (same id) into the first occurrence's multiShip list
                            List<RelationShipMember> relationshipMember = relationship.getRelationshipMember();
                            for (int i2 = 0; i2 < relationshipMember.size(); i2++) {
                                RelationShipMember relationShipMember = relationshipMember.get(i2);
                                // Re-reads the member list of the same relationship. The while
                                // loop deletes from it while scanning, and its size bound is
                                // re-read on every pass.
                                List<RelationShipMember> relationshipMember2 = relationshipList.get(i).getRelationshipMember();
                                int i3 = i2 + 1;
                                while (i3 < relationshipMember2.size()) {
                                    RelationShipMember relationShipMember2 = relationshipMember2.get(i3);
                                    if (relationShipMember.getId().equals(relationShipMember2.getId())) {
                                        relationShipMember.multiShip.add(relationShipMember2);
                                        relationshipMember2.remove(i3);
                                        // Stepping back after a removal makes the following
                                        // increment land on the element that slid into the removed
                                        // slot. Example ids [a, b, a, a]: at i2 = 0, index 1 (b)
                                        // is skipped, index 2 matches and is removed, and index 2
                                        // is checked again and removed, leaving [a, b] with two
                                        // entries in the first a's multiShip.
                                        i3--;
                                    }
                                    i3++;
                                }
                            }
                        }
                    }
                    if (!ToolUtils.isEmpty(DrareTecNativeActivity.this.relationTypes)) {
                        int size = DrareTecNativeActivity.this.relationTypes.size();
                        String[] strArr = new String[size];
                        DrareTecNativeActivity.this.relationTypes.toArray(strArr);
                        int i4 = 0;
                        int i5 = 0;
                        while (i4 < size) {
                            // The tab count is read from each fragment's arguments after the merge
                            // loop has run.
                            int size2 = ((List) DrareTecNativeActivity.this.relationFragments.get(i4).getArguments().getSerializable("relationMembers")).size();
                            // The first tab's count is left out of the total. Example sizes 3, 4
                            // and 2 give labels "type (3)", "type (4)" and "type (2)" and a total
                            // of 6.
                            if (i4 != 0) {
                                i5 += size2;
                            }
                            StringBuilder sb = new StringBuilder();
                            sb.append(strArr[i4]);
                            sb.append(" (");
                            sb.append(size2);
                            sb.append(")");
                            strArr[i4] = sb.toString();
                            i4++;
                        }
                        // Formats the total as plain decimal text.
                        DrareTecNativeActivity.this.tv_relationAmount.setText(String.format("%s", Integer.valueOf(i5)));
                        DrareTecNativeActivity.this.vp.setAdapter(new TabPagerAdapter<>(DrareTecNativeActivity.this.getSupportFragmentManager(), DrareTecNativeActivity.this.relationFragments, strArr));
                        // A limit equal to the tab count keeps every tab's fragment alive while
                        // the user swipes.
                        DrareTecNativeActivity.this.vp.setOffscreenPageLimit(size);
                        // Tab titles come from the labelled strArr given to the adapter.
                        DrareTecNativeActivity.this.tabLayout.setupWithViewPager(DrareTecNativeActivity.this.vp);
                        return;
                    }
                    // Reached when every relationship was skipped by the filter above. The same
                    // card layout is repeated below for an empty relationship list.
                    DrareTecNativeActivity.this.tv_relationAmount.setText("0");
                    ((AppBarLayout.LayoutParams) DrareTecNativeActivity.this.appBarLayout.getChildAt(0).getLayoutParams()).setScrollFlags(0);
                    // The cast requires constraintLayout's parent to be an AppBarLayout;
                    // AppBarLayout.LayoutParams extends LinearLayout.LayoutParams, so the
                    // assignment compiles. Only the bottom margin changes, to 5 dp.
                    LinearLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) DrareTecNativeActivity.this.constraintLayout.getLayoutParams();
                    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, ResUtils.roundDpToPx(5.0f));
                    DrareTecNativeActivity.this.constraintLayout.setLayoutParams(layoutParams);
                    DrareTecNativeActivity.this.constraintLayout.setBackground(ResUtils.getDrawable(R.drawable.background_roundcorners_5dp_white));
                    // 8 is View.GONE, which removes the divider and the tab row from layout.
                    DrareTecNativeActivity.this.divider.setVisibility(8);
                    DrareTecNativeActivity.this.layout.setVisibility(8);
                    ArrayList arrayList = new ArrayList();
                    RelationTypeFragment empty = new RelationTypeFragment();
                    // emptyMode is set on a fragment with no arguments, so it receives no member
                    // list.
                    empty.emptyMode = true;
                    arrayList.add(empty);
                    // Titles are null here because the tab row is hidden.
                    DrareTecNativeActivity.this.vp.setAdapter(new TabPagerAdapter<>(DrareTecNativeActivity.this.getSupportFragmentManager(), arrayList, null));
                    return;
                }
                DrareTecNativeActivity.this.tv_relationAmount.setText("0");
                ((AppBarLayout.LayoutParams) DrareTecNativeActivity.this.appBarLayout.getChildAt(0).getLayoutParams()).setScrollFlags(0);
                LinearLayout.LayoutParams layoutParams2 = (AppBarLayout.LayoutParams) DrareTecNativeActivity.this.constraintLayout.getLayoutParams();
                layoutParams2.setMargins(layoutParams2.leftMargin, layoutParams2.topMargin, layoutParams2.rightMargin, ResUtils.roundDpToPx(5.0f));
                DrareTecNativeActivity.this.constraintLayout.setLayoutParams(layoutParams2);
                DrareTecNativeActivity.this.constraintLayout.setBackground(ResUtils.getDrawable(R.drawable.background_roundcorners_5dp_white));
                DrareTecNativeActivity.this.divider.setVisibility(8);
                DrareTecNativeActivity.this.layout.setVisibility(8);
                ArrayList arrayList2 = new ArrayList();
                RelationTypeFragment empty2 = new RelationTypeFragment();
                empty2.emptyMode = true;
                arrayList2.add(empty2);
                DrareTecNativeActivity.this.vp.setAdapter(new TabPagerAdapter<>(DrareTecNativeActivity.this.getSupportFragmentManager(), arrayList2, null));
            }

            @Override
            public boolean onApiError(ConfirmDialog confirmDialog) {
                DrareTecNativeActivity.this.showEmpty();
                return true;
            }
        });
    }

    /**
     * Replaces the default empty view with one that keeps the top bar and shows the res_not_found
     * text.
     */
    @Override
    public StatusHandler createStatusHandler() {
        StatusHandler createStatusHandler = super.createStatusHandler();
        EmptyView emptyView = new EmptyView(this);
        emptyView.setWithTopBar(true);
        emptyView.setEmptyTip(ResUtils.getString(R.string.res_not_found));
        createStatusHandler.setEmptyView(emptyView);
        return createStatusHandler;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_newrelationnet;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public void initDatas(Bundle bundle) {
        this.entityId = getIntent().getStringExtra("id");
    }

    @Override
    public void initViews(Bundle bundle) {
        // The tab row changes its look with the reported app bar state: state 1 gives a rounded
        // white background and a 5 dp top margin, and any other state gives the bottom-radius
        // background and no top margin.
        this.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int i) {
                int i2;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) DrareTecNativeActivity.this.layout.getLayoutParams();
                if (i == 1) {
                    DrareTecNativeActivity.this.layout.setBackground(ResUtils.getDrawable(R.drawable.background_roundcorners_5dp_white));
                    i2 = ResUtils.roundDpToPx(5.0f);
                } else {
                    DrareTecNativeActivity.this.layout.setBackground(ResUtils.getDrawable(R.drawable.background_abpath_bottomradius));
                    i2 = 0;
                }
                layoutParams.setMargins(layoutParams.leftMargin, i2, layoutParams.rightMargin, layoutParams.bottomMargin);
                DrareTecNativeActivity.this.layout.setLayoutParams(layoutParams);
            }
        });
        // The error view gets a retry listener that reloads the current entityId, so a failed load
        // can be repeated.
        ToolUtils.setupWindow(getWindow());
        ErrorViewWithTopBar errorViewWithTopBar = new ErrorViewWithTopBar(this);
        errorViewWithTopBar.setLoadingListener(view -> loadDrareTec(this.entityId));
        setErrorView(errorViewWithTopBar);
        // Without an id, the empty view is shown and the method returns before the header click
        // listener is set, so the header does nothing.
        if (TextUtils.isEmpty(this.entityId)) {
            showEmpty();
            return;
        }
        loadDrareTec(this.entityId);
        // Opens the entry intro for the current entityId, with an empty string as the second
        // argument.
        this.constraintLayout.setOnClickListener(view -> EntryIntroActivity.actionStart(getContext(), this.entityId, ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with non-null data triggers a reload. A missing "entryId" extra
        // keeps the old id but still reloads it.
        if (requestCode == 2 && data != null) {
            String stringExtra = data.getStringExtra("entryId");
            if (stringExtra != null) {
                this.entityId = stringExtra;
            }
            loadDrareTec(this.entityId);
        }
    }

    @Override
    public void onTopbarRightClick() {
        SearchActivity.action(this, 3, 2).start();
    }

    @Override
    public void pageShow() {
        // The landing page and its error page report different tracking names.
        PageTracker.trackPage("relationGraph-landingPage");
    }

    @Override
    public void pageShowError() {
        PageTracker.trackPage("graphlandingPage-errorPage");
    }
}
