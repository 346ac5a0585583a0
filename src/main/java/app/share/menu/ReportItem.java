/*
 * Share-panel action that opens the feedback screen for one piece of content, identified by
 * contentType and contentId, plus an optional remark. Both click paths return early once the held
 * activity has been collected. A signed-in user gets the other panel view closed, the feedback
 * screen and an analytics event, while anyone else is sent to the sign-in screen instead. Fields
 * are set through the constructors and can be changed afterwards with setters that return this for
 * chaining.
 */
package app.share.menu;

import app.core.UserSession;
import app.util.ResUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity;
import com.brimemex.dls.marble.moudle.feedback.AllFeedBackActivity;
import com.brimemex.dls.marble.moudle.report.ContentType;

import java.lang.ref.WeakReference;

import shareitem.ActionItem;

import share.SharePanel;

public class ReportItem extends ActionItem {

    /**
     * Weak so the item does not keep the activity alive; it is the starting point for both the
     * feedback and the sign-in screens.
     */
    public final WeakReference<FragmentActivity> activityRef;
    public ContentType contentType;
    public String contentId;
    /**
     * Stays empty when the constructor without a subtitle is used.
     */
    public String subtitle = "";
    public String title;
    /**
     * Replaceable through setIconRes; getIconRes returns whatever is set.
     */
    public int iconRes = R.drawable.func_report;

    /**
     * Passed unchanged to the feedback screen; empty unless given to the five-argument constructor
     * or to setRemark.
     */
    public String remark = "";

    /**
     * Read by the analytics calls; it starts as the same activity as activityRef, and setOwner can
     * point it at a different lifecycle owner.
     */
    public WeakReference<LifecycleOwner> ownerRef;

    /**
     * Each constructor sets the title from the report string resource; the overloads differ only
     * in whether subtitle and remark are filled in.
     */
    public ReportItem(ContentType contentType, String contentId
            , FragmentActivity activity) {
        this.contentType = contentType;
        this.contentId = contentId;
        activityRef = new WeakReference<>(activity);
        title = ResUtils.getString(R.string.report);
        ownerRef = new WeakReference<>(activity);
    }

    public ReportItem(ContentType contentType, String contentId, String subtitle
            , FragmentActivity activity) {
        this.contentType = contentType;
        this.contentId = contentId;

        this.subtitle = subtitle;
        activityRef = new WeakReference<>(activity);
        title = ResUtils.getString(R.string.report);
        ownerRef = new WeakReference<>(activity);
    }

    public ReportItem(ContentType contentType, String contentId, String subtitle,
            String remark, FragmentActivity activity) {
        this.contentType = contentType;
        this.contentId = contentId;

        this.subtitle = subtitle;
        this.remark = remark;
        activityRef = new WeakReference<>(activity);
        title = ResUtils.getString(R.string.report);
        ownerRef = new WeakReference<>(activity);
    }

    /**
     * None of the setters validates its argument; contentType must be non-null before a click,
     * because both handlers call getType on it.
     */
    public ReportItem setContentType(ContentType contentType) {
        this.contentType = contentType;
        return this;
    }

    public ReportItem setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public ReportItem setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public ReportItem setOwner(LifecycleOwner owner) {
        ownerRef = new WeakReference<>(owner);
        return this;
    }

    public ReportItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public ReportItem setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public ReportItem setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getBubbleIconRes() {
        return R.drawable.func_report_bubble;
    }

    @Override
    public String getBubbleTitle() {
        return ResUtils.getString(R.string.reportForBubble);
    }

    @Override
    public void onBubbleClicked(ImageView imgIcon, TextView tvTitle, SharePanel sharePanel) {
        // Once the activity has been collected, a click does nothing, not even the sign-in prompt.
        if (activityRef.get() == null) {
            return;
        }
        if (UserSession.getInstance().hasUserInfo()) {
            sharePanel.dismissPopup();
            AllFeedBackActivity.actionStart(activityRef.get(), contentType.getType()
                    , contentId, remark);
            // Logged under the bubble source; the popup path logs a different source and item
            // name.
            AnalysisApi.clickModItem(ownerRef.get(), "sharePanel", "correct");
        } else {
            // Nothing is dismissed on this path, so the panel stays open.
            AuthActivity.actionStartToAuth(activityRef.get());
        }
    }

    @Override
    public void onPopupClicked(View anchor, SharePanel sharePanel) {
        if (activityRef.get() == null) {
            return;
        }
        if (UserSession.getInstance().hasUserInfo()) {
            // Mirrors the bubble handler, except that it closes the bubble instead of the popup.
            sharePanel.dismissBubble();

            AllFeedBackActivity.actionStart(activityRef.get(), contentType.getType()
                    , contentId, remark);

            AnalysisApi.clickModItem(ownerRef.get(), "threeDots", "feedBack");
        } else {
            AuthActivity.actionStartToAuth(activityRef.get());
        }
    }
}
