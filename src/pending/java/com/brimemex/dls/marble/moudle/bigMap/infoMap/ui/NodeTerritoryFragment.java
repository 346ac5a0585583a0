/*
 * Shows a territory's name with its historical map count, its summary and a link to a country page
 * in a map info panel. newInstance stores name, oid, map count and summary as arguments, and
 * initArguments reads them back. onViewReady fetches the map object for that single oid and, on
 * success, keeps its country id, country name and period id. Success and failure both end in
 * updateViews, which builds the title and shows either the summary or a no-content tip, and then
 * the state layout switches to content.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.moudle.country.main.ui.CountryActivity;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.GetMapObjectParam;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.MapObject;

import app.core.marble.base.module.premap.MapObjectApi;
import app.core.marble.base.module.bigmap.info.ui.MapEventDispatcher;
import app.core.marble.base.module.bigmap.data.MapObjectTransformer;
import app.core.marble.base.module.bigmap.data.TerritoryPresenter;
import app.core.marble.base.common.rx.ResponseChecker;
import app.core.marble.base.common.rx.ResultCallback;
import app.core.marble.base.common.rx.ResultMapper;
import app.core.marble.base.common.rx.StatusFilter;
import app.core.marble.base.common.rx.ThreadSwitcher;
import app.util.ResUtils;
import app.util.StringUtils;
import com.brimemex.dls.marble.common.integration.RetrofitManager;
import app.view.ScreenUtils;

import java.util.ArrayList;

/**
 * area
 */
public class NodeTerritoryFragment extends MapEventDispatcher {

	public String oid;
	public String territoryName;
	public String summary;
	/**
	 * Shown in the title through the historyMapCount format string.
	 */
	public long mapCount;
	/**
	 * countryId, countryName and periodId stay null until a non-null map object arrives; all three
	 * are needed for the view-more link.
	 */
	public String countryId;
	public String countryName;
	public String periodId;

	@BindView(R.id.tv_territoryName)
	public TextView tv_territoryName;
	@BindView(R.id.layout_viewMore)
	public LinearLayout layout_viewMore;
	@BindView(R.id.tv_territoryInfo)
	public LinkTextView tv_territoryInfo;
	@BindView(R.id.scrollview_territoryInfo)
	public ScrollView scrollview_territoryInfo;
	@BindView(R.id.tv_wantEdit)
	public TextView tv_wantEdit;
	@BindView(R.id.layout_noContentTip)
	public LinearLayout layout_noContentTip;


	public static NodeTerritoryFragment newInstance(String territoryName, String oid, long mapCount, String summary) {
		Bundle bundle = new Bundle();
		bundle.putString("territoryName", territoryName);
		bundle.putString("oid", oid);
		bundle.putLong("mapCount", mapCount);
		bundle.putString("summary", summary);

		NodeTerritoryFragment nodeTerritoryFragment = new NodeTerritoryFragment();
		nodeTerritoryFragment.setArguments(bundle);
		return nodeTerritoryFragment;
	}

	/**
	 * When the summary is empty updateViews makes the scroll view invisible, so the callback then
	 * reports an offset of 0 and leaves scrolling alone.
	 */
	@Override
	public SimpleSlidingPanel.ScrollCallback createPanelCallback() {
		return new SimpleSlidingPanel.ScrollCallback() {
			@Override
			public float getScrollOffset() {
				if (!TextUtils.isEmpty(summary)) {
					return scrollview_territoryInfo.getScrollY();
				}
				return 0;
			}

			@Override
			public void scrollToTop() {
				if (!TextUtils.isEmpty(summary)) {
					scrollview_territoryInfo.scrollTo(0, 0);
				}
			}
		};
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_bigmap_info_territory;
	}

	@Override
	public void initArguments(Bundle savedInstanceState) {
		territoryName = getArguments().getString("territoryName");
		oid = getArguments().getString("oid");
		mapCount = getArguments().getLong("mapCount");
		summary = getArguments().getString("summary");
	}


	@Override
	public void onViewReady(View view, Bundle savedInstanceState) {
		// The loading state is replaced by content in both callbacks below.
		stateLayout.showLoading();
		// The service comes from casting the presenter's mRepositoryManager to RetrofitManager, so
		// that manager must be one; the response then passes through ResponseChecker,
		// StatusFilter, ResultMapper, a MapObjectTransformer built on this same presenter,
		// ThreadSwitcher and a lifecycle binding to this fragment, in that order, before reaching
		// the callback.
		TerritoryPresenter territoryPresenter = new TerritoryPresenter();
		GetMapObjectParam param = new GetMapObjectParam();
		// The request carries a one-element list holding this fragment's oid.
		ArrayList<String> oids = new ArrayList<>();
		oids.add(oid);
		param.setOids(oids);
		param.setH(1);
		param.setOutput(1);
		param.setOut("gzip");
		param.setProj("longlat");
		((RetrofitManager) territoryPresenter.mRepositoryManager).getService(MapObjectApi.class).getMapObject(param)
				.i(ResponseChecker.INSTANCE).i(StatusFilter.INSTANCE).i(ResultMapper.INSTANCE)
				.r(new MapObjectTransformer(territoryPresenter)).i(ThreadSwitcher.INSTANCE)
				.i(ScreenUtils.bindLifecycle(this))
				.e(new ResultCallback<MapObject>() {
					@Override
					public void onSuccess(MapObject mapObject) {
						// A null result leaves the country fields unset, which hides the view-more
						// link.
						if (mapObject != null) {
							countryId = mapObject.getCountryId();
							countryName = mapObject.getCountryName();
							periodId = mapObject.getPeriodId();
						}
						updateViews();
						if (isAttached()) {
							loadingView.hideLoading();
						}
						stateLayout.showContent();
					}

					@Override
					public void onError(Throwable t) {
						updateViews();
						if (isAttached()) {
							loadingView.hideLoading();
						}
						stateLayout.showContent();
					}
				});
	}

	public void updateViews() {
		// Any one of the three being null or empty hides the link; the click handler reads the
		// fields at the moment of the tap.
		if (TextUtils.isEmpty(countryId) || TextUtils.isEmpty(countryName) || TextUtils.isEmpty(periodId)) {
			layout_viewMore.setVisibility(View.GONE);
		} else {
			layout_viewMore.setVisibility(View.VISIBLE);
			layout_viewMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CountryActivity.actionStart(getContext(), countryId, periodId, countryName);
				}
			});
		}
		// Example: if territoryName is "Gaul" and the formatted count is " (12)", the text is
		// "Gaul (12)"; characters 0 to 4 are bold and 4 to 9 are drawn at two thirds size.
		String text_mapCount = ResUtils.getFormattedString(R.string.historyMapCount, mapCount);
		String text_territoryName = territoryName + text_mapCount;
		SpannableString ss = new SpannableString(text_territoryName);
		ss.setSpan(new StyleSpan(Typeface.BOLD), 0, territoryName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ss.setSpan(new RelativeSizeSpan(2f / 3f), territoryName.length(), text_territoryName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tv_territoryName.setText(ss);

		// summary
		if (TextUtils.isEmpty(summary)) {
			// INVISIBLE rather than GONE keeps the scroll view's space in the layout; the tip's
			// HTML gets LinkMovementMethod so its links can be tapped.
			scrollview_territoryInfo.setVisibility(View.INVISIBLE);
			layout_noContentTip.setVisibility(View.VISIBLE);
			tv_wantEdit.setMovementMethod(LinkMovementMethod.getInstance());
			tv_wantEdit.setText(StringUtils.fromHtml(ResUtils.getString(R.string.noContent)));
		} else {
			layout_noContentTip.setVisibility(View.INVISIBLE);
			scrollview_territoryInfo.setVisibility(View.VISIBLE);
			tv_territoryInfo.setText(summary);
		}
	}
}
