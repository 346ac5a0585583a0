/*
 * Shows one painting's title, author, collection point and image in a big-map info panel. The
 * factory packs the values into fragment arguments, and loadData copies them into fields.
 * initViews then binds the views and requests the painting detail, so loadData must run before
 * initViews, since the request reads paintingId. Both the success and the error path call
 * bindPaintingInfo, so the argument data is shown on either outcome, but only success fills
 * fileSize. Tapping the image opens a preview that pairs the loaded image URL with a full-size
 * crop URL.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import app.util.BarUtils;
import app.util.CollectionUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;
import app.util.ViewUtils;

import app.binding.PaintingInfoBinding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.model.bean.PaintingDetail;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity;
import com.brimemex.dls.marble.moudle.browseImage.bean.BrowseImageInfo;

import org.jetbrains.annotations.NotNull;
import app.browseimage.BrowseImageBuilder;
import app.netrx.BaseObserver;
import app.painting3.PaintingRepository;
import image3.ImageLoader;

import java.util.List;

public class PaintingInfoFragment extends BaseInfoFragment<PaintingInfoBinding> {
    /**
     * Set from the arguments by loadData; an empty value hides the link to the painting detail
     * page.
     */
    public String paintingId;
    public String paintingName;
    public String author;
    public String locStr;
    public String imageUrl;
    /**
     * Set only by a successful detail request; otherwise it stays 0 and is still passed as the
     * preview's HD size.
     */
    public int fileSize;
    public int imageWidth;
    /**
     * Image dimensions from the arguments; if either is zero or negative, the aspect-ratio sizing
     * below is skipped.
     */
    public int imageHeight;

    public TextView titleView;
    public TextView authorView;
    public TextView locationView;
    public LinearLayout collectionContainer;
    public ImageView imageView;

    public static PaintingInfoFragment newPaintingInstance(String paintingId, String painting, String author,
                                                           String locStr, String paintingUrl, int width, int height) {
        Bundle args = new Bundle();
        args.putString("paintingId", paintingId);
        args.putString("paintingName", painting);
        args.putString("author", author);
        args.putString("locStr", locStr);
        args.putString("imageUrl", paintingUrl);
        args.putInt("width", width);
        args.putInt("height", height);
        PaintingInfoFragment fragment = new PaintingInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SimpleSlidingPanel.PanelCallback createPanelCallback() {
        // This panel supplies no PanelCallback.
        return null;
    }

    @SuppressLint("SetTextI18n")
    private void bindPaintingInfo() {
        titleView.setText(paintingName);
        // An empty or null author hides the author line instead of leaving it blank.
        if (TextUtils.isEmpty(author)) {
            authorView.setVisibility(View.GONE);
        } else {
            authorView.setVisibility(View.VISIBLE);
            authorView.setText(author);
        }
        // Without a location, the line shows the no-spatial-info text with an edit link, and
        // LinkMovementMethod is set so that the link reacts to taps.
        if (TextUtils.isEmpty(locStr)) {
            locationView.setMovementMethod(LinkMovementMethod.getInstance());
            locationView.setText(TextFormatUtils.appendEditLink(ResUtils.getString(R.string.collection_point)
                    + ": " + ResUtils.getString(R.string.noSpatioInfo)));
        } else {
            locationView.setText(ResUtils.getString(R.string.collection_point) + ": " + locStr);
        }
        if (TextUtils.isEmpty(paintingId)) {
            collectionContainer.setVisibility(View.GONE);
        } else {
            collectionContainer.setVisibility(View.VISIBLE);
            collectionContainer.setOnClickListener(this::openPaintingDetail);
        }
        // Image bounds: the screen's short side minus 32dp, and its long side minus 180dp.
        int maxWidth = BarUtils.getScreenShortSide() - DisplayUtils.dpToPx(32);
        int maxHeight = BarUtils.getScreenLongSide() - DisplayUtils.dpToPx(100 + 80);
        // Fit the image to the available width while keeping its aspect ratio
        if (imageWidth > 0 && imageHeight > 0) {
            // Height that keeps the aspect ratio at maxWidth; for example, maxWidth 984 and an
            // 800x600 image give 984*600/800 = 738. It is applied only when it fits under
            // maxHeight, which then shrinks to it, so the load request asks for the same box the
            // view has.
            int calculatedHeight = (int) (maxWidth * imageHeight * 1f / imageWidth);
            if (calculatedHeight <= maxHeight) {
                ViewUtils.setViewSize(imageView, calculatedHeight, ViewGroup.LayoutParams.MATCH_PARENT);
                maxHeight = calculatedHeight;
            }
        }
        // load() returns a URL string, which is kept as the preview's low-resolution image URL.
        String url = ImageLoader.newRequest(getContext())
                .url(imageUrl).setSize(maxWidth, maxHeight)
                .into(imageView)
                .load();
        imageView.setOnClickListener(v -> {
            previewImage(url, v);
        });

    }

    private void openPaintingDetail(View view) {
        PaintingDetailActivity.actionStart(requireContext(), paintingId);
    }

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        titleView = bind.nameText;
        authorView = bind.authorText;
        locationView = bind.locationText;
        collectionContainer = bind.detailLayout;
        imageView = bind.paintingImage;

        new PaintingRepository().getPaintingDetail(paintingId).subscribe(new BaseObserver<PaintingDetail>() {

            @Override
            public void onNext(@NotNull PaintingDetail paintingDetail) {
                // fileSize is stored before binding, so a preview opened afterwards carries the
                // real size.
                PaintingInfoFragment.this.fileSize = paintingDetail.getFileSize();
                PaintingInfoFragment.this.bindPaintingInfo();
                if (hasCallback()) {
                    callback.hideLoading();
                }
            }

            @Override
            public void onError(NetworkException e) {
                // On failure the argument data is still shown, and fileSize keeps its previous
                // value.
                PaintingInfoFragment.this.bindPaintingInfo();
                if (hasCallback()) {
                    callback.hideLoading();
                }
            }
        });

    }

    /**
     * Opens the image browser without the entry transition; the provider supplies the single image
     * built by buildBrowseImages.
     */
    public final void previewImage(String ldUrl, View v) {
        BrowseImageBuilder.fromFragment(this)
                .setInfoProvider(() -> {
                    return buildBrowseImages(ldUrl);
                })
                .setNeedTransformIn(false)
                .show();
    }

    /**
     * Builds one BrowseImageInfo with the given URL as the low-resolution image, a crop URL of
     * imageUrl as the high-resolution one, and fileSize as its size.
     */
    public final List buildBrowseImages(String ldUrl) {
        BrowseImageInfo imageInfo = new BrowseImageInfo();
        imageInfo.setLDUrl(ldUrl);
        imageInfo.setHDUrl(ImageLoader.buildCropUrl(imageUrl, 0, 0, false));
        imageInfo.setHDSize(fileSize);
        return CollectionUtils.singletonList(imageInfo);
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // Without arguments, every field keeps its default: null strings and zero sizes.
        if (getArguments() != null) {
            paintingId = getArguments().getString("paintingId");
            paintingName = getArguments().getString("paintingName");
            author = getArguments().getString("author");
            locStr = getArguments().getString("locStr");
            imageUrl = getArguments().getString("imageUrl");
            imageWidth = getArguments().getInt("width");
            imageHeight = getArguments().getInt("height");
        }
    }
}
