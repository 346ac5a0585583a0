/*
 * Shows a two-column staggered grid of images and videos for one source id, loaded through
 * MediaViewModel in pages of 20. initDatas reads the id from the intent, requests page 1 and
 * registers a callback on mediaData. Each delivered page either replaces the adapter data (page 1)
 * or appends to it, and on the last page the footer shows how many images and videos are loaded.
 * initViews builds the grid and refresh layout: a refresh reloads page 1, and tapping an item
 * opens MediaWatchActivity with the whole loaded list and the tapped index. actionStart puts the
 * id into the intent under the same key initDatas reads.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import app.util.ResUtils;
import app.core.main.ui.module.future.common.adapter.MediaAdapter;
import app.core.main.ui.module.future.common.model.MediaItem;
import app.core.main.ui.module.future.common.model.PageResult;
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import app.core.main.ui.module.future.common.recycler.adapter.base.listener.ItemClickListener;
import com.brimemex.dls.marble.moudle.user.favorite.bean.FavoriteCategory;
import app.core.main.ui.module.future.common.view.MediaRefreshFooter;
import app.core.main.ui.module.future.common.viewmodel.MediaViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.List;

import s2.o.s;

public class MediaListActivity extends BaseActivity {
    @BindView(R.id.topbar)
    public TopbarLayout topbar;
    @BindView(R.id.rv_media)
    public RecyclerView rvMedia;
    @BindView(R.id.refreshLayout)
    public SimpleRefreshLayout refreshLayout;
    public MediaViewModel mediaViewModel;
    public int sourceId = 0;
    /**
     * Page number of the latest result that had items; empty results do not change it.
     */
    public int currentPage = 1;
    public MediaAdapter mediaAdapter;

    @Override
    public int getContentViewID() {
        return R.layout.activity_all_future_media_list;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Falls back to 28111 when the intent has no "intent_param_1" extra.
        sourceId = getIntent().getIntExtra("intent_param_1", 28111);
        mediaViewModel = r2.a.a.a.a.Z(this).a(MediaViewModel.class);
        mediaViewModel.loadMedia(sourceId, 1, 20);
        mediaViewModel.mediaData.g(this, new s<PageResult<MediaItem>>() {
            @Override
            public void onChanged(PageResult<MediaItem> pageResult) {
                List<MediaItem> allItems = pageResult.getList();
                if (allItems != null && allItems.size() > 0) {
                    currentPage = pageResult.getPage();
                    if (currentPage == 1) {
                        //reset media items from currentPage = first
                        mediaAdapter.setNewData(allItems);
                    } else {
                        //add media items from currentPage > first
                        mediaAdapter.addData(allItems);
                    }
                    //determine all data load finish?
                    if (pageResult.getPage() >= pageResult.getTotalPages()) {
                        // The count text is set only when the layout's current footer is a
                        // MediaRefreshFooter.
                        if (refreshLayout.getRefreshFooter() instanceof MediaRefreshFooter) {
                            MediaRefreshFooter refreshFooter = (MediaRefreshFooter) refreshLayout.getRefreshFooter();
                            // countVideo counts every loaded item whose isImage is false, and the
                            // rest are counted as images. Example: 7 loaded items with 3
                            // non-images fill media_list_type_count with 4 and 3.
                            int countVideo = 0;
                            List<MediaItem> list = mediaAdapter.getData();
                            for (MediaItem mediaItem : list) {
                                if (!mediaItem.isImage()) {
                                    countVideo++;
                                }
                            }
                            refreshFooter.setNoMoreDataString(String.format(getString(R.string.media_list_type_count), (list.size() - countVideo), countVideo));
                        }
                        refreshLayout.r();
                    }
                }
                // Runs for every delivered result, including an empty page, after any adapter
                // update above.
                refreshLayout.s();
                //determine all data load finish?
                if (pageResult.getPage() >= pageResult.getTotalPages()) {
                    refreshLayout.r();
                } else {
                    refreshLayout.q(true);
                }
            }
        });
    }

    public static void actionStart(Context mContext, int sourceId) {
        Intent intent = new Intent(mContext, MediaListActivity.class);
        intent.putExtra("intent_param_1", sourceId);
        mContext.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getTopbar().setMainTitle(getString(R.string.image_and_video));
        refreshLayout.autoRefresh(new MediaRefreshFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Requests page 1 with size 20, the same as the first load, so the callback
                // replaces the adapter data through its page 1 branch.
                mediaViewModel.loadMedia(sourceId, 1, 20);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                MediaViewModel viewModel = mediaViewModel;
                int id = sourceId;
                // This path always ends in a NullPointerException.
                if (viewModel != null) {
                    throw null;
                }
                throw null;
            }
        });

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvMedia.setLayoutManager(staggeredGridLayoutManager);
        // The decoration is given 12 dp converted to whole pixels.
        rvMedia.addItemDecoration(new FavoriteCategory(ResUtils.roundDpToPx(12f)));
        // The adapter starts with no data; items arrive only through setNewData and addData in the
        // mediaData callback.
        mediaAdapter = new MediaAdapter(null);
        rvMedia.setAdapter(mediaAdapter);

        rvMedia.addOnItemTouchListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(MediaListActivity.this, MediaWatchActivity.class);
                // The entire loaded list is sent, not just the tapped item, and position is its
                // index in that list.
                intent.putExtra("intent_param_1", (Serializable) mediaAdapter.getData());
                intent.putExtra("intent_param_2", position);
                startActivity(intent);
            }
        });
    }
}
