/*
 * Shows one image of an image browser. It reads an ImagePreviewItem from the arguments, chooses
 * between its low- and high-definition URL, and starts the load into a zoomable TransPhotoView.
 * bindTitleDesc lays out the title, description and a view-more link from the same item, and the
 * scale listener hides the title and description while the image is zoomed in. initView relies on
 * the BindView fields being bound already. Gesture, load and transition events are handed to
 * listener objects that each receive this fragment, and saveListener reports a save with a toast
 * before notifying callback.
 */
package com.brimemex.dls.marble.moudle.browseImage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.CircleProgressView;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity;

import app.helper.ScreenUtils;
import app.main.lib.core.common.analytics.Analytics;
import com.brimemex.dls.marble.moudle.user.favorite.bean.FavoriteCategory;
import image3.ImageLoader;
import image3.ImageRequestBuilder;
import listener.SaveCallback;
import app.util.ResUtils;
import app.main.lib.core.common.util.ToastIcon;
import app.main.lib.core.common.view.SaveDoneCallback;
import app.main.lib.core.common.view.photo.listener.ScaleChangeListener;
import listener.AlphaChangeListener;
import listener.DragMovingListener;
import app.main.lib.core.module.browse.ImageClickListener;
import listener.ImageLoadListener;
import app.main.lib.core.module.browse.ImageLongClickListener;
import app.main.lib.core.module.browse.OutsidePhotoTapListener;
import gesture.PhotoTapListener;
import app.main.lib.core.module.browse.TransformOutListener;
import app.main.lib.core.module.browse.loader.PreviewLoader;
import app.main.lib.core.module.browse.model.ImagePreviewItem;

/**
 * 单独的图片Fragment
 */
public class SingleImageFragment extends FavoriteCategory {

    /**
     * Null until initView reads it from the arguments; it stays null when the "browseImageInfo"
     * argument is absent.
     */
    public ImagePreviewItem imageInfo;
    @BindView(R.id.img_browseImage)
    public TransPhotoView img_browseImage;
    @BindView(R.id.progressBar_browseImage)
    public CircleProgressView progressBar_browseImage;
    @BindView(R.id.rootView)
    public RelativeLayout mRootView;

    @BindView(R.id.tv_browseImageHDState)
    public TextView tvHDState;

    @BindView(R.id.layout_titleDesc)
    public ViewGroup layout_titleDesc;
    @BindView(R.id.tv_browseImageTitle)
    public TextView tv_imageTitle;
    @BindView(R.id.tv_browseImageDesc)
    public TextView tv_imageDesc;
    @BindView(R.id.layout_viewmore)
    public View layout_viewmore;

    public PreviewLoader loader;
    public SaveDoneCallback callback;
    public Drawable placeholder;
    public boolean loaded = false;
    public String sourceName;
    /**
     * True only when the item has an HD URL that ImageLoader.isValidUrl rejects; the
     * low-definition image is then shown and the HD state text displays the HD file size.
     */
    public boolean hdNeeded;
    /**
     * The URL loaded in initView: the low-definition URL unless an HD URL is present and passes
     * ImageLoader.isValidUrl.
     */
    public String imageUrl;

    /**
     * Does nothing while mRootView is null, for example before the views are bound.
     */
    public void setRootBackgroundColor(@ColorInt int color){
        if(mRootView != null){
            mRootView.setBackgroundColor(color);
        }
    }

    /**
     * Copied to the photo view only in initView, so they must be set before the view is created;
     * this class does not reapply later changes.
     */
    public boolean needScale = true;
    public boolean needTransIn;
    public int imageTop;
    public int imageBottom;
    public ImageView.ScaleType scaleType = null;
    public ScaleChangeListener scaleChangeListener = null;

    /**
     * Requires imageInfo to be non-null. With no title, no description and no painting id, the
     * caption block is hidden and the HD state text is pinned to the parent's bottom with a 32 dp
     * bottom margin. Otherwise each part is shown only when its value is non-empty.
     */
    public final void bindTitleDesc() {
        if (TextUtils.isEmpty(imageInfo.getTitle()) && TextUtils.isEmpty(imageInfo.getDesc()) && TextUtils.isEmpty(imageInfo.getJumpPaintingId())) {
            layout_titleDesc.setVisibility(View.GONE);
            // The cast holds only while tvHDState sits directly inside a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvHDState.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, ResUtils.roundDpToPx(32f));
            tvHDState.setLayoutParams(params);
        } else {
            layout_titleDesc.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(imageInfo.getTitle())) {
                tv_imageTitle.setVisibility(View.VISIBLE);
                tv_imageTitle.setText(imageInfo.getTitle());
            } else
                tv_imageTitle.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(imageInfo.getDesc())) {
                tv_imageDesc.setVisibility(View.VISIBLE);
                tv_imageDesc.setText(imageInfo.getDesc());
            } else tv_imageDesc.setVisibility(View.GONE);

            if (TextUtils.isEmpty(imageInfo.getJumpPaintingId())) {
                layout_viewmore.setVisibility(View.GONE);
            } else {
                layout_viewmore.setVisibility(View.VISIBLE);

                // Logs an analytics event with the painting id and opens the painting detail
                // screen; the id is read from imageInfo again at click time.
                layout_viewmore.setOnClickListener(v -> {
                    Analytics.onEvent(getActivity(), "content", "result", "PaintingID", imageInfo.getJumpPaintingId());

                    PaintingDetailActivity.actionStart(mActivity, imageInfo.getJumpPaintingId());
                });

            }
        }
    }

    /**
     * Order matters: the photo view is configured first and the arguments are read afterwards. If
     * no item was passed, the HD text and progress bar are hidden and no load starts.
     */
    @Override
    public void initView(final View view, Bundle savedInstanceState) {
        view.setDrawingCacheEnabled(false);
        img_browseImage.setDrawingCacheEnabled(false);

        img_browseImage.setNeedScale(needScale);
        img_browseImage.setImageTop(imageTop);
        img_browseImage.setImageBottom(imageBottom);
        if (scaleType != null) img_browseImage.setScaleType(scaleType);
        img_browseImage.setOnScaleChangeListener(scaleChangeListener);
        // This call replaces the listener set just above; the wrapper still forwards every scale
        // change to scaleChangeListener before updating the captions.
        img_browseImage.setOnScaleChangeListener(new ScaleChangeListener() {
            @Override
            public void onScaleChange(float focusX, float focusY, float oldScale, float scale) {
                if (scaleChangeListener != null)
                    scaleChangeListener.onScaleChange(focusX, focusY, oldScale, scale);
                // Scale events can arrive before imageInfo is read below or when no item was
                // passed, so the caption update is skipped then.
                if (imageInfo == null) return;
                // For example, a pinch to scale 2.0 makes a non-empty title INVISIBLE, which keeps
                // its space; back at 1.0 it shows again. Empty captions keep the GONE state set by
                // bindTitleDesc.
                if(!TextUtils.isEmpty(imageInfo.getTitle()))
                    tv_imageTitle.setVisibility(scale > 1.0f ? View.INVISIBLE : View.VISIBLE);

                if(!TextUtils.isEmpty(imageInfo.getDesc()))
                    tv_imageDesc.setVisibility(scale > 1.0f ? View.INVISIBLE : View.VISIBLE);
            }
        });

        Bundle data = getArguments();
        imageInfo = data.getParcelable("browseImageInfo");
        needTransIn = data.getBoolean("needTransIn");
        if (imageInfo == null) {
            tvHDState.setVisibility(View.GONE);
            progressBar_browseImage.setVisibility(View.GONE);
            return;
        }

        bindTitleDesc();

        // With no HD URL, the LD URL is loaded with no prompt. An HD URL that isValidUrl accepts
        // is loaded directly. Any other HD URL keeps the LD URL, shows the HD text with the
        // formatted HD size and sets hdNeeded.
        if (TextUtils.isEmpty(imageInfo.getHDUrl())) {
            tvHDState.setVisibility(View.GONE);
            imageUrl = imageInfo.getLDUrl();
            hdNeeded = false;
        } else if (ImageLoader.isValidUrl(imageInfo.getHDUrl())) {
            tvHDState.setVisibility(View.GONE);
            imageUrl = imageInfo.getHDUrl();
            hdNeeded = false;
        } else {
            tvHDState.setVisibility(View.VISIBLE);
            tvHDState.setText(ResUtils.getString(R.string.browseImage_HDState, ScreenUtils.formatFileSize(imageInfo.getHDSize())));
            imageUrl = imageInfo.getLDUrl();
            hdNeeded = true;
        }

        // Without a transition-in, the root gets a black background at once.
        if(!needTransIn){
            mRootView.setBackgroundColor(Color.BLACK);
        }

        img_browseImage.setSourceBound(imageInfo.getBounds());
        img_browseImage.transformOutScaleX = imageInfo.getScaleX();
        img_browseImage.transformOutScaleY = imageInfo.getScaleY();
        // Each listener object gets this fragment so tap, drag, alpha and transform-out callbacks
        // can reach its fields.
        img_browseImage.setOnClickListener(new ImageClickListener(this));
        img_browseImage.setOnPhotoTapListener(new PhotoTapListener(this));
        img_browseImage.setOnOutsidePhotoTapListener(new OutsidePhotoTapListener(this));
        img_browseImage.setOnLongClickListener(new ImageLongClickListener(this));
        img_browseImage.setAlphaChangeListener(new AlphaChangeListener(this));
        img_browseImage.setOnDragMovingListener(new DragMovingListener(this));
        img_browseImage.setOnTransformOutListener(new TransformOutListener(this));
        Context context = getContext();
        // getContext() is null when the fragment is not attached; then no load request is made.
        if (context != null) {
            ImageRequestBuilder builder = ImageLoader.newRequest(context);
            builder.url(imageUrl);
            builder.listener = new ImageLoadListener(this);
            builder.target = img_browseImage;
            builder.load();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_singleimage;
    }


    /**
     * On failure it shows a toast with the exclamation icon. On success it shows one with the tick
     * icon, then calls callback.onSaveDone if a callback is set.
     */
    public SaveCallback saveListener = new SaveCallback() {
        @Override
        public void onFailure() {
            ScreenUtils.showToast(ToastIcon.EXCLAMATION, "保存失败", 17);
        }
        @Override
        public void onSuccess() {
            ScreenUtils.showToast(ToastIcon.TICK, "保存成功", 17);
            if(callback != null){
                callback.onSaveDone();
            }
        }
    };
}
