/*
 * Shows a list of media items as a horizontally paged gallery, opening at a chosen item, and lets
 * the user save or share the image on the current page. Callers start it through actionStart,
 * which puts the list and start index into the intent; initDatas reads them back, binds the
 * adapter and keeps currentPosition and currentDrawable in step with the page the pager settles
 * on. The click handler reads those two fields, so save and share act on whatever page was last
 * detected, and save results come back through the SaveCallback methods.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.common.base.BaseActivity;

import shared.app.base.core.DownloadConfig;
import image3.ImageLoader;
import listener.SaveCallback;
import app.util.ResUtils;
import shared.app.base.core.module.dialog.ShareDialog;
import shared.app.base.core.module.future.common.adapter.MediaAdapter;
import shared.app.base.core.module.future.common.model.MediaItem;
import share.ShareManager;
import shared.app.base.core.module.share.platform.content.ShareContent;
import shared.ui.ScreenUtils;

import java.io.Serializable;
import java.util.List;

public class MediaWatchActivity extends BaseActivity implements SaveCallback {

    @BindView(R.id.btn_back)
    public ImageView btnBack;
    @BindView(R.id.rv_media)
    public RecyclerView rvMedia;
    @BindView(R.id.btn_save)
    public TextView btnSave;
    @BindView(R.id.btn_share)
    public TextView btnShare;

    public List<MediaItem> mediaList;
    public MediaAdapter mediaAdapter;
    public int currentPosition;
    /**
     * Drawable of the image on the current page, captured after layout or after a scroll stops; it
     * is null when the current item is not an image.
     */
    public Drawable currentDrawable;

    /**
     * The list is cast to Serializable, so it must be a serializable List implementation such as
     * ArrayList or the cast throws ClassCastException before the activity starts.
     */
    public static void actionStart(Context context, int position, List<MediaItem> mediaList) {
        Intent starter = new Intent(context, MediaWatchActivity.class);
        starter.putExtra("intent_param_1", (Serializable) mediaList);
        starter.putExtra("intent_param_2", position);
        context.startActivity(starter);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_all_future_media_watch;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mediaList = (List<MediaItem>) intent.getSerializableExtra("intent_param_1");
        // A missing position extra falls back to 0, the first item.
        currentPosition = intent.getIntExtra("intent_param_2", 0);
        mediaAdapter = new MediaAdapter(mediaList);
        rvMedia.setAdapter(mediaAdapter);
        rvMedia.scrollToPosition(currentPosition);
        // Scrolling and marking the selected item both use the incoming index, so the first page
        // shown and the adapter's highlighted item agree before any user scroll.
        mediaAdapter.setSelectedPosition(currentPosition);

        // The cast assumes the layout gives rv_media a LinearLayoutManager; the same manager is
        // captured here for both the delayed check and the scroll listener.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) rvMedia.getLayoutManager();

        // Save and share are only offered for images, once the first page has been laid out
        rvMedia.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Visibility and drawable are decided only for a non-negative index into a
                // non-empty list whose item reports isImage; any other case falls to the else
                // branch and hides both buttons.
                if (currentPosition >= 0 && mediaAdapter.getItemCount() > 0 && mediaList.get(currentPosition).isImage()) {
                    View view = layoutManager.findViewByPosition(MediaWatchActivity.this.currentPosition);
                    ImageView imageView = view.findViewById(R.id.image);
                    currentDrawable = imageView.getDrawable();
                    btnSave.setVisibility(View.VISIBLE);
                    btnShare.setVisibility(View.VISIBLE);
                } else {
                    currentDrawable = null;
                    btnSave.setVisibility(View.GONE);
                    btnShare.setVisibility(View.GONE);
                }
            }
        }, 200);

        // Snapping makes every fling come to rest on an item boundary, which is why the first
        // visible position is taken as the current page when scrolling stops.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvMedia);
        rvMedia.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the current page is recomputed once per
                // settled scroll, not on each frame of motion.
                if (newState == 0) {
                    final int position = layoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out; the >= 0
                    // check below sends that case to the hide branch.
                    currentPosition = position;
                    mediaAdapter.setSelectedPosition(currentPosition);
                    Log.d("curPos", "scroll to " + currentPosition);

                    if (currentPosition >= 0 && mediaAdapter.getItemCount() > 0 && mediaList.get(currentPosition).isImage()) {
                        View view = layoutManager.findViewByPosition(position);
                        ImageView imageView = view.findViewById(R.id.image);
                        currentDrawable = imageView.getDrawable();
                        btnSave.setVisibility(View.VISIBLE);
                        btnShare.setVisibility(View.VISIBLE);
                    } else {
                        currentDrawable = null;
                        btnSave.setVisibility(View.GONE);
                        btnShare.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            }
        });
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        ScreenUtils.setStatusBarColor(getWindow(), ResUtils.getColor(R.color.black));
        ScreenUtils.setNavigationBarColor(getWindow(), ResUtils.getColor(R.color.black));
        ScreenUtils.styleStatusBar(getWindow());
        ScreenUtils.styleNavigationBar(getWindow());
    }

    @OnClick({R.id.btn_back, R.id.btn_save, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                MediaItem mediaItem = mediaList.get(currentPosition);
                String picUrl = mediaItem.getImage().getUrl();
                // Produces names like "all_future-" followed by the current millisecond count, so
                // two saves made in different milliseconds do not share a name.
                String fileName = "all_future" + "-" + System.currentTimeMillis();
                // A URL containing ".svg" or a "/svg/" segment, for example ".../svg/logo", takes
                // the bitmap branch; every other URL is fetched again by downloadImage into the
                // same directory.
                if (picUrl.contains(".svg") || picUrl.contains("/svg/")) {
                    // SVG images are saved from the drawable already shown on screen
                    Bitmap bitmap = ResUtils.drawableToBitmap(currentDrawable);
                    // Both save paths report back through onSuccess or onFailure, because
                    // this activity is the callback.
                    ImageLoader.saveImage(MyApplication.instance, bitmap, DownloadConfig.saveDir, fileName, this);
                } else {
                    ImageLoader.downloadImage(MyApplication.instance, picUrl, DownloadConfig.saveDir,
                            fileName, this);
                }
                break;
            case R.id.btn_share:
                // Sharing needs both a valid page and a captured drawable, so a tap on a non-image
                // page or before the drawable is captured does nothing.
                if (currentPosition >= 0) {
                    if (currentDrawable != null) {
                        // The image channel content carries both the source URL and a bitmap
                        // rendered from the on-screen drawable, with fixed title and description
                        // text.
                        ShareContent shareContent = new ShareContent.ShareBuilder(ShareContent.ShareChannel.IMAGE)
                                .setTitle("全未来分享")
                                .setDescription("全未来分享")
                                .setImageUrl(mediaList.get(currentPosition).getImage().getUrl())
                                // 图片分享的bitmap资源
                                .setImageBitmap(ResUtils.drawableToBitmap(currentDrawable))
                                .build();
                        ShareManager shareManager = new ShareManager(shareContent);

                        // The share manager must be set before show so the dialog has content to
                        // hand to whichever platform the user picks.
                        ShareDialog shareDialog = ShareDialog.with(this);
                        shareDialog.setShareManager(shareManager);
                        shareDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Called by ImageLoader after either save path finishes; shows a short success toast.
        ScreenUtils.showToast("保存成功");
    }

    @Override
    public void onFailure() {
        // Failure counterpart of onSuccess; shows a short failure toast for either save path.
        ScreenUtils.showToast("保存失败");
    }
}
