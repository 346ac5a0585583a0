/*
 * Shows a country-period outline: regime and leader summaries, a four-column grid of entrance
 * shortcuts, and an HTML body rendered in a child WebFragment whose height follows its content.
 * The host sets a CountryLoadView with setCallback and then passes the data to showCountryInfo.
 * That method fills the summaries and grid, removes any previous WebFragment, shows the loading
 * view and calls the callback's showMessage with the period id. loadWebContent installs a new
 * WebFragment for given HTML. Visibility asked for before the views exist is kept in
 * pendingVisibility and applied in initViews.
 */
package app.dradaren;

import app.core.ServerUrls;
import app.country.CountryEntrances;
import app.util.CollectionUtils;
import app.util.ResUtils;
import app.util.ViewUtils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.common.base.LazyLoadFragment;
import com.brimemex.dls.marble.moudle.country.eightentrance.ui.PoliticalLikeActivity;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.CountryInfo2;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Period;
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment;

import country.CountryContract;

import java.util.ArrayList;
import java.util.List;

import tracker.Tracker;

public class DradaRenFragment extends LazyLoadFragment {

    /**
     * Current child web fragment; null until loadWebContent runs and again after showCountryInfo
     * removes it.
     */
    public WebFragment webFragment;

    // view part

    public RecyclerView entranceList;
    public LinearLayout regimeLayout;
    public LinearLayout leadersLayout;
    public LinearLayout loadingView;
    public ScrollView scrollView;
    public TextView regimeText;
    public TextView leadersText;
    public LinearLayout emptyLayout;

    /**
     * Must be set before showCountryInfo or loadData2, which call it without a null check; the
     * click handlers do check for null.
     */
    public CountryContract.CountryLoadView callback = null;
    /**
     * Lets an enclosing sliding panel scroll the outline back to the top and read its vertical
     * offset.
     */
    public SimpleSlidingPanel.InnerScrollSensor slidingPanelListener = new SimpleSlidingPanel.InnerScrollSensor() {
        @Override
        public void scrollToTop() {
            scrollView.smoothScrollTo(0, 0);
        }

        @Override
        public float getScrollOffset() {
            return scrollView.getScrollY();
        }
    };


    /**
     * Period id of the country shown, taken from countryInfo.getPeriod(); empty until
     * showCountryInfo runs.
     */
    public String countryId = "";
    public CountryInfo2 countryInfo;
    public List<DradaRenItem> outlineItems;
    /**
     * Backing list of the entrance grid adapter; it is changed in place and the adapter is
     * notified, so this same instance must be kept.
     */
    public List<String> entranceNames = new ArrayList<>();

    /**
     * Hides the loading view; onWebScroll posts it with a delay and removes it again when
     * rescheduling, and loadWebContent removes it for a new page.
     */
    public final Runnable hideLoadingTask = new Runnable() {
        @Override
        public void run() {
            loadingView.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_country_outline_new;
    }


    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        entranceList = view.findViewById(R.id.rv_country_outline_entrances);
        regimeLayout = view.findViewById(R.id.layout_regime);
        leadersLayout = view.findViewById(R.id.layout_leaders);
        scrollView = view.findViewById(R.id.scrollview_country_outline);
        regimeText = view.findViewById(R.id.tv_regime);
        leadersText = view.findViewById(R.id.tv_leders);
        loadingView = view.findViewById(com.folioreader.R.id.loading);

        emptyLayout = view.findViewById(R.id.layout_empty);
        ImageView emptyImageView = emptyLayout.findViewById(R.id.img_summary_edit);
        emptyImageView.setOnClickListener(DradaRenFragment::onEmptyEditClick);

        // Applies any visibility set through setScrollVisibility before the views existed.
        scrollView.setVisibility(pendingVisibility);

        leadersLayout.setOnClickListener(this::onLeaderClick);
        regimeLayout.setOnClickListener(this::onRegimeClick);

        entranceList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        entranceList.setAdapter(new PreloadingRecyclerAdapter<String>(R.layout.item_country_eight_entrances, entranceNames) {
            @Override
            public void viewBindData(RecyclerViewHolder holder, final String entrance, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.img_countryEightEntrance);
                Drawable drawable = CountryEntrances.EightEntrances.getCountryEightEntranceDrawable(entrance);
                // With no drawable the icon is set INVISIBLE rather than GONE, so it keeps its
                // space in the cell.
                if (drawable != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(drawable);
                } else {
                    imageView.setImageDrawable(null);
                    imageView.setVisibility(View.INVISIBLE);
                }
                holder.setText(R.id.tv_countryEightEntrance, CountryEntrances.EightEntrances.getChannelNameString(entrance));
                holder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click can arrive when getActivity returns null, and then nothing
                        // opens.
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Uses the countryInfo stored by showCountryInfo; the title passed on is
                        // the period name, a space and the formatted year period of its time.
                        Period period = countryInfo.getPeriod();
                        PoliticalLikeActivity.actionStart(activity, entrance, period.getName() + " " + AHDatePeriod.with(period.getTime()).formatYearPeriod(true, false), period.getId());
                    }
                });
            }
        });
    }

    private static void onEmptyEditClick(View v) {
        Tracker.trackSummaryEdit();
    }

    /**
     * Data arrives through showCountryInfo instead, so nothing is loaded here.
     */
    @Override
    public void loadData(Bundle savedInstanceState) {

    }

    private void onRegimeClick(View v) {
        if (callback != null) {
            callback.showNameAndCode(countryId, ResUtils.getString(R.string.nationalpage_outline_regime));
        }
    }

    private void onLeaderClick(View v) {
        if (callback != null) {
            callback.showNameAndCode(countryId, ResUtils.getString(R.string.nationalpage_outline_leader));
        }
    }

    /**
     * Reloading is left to the host callback.
     */
    @Override
    public void loadData2() {
        callback.reload();
    }

    public SimpleSlidingPanel.InnerScrollSensor getSlidingPanelListener() {
        return slidingPanelListener;
    }

    /**
     * Takes the web content height as y and sizes the web fragment's view to it; nothing happens
     * while that fragment has no view. Any positive y restarts a 200 ms timer that hides the
     * loading view, and above 150 it is hidden at once. For example, y = 100 only schedules the
     * hide, while y = 400 hides now and also leaves a hide pending.
     */
    public final void onWebScroll(int x, int y) {
        if (webFragment.getView() == null) return;

        if (y > 0) {
            loadingView.removeCallbacks(hideLoadingTask);
            loadingView.postDelayed(hideLoadingTask, 200);
        }
        if (y > 150) {
            hideLoadingTask.run();
        }
        ViewUtils.setViewHeight(webFragment.getView(), y);
    }

    public void loadWebContent(String content) {
        webFragment = new WebFragment();
        // The commit runs synchronously and is allowed after state is saved, so the calls below
        // act on a fragment that is already added.
        getChildFragmentManager().beginTransaction().replace(R.id.layout_webView, webFragment).commitNowAllowingStateLoss();

        webFragment.clearBackground();
        // The reader page URL is loaded first; the HTML itself is passed later with
        // setHtmlContent.
        webFragment.loadUrl(ServerUrls.getInstance().getReaderUrl());
        // Cancels a hide that is still pending from the previous page.
        loadingView.removeCallbacks(hideLoadingTask);
        // the web view height follows its content height
        webFragment.setContentHeightListener((x, y) -> onWebScroll(x, y));

        // Null or empty content shows the empty state instead of waiting for the web view to
        // report a height.
        if (!TextUtils.isEmpty(content)) {
            webFragment.setHtmlContent(content);
        } else {
            loadingView.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Visibility to apply to scrollView once initViews has found it.
     */
    public int pendingVisibility = View.VISIBLE;

    /**
     * Can be called before initViews: the value is stored and applied there.
     */
    public void setScrollVisibility(int visibility) {
        if (scrollView != null) {
            scrollView.setVisibility(visibility);
        } else {
            pendingVisibility = visibility;
        }
    }

    public void setCallback(CountryContract.CountryLoadView callback) {
        this.callback = callback;
    }

    /**
     * For each list, more than one entry shows the total text, the count, the unit text and the
     * label; one entry is shown as it is, and none shows a fallback text. For example, 3 regimes
     * give the total string, then 3, then the unit string and the regime label.
     */
    @SuppressLint("WrongConstant")
    public void setSummaryTexts(List<String> texts, List<String> regimes, List<String> leaders) {
        if (regimes.size() > 1) {
            regimeText.setText(ResUtils.getString(R.string.nationalpage_outline_textelements_total) + regimes.size() + ResUtils.getString(R.string.nationalpage_outline_textelements_amount_individual) + ResUtils.getString(R.string.nationalpage_outline_regime));
        } else if (regimes.size() == 1) {
            regimeText.setText(regimes.get(0));
        } else {
            regimeText.setText(ResUtils.getString(R.string.nationalpage_outline_textelements_notformed));
        }

        if (leaders.size() > 1) {
            leadersText.setText(ResUtils.getString(R.string.nationalpage_outline_textelements_total) + leaders.size() + ResUtils.getString(R.string.nationalpage_outline_textelements_amount_individual) + ResUtils.getString(R.string.nationalpage_outline_leader));
        } else if (leaders.size() == 1) {
            leadersText.setText(leaders.get(0));
        } else {
            leadersText.setText(ResUtils.getString(R.string.nationalpage_outline_textelements_unknown));
        }
    }

    public void showCountryInfo(CountryInfo2 countryInfo) {
        emptyLayout.setVisibility(View.GONE);

        // Null data shows the error state, hides the scroll view and leaves the previous
        // countryInfo and countryId in place.
        if (countryInfo == null) {
            showError();
            scrollView.setVisibility(View.GONE);
            return;
        } else {
            showContent();
            scrollView.setVisibility(View.VISIBLE);
        }

        this.countryInfo = countryInfo;
        countryId = countryInfo.getPeriod().getId();
        List<String> regimes = countryInfo.getRegimeName();
        List<String> leaders = countryInfo.getLeaderName();
        List<String> texts = countryInfo.getInfoList();
        if (texts != null && regimes != null && leaders != null) {
            setSummaryTexts(texts, regimes, leaders);
        }

        // scroll to the top first
        scrollView.scrollTo(0, 0);
        scrollView.smoothScrollTo(0, 0);
        scrollView.setVisibility(View.VISIBLE);

        // The old fragment's height listener is cleared before removal, so onWebScroll is no
        // longer called for it.
        if (webFragment != null) {
            webFragment.setContentHeightListener(null);
            getChildFragmentManager().beginTransaction().remove(webFragment).commitNowAllowingStateLoss();
            webFragment = null;
        }

        // Loading stays visible until onWebScroll hides it or loadWebContent receives empty
        // content.
        loadingView.setVisibility(View.VISIBLE);
        callback.showMessage(countryId);

        // The grid shows the same info list; a null or empty list leaves it empty.
        entranceNames.clear();
        if (!CollectionUtils.isCollectionEmpty(countryInfo.getInfoList())) {
            entranceNames.addAll(countryInfo.getInfoList());
        }
        entranceList.getAdapter().notifyDataSetChanged();
        showContent();

    }
}
