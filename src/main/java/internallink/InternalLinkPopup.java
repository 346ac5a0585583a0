/*
 * Shows a full-screen preview popup for an internal link, one at a time. The static currentPopup
 * acts as the guard that blocks a second popup. show records tracking events, inflates the view,
 * builds and shows the popup, then requests preview data bound to the top activity's lifecycle. A
 * successful reply fills the card through bindPreview; some errors close the popup and others show
 * an error view. Every close path clears the guard, either directly or through dismissPopup in the
 * dismiss listener.
 */
package internallink;

import app.util.StringUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import activity.ActivityTracker;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.linkpreview.LinkPreviewRepository;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.popup2.PopupWindowHelper;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.bratelor.dls.marble.baseui.view.TextRoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.moudle.internalLink.model.net.LinkPreviewResponse;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity;

import image3.ImageLoader;

import linktext.LinkTextUtils;

import pl.droidsonroids.gif.GifImageView;

import com.trello.rxlifecycle3.LifecycleProvider;

/**
 * 展示百科内部链接预览弹窗公共处理逻辑
 */
public class InternalLinkPopup {
    /**
     * Non-null while a popup is open. show refuses to open another until this has been cleared.
     */
    public static PopupWindowHelper currentPopup;

    public static PopupWindowHelper getCurrentPopup() {
        return currentPopup;
    }

    public static void setCurrentPopup(PopupWindowHelper currentPopup) {
        InternalLinkPopup.currentPopup = currentPopup;
    }

    public static void show(String detailId) {
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        // All three conditions must hold, so a tap on a second link while a popup is open is
        // ignored.
        if (!TextUtils.isEmpty(detailId) && activity != null && currentPopup == null) {
            LifecycleOwner owner = AnalysisApi.getCurrentPage();
            // The current page is used for tracking only when it is a fragment of the top
            // activity. Otherwise the activity itself is used, and it must also be a LifecycleOwner or the
            // cast throws.
            if (owner instanceof Fragment) {
                if (((Fragment) owner).getActivity() != activity) {
                    owner = (LifecycleOwner) activity;
                }
            } else {
                owner = (LifecycleOwner) activity;
            }
            AnalysisApi.trackEvent(owner, "content", "itemLink", "itemID", detailId);
            // This module exposure is ended in dismissPopup when the popup goes away.
            AnalysisApi.exposeMod(owner, "itemLink");
            View view = LayoutInflater.from(activity).inflate(R.layout.view_internallink_popwindow, null);
            // A separate effectively-final copy is needed because owner may be reassigned above
            // and the lambda can only capture a final value.
            LifecycleOwner finalOwner = owner;
            // MATCH_PARENT in both dimensions makes the popup cover the window, so taps beside the
            // card land on the root view's listener below.
            currentPopup = new PopupWindowHelper.Builder(activity, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentView(view)
                    .setSimpleMode(true)
                    .setAnimationStyle(com.folioreader.R.style.linkPopupwindow)
                    .setClippingEnabled(false)
                    .setDimAlpha(1.0f)
                    .setDismissListener(() -> {
                        dismissPopup(finalOwner);
                    })
                    .build()
                    .showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the backdrop calls enableDismissible on the open popup and clears
                    // the guard. It returns early when the guard is already null.
                    if (getCurrentPopup() == null)
                        return;
                    getCurrentPopup().enableDismissible();
                    setCurrentPopup(null);
                }
            });
            // This empty listener consumes taps on the card, so they do not reach the root view's
            // listener and close the popup.
            view.findViewById(R.id.ll_internallink_popwindow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            GifImageView loadingView = view.findViewById(R.id.gifImageView_internallink_popwindow_loading);
            LinearLayout errorView = view.findViewById(R.id.ll_internallink_popwindow_error);
            LinkPreviewRepository service = new LinkPreviewRepository();
            // The request is bound to the top activity's destroy event, so the activity must be a
            // LifecycleProvider or the cast throws.
            service.getPreviewIntroNew(detailId).compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) activity)).subscribe(new BaseObserver<LinkPreviewResponse>() {
                @Override
                public void onNext(LinkPreviewResponse response) {
                    // The popup may have been closed or replaced before the reply arrives. The
                    // reply is dropped unless a popup is still showing.
                    if (getCurrentPopup() == null)
                        return;
                    if (getCurrentPopup().isShowing()) {
                        loadingView.setVisibility(View.GONE);
                        bindPreview(view, response, detailId);
                    }
                }

                @Override
                public void onError(NetworkException exception) {
                    // Response codes -1 and -2 close the popup without showing anything. Any other
                    // error hides the loading animation and shows the error view with its close
                    // button.
                    if (exception.getResponseCode() == -1 || exception.getResponseCode() == -2) {
                        if (getCurrentPopup() == null)
                            return;
                        if (getCurrentPopup().isShowing()) {
                            getCurrentPopup().enableDismissible();
                            setCurrentPopup(null);
                        }
                    } else {
                        if (getCurrentPopup() == null)
                            return;
                        if (getCurrentPopup().isShowing()) {
                            loadingView.setVisibility(View.GONE);
                            errorView.setVisibility(View.VISIBLE);
                            view.findViewById(R.id.txt_internallink_popwindow_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // This uses the same closing step as the backdrop tap.
                                    getCurrentPopup().enableDismissible();
                                    setCurrentPopup(null);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Always shows the divider and the details button. The image and its spacer are hidden when
     * there is no image URL, and the image is loaded without caching at the view's current
     * measured size.
     */
    public static void fillPreviewViews(View popupView,
                                        LinkPreviewResponse data,
                                        String detailId) {
        TextView title = popupView.findViewById(R.id.txt_internallink_popwindow_title);
        TextRoundImageView imageView = popupView.findViewById(R.id.triv_internallink_popwindow_pic);
        View spacingView = popupView.findViewById(R.id.view_internallink_popwindow_spacing);
        TextView content = popupView.findViewById(R.id.txt_internallink_popwindow_content);
        View contentLine = popupView.findViewById(R.id.view_internallink_popwindow_line);
        TextView details = popupView.findViewById(R.id.txt_internallink_popwindow_details);

        contentLine.setVisibility(View.VISIBLE);
        details.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(data.getImage())) {
            imageView.setVisibility(View.GONE);
            spacingView.setVisibility(View.GONE);
        } else {
            ImageLoader.newRequest(imageView.getContext())
                    .url(data.getImage())
                    .placeholderRes(R.drawable.placeholder_item_default)
                    .thumbnailSize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight())
                    .noCache()
                    .into(imageView)
                    .load();
        }
        title.setText(data.getName());
        // The content text is set only for a non-empty summary. The summary passes through
        // retainTags and is then rendered from HTML.
        if (!TextUtils.isEmpty(data.getSummary()))
            content.setText(StringUtils.fromHtml(LinkTextUtils.retainTags(data.getSummary())));
        details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen for this id on the current top activity, records the
                // click, and closes the popup like the other close paths.
                RentaFenNodeDetailActivity.actionStart(ActivityTracker.getInstance().getTopActivity(), detailId, 162);
                // The cast requires the button's context to be a LifecycleOwner.
                AnalysisApi.clickModItem((LifecycleOwner) view.getContext(), "itemLink", "detail");

                getCurrentPopup().enableDismissible();
                setCurrentPopup(null);
            }
        });
    }

    public static void bindPreview(View popupView,
                                   LinkPreviewResponse data,
                                   String detailId) {
        // Only delegates, so onNext has a single entry point for filling the card.
        fillPreviewViews(popupView, data, detailId);
    }

    /**
     * Runs from the popup's dismiss listener, so the guard is cleared whichever path closed the
     * popup, including paths that already set it to null.
     */
    public static void dismissPopup(LifecycleOwner owner) {
        AnalysisApi.onPageEnd(owner, "itemLink");
        currentPopup = null;
    }
}
