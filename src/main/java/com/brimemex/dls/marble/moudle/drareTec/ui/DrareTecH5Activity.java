/*
 * Hosts a web page of the relation view inside a WebFragment and, when an entry id can be
 * resolved, a comment bar driven by a SocialPresenter. initDatas reads the "entryId" and "query"
 * extras, and initViews then builds the page URL from them and settles the id that the comments
 * attach to. The loading and lifecycle callbacks keep the presenter and the bar in step, and each
 * one skips the presenter when none was created. Share data that the web page registers is stored
 * here and handed to WebShareBridge when the top bar's right button is clicked.
 */
package com.brimemex.dls.marble.moudle.drareTec.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import app.core.ServerUrls;
import app.util.ResUtils;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean;
import com.brimemex.dls.marble.moudle.comment.ui.CommentListActivity;
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia;
import com.brimemex.dls.marble.moudle.social.widget.CommentBar;
import com.brimemex.dls.marble.moudle.webview.model.bean.CommentInfo;
import com.brimemex.dls.marble.moudle.webview.ui.LoadingStateListener;
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment;
import com.brimemex.dls.marble.moudle.webview.ui.WebPageFragment;
import com.brimemex.dls.marble.moudle.webview.webNativeBridge.WebShareBridge;

import social.SocialCallbackAdapter;
import social.SocialPresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DrareTecH5Activity extends BaseActivity implements WebShareBridge.ShareRegisterListener, LoadingStateListener {
    public WebFragment webFragment;
    /**
     * Stays null when no entry id is resolved, and in that case the comment bar stays hidden.
     */
    public SocialPresenter commentPresenter;
    public String entryId;
    public CommentBar commentBar;
    public String query;
    /**
     * Set by onRegisterShareData and null until the page registers; it is passed unchanged to
     * shareBean.
     */
    public CommentInfo shareData;

    /**
     * Only the "query" extra is set, so initViews takes the query branch and pulls the entry id
     * out of the query string.
     */
    public static void actionStart(Context context, String query) {
        Intent I = new Intent(context, DrareTecH5Activity.class);
        I.putExtra("query", query);
        context.startActivity(I);
    }

    /**
     * Builds a query such as "networkId=42", which loads /relation?networkId=42 and yields the
     * entry id "42".
     */
    public static void actionStartWithId(Context context, String networkId) {
        actionStart(context, "networkId=" + networkId);
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_draretec;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Both values are used by initViews, where a non-empty query takes precedence over
        // entryId.
        entryId = getIntent().getStringExtra("entryId");
        query = getIntent().getStringExtra("query");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        commentBar = findViewById(R.id.commentBar);
        webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.layout_webView);
        webFragment.setListener(this);
        String url = null;
        // Three cases: a non-empty query is appended verbatim and parsed for the id; otherwise the
        // entryId extra is used; otherwise a fixed default id.
        if (!TextUtils.isEmpty(query)) {
            url = ServerUrls.getInstance().getBaseUrl() + "/relation?" + query;
            // The lazy group stops at the first '&' or at the end: for "networkId=42&x=1", group 2
            // is "42". Only the first match counts, and because "id=" is found anywhere, a key
            // such as "userid=7" also matches and yields "7".
            Pattern pattern = Pattern.compile("(networkId|id)=(.+?)(&|$)");
            Matcher matcher = pattern.matcher(query);
            // With no match, entryId keeps the extra's value, which may be null or empty and then
            // hides the comment bar.
            if (matcher.find()) {
                entryId = matcher.group(2);
            }
        } else if (!TextUtils.isEmpty(entryId)) {
            url = ServerUrls.getInstance().getBaseUrl() + "/relation?id=" + entryId;
        } else {
            // Fixed id used when neither extra is given, so this branch always has an entry for
            // both the page and the comments.
            entryId = "57d78c630bd1bef04d290e7a";
            url = ServerUrls.getInstance().getBaseUrl() + "/relation?id=" + entryId;
        }

        webFragment.loadUrl(url);

        if (TextUtils.isEmpty(entryId)) {
            commentBar.setVisibility(View.GONE);
        } else {
            commentBar.setVisibility(View.VISIBLE);
            (commentPresenter = new SocialPresenter(this, commentBar, "relationGraph", entryId, new SocialCallbackAdapter() {
                @Override
                public void onCommentSucceeded(CommentBean commentBean) {
                    CommentListActivity.actionStart(DrareTecH5Activity.this, entryId, null, "relationGraph", commentBean);
                }
            }, 0)).attach();
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Hidden while the page loads and whenever there is no presenter, so the bar only shows
        // after loading ends and an id was resolved.
        commentBar.setVisibility(isLoading || commentPresenter == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (commentPresenter != null) {
            commentPresenter.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (commentPresenter != null) {
            commentPresenter.refreshSocialAll();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (commentPresenter != null) {
            commentPresenter.saveState(outState);
        }
    }

    @Override
    public void onTopbarRightClick() {
        // shareData is still null if the page never registered share data.
        WebShareBridge.shareBean(this, shareData, webFragment.getPageTag(), webFragment.getPageTitle());
    }

    @Override
    public void onRegisterShareData(@NonNull CommentInfo shareData, @NonNull WebPageFragment pageFragment) {
        this.shareData = shareData;
        // The presenter gets share media built from the page's data, so its share action uses the
        // same content. The three-dot icon then appears and leads to onTopbarRightClick.
        ShareMedia data = WebShareBridge.buildShareMedia(shareData);
        if (commentPresenter != null) {
            commentPresenter.setShareMedia(data);
        }
        getTopbar().setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot));
    }

    public void setSubTitle2(String subTitle) {
        getTopbar().setSubTitle(subTitle);
    }
}
