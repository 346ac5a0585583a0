/*
 * Shows the result of an image search: the searched picture at the top and a two-column staggered
 * grid of matching paintings below. The activity is started with an upload URL and, optionally, a
 * serialized first page of results. initDatas creates the ImageMatchViewModel and subscribes to
 * it. initViews uses that view model, so it relies on initDatas having run first, and it then
 * either renders the carried page directly or asks for a refresh. Later pages come through the
 * view model's list LiveData, and its page-state LiveData switches between the content, empty,
 * error and loading screens.
 */
package com.brimemex.dls.marble.moudle.allPainting.searchimage;

import app.util.BarUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.bumptech.glide.Glide;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.PageSlot;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.searchimage.model.data.MultiPaintingEntity;
import com.brimemex.dls.marble.moudle.list.ListBaseActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.BitmapCallback;
import com.bumptech.glide.request.RequestOptions;
import imagematch.ImageMatchViewModel;
import listing.ListCallback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import styledattrs.ContextColorUtils;

import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ImageMatchResultActivity extends ListBaseActivity {

    public AppCompatImageView resultImageView;
    public RelativeLayout cropLayout;
    public Toolbar toolbar;
    public AppCompatImageView cropImageView;

    public String uploadUrl;

    public PaintingAdapter adapter;

    public ImageMatchViewModel viewModel = null;

    /**
     * The two extras are read back under the same keys, "upload_url" in initDatas and
     * "m_multi_page" in initViews. The slide transition is applied only when the caller is an
     * Activity, because overridePendingTransition exists only there.
     */
    public static void actionStart(Context context, MultiPaintingEntity multiPaintingEntity, String uploadUrl) {
        Intent intent = new Intent(context, ImageMatchResultActivity.class);
        intent.putExtra("upload_url", uploadUrl);
        intent.putExtra("m_multi_page",multiPaintingEntity);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    /**
     * Both back paths use this, so leaving the screen reopens photo choice instead of whatever lay
     * below; finish() then drops this result screen from the stack.
     */
    private void returnToChosePhoto() {
        ChosePhotoActivity.actionStart(mContext);
        finish();
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_result;
    }

    @Override
    public int getTopbarID() {
        // Returns 0 instead of a layout id; the screen installs its own Toolbar as the action bar
        // in initViews.
        return 0;
    }

    @Override
    public void initDatas(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(getWindow(), ContextColorUtils.getColor(this, com.brimemex.dls.marble.R.color.black));

        // uploadUrl is kept in a field because the analytics calls in onResume and
        // onPaintingClicked send it too.
        uploadUrl = getIntent().getStringExtra("upload_url");
        viewModel = new ViewModelProvider(this).get(ImageMatchViewModel.class);
        viewModel.setImageUrl(uploadUrl);
        // Observers are registered here, before initViews, so results the view model posts from a
        // refresh started in initViews reach handleEvent and the list callbacks.
        observeData();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        resultImageView = (AppCompatImageView) findViewById(R.id.im_result_img);
        cropLayout = (RelativeLayout) findViewById(R.id.rela_ucrop_image);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        cropImageView = (AppCompatImageView) findViewById(R.id.im_crop);
        cropLayout.setOnClickListener(this::onViewClicked);
        toolbar.setOnClickListener(this::onViewClicked);
        cropImageView.setOnClickListener(this::onViewClicked);

        // With both memory and disk caching off, Glide neither stores nor reuses a cached copy and
        // shows exactly the bitmap handed over. onError does nothing, so a failure leaves the
        // header image empty.
        CropImpActivity.getSearchBitmap(new BitmapCallback() {
            @Override
            public void onSuccess(@NonNull Bitmap bitmap) {
                RequestOptions imgOption = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate();
                Glide.with(ImageMatchResultActivity.this)
                        .load(bitmap)
                        .apply(imgOption)
                        .into(resultImageView);
            }
            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
        // Two columns match the adapter's imageWidth, which is derived from half the screen's
        // short side.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        getRecyclerView().setLayoutManager(layoutManager);
        setSupportActionBar(toolbar);
        getRefreshLayout().setEnableRefresh(false);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle("");
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // When a first page was passed in, it is shown without a request. currentPage is set to 0
        // for that page and then raised to 1, so the next loadNextPage asks for the page after it.
        // Without the extra, refresh loads page one through the observers instead.
        if(getIntent().hasExtra("m_multi_page")){
            MultiPaintingEntity multiPaintingEntity = (MultiPaintingEntity) getIntent().getSerializableExtra("m_multi_page");
            viewModel.currentPage =0;
            refreshPage(multiPaintingEntity.getList(), 20);
            viewModel.currentPage ++;
        }else{
            viewModel.refresh();
        }
    }




    @Override
    public int getRecyclerViewId() {
        return R.id.recyclerview_showpaintings;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.simpleRefreshLayout_showPaintings;
    }

    @Override
    public void onLoadMore() {
        viewModel.loadNextPage();
    }

    @Override
    public void onRefresh() {
        viewModel.refresh();
    }

    @Override
    public void onBackPressed() {
        returnToChosePhoto();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            returnToChosePhoto();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public AdapterOperations getAdapter2() {
        // The adapter and its header are created once and the same instance is returned
        // afterwards, so the grid never gets a second header. The header occupies adapter position
        // 0.
        if (adapter == null) {
            adapter = new PaintingAdapter(this::onPaintingClicked);
            adapter.setHeaderView(View.inflate(mContext, R.layout.image_match_result_sum_layout, null));
        }
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalysisApi.showPage(this,"imageSearch","mediaURL",uploadUrl);
    }

    public final void onPaintingClicked(Painting painting) {
        AnalysisApi.clickModItem(this,"image","result","mediaURL",uploadUrl,"PaintingID",painting.getId());
    }

    /**
     * Every view wired in initViews just closes the screen, unlike back and home, which reopen
     * ChosePhotoActivity first.
     */
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onRetry() {
        viewModel.refresh();
    }

    public void observeData() {
        // Increases append a page and refreshes replace the whole list. After a refresh the grid
        // scrolls to the top only when the adapter reports items, and removals are ignored.
        viewModel.getListModel().observe(this, new ListCallback.ListObserver<Painting>() {
            @Override
            public void onListIncrease(List<Painting> paintings) {
                appendPage(paintings,20);
            }

            @Override
            public void onListRefresh(List<Painting> paintings,int listType) {
                refreshPage(paintings,20);
                RecyclerView.Adapter adapter = getRecyclerView().getAdapter();
                Objects.requireNonNull(adapter);
                if(adapter.getItemCount() != 0) {
                    getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onListDecrease(Set<Painting> loseFocus) {

            }
        });
        viewModel.getResultLiveData().observe(this, pageSlot -> {
            handleEvent(pageSlot);
        });
    }

    /**
     * A null slot is ignored, and any mode other than the four listed leaves the current screen
     * state unchanged.
     */
    private void handleEvent(PageSlot pageSlot) {
        if (pageSlot == null) return;
        switch (pageSlot.getMode()) {
            case ImageMatchViewModel.STATE_SUCCESS:
                showContent();
                break;
            case ImageMatchViewModel.STATE_EMPTY:
                showEmpty();
                break;
            case ImageMatchViewModel.STATE_ERROR:
                showError();
                break;
            case ImageMatchViewModel.STATE_LOADING:
                showLoading();
                break;
            default:
                break;
        }
    }

}
