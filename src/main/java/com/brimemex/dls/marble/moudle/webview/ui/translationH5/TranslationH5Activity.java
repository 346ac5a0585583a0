/*
 * A deprecated activity that shows a series of URLs in one TranslationWebView, switching between
 * pages as the reader moves on. initDatas reads the intent extras into urlList and, for sequential
 * reading, subscribes to a UrlViewModel whose updates reach appendNewUrls. initViews posts a
 * runnable that sets the listeners, the join view and the footer view, then hands urlList to the
 * web view. That runnable reads urlList, so it depends on initDatas having filled it. Analytics
 * calls mark page shows and content exposures. On back, sequential reading of types 5 or 6 returns
 * the current page's id as a result.
 */
package com.brimemex.dls.marble.moudle.webview.ui.translationH5;

import app.util.ResUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import activity.ActivityTracker;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.report.ContentType;
import com.brimemex.dls.marble.moudle.webview.model.bean.CommentInfo;
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo;
import com.brimemex.dls.marble.moudle.webview.ui.WebPageFragment;
import com.brimemex.dls.marble.moudle.webview.webNativeBridge.WebShareBridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import webview.UrlSource;
import webview.article.UrlViewModel;

/**
 * 分页加载的webView
 */
@Deprecated
public class TranslationH5Activity extends BaseActivity implements WebShareBridge.ShareRegisterListener {

    //h5类型
    public int h5Type = 0;
    /**
     * Read from the intent. It enables the URL observer and, together with h5Type 5 or 6, the back
     * result.
     */
    public boolean sequenceReading = false;
    /**
     * Null until initDatas replaces it with a LinkedList, where get(index) walks the list.
     */
    public List<UrlInfo> urlList = null;
    public TranslationWebView webView;
    /**
     * Changed only in onPageSwitched when the position is inside urlList.
     */
    public int currentIndex = 0;
    /**
     * Makes sure the load-finish exposure is sent only once.
     */
    public boolean firstEntry = true;
    public UrlViewModel urlObserver = null;
    /**
     * Stays "" for any h5Type other than 5 or 6, and is sent with every analytics call here.
     */
    public String majorType = "";
    /**
     * The key of the extra that carries the current page id in the result intent.
     */
    public static final String BACK_ID = "backId";

    @Override
    public int getContentViewID() {
        return R.layout.activity_translationh5;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar_translationH5;
    }

    @Override
    public void onRegisterShareData(@NonNull CommentInfo info, @NonNull WebPageFragment fragment) {
        // Only shows the three-dot menu icon. The info and fragment arguments are not used here.
        getTopbar().setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot));
    }

    @Override
    public void initDatas(@Nullable Bundle savedInstanceState) {
        // Missing extras fall back to type 0 and non-sequential reading.
        h5Type = getIntent().getIntExtra("H5type", 0);
        sequenceReading = getIntent().getBooleanExtra("sequenceReading", false);

        // A missing array gives an empty urlList. Each element is cast to UrlInfo, so any other
        // Parcelable type throws ClassCastException.
        Parcelable[] parcelables = getIntent().getParcelableArrayExtra("urlList");

        if (h5Type == 5) {
            majorType = "technology";
        } else if (h5Type == 6) {
            majorType = "valtaNex";
        }

        urlList = new LinkedList<>();
        if (parcelables != null) {
            for (Parcelable parcelable : parcelables) {
                urlList.add((UrlInfo) parcelable);
            }
        }

        // New URLs arrive only in sequential reading, and only if the foreground activity is a
        // UrlSource. The observer is tied to this activity's lifecycle.
        if (sequenceReading) {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (activity instanceof UrlSource) {
                urlObserver = ((UrlSource) activity).getUrlViewModel();
                // startObserving is called before the LiveData observer is attached.
                urlObserver.startObserving();
                urlObserver.getUrlsLiveData().observe(this, this::appendNewUrls);
            }
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        final TranslationH5Activity activity = this;
        webView = findViewById(R.id.twv_translationH5);
        // post runs the setup later on the UI thread, after initViews returns, so listeners and
        // views are not yet set when initViews ends.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.setOnJoinListener(new TranslationWebView.LoadMoreListener() {
                    @Override
                    public void onPageSwitched(int position) {
                        // An out-of-range position leaves the title and currentIndex unchanged,
                        // but the exposure below still uses currentIndex, so it reports the
                        // previously current page.
                        if (position < urlList.size()) {
                            getTopbar().setMainTitle(urlList.get(position).getTitle());
                            currentIndex = position;
                        }
                        // The previous content show is closed before the new exposure is sent.
                        AnalysisApi.endModShow(activity, "content");
                        AnalysisApi.exposeMod(activity, "content",
                                "infoID", urlList.get(currentIndex).getId(),
                                "majorType", majorType);
                    }

                    @Override
                    public void onLeaveJoin() {
                        View headerView = webView.getFooterView();
                        // Returns early when no footer is set yet, which is the case until
                        // setFooterView runs later in this runnable.
                        if (headerView == null) {
                            return;
                        }
                        TextView textView = headerView.findViewById(R.id.txt_translationH5_footer);
                        textView.setText(ResUtils.getString(R.string.loadMore_pullUp_continueRead));
                        Drawable drawable = ResUtils.getDrawable(R.drawable.icon_loadmore_continueread_down);
                        // setCompoundDrawables draws nothing for a drawable without bounds, so the
                        // bounds are set from the drawable's minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, null, drawable, null);
                    }

                    @Override
                    public void onEnterJoin() {
                        // This mirrors onLeaveJoin but uses the release text and the upward
                        // arrow.
                        View headerView = webView.getFooterView();
                        if (headerView == null) {
                            return;
                        }
                        TextView textView = headerView.findViewById(R.id.txt_translationH5_footer);
                        // Shows the release prompt with an upward arrow.
                        textView.setText(ResUtils.getString(R.string.loadMore_release_continueRead));
                        Drawable drawable = ResUtils.getDrawable(R.drawable.icon_loadmore_continueread_up);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, null, drawable, null);
                    }
                });
                // Shows the first title at start-up. An empty list leaves the title unchanged.
                if (currentIndex < urlList.size()) {
                    getTopbar().setMainTitle(urlList.get(currentIndex).getTitle());
                }
                // An 8dp tall strip in a light gray color, passed to the web view as its join
                // view.
                View joinView = new View(TranslationH5Activity.this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        ResUtils.roundDpToPx(8.0F));
                joinView.setLayoutParams(params);
                joinView.setBackgroundColor(0xfff3f3f3);
                webView.setJoinView(joinView);

                View footerView = LayoutInflater.from(TranslationH5Activity.this)
                        .inflate(R.layout.view_translationh5_footer, null);
                webView.setFooterView(footerView);
                webView.getMainWebFragment().addLoadFinishListener((url) -> {
                    // Only the first loaded URL records an exposure here. Later pages are recorded
                    // in onPageSwitched.
                    if (firstEntry) {
                        AnalysisApi.exposeMod(activity, "content",
                                "infoID", urlList.get(currentIndex).getId(),
                                "majorType", majorType);
                        firstEntry = false;
                    }
                    return true;
                });
                // Called last, after the listeners, join view and footer view are set.
                webView.setUrlInfos(urlList);
            }
        });
    }

    @Override
    public void onTopbarRightClick() {
        // The main fragment's page tag is the share type. For h5Type 5 it is replaced by the
        // article type.
        String type = webView.getMainWebFragment().getPageTag();
        if (h5Type == 5) {
            type = ContentType.ARTICLE.getType();
        }
        WebShareBridge.shareBean(this, webView.getMainWebFragment().getShareData(), type,
                webView.getMainWebFragment().getPageTitle());
    }

    @Override public void onBackPressed() {
        // Other cases finish without calling setResult, so the caller gets RESULT_CANCELED with no
        // data.
        if ((h5Type == 5 ||
                h5Type == 6) && sequenceReading) {
            if (urlObserver != null) { urlObserver.cancelObserve(); }
            Intent backIntent = new Intent();
            // Uses the web view's own current index, not the currentIndex field.
            String backId = urlList.get(webView.getCurrentIndex()).getId();
            backIntent.putExtra(BACK_ID, backId);
            setResult(RESULT_OK, backIntent);
        }
        finish();
        // Must come right after finish so the exit uses the slide animation.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs another page show.
        AnalysisApi.showPage(this, "majorPage", "majorType", majorType);
    }

    /**
     * Forwards only the URLs that come after the current last item. With urlList ids [a, b, c] and
     * newUrls [b, c, d, e], c is found at 1, so [d, e] is appended. With newUrls [b, c], c is the
     * final element and nothing is appended. If c is absent, all of newUrls is appended. urlList
     * itself is not changed here.
     */
    public final void appendNewUrls(List<UrlInfo> newUrls) {
        // Requires a non-empty urlList; an empty one throws IndexOutOfBoundsException.
        UrlInfo tail = urlList.get(urlList.size() - 1);
        // 只追加列表中位于当前最后一条之后的链接
        int index = CollectionsKt.indexOfFirst(newUrls, info -> info.getId().equals(tail.getId()));
        if (index >= 0) {
            if (index >= newUrls.size() - 1) {
                return;
            }
            newUrls = newUrls.subList(index + 1, newUrls.size());
        }
        webView.appendUrlInfos(newUrls);
    }
}
