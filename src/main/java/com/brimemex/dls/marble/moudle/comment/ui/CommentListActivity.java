/*
 * Shows the comment list for one social object. actionStart packs socialId, itemId, type and an
 * optional CommentBean into the Intent, and initDatas builds the CommentListPresenter from
 * socialId and type. initViews then wires a SocialPresenter to the comment bar and loads either
 * hot comments or a refresh seeded with the passed bean. While the list scrolls, the title follows
 * the content of the nearest earlier item named in the presenter's positions. getAdapter2 and
 * initViews read commentPresenter, so initDatas must run before them.
 */
package com.brimemex.dls.marble.moudle.comment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean;
import com.brimemex.dls.marble.moudle.list.ListBaseActivity;
import com.brimemex.dls.marble.moudle.social.widget.CommentBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.comment.CommentListPresenter;
import app.comment2.CommentAdapter;
import comment.CommentContract;

import social.SocialCallbackAdapter;
import social.SocialPresenter;

import status.handler.StatusChangeListener;
import status.handler.StatusHandlerDelegate;

import java.util.List;

public class CommentListActivity extends ListBaseActivity implements
		CommentContract.CommentView {
    public CommentListPresenter commentPresenter = null;
	public SocialPresenter commentDelegate;
	public CommentBar commentBar;

	/**
	 * Set after the first measurement in onWindowFocusChanged, so the screen positions are written
	 * only once.
	 */
	public boolean positionsMeasured = false;

    public static CommentListPresenter getCommentPresenter(
            CommentListActivity activity) {
        return activity.commentPresenter;
    }

	public static SocialPresenter getCommentDelegate(
			CommentListActivity activity) {
		return activity.commentDelegate;
	}

	public static void setActivityTitle(CommentListActivity activity, String newTitle){
		activity.setCurrentTitle(newTitle);
	}

	public String currentTitle = "";

	/**
	 * Skips null and unchanged titles, so the topbar changes only when the text differs;
	 * currentTitle starts as "", so an empty title does nothing until another title has been
	 * shown.
	 */
	public final void setCurrentTitle(String newTitle){
		if(newTitle == null){
			return;
		}
		if(newTitle.equals(currentTitle)){
			return;
		}
		currentTitle = newTitle;
		getTopbar().setMainTitle(currentTitle);
	}


	/**
	 * Each shorter overload passes null for the missing argument and delegates to the next form,
	 * ending at the five-argument one.
	 */
	public static void actionStart(Context context,
			@NonNull String socialId) {
		actionStart(context, socialId, null);
	}

	public static void actionStart(Context context,
								   @NonNull String socialId, String itemId) {
		actionStart(context, socialId, itemId, null);
	}

	public static void actionStart(Context context,
								   @NonNull String socialId, String itemId, String type) {
		actionStart(context, socialId, itemId, type, null);
	}

	public static void actionStart(Context context,
			@NonNull String socialId, String itemId, String type, CommentBean comemntBean) {
		Intent intent = new Intent(context, CommentListActivity.class);
		intent.putExtra("socialId", socialId);
		intent.putExtra("itemId", itemId);
		intent.putExtra("type", type);
		intent.putExtra("commentBean", comemntBean);
		context.startActivity(intent);
		// Only an Activity can override its transition animation, so other contexts open the
		// screen with the default transition.
		if(context instanceof Activity){
			((Activity) context).overridePendingTransition(R.anim.right_in,
					R.anim.left_out);
		}
	}

	@Override
	public int getContentViewID() {
		return R.layout.activity_commentlist;
	}

	@Override
	public int getTopbarID() {
		return R.id.topbar_commentList;
	}

	@Override
	public AdapterOperations getAdapter2() {
		// Reads commentPresenter, which is null until initDatas has run.
		return new CommentAdapter(commentPresenter.getObjectType(), this);
	}

	@Override
	public void initDatas(@Nullable Bundle savedInstanceState) {
		String socialId = getIntent().getStringExtra("socialId");
		String itemId = getIntent().getStringExtra("itemId");
		String type = getIntent().getStringExtra("type");
		commentPresenter = new CommentListPresenter(this, socialId, type);
	}

	@Override
	public void initViews(@Nullable Bundle savedInstanceState) {
		commentBar = (CommentBar) findViewById(R.id.commentBar_commentList);

		getRecyclerView().setLayoutManager(
				new LinearLayoutManager(CommentListActivity.this));
		commentDelegate = new SocialPresenter(this,
				commentBar,
				commentPresenter.getObjectType(),
				commentPresenter.getObjectId(),
				new SocialCallbackAdapter() {
				// After a successful post, the list is reloaded around the new comment and the
				// loading state is shown meanwhile.
				@Override
				public void onCommentSucceeded(
						CommentBean newCommentBean) {
					getCommentPresenter(
							CommentListActivity.this)
							.refreshAllCommentsWith(
									newCommentBean);
					showLoading();
				}
		}, 0);
		commentDelegate.attach();



		// A comment passed by the caller seeds the refresh; without one, hot comments load through
		// onRefresh.
		CommentBean commentBean = (CommentBean) getIntent().getSerializableExtra("commentBean");
		if(commentBean == null){
			onRefresh();
		}else{
			commentPresenter.refreshAllCommentsWith(commentBean);
		}

		showLoading();

		getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
				int firstPosition;
				//必须有完全可见的item才替换标题
				if (layoutManager != null && (firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()) >= 0) {
					// positions holds adapter indices into this data list, and their items'
					// contents serve as titles.
					List<CommentBean> copyItems =((CommentAdapter)controller.getAdapter()).getData();
					List<Integer> positions = getCommentPresenter(CommentListActivity.this).getPositions();
					// With no positions there is nothing to take a title from, so the current
					// title stays.
					if (positions.size() == 0) {
						return;
					}
					String targetContent = null;

					// Finds the first listed position at or after the first fully visible item and
					// uses the one before it. With positions [0, 5, 12] and firstPosition 7, the
					// loop stops at 12 and uses item 5's content. firstPosition 5 stops at 5 and
					// uses item 0. firstPosition 0 stops at index 0 and gives an empty title.
					for (int i = 0; i < positions.size(); i++) {
						if (firstPosition <= positions.get(i)) {
							//如果是第一个直接填入
							if (i == 0) {
								targetContent = "";
							} else {
								targetContent = copyItems.get(positions.get(i - 1)).getContent();
							}
							break;
						}
					}

					// No listed position is at or after firstPosition, for example 15 with [0, 5,
					// 12], so the last one, item 12, supplies the title.
					if (targetContent == null) {
						targetContent = copyItems.get(positions.get(positions.size() - 1)).getContent();
					}

					setActivityTitle(CommentListActivity.this, targetContent);
				}
			}
		});

		StatusHandlerDelegate handlerDelegate = getStatusLayout();
		handlerDelegate.addStatusListener(new StatusChangeListener() {
			@Override
			public void onStatusChanged(int oldStatus, int newStatus) {
				// Status 2 makes the bar invisible while it keeps its layout space; every other
				// status shows it again.
				if(newStatus == 2){
					// 隐藏评论栏
					commentBar.setVisibility(View.INVISIBLE);
				}else{
					commentBar.setVisibility(View.VISIBLE);
				}
			}
		});
		// The empty-state view's edit icon opens comment input through the SocialPresenter created
		// above.
		View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_commentlist, null);
		emptyView.findViewById(R.id.img_emptyView_edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getCommentDelegate(CommentListActivity.this).onCommentInputRequested();
			}
		});
		handlerDelegate.setEmptyView(emptyView);
	}

	@Override
	public int getRefreshLayoutId() {
		return R.id.srl_commentList;
	}

	@Override
	public int getRecyclerViewId() {
		return R.id.rv_commentList;
	}

	@Override
	public void onRefresh() {
		commentPresenter.loadHotComments();
	}

	@Override
	public void onLoadMore() {
		commentPresenter.loadMoreComments(false, false);
	}
	@Override
	public void hideLoading() {
		if (commentPresenter != null) {
            commentPresenter.loadHotComments();
		}
	}

	@Override
	public void finishRefresh() {
		getRefreshLayout().finishRefresh();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// commentDelegate exists only after initViews, hence the null checks here and in
		// onSaveInstanceState.
		if (commentDelegate != null) {
			commentDelegate.restoreState(savedInstanceState);
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		if (commentDelegate != null) {
			commentDelegate.saveState(outState);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Records window coordinates for the presenter: a topbar at y=72 with height 144 gives
		// pendingCountN 216, and a comment bar at y=1800 gives pendingCountO 1800.
		if(!positionsMeasured){
            int[] lowerPos = new int[2];
            getTopbar().getLocationInWindow(lowerPos);
            CommentListPresenter.pendingCountN = lowerPos[1] + getTopbar().getMeasuredHeight();
            int[] upperPos = new int[2];
            commentBar.getLocationInWindow(upperPos);
            CommentListPresenter.pendingCountO = upperPos[1];
			positionsMeasured = true;
		}
	}

	@Override
	public void onRetry() {
		this.onRefresh();
		showLoading();
	}

	@Override
	public int getPageIndex() {
		// Uses the number of items already in the adapter as the page index handed to the base
		// class.
		return ((BaseRecyclerAdapter) controller.getAdapter()).getItemCount();
	}
}
