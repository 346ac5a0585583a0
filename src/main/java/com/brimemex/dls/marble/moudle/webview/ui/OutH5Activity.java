/*
 * Shows a web page in a WebView, using the title and URL passed as intent extras by actionStart.
 * The page's own title replaces the passed title once it arrives. When the page asks for a file, a
 * take-photo or album dialog is shown, or storage permission is requested if it is missing. The
 * picked file comes back in onActivityResult under request code 1 and is handed to the stored
 * filePathCallback. Link loading sends mailto links to an email app and swallows a few paths on
 * one host. Back steps through web history before leaving the activity.
 */
package com.brimemex.dls.marble.moudle.webview.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;

import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper.PickImageOption;
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo;
import com.brimemex.dls.marble.moudle.imagepicker.bean.PickImageResults;
import com.brimemex.dls.marble.moudle.webview.model.ProgressWebChromeClient;
import dialog.ListAlertDialog;
import app.shared.code.core.feature.photo.AlbumPickListener;
import app.shared.code.core.feature.photo.TakePhotoListener;
import app.shared.code.core.feature.webview.permission.StoragePermissionCallback;

import java.io.File;
import java.util.List;

public class OutH5Activity extends BaseActivity {

    public WebView webView;

    /**
     * Set by onShowFileChooser and answered in onActivityResult, so it always holds the most
     * recent chooser request.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * The extra keys "title" and "url" must match the ones read in initDatas and initViews.
     */
    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, OutH5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_out_h5;
    }

    @Override
    public int getTopbarID() {
        return R.id.top_bar;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // This is only the starting title; onReceivedTitle replaces it with the page's title
        // whenever that title is non-empty.
        getTopbar().setMainTitle(title);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.webview);
        //设置WebView自身的一些属性
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);

        // 隐藏缩放按钮
        webView.getSettings().setDisplayZoomControls(false);

        // Remote debugging of the WebView is turned on only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.getSettings().setAppCacheEnabled(false);
        // Appends ",Android Marble" to the stock user agent, so pages can tell they are running
        // inside the app.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + ",Android Marble");
        webView.setWebChromeClient(new ProgressWebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                if (!TextUtils.isEmpty(title)) {
                    getTopbar().setMainTitle(title);
                }
                super.onReceivedTitle(webView, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // The callback is kept before the permission check so that onActivityResult can
                // answer it. Returning true tells the WebView this client handles the request.
                OutH5Activity.this.filePathCallback = filePathCallback;
                if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PickImageOption config = new PickImageOption();
                    config.multiSelect = false;
                    //弹出选择框
                    ListAlertDialog dialog = new ListAlertDialog(OutH5Activity.this.getContext());
                    dialog.setTitle(config.titleResId);
                    String takePhotoText = OutH5Activity.this.getContext().getString(R.string.input_panel_take);
                    // Both listeners use request code 1, which must match the check in
                    // onActivityResult. The picker is set to single selection.
                    dialog.addItem(takePhotoText, new TakePhotoListener(config, OutH5Activity.this, 1));
                    String albumText = OutH5Activity.this.getContext().getString(R.string.choose_from_photo_album);
                    dialog.addItem(albumText, new AlbumPickListener(config, OutH5Activity.this, 1));
                    dialog.show();
                } else {
                    // Without the permission this call only asks for it; no dialog is shown here.
                    requestPermission(new StoragePermissionCallback(OutH5Activity.this), Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // mailto links are handed to ACTION_SENDTO instead of being loaded. Returning true
                // keeps the WebView on the current page.
                if ("mailto".equals(uri.getScheme())) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No email app is installed; the link is ignored.
                    }
                    return true;
                }
                // On this host, the paths "/", anything under "/docs/" and "/help" return true, so
                // the WebView neither loads them nor does anything else. For example, "/docs/a" is
                // blocked while "/doc" loads normally.
                if ("www.portal.example".equals(uri.getHost())) {
                    if ("/".equals(uri.getPath())) {
                        return true;
                    }
                    else if (uri.getPath() != null && uri.getPath().startsWith("/docs/")) {
                        return true;
                    }
                    else if ("/help".equals(uri.getPath())) {
                        return true;
                    }
                }
                // Every other URL falls to the default, which lets the WebView load it.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                boolean fromLocal = data.getBooleanExtra("from_local", false);
                if (fromLocal) {
                    List<?> items = PickImageResults.getPhotos(data);
                    String path = ((PhotoInfo) items.get(0)).getPath();
                    filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(path))});
                } else {
                    String path = data.getStringExtra("file_path");
                    filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(path))});
                }
            }
            else {
                // A cancelled or failed pick answers with null, telling the WebView that no file
                // was chosen.
                filePathCallback.onReceiveValue(null);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page's history first; the activity closes only when there is nothing left
        // to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        }
        else {
            super.onBackPressed();
        }
    }
}
