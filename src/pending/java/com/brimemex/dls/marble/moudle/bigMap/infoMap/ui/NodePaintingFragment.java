/*
 * Shows a painting's name, author, collection location and image in a map info panel. newInstance
 * packs the painting's values into the arguments bundle, initArguments copies them back into the
 * public fields, and onViewReady requests the painting detail. Whether that request succeeds or
 * fails, refreshViews fills the bound views from those fields and sizes the image to the screen.
 * Only a successful request sets fileSize, and the loading view is hidden only while the fragment
 * is attached.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.model.bean.PaintingDetail;

import app.core.marble.base.module.painting.detail.data.PaintingDetailRequest;
import app.core.marble.base.module.bigmap.info.ui.ImageClickListener;
import app.core.marble.base.module.bigmap.info.ui.MapEventDispatcher;
import app.core.marble.base.module.bigmap.info.ui.ViewDetailClickListener;
import app.core.marble.base.common.rx.ResultCallback;
import app.util.ResUtils;
import app.util.StringUtils;
import image3.ImageLoader;
import image3.ImageRequestBuilder;
import app.view.ScreenUtils;

/**
 * painting
 */
public class NodePaintingFragment extends MapEventDispatcher {

	public String paintingId;
	public String paintingName;
	public String author;
	public String locStr;
	public String imageUrl;
	public int width;
	public int height;
	/**
	 * Stays 0 unless the detail request succeeds; it is not part of the arguments bundle.
	 */
	public int fileSize;

	@BindView(R.id.tv_paintingName)
	public TextView tv_paintingName;
	@BindView(R.id.tv_paintingAuthor)
	public TextView tv_paintingAuthor;
	@BindView(R.id.tv_paintingLoc)
	public TextView tv_paintingLoc;
	@BindView(R.id.layout_viewDetail)
	public LinearLayout layout_viewDetail;
	@BindView(R.id.img_painting)
	public ImageView img_painting;

	/**
	 * The bundle keys must match those read in initArguments; a width or height of 0 or less later
	 * leaves the image view at its layout size.
	 */
	public static NodePaintingFragment newInstance(String paintingId, String paintingName, String author, String locStr, String imageUrl, int width, int height) {
		Bundle bundle = new Bundle();
		bundle.putString("paintingId", paintingId);
		bundle.putString("paintingName", paintingName);
		bundle.putString("author", author);
		bundle.putString("locStr", locStr);
		bundle.putString("imageUrl", imageUrl);
		bundle.putInt("width", width);
		bundle.putInt("height", height);

		NodePaintingFragment nodePaintingFragment = new NodePaintingFragment();
		nodePaintingFragment.setArguments(bundle);
		return nodePaintingFragment;
	}


	@Override
	public SimpleSlidingPanel.ScrollCallback createPanelCallback() {
		return null;
	}


	@Override
	public int getLayoutId() {
		return R.layout.fragment_bigmap_info_painting;
	}

	@Override
	public void initArguments(Bundle savedInstanceState) {
		// Keys mirror newInstance; a key absent from the bundle gives null for the strings and 0
		// for width and height.
		paintingId = getArguments().getString("paintingId");
		paintingName = getArguments().getString("paintingName");
		author = getArguments().getString("author");
		locStr = getArguments().getString("locStr");
		imageUrl = getArguments().getString("imageUrl");
		width = getArguments().getInt("width");
		height = getArguments().getInt("height");
	}

	@Override
	public void onViewReady(View view, Bundle savedInstanceState) {
		PaintingDetailRequest request = new PaintingDetailRequest();
		request.setPaintingId(paintingId)
				.e(new ResultCallback<PaintingDetail>() {
					@Override
					public void onSuccess(PaintingDetail data) {
						fileSize = data.getFileSize();
						refreshViews(NodePaintingFragment.this);
						if (isAttached()) {
							loadingView.hideLoading();
						}
					}

					@Override
					public void onError(Throwable t) {
						refreshViews(NodePaintingFragment.this);
						if (isAttached()) {
							loadingView.hideLoading();
						}
					}
				});
	}

	public static void refreshViews(NodePaintingFragment fragment) {
		fragment.tv_paintingName.setText(fragment.paintingName);
		if (TextUtils.isEmpty(fragment.author)) {
			fragment.tv_paintingAuthor.setVisibility(View.GONE);
		} else {
			fragment.tv_paintingAuthor.setVisibility(View.VISIBLE);
			fragment.tv_paintingAuthor.setText(fragment.author);
		}
		// With no location the text is parsed as HTML and given LinkMovementMethod so links in the
		// resource strings can be tapped; a non-empty location is shown as plain text after the
		// same label.
		if (TextUtils.isEmpty(fragment.locStr)) {
			fragment.tv_paintingLoc.setMovementMethod(LinkMovementMethod.getInstance());
			String strHtml = ResUtils.getString(R.string.collection_point) + ": " + ResUtils.getString(R.string.noSpatioInfo);
			fragment.tv_paintingLoc.setText(StringUtils.fromHtml(strHtml));
		} else {
			fragment.tv_paintingLoc.setText(ResUtils.getString(R.string.collection_point) + ": " + fragment.locStr);
		}
		if (TextUtils.isEmpty(fragment.paintingId)) {
			fragment.layout_viewDetail.setVisibility(View.GONE);
		} else {
			fragment.layout_viewDetail.setVisibility(View.VISIBLE);
			fragment.layout_viewDetail.setOnClickListener(new ViewDetailClickListener(fragment));
		}

		// Example: if the screen is 1080 by 1920 px and dpToPx gives 96 and 540, maxWidth is 984
		// and maxHeight is 1380.
		int maxWidth = ScreenUtils.getScreenWidth() - ResUtils.dpToPx(32.0f);
		int maxHeight = ScreenUtils.getScreenHeight() - ResUtils.dpToPx(180.0f);
		int finalHeight = maxHeight;
		// Fit the image to the available width, but only while it stays within the maximum height
		if (fragment.width > 0 && fragment.height > 0) {
			// Multiplying by 1.0f makes the division run in float before the cast. With the sizes
			// above, a 2000x1000 painting gives 1000*984/2000 = 492, which fits, so the view is
			// resized and the request uses 492; a 1000x4000 one gives 3936 > 1380, so the view
			// keeps its layout size and the request uses 1380.
			int scaledHeight = (int) (fragment.height * maxWidth * 1.0f / fragment.width);
			if (scaledHeight <= maxHeight) {
				ScreenUtils.setViewSize(fragment.img_painting, scaledHeight, ViewGroup.LayoutParams.MATCH_PARENT);
				finalHeight = scaledHeight;
			}
		}
		ImageRequestBuilder builder = ImageLoader.newRequest(fragment.getContext());
		builder.url(fragment.imageUrl);
		builder.setSize(maxWidth, finalHeight);
		builder.target = fragment.img_painting;
		// The string returned by load is handed to the click listener together with the fragment.
		String clickUrl = builder.load();
		fragment.img_painting.setOnClickListener(new ImageClickListener(fragment, clickUrl));
	}
}
