/*
 * Shows a territory's name with its historical map count, plus its summary text, in a big-map info
 * panel. All values come from the fragment arguments, which loadData copies into fields. initViews
 * binds the views, shows the loading state and requests the map object for oid. The success and
 * error paths both render the argument data through bindSummary, then hide the host's loading
 * indicator and show the content. The panel callback scrolls or reports the summary scroll view
 * only when a summary exists, since otherwise that view is hidden.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import app.util.ResUtils;

import app.binding.FragmentBigmapInfoTerritoryBinding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils;
import com.brimemex.dls.marble.moudle.preMap.pub.bean.MapObject;

import androidx.annotation.NonNull;

import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import timemap2.TimeMapPresenter;

public class TerritoryInfoFragment extends BaseInfoFragment<FragmentBigmapInfoTerritoryBinding> {
    public String territoryName;
    public String oid;
    /**
     * Number of historical maps, formatted into the subtitle that follows the territory name.
     */
    public long mapCount;
    public String summary;
    public TextView titleView;
    public LinkTextView summaryView;
    public ScrollView scrollView;
    public TextView emptyText;
    public LinearLayout emptyContainer;

    public static TerritoryInfoFragment newTerritoryInstance(String territoryName, String oid, long mapCount, String summary) {
        Bundle args = new Bundle();
        args.putString("territoryName", territoryName);
        args.putString("oid", oid);
        args.putLong("mapCount", mapCount);
        args.putString("summary", summary);
        TerritoryInfoFragment fragment = new TerritoryInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SimpleSlidingPanel.PanelCallback createPanelCallback() {
        return new SimpleSlidingPanel.PanelCallback() {
            @Override
            public void scrollToTop() {
                // With no summary, the scroll view is invisible, so it is left unscrolled.
                if (!TextUtils.isEmpty(summary)) {
                    scrollView.scrollTo(0, 0);
                }
            }

            @Override
            public float getScrollOffset() {
                // Reports 0 when there is no summary, because only the empty-state view is visible
                // then.
                if (!TextUtils.isEmpty(summary)) {
                    return scrollView.getScrollY();
                }
                return 0;
            }
        };
    }

    public void bindSummary() {
        String mapCountStr = ResUtils.getFormattedString(R.string.historyMapCount, mapCount);
        String mainTitle = territoryName;
        String subTitle = mapCountStr;
        // Name and count share one TextView. For example, a 4-character name is bold over 0..4,
        // and the count text from 4 to the end is drawn at two-thirds size. territoryName must be
        // non-null, because its length is taken.
        SpannableString titleString =
                new SpannableString(mainTitle + subTitle);
        titleString.setSpan(new StyleSpan(Typeface.BOLD),
                0, mainTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        titleString.setSpan(new RelativeSizeSpan(2f / 3f),
                mainTitle.length(), (mainTitle + subTitle).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        titleView.setText(titleString);

        // An empty summary swaps in the no-content message with a tappable edit link; INVISIBLE
        // rather than GONE keeps each view's space in the layout.
        if (TextUtils.isEmpty(summary)) {
            scrollView.setVisibility(View.INVISIBLE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyText.setMovementMethod(LinkMovementMethod.getInstance());
            emptyText.setText(TextFormatUtils.appendEditLink(ResUtils.getString(R.string.noContent)));
        } else {
            emptyContainer.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            summaryView.setText(summary);
        }
    }

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        titleView = bind.tvTerritoryName;
        summaryView = bind.tvTerritoryInfo;
        scrollView = bind.scrollviewTerritoryInfo;
        emptyText = bind.tvWantEdit;
        emptyContainer = bind.layoutNoContentTip;

        // The loading state set here is replaced by showContent in either observer path.
        showLoading();

        new TimeMapPresenter().loadMapObject(oid)
                .compose(RxViewUtils.bindUntilDestroy(this))
                .subscribe(new BaseObserver<MapObject>() {
                    @Override
                    public void onNext(@NonNull MapObject mapObject) {
                        // The title and summary come from the fields that loadData set.
                        bindSummary();
                        if (hasCallback()) {
                            callback.hideLoading();
                        }
                        showContent();
                    }

                    @Override
                    public void onError(NetworkException e) {
                        bindSummary();
                        if (hasCallback()) {
                            callback.hideLoading();
                        }
                        showContent();
                    }
                });
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // Missing arguments leave the name, oid and summary null and mapCount 0; a null name would
        // fail in bindSummary.
        if (getArguments() != null) {
            territoryName = getArguments().getString("territoryName");
            oid = getArguments().getString("oid");
            mapCount = getArguments().getLong("mapCount");
            summary = getArguments().getString("summary");
        }
    }
}
