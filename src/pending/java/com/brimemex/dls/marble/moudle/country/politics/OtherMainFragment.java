/*
 * A fragment holding a scroll view with a child WebFragment, a four-column grid of entrance icons
 * and an edit button. Entrance taps and error retries go to entranceListener, which the owner
 * sets. slidingPanelCallback lets a sliding panel read and reset the scroll position.
 * hideScrollView works both before and after the views are bound, because it stores the visibility
 * that initView later applies.
 */
package com.brimemex.dls.marble.moudle.country.politics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.common.recyclerview.SimpleAdapter;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.moudle.bigMap.historyMap.ui.subUI.UrlOpener;
import com.brimemex.dls.marble.moudle.country.main.contract.CountryMainContract;
import com.brimemex.dls.marble.moudle.country.main.model.bean.country.CountryOtherEntrances;
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment;

import android.graphics.drawable.Drawable;

import status.handler.StatusHandler;

import java.util.ArrayList;
import java.util.List;

public class OtherMainFragment extends BaseFragment {

    @BindView(R.id.rv_country_other_entrances)
    public RecyclerView rv_entrances;
    @BindView(R.id.scrollview_country_other_main)
    public ScrollView scrollview_country_other_main;
    @BindView(R.id.layout_summary_empty_edit)
    public LinearLayout layout_summary_empty_edit;

    /**
     * Set by the owner. Entrance taps are ignored while it is null.
     */
    public CountryMainContract.EntranceListener entranceListener;
    public WebFragment webFragment;

    /**
     * The entrance keys the grid's adapter receives in initView. Each key is mapped to an icon and
     * a name through CountryOtherEntrances.
     */
    public List<String> entrances = new ArrayList<>();

    /**
     * Holds a visibility requested through hideScrollView before the scroll view was bound.
     * initView applies it.
     */
    private int scrollVisibility = View.VISIBLE;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_country_other;
    }

    @Override
    public void onErrorRetry() {
        entranceListener.onRetry();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((StatusHandler) statusHelper.statusViews.errorView).setErrorViewHead(R.drawable.errorview_a);
        ImageView editView = layout_summary_empty_edit.findViewById(R.id.img_summary_edit);
        // The edit icon opens a fixed address through UrlOpener.
        editView.setOnClickListener(v -> OtherMainFragment.onEditClick(v));

        scrollview_country_other_main.setVisibility(scrollVisibility);

        webFragment = (WebFragment) getChildFragmentManager().findFragmentById(R.id.layout_webView);

        // Four entrances per row.
        rv_entrances.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_entrances.setAdapter(new SimpleAdapter(R.layout.item_country_other_entrance, entrances) {
            @Override
            public void convert(RecyclerViewHolder holder, Object data, int position) {
                String entrance = (String) data;
                ImageView icon = (ImageView) holder.getView(R.id.img_countryOtherEntrance);
                Drawable drawable = CountryOtherEntrances.getCountryOtherEntranceDrawable(entrance);
                // With no drawable for an entrance, the icon is cleared and hidden.
                if (drawable != null) {
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageDrawable(drawable);
                } else {
                    icon.setImageDrawable(null);
                    // INVISIBLE rather than GONE keeps the icon's space, so the cell keeps the
                    // same layout as cells that have an icon.
                    icon.setVisibility(View.INVISIBLE);
                }
                holder.setText(R.id.tv_countryOtherEntrance, CountryOtherEntrances.getCountryOtherEntranceName(entrance));
                // The listener is set again each time the item is bound. It checks
                // entranceListener at tap time, so a listener set after binding still receives
                // taps.
                holder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (entranceListener != null) {
                            entranceListener.onEntranceClick(entrance);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reports the scroll view's vertical offset and scrolls it smoothly back to the top. Both
     * methods touch the scroll view directly, so they need the views to be bound.
     */
    public SimpleSlidingPanel.InnerScrollSensor slidingPanelCallback = new SimpleSlidingPanel.InnerScrollSensor() {
        @Override
        public float getScrollOffset() {
            return scrollview_country_other_main.getScrollY();
        }

        @Override
        public void scrollToTop() {
            scrollview_country_other_main.smoothScrollTo(0, 0);
        }
    };

    /**
     * If the view is bound it is hidden at once. Otherwise INVISIBLE is stored for initView to
     * apply. In both cases it keeps its layout space.
     */
    public final void hideScrollView() {
        if (scrollview_country_other_main != null) {
            scrollview_country_other_main.setVisibility(View.INVISIBLE);
        } else {
            scrollVisibility = View.INVISIBLE;
        }
    }

    /**
     * Static, so the lambda in initView captures no fragment. The tapped view is not used.
     */
    private static void onEditClick(View view) {
        UrlOpener.open("www.sample-site.example");
    }
}
