/*
 * Shows a country's outline screen: a scroll view with regime and leaders rows, a summary, an
 * empty-state layout with an edit icon, and a four-column grid of entrance items.
 * OutlineFragment_ViewBinding fills the annotated view fields, then initView wires the click
 * handlers and builds the grid adapter on the entrances list. The regime and leaders taps and
 * reload all cast countryActivity to CountryActivity to reach its presenter and detail screens.
 * updateLoadingProgress shifts the web fragment's view and schedules the loading layout to hide,
 * and slidingPanelListener exposes the scroll view's position to a sliding panel.
 */
package com.brimemex.dls.marble.moudle.country.outline;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.moudle.country.main.ui.CountryActivity;
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment;

import g.app.main.core.common.adapter.BaseViewHolder;
import g.app.main.core.common.adapter.SimpleRecyclerAdapter;
import com.brimemex.dls.marble.moudle.user.favorite.bean.FavoriteCategory;
import app.util.ResUtils;
import app.country.contract.CountryView;
import g.app.main.core.feature.module.country.data.model.entity.CountryEntrances;
import g.app.main.core.feature.module.country.data.model.outline.DradaRen;
import app.country.contract.CountryPresenter;
import com.brimemex.dls.marble.moudle.bigMap.infoMap.ui.EntranceClickListener;
import g.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class OutlineFragment extends FavoriteCategory {

    @BindView(R.id.rv_country_outline_entrances)
    public RecyclerView rvDradaRenEntrances;
    @BindView(R.id.layout_regime)
    public LinearLayout layoutRegime;
    @BindView(R.id.layout_leaders)
    public LinearLayout layoutLeaders;
    @BindView(R.id.scrollview_country_outline)
    public ScrollView scrollviewDradaRen;
    @BindView(R.id.tv_regime)
    public TextView tvRegime;
    @BindView(R.id.tv_leders)
    public TextView tvLeders;
    @BindView(R.id.tv_outline_summary)
    public TextView tvOutlineSummary;
    @BindView(R.id.loading)
    public LinearLayout llLoading;
    /**
     * Not bound by annotation; initView looks it up inside the inflated view, so it stays null
     * until initView has run.
     */
    public LinearLayout layoutEmpty;
    public WebFragment webFragment;
    public DradaRen outlinePresenter;
    /**
     * Hides the loading layout with INVISIBLE, so it keeps its space in the layout.
     * updateLoadingProgress both posts it with a delay and runs it directly.
     */
    public Runnable hideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            llLoading.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Must hold a CountryActivity whenever reload or the row click handlers run, since they cast
     * it. The click handlers skip a null value, but reload requires it to be set.
     */
    public CountryView countryActivity = null;
    /**
     * Reports the scroll view's vertical offset in pixels and smooth-scrolls it back to the top,
     * for the sliding panel that is given this callback.
     */
    public SimpleSlidingPanel.ScrollCallback slidingPanelListener = new SimpleSlidingPanel.ScrollCallback() {
        @Override
        public float getScrollOffset() {
            return scrollviewDradaRen.getScrollY();
        }

        @Override
        public void scrollToTop() {
            scrollviewDradaRen.smoothScrollTo(0, 0);
        }
    };
    public String countryName = "";
    /**
     * Entrance keys for the grid; initView passes this list to the adapter, and each row binds its
     * icon and label from one key.
     */
    public List<String> entrances = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_country_outline_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void reload() {
        CountryActivity activity = (CountryActivity) countryActivity;
        CountryPresenter data = activity.countryPresenter;
        // Reloads only when the presenter's loadState is 0 and a country id is set; in any other
        // case the screen is left unchanged.
        if (data.loadState == 0 && data.countryId != null) {
            activity.showLoading();
            CountryPresenter presenter = activity.countryPresenter;
            presenter.loadCountry(presenter.countryId);
        }
    }

    public void updateLoadingProgress(int newState, int progress) {
        // With no web fragment view there is nothing to offset, so the loading layout is left as
        // it is.
        if (webFragment.getView() == null) {
            return;
        }
        // Any positive progress restarts a 200 ms timer. Removing the pending runnable first means
        // repeated calls keep pushing the hide back, so the layout hides 200 ms after the last
        // positive update.
        if (progress > 0) {
            llLoading.removeCallbacks(hideLoadingRunnable);
            llLoading.postDelayed(hideLoadingRunnable, 200);
        }
        // Above 150 the layout hides at once. For example, progress 160 hides it now, and the
        // timer posted just above later runs again to the same effect.
        if (progress > 150) {
            hideLoadingRunnable.run();
        }
        ScreenUtils.setViewOffset(webFragment.getView(), progress);
    }

    /**
     * Read only once, in initView, to set the scroll view's visibility.
     */
    public int scrollVisibility = View.VISIBLE;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ImageView editView;


        // The empty-state layout is found by id here, and its edit icon opens the summary editor.
        layoutEmpty = (LinearLayout) view.findViewById(R.id.layout_empty);
        editView = layoutEmpty.findViewById(R.id.img_summary_edit);
        editView.setOnClickListener((v) -> {
            ScreenUtils.openSummaryEditor();
        });

        scrollviewDradaRen.setVisibility(scrollVisibility);

        layoutLeaders.setOnClickListener(v -> {
            if (countryActivity != null) {
                String name = countryName;
                String title = ResUtils.getString(R.string.nationalpage_outline_leader);
                ((CountryActivity) countryActivity).showOutlineDetail(name, title);
            }
        });

        layoutRegime.setOnClickListener(v -> {
            if (countryActivity != null) {
                String name = countryName;
                String title = ResUtils.getString(R.string.nationalpage_outline_regime);
                ((CountryActivity) countryActivity).showOutlineDetail(name, title);
            }
        });

        // Four columns, so eight entrances lay out as two rows of four.
        rvDradaRenEntrances.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvDradaRenEntrances.setAdapter(new SimpleRecyclerAdapter(R.layout.item_country_eight_entrances, entrances) {
            @Override
            public void convert(
                    BaseViewHolder holder,
                    final Object itemData,
                    int position) {

                final String data = (String) itemData;
                ImageView imageView = (ImageView) holder.getView(R.id.img_countryEightEntrance);

                Drawable countryEntrancelIdDrawable = CountryEntrances.INSTANCE.getCountryEightEntranceDrawable(data);
                // With no drawable, the image view is cleared and hidden.
                if (countryEntrancelIdDrawable != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(countryEntrancelIdDrawable);
                } else {
                    imageView.setImageDrawable(null);
                    imageView.setVisibility(View.INVISIBLE);
                }

                // The label comes from the same key as the icon, so each cell's icon and text stay
                // paired.
                holder.setText(R.id.tv_countryEightEntrance, CountryEntrances.INSTANCE.getChannelNameString(data));

                // Each bind attaches a new listener holding this adapter and the row's key,
                // replacing the listener left on a recycled row.
                View.OnClickListener listener = new EntranceClickListener(this,
                        data);
                holder.itemView.setOnClickListener(listener);
            }
        });

    }

}
