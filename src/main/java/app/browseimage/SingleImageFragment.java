/*
 * Shows one image page of a full-screen image browser. initViews binds the views, reads the image
 * info and transition flag from the arguments, picks the URL to show and starts loadImage.
 * downloadHd can later replace that image when the HD label is tapped. The hdLoading and hdLoaded
 * flags shared by both load paths decide whether the label reappears after drags and whether a
 * late first-load result is dropped. Gestures and enter/exit transitions go to the host activity
 * or to caller-set listeners, and a long press opens a popup that saves the image.
 */
package app.browseimage;

import app.util.DisplayUtils;
import app.util.FileUtils;
import app.util.ResUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.basesdk.utils.AnimUtils;
import com.bratelor.dls.marble.baseui.view.CircleProgressView;
import com.folioreader.R;
import com.brimemex.dls.marble.AppConstants;
import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.LazyLoadFragment;
import com.brimemex.dls.marble.common.permission.PermissionUtilsKtKt;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity;
import com.brimemex.dls.marble.moudle.browseImage.TransPhotoView;
import com.brimemex.dls.marble.moudle.browseImage.bean.BrowseImageInfo;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import app.popup2.PopupWindowHelper;

import image3.ImageLoader;

import marble.app.core.base.common.widget.photoview.listener.OnScaleChangedListener;

import listener.DragMovingListener;
import listener.OnTransformInListener;
import listener.OnTransformOutListener;

import listener.ImageLoadListener2;
import listener.SaveCallback;

public class SingleImageFragment extends LazyLoadFragment{
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes; both load paths halve width and height until the
     * decoded bitmap's byte count is at or below this.
     */
    public static final int MAX_BITMAP_BYTES = 100 * 1024 * 1024;    // 超过此大小的图片会被逐次缩小一半
    public BrowseImageInfo imageInfo;
    public TransPhotoView imageView;
    public CircleProgressView progressView;
    public RelativeLayout rootView2;
    public TextView hdStateView;
    public ViewGroup titleDescLayout;
    public TextView titleView;
    public TextView descView;
    public View viewMoreLayout;
    public PopupWindowHelper popupWindow;

    //DragMovingListener
    public DragMovingListener dragListener;

    //SaveCallback
    public final SaveCallback saveCallback = new SaveCallback() {
        @Override
        public void onSuccess() {
            AHToastUtils.showTypedToast(AHToastUtils.ImageType.TICK, "保存成功");
            if (popupWindow != null) {
                popupWindow.enableDismissible();
            }

        }

        @Override
        public void onFailure() {
            AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, "保存失败");
        }
    };


    //img param
    public String imageUrl;
    /**
     * True while a high-definition version exists but has not been loaded; drag start and restore
     * read it to decide whether to hide and re-show the HD label.
     */
    public boolean hdLoading;
    /**
     * Set only after downloadHd succeeds; the loadImage listener then hides its progress and
     * ignores its own success, so the first image cannot overwrite the high-definition one.
     */
    public boolean hdLoaded = false;
    /**
     * The last bitmap shown by either network load path; saveImage reuses it for SVG urls.
     */
    public Drawable drawable;
    public boolean needScale = true;
    public ImageView.ScaleType scaleType = null;

    public OnScaleChangedListener scaleChangeListener = null;
    public int imageTop;
    public int imageBottom;

    /**
     * Only stores the flag; initViews copies it to the photo view, so a call made after initViews
     * does not reach the view.
     */
    public void setNeedScale(boolean needScale) {
        this.needScale = needScale;
    }

    /**
     * If the view already exists the listener is applied at once; otherwise initViews installs it
     * later.
     */
    public void setScaleChangeListener(OnScaleChangedListener scaleChangeListener) {
        this.scaleChangeListener = scaleChangeListener;
        if(imageView != null) {
            imageView.setOnScaleChangeListener(scaleChangeListener);
        }
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        if(imageView != null) {
            imageView.setScaleType(scaleType);
        }
    }

    /**
     * The offsets are kept so that initViews can apply them when the view is created after this
     * call.
     */
    public void setImageOffsets(int top, int bottom) {
        this.imageTop = top;
        this.imageBottom = bottom;
        if(imageView != null) {
            imageView.setImageTop(top);
            imageView.setImageBottom(bottom);
        }
    }

    public SingleImageFragment() {
    }

    /**
     * The two argument keys must match the ones initViews reads back with requireArguments.
     */
    public static SingleImageFragment newInstance(BrowseImageInfo placeholderImageInfo, boolean needTransIn) {
        SingleImageFragment fragment = new SingleImageFragment();
        Bundle args = new Bundle();
        args.putParcelable("browseImageInfo", placeholderImageInfo);
        args.putBoolean("needTransIn", needTransIn);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void loadData2() {

    }

    @Override
    public int getLayoutId() {
        return com.brimemex.dls.marble.R.layout.fragment_singleimage;
    }

    @Override
    public void loadData(Bundle bundle) {

    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        imageView = view.findViewById(com.brimemex.dls.marble.R.id.img_browseImage);
        progressView = view.findViewById(com.brimemex.dls.marble.R.id.progressBar_browseImage);
        rootView2 = view.findViewById(com.brimemex.dls.marble.R.id.rootView);
        hdStateView = view.findViewById(com.brimemex.dls.marble.R.id.tv_browseImageHDState);
        titleDescLayout = view.findViewById(com.brimemex.dls.marble.R.id.layout_titleDesc);
        titleView = view.findViewById(com.brimemex.dls.marble.R.id.tv_browseImageTitle);
        descView = view.findViewById(com.brimemex.dls.marble.R.id.tv_browseImageDesc);
        viewMoreLayout = view.findViewById(com.brimemex.dls.marble.R.id.layout_viewmore);

        hdStateView.setOnClickListener(this::downloadHd);

        imageView.setNeedScale(needScale);
        imageView.setImageTop(imageTop);
        imageView.setImageBottom(imageBottom);
        if (null != scaleType) {
            imageView.setScaleType(scaleType);
        }
        // The internal listener hides title and description while zoomed; a caller-supplied
        // listener is set afterwards, so with a single-listener setter it takes the place of this
        // one.
        imageView.setOnScaleChangeListener((scaleFactor, focusX, focusY, currentScale) -> {
            onScaleChanged(scaleFactor, focusX, focusY, currentScale);
        });

        if (null != scaleChangeListener) {
            imageView.setOnScaleChangeListener(scaleChangeListener);
        }

        Bundle args = requireArguments();
        imageInfo = (BrowseImageInfo) args.getParcelable("browseImageInfo");
        boolean needTransIn = args.getBoolean("needTransIn");

        // Without image info there is nothing to load, so the HD label and progress are hidden and
        // no listeners or load are set up.
        if (null == imageInfo) {
            hdStateView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            return;
        }

        updateTitleDesc();

        // Three cases: no HD URL shows the low-definition URL; a HD URL accepted by
        // ImageLoader.isValidUrl is shown directly; any other HD URL shows the low-definition
        // image plus a label with the HD file size for downloadHd.
        if (TextUtils.isEmpty(imageInfo.getHDUrl())) {
            hdStateView.setVisibility(View.GONE);
            imageUrl = imageInfo.getLDUrl();
            hdLoading = false;
        } else if (ImageLoader.isValidUrl(imageInfo.getHDUrl())) {
            hdStateView.setVisibility(View.GONE);
            imageUrl = imageInfo.getHDUrl();
            hdLoading = false;
        } else {
            hdStateView.setVisibility(View.VISIBLE);
            hdStateView.setText(ResUtils.getFormattedString(R.string.browseImage_HDState, FileUtils.formatFileSize(imageInfo.getHDSize())));
            imageUrl = imageInfo.getLDUrl();
            hdLoading = true;
        }

        // When a transition will run, the background stays as it is until transformIn's end
        // callback sets it black.
        if (!needTransIn) {
            rootView2.setBackgroundColor(Color.BLACK);
        }

        setupPhotoListeners();
        loadImage();
    }

    public final void loadImage() {


        Context context = getContext();

        if (null == context)
            return;

        if (TextUtils.isEmpty(imageUrl))
            return;

        if (imageUrl.toLowerCase().startsWith("content://") || imageUrl.toLowerCase().startsWith("file://")) {
            imageloader.ImageLoader.withContext(context)
                    .load(Uri.parse(imageUrl))
                    .into(imageView);
        } else {
            ImageLoader.newRequest(context)
                    .url(imageUrl)
                    .listener(new ImageLoadListener2() {
                        @Override
                        public void onProgress(int percentage) {
                            // After the high-definition image has arrived, later progress from
                            // this request only hides the progress view.
                            if (!hdLoaded) {
                                if (null != progressView) {
                                    progressView.setVisibility(View.VISIBLE);
                                    progressView.setProgress(percentage);
                                }
                            } else {
                                if (null != progressView) {
                                    progressView.setVisibility(View.INVISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onLoadSuccess(@NonNull Drawable drawable) {
                            if (null != progressView) {
                                progressView.setVisibility(View.INVISIBLE);
                            }
                            if(hdLoaded) {
                                return;
                            }
                            if(null != imageView) {
                                Bitmap bitmap;
                                try {
                                    // Halving loop: a 4-byte-per-pixel 8000×5000 bitmap is
                                    // 160,000,000 bytes, above the limit, so it becomes 4000×2500
                                    // at 40,000,000 bytes and the loop stops.
                                    for(bitmap = ResUtils.drawableToBitmap(drawable); bitmap.getByteCount() > MAX_BITMAP_BYTES; bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/2, bitmap.getHeight()/2, true));
                                    SingleImageFragment.this.drawable = new BitmapDrawable(SingleImageFragment.this.getResources(), bitmap);
                                    imageView.setImageDrawable(SingleImageFragment.this.drawable);
                                } catch (Throwable ex) {
                                    ex.printStackTrace();
                                    onLoadFail(null);
                                }
                            }
                        }

                        @Override
                        public void onLoadFail(Drawable drawable) {
                            if (null != progressView) {
                                progressView.setVisibility(View.VISIBLE);
                                setRootBackgroundColor(Color.BLACK);
                                progressView.setProgress(5);
                            }
                        }
                    })
                    .load();
        }
    }


    /**
     * Reads imageInfo, so it must only run after initViews has set it; drag restore calls it again
     * to re-show the layout hidden by hideTitleLayout.
     */
    public final void updateTitleDesc() {
        if (TextUtils.isEmpty(imageInfo.getTitle()) && TextUtils.isEmpty(imageInfo.getDesc()) && TextUtils.isEmpty(imageInfo.getJumpPaintingId())) {
            titleDescLayout.setVisibility(View.GONE);

            // With no title, description or painting link the text block is gone, so the HD label
            // is pinned to the bottom of the parent with a 32 dp bottom margin.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hdStateView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, DisplayUtils.dpToPx(32.0f));
            hdStateView.setLayoutParams(layoutParams);
        } else {
            titleDescLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(imageInfo.getTitle())) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(imageInfo.getTitle());
            } else {
                titleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(imageInfo.getDesc())) {
                descView.setVisibility(View.VISIBLE);
                descView.setText(imageInfo.getDesc());
            } else {
                descView.setVisibility(View.GONE);
            }

            // The view-more row is clickable only when a painting id exists for onViewMoreClick to
            // open.
            if (TextUtils.isEmpty(imageInfo.getJumpPaintingId())) {
                viewMoreLayout.setVisibility(View.GONE);
            } else {
                viewMoreLayout.setVisibility(View.VISIBLE);
                viewMoreLayout.setOnClickListener(this::onViewMoreClick);
            }
        }
    }

    /**
     * The label is disabled for the whole download so repeated taps cannot start parallel
     * requests; only onLoadFail enables it again.
     */
    public void downloadHd(View view) {
        if (TextUtils.isEmpty(imageInfo.getHDUrl())) {
            return;
        }
        hdStateView.setEnabled(false);
        ImageLoader.newRequest(getContext())
                .url(imageInfo.getHDUrl())
                .listener(new ImageLoadListener2() {
                    @Override
                    public void onProgress(int percentage) {
                        if (null != hdStateView) {
                            // Progress replaces the file size in the label text with a percentage
                            // such as "42%".
                            hdStateView.setText(ResUtils.getFormattedString(R.string.browseImage_HDState, percentage + "%"));
                        }
                    }

                    @Override
                    public void onLoadSuccess(@NotNull Drawable drawable) {
                        try {
                            Bitmap bitmap;
                            for(bitmap = ResUtils.drawableToBitmap(drawable); bitmap.getByteCount() > MAX_BITMAP_BYTES; bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/2, bitmap.getHeight()/2, true));
                            SingleImageFragment.this.drawable = new BitmapDrawable(SingleImageFragment.this.getResources(), bitmap);
                            imageView.setImageDrawable(SingleImageFragment.this.drawable);
                            // imageUrl switches to the HD URL so that a long-press save uses the
                            // high-definition source.
                            imageUrl = imageInfo.getHDUrl();
                            hdLoaded = true;
                            // Clearing hdLoading keeps drag restore from showing the label again
                            // once it has faded.
                            hdLoading = false;
                            if (null != hdStateView) {
                                hdStateView.setText(ResUtils.getFormattedString(R.string.browseImage_HDState, ResUtils.getString(R.string.haveDone)));
                                // The done text stays for 300 ms, then fadeOutHdState fades the
                                // label from alpha 1 to 0 over 500 ms.
                                hdStateView.postDelayed(this::fadeOutHdState, 300);
                            }
                            if (null != progressView) {
                                progressView.setVisibility(View.INVISIBLE);
                            }
                        } catch (Throwable ex) {
                            ex.printStackTrace();
                            onLoadFail(null);
                        }
                    }

                    @Override
                    public void onLoadFail(Drawable drawable) {
                        if (null != hdStateView) {
                            AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, ResUtils.getString(R.string.downloadFail));
                            // The label goes back to showing the file size so the user can retry.
                            hdStateView.setText(ResUtils.getFormattedString(R.string.browseImage_HDState, FileUtils.formatFileSize(imageInfo.getHDSize())));
                            hdStateView.setEnabled(true);
                        }
                    }

                    // Declared on the anonymous listener so it can be posted as a method reference
                    // from onLoadSuccess.
                    public final void fadeOutHdState() {
                        AnimUtils.animateAlpha(hdStateView, 1, 0, 500);
                    }
                })
                .load();
    }

    public TransPhotoView getPhotoView() {
        return imageView;
    }

    /**
     * Needs imageInfo, so initViews calls it only after the null check. The bounds and scale from
     * imageInfo are given to the photo view as its source geometry.
     */
    public final void setupPhotoListeners() {
        imageView.setSourceBound(imageInfo.getBounds());
        imageView.setCustomScale(imageInfo.getScaleX(), imageInfo.getScaleY());

        imageView.setOnClickListener(this::onPhotoClick);

        imageView.setOnPhotoTapListener(this::onPhotoTap);
        imageView.setOnOutsidePhotoTapListener(this::onOutsidePhotoTap);
        imageView.setOnLongClickListener(this::onPhotoLongPress);
        imageView.setAlphaChangeListener(this::onAlphaChanged);
        imageView.setOnDragMovingListener(new DragMovingListener() {
            @Override
            public void onDragExit() {
                if(null != dragListener) {
                    dragListener.onDragExit();
                }
            }

            // Dragging hides the HD label, when it is still relevant, and the title block, then
            // forwards to the caller's listener.
            @Override
            public void onDragStart() {
                if(hdLoading) {
                    hdStateView.setVisibility(View.INVISIBLE);
                }
                hideTitleLayout();
                if(null != dragListener) {
                    dragListener.onDragStart();
                }
            }

            // Undoes onDragStart: the label returns only while hdLoading is true and the title
            // block is rebuilt through updateTitleDesc.
            @Override
            public void onDragRestore() {
                if(hdLoading) {
                    hdStateView.setVisibility(View.VISIBLE);
                }

                updateTitleDesc();
                if(null != dragListener) {
                    dragListener.onDragRestore();
                }
            }
        });

        // The host activity learns the end of an exit transition only if it implements
        // PageStateListener.
        imageView.setOnTransformOutListener(new OnTransformOutListener() {
            @Override
            public void onTransformOutEnd(boolean needRecover) {
                if(getActivity() instanceof PageStateListener) {
                    ((PageStateListener)getActivity()).onTransformChanged(needRecover);
                }
            }

            @Override
            public void onTransformOutStart() {

            }
        });
    }

    /**
     * Returns quietly if the views have not been created yet. The wrapper turns the background
     * black when the enter transition ends, then forwards both callbacks to the optional listener.
     */
    public void transformIn(OnTransformInListener listener) {
        if(null == imageView) {
            return;
        }
        imageView.setOnTransformInListener(new OnTransformInListener() {
            @Override
            public void onTransformInEnd() {
                rootView2.setBackgroundColor(Color.BLACK);
               if(null != listener){
                   listener.onTransformInEnd();
               }
            }

            @Override
            public void onTransformInStart() {
                if(null != listener) {
                    listener.onTransformInStart();
                }
            }
        });
        imageView.requestTransformIn();
    }

    /**
     * Installs a new exit listener on the photo view in place of the one from setupPhotoListeners,
     * then starts the transition; the HD label and title block are hidden as soon as it starts.
     */
    public void transformOut(OnTransformOutListener listener) {
        imageView.setOnTransformOutListener(new OnTransformOutListener() {
            @Override
            public void onTransformOutEnd(boolean needRecover) {
                if(null != listener){
                    listener.onTransformOutEnd(needRecover);
                }
            }

            @Override
            public void onTransformOutStart() {
                hdStateView.setVisibility(View.GONE);
                hideTitleLayout();
                if(null != listener) {
                    listener.onTransformOutStart();
                }
            }
        });
        imageView.transformOut();
    }

    /**
     * INVISIBLE keeps the layout's space, unlike the GONE used by updateTitleDesc.
     */
    public final void hideTitleLayout() {
        titleDescLayout.setVisibility(View.INVISIBLE);
    }


    /**
     * Plain clicks, taps on the photo and taps outside it all report the same onPageReady event to
     * the host activity.
     */
    public final void onPhotoClick(View v) {
        if (getActivity() instanceof PageStateListener) {
            ((PageStateListener)getActivity()).onPageReady();
        }
    }

    public final void onPhotoTap(ImageView view, float x, float y) {
        if (getActivity() instanceof PageStateListener) {
            ((PageStateListener)getActivity()).onPageReady();
        }
    }

    public final void onOutsidePhotoTap(ImageView imageView) {
        if (getActivity() instanceof PageStateListener) {
            ((PageStateListener)getActivity()).onPageReady();
        }
    }

    /**
     * Returning false leaves the long press unhandled when there is no URL or the fragment is not
     * resumed; otherwise the popup opens and the event is consumed.
     */
    public final boolean onPhotoLongPress(View v) {
        if (TextUtils.isEmpty(imageUrl) || !isResumed()) {
            return false;
        }

        showSavePopup(imageInfo.getTitle(), imageUrl);

        return true;
    }

    /**
     * currentAlpha is in 0–255 and is turned into a fraction of black, so 255 gives an opaque
     * background and 128 about 0.502 opacity.
     */
    public final void onAlphaChanged(int currentAlpha) {
        rootView2.setBackgroundColor(DisplayUtils.withAlpha(currentAlpha / 255f, Color.BLACK));
    }

    /**
     * Above a scale of 1 the title and description become invisible; at 1 or below they show
     * again, each only if it has text.
     */
    public final void onScaleChanged(float scaleFactor, float focusX, float focusY, float currentScale) {
        if (imageInfo == null) return;
        if (!TextUtils.isEmpty(imageInfo.getTitle())) {
            titleView.setVisibility(currentScale > 1f ? View.INVISIBLE : View.VISIBLE);
        }

        if (!TextUtils.isEmpty(imageInfo.getDesc())) {
            descView.setVisibility(currentScale > 1f ? View.INVISIBLE : View.VISIBLE);
        }
    }


    //DragMovingCallback
    public void setDragListener(DragMovingListener listener) {
        dragListener = listener;
    }

    //popupWindow
    public void showSavePopup(String title, String url) {
        // The popup content is inflated from the application context, and the popup is only built
        // and shown when the root view exists to anchor it at the bottom centre.
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.popupwindow_image_function, null, false);

        TextView cancelButton = view.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this::onCancelClick);

        TextView saveImageButton = view.findViewById(R.id.tv_saveImage);
        saveImageButton.setOnClickListener(v -> onSaveClick(title, url, v));

        if (null != rootView2) {
            popupWindow = new PopupWindowHelper.Builder(getContext(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentView(view)
                    .setSimpleMode(true)
                    .setAnimationStyle(R.style.sharePopupwindow)
                    .setDimAlpha(1.0f)
                    .build()
                    .showAtLocation(rootView2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void setRootBackgroundColor(int color) {
        if (null != rootView2) {
            rootView2.setBackgroundColor(color);
        }
    }

    /**
     * The file name is the title, a dash and the current time in milliseconds, which keeps
     * repeated saves of one title apart.
     */
    public void saveImage(String title,String url){
        String fileName=title+"-"+System.currentTimeMillis();
        // SVG urls are saved from the decoded drawable instead of being downloaded. this.drawable
        // is set only by the network load paths in this class; otherwise the view's drawable is used.
        if(url.contains(".svg")||url.contains("/svg/")){
            Drawable saveDrawable = null != drawable ? drawable : (null != imageView ? imageView.getDrawable() : null);
            if (null == saveDrawable) {
                saveCallback.onFailure();
                return;
            }
            ImageLoader.saveImage(MyApplication.getContext(), ResUtils.drawableToBitmap(saveDrawable), AppConstants.StoragePaths.publicDir, fileName, saveCallback);
        } else {
            ImageLoader.downloadImage(MyApplication.getContext(), url, AppConstants.StoragePaths.publicDir, fileName, saveCallback);
        }
    }

    /**
     * Logs the cancel click to analytics before letting the popup be dismissed; it assumes
     * showSavePopup has already created popupWindow.
     */
    public final void onCancelClick(View view) {
        AnalysisApi.clickModItem(requireActivity(), "", "cancel", "trackingName", "大图详情页面取消点击");
        popupWindow.enableDismissible();
    }

    //保存到相册
    public final void saveIntoAlbum(String title, String url) {
        saveImage(title, url);
        AnalysisApi.clickModItem(requireActivity(),"", "saveIntoAlbum","trackingName","大图详情页面保存到相册点击");
    }

    /**
     * saveIntoAlbum runs from the callback passed to the write-storage permission request, not
     * directly from the click.
     */
    public final void onSaveClick(String title, String url,View v) {
        PermissionUtilsKtKt.requestPermissionsFromFragment(this, new String[]{PermissionUtilsKtKt.getWriteStoragePermission()},
                () -> saveIntoAlbum(title, url));

    }

    /**
     * Logs the painting id to analytics, then opens the painting detail screen with the same id;
     * the row is only clickable when that id is non-empty.
     */
    public final void onViewMoreClick(View view) {
        String event = "content";
        String topic = "result";
        AnalysisApi.clickModItem(requireActivity(), event, topic, "PaintingID", imageInfo.getJumpPaintingId());
        PaintingDetailActivity.actionStart(mContext, imageInfo.getJumpPaintingId());
    }

}
