/*
 * Shared base for the notice delegates. bindUserInfo fills the name, relative time and avatar.
 * setLinkText and setHtmlLinks build clickable text that calls back into a LinkClickSpan.
 * showRejectReason opens a full-screen popup and keeps its helper in popupWindow, so the next call
 * or the close button can dismiss it.
 */
package notice;

import android.app.Activity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import image3.ImageLoader;
import image3.ImageRequestBuilder;
import recyclerview.multitype.ItemDelegate;
import app.popup2.PopupWindowHelper;
import time.TimeUtils2;
import activity.ActivityTracker;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.NoticeBean;

/**
 * 消息通知基类
 */
public abstract class BaseNoticeHolder extends ItemDelegate<NoticeBean.ListBean> {

    /**
     * Holds the most recent reject-reason popup; showRejectReason replaces it, and dismissPopup
     * acts on it.
     */
    public PopupWindowHelper popupWindow;

    public void setLinkText(String content, TextView textView, String text, LinkClickSpan linkClickSpan) {
        // Returns without touching the view when it is null or the message text is empty.
        if (textView == null || TextUtils.isEmpty(text)) {
            return;
        }
        // LinkMovementMethod is what lets the TextView deliver taps to ClickableSpans; the
        // transparent highlight below removes the press tint.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder style = new SpannableStringBuilder(text + content);
        // The span covers only the appended label. Example: text 'Rejected.' (9 chars) and content
        // 'View' give a span from 9 to 13.
        style.setSpan(linkClickSpan, text.length(), text.length() + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setHighlightColor(textView.getResources().getColor(android.R.color.transparent));
        textView.setText(style);
    }

    /**
     * 关闭弹窗
     * @param view
     */
    public final void dismissPopup(View view) {
        if (popupWindow != null) {
            popupWindow.enableDismissible();
        }
    }

    /**
     * pos and size are not read. The avatar uses the default profile drawable both while loading
     * and when loading fails.
     */
    public void bindUserInfo (RecyclerViewHolder holder, NoticeBean.ListBean item, int pos, int size) {
        holder.setText(R.id.tv_name_text, item.getNotificationName())
                .setText(R.id.tv_time_text, TimeUtils2.formatRelativeString(item.getMsgTime()));
        ImageRequestBuilder builder = ImageLoader.newRequest(holder.getContext()).url(item.getIcon());
        builder.placeholderRes(R.drawable.default_other_user_profile);
        builder.errorRes(R.drawable.default_other_user_profile);
        builder.into((ImageView) holder.getView(R.id.im_head))
                .load();
    }

    public void setHtmlLinks(TextView textView, String text, LinkClickSpan linkClickSpan) {
        if (textView == null || TextUtils.isEmpty(text)) {
            return;
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        Spanned spanned = Html.fromHtml(text);
        SpannableStringBuilder style = new SpannableStringBuilder(spanned);
        // Anchor spans are collected before clearSpans removes every span, including any bold or
        // color spans the HTML produced, so only links survive.
        URLSpan[] urlSpans = style.getSpans(0, spanned.length(), URLSpan.class);
        style.clearSpans();
        for(URLSpan urlSpan: urlSpans) {
            if (linkClickSpan != null) {
                final String url = urlSpan.getURL();
                // One LinkClickSpan serves all anchors, so each wrapper stores its own URL into it
                // just before forwarding the click. The wrapper reuses the original anchor's
                // start, end and flags. With a null linkClickSpan the anchors become plain text.
                style.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        linkClickSpan.setUrl(url);
                        linkClickSpan.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        linkClickSpan.updateDrawState(ds);
                    }
                }, spanned.getSpanStart(urlSpan), spanned.getSpanEnd(urlSpan), spanned.getSpanFlags(urlSpan));
            }
        }
        textView.setHighlightColor(textView.getResources().getColor(android.R.color.transparent));
        textView.setText(style);
    }

    /**
     * 显示驳回弹窗
     */
    public void showRejectReason(String rejectReason) {
        final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        // Without a current activity there is nowhere to show the popup, so the call does nothing.
        if (activity == null) {
            return;
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.view_reject_reason_popwindow, null);
        AppCompatTextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(rejectReason);
        contentView.findViewById(R.id.tv_close).setOnClickListener(v -> dismissPopup(v));
        // Any earlier popup is dismissed and dropped first, so at most one is tracked.
        if (popupWindow != null) {
            popupWindow.enableDismissible();
            popupWindow = null;
        }
        // The popup fills the screen and is centered on the activity's decor view.
        popupWindow = new PopupWindowHelper.Builder(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                      .setContentView(contentView)
                                      .setSimpleMode(true)
                                      .setAnimationStyle(com.folioreader.R.style.linkPopupwindow)
                                      .setClippingEnabled(false)
                                      .setDimAlpha(1f)
                                      .build()
                                      .showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
