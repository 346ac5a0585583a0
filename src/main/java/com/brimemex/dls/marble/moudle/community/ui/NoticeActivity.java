/*
 * Shows the community notice for one partition, with tappable links to three policy pages.
 * actionStart puts the partition name into the launch intent. initDatas copies it into a field,
 * and initViews needs that field set, or it throws. initViews picks the notice string for the
 * partition and finds three bracketed titles in it. It wraps a LinkAction in a CallbackSpan over
 * each title found, then shows the result in txt_notice. View lookups go through a lazily created
 * SparseArray cache.
 */
package com.brimemex.dls.marble.moudle.community.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;

import app.util.ResUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public String partition;
    /**
     * Created on the first lookup and maps view IDs to views; a stored null still reads back as
     * null, so such a lookup calls findViewById again.
     */
    public SparseArray viewCache;

    /**
     * Both arguments are required; a null throws before any intent is built or started.
     */
    public static final void actionStart(Context context, String partition) {
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        if (partition == null) {
            Intrinsics.throwUninitializedPropertyAccessException("partition");
            throw null;
        }
        Intent intent = new Intent(context, NoticeActivity.class);
        intent.putExtra("partition", partition);
        context.startActivity(intent);
    }

    /**
     * Forwards a tap to the stored action; it only receives taps because initViews gives the text
     * view LinkMovementMethod.
     */
    public static final class CallbackSpan extends ClickableSpan {
        public final Function0<Unit> onClickAction;

        public CallbackSpan(Function0<Unit> action) {
            this.onClickAction = action;
        }

        @Override
        public void onClick(View view) {
            if (view != null) {
                this.onClickAction.invoke();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("widget");
                throw null;
            }
        }

        @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
        public void updateDrawState(TextPaint textPaint) {
            if (textPaint != null) {
                // The ClickableSpan default draws the span in the link colour with an underline.
                super.updateDrawState(textPaint);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ds");
                throw null;
            }
        }
    }

    /**
     * Holds no members; actionStart is a static method of the activity itself.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new SparseArray();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void initDatas(Bundle bundle) {
        // A launch without the partition extra throws here, so the activity must be started with
        // it, as actionStart does.
        String partitionExtra = getIntent().getStringExtra("partition");
        Intrinsics.checkExpressionValueIsNotNull(partitionExtra, "intent.getStringExtra(\"partition\")");
        this.partition = partitionExtra;
    }

    @Override
    public void initViews(Bundle bundle) {
        TextView textView = (TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.txt_notice);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_notice");
        // Without this movement method, taps on the text would not reach the CallbackSpan click
        // handlers.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String partitionValue = this.partition;
        if (partitionValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("partition");
            throw null;
        }
        // A partition outside the seven cases leaves the text empty, so no title is found, no span
        // is added and the notice is blank.
        String text = "";
        switch (partitionValue) {
            case "DEBATE":
                text = ResUtils.getString(R.string.community_completeNotice_DEBATE);
                break;
            case "FREETALK":
                text = ResUtils.getString(R.string.community_completeNotice_FREETALK);
                break;
            case "INTERACTIVE":
                text = ResUtils.getString(R.string.community_completeNotice_INTERACTIVE);
                break;
            case "OPINION":
                text = ResUtils.getString(R.string.community_completeNotice_OPINION);
                break;
            case "ORIGINAL":
                text = ResUtils.getString(R.string.community_completeNotice_ORIGINAL);
                break;
            case "QUESANDANS":
                text = ResUtils.getString(R.string.community_completeNotice_QUESANDANS);
                break;
            case "REPRINT":
                text = ResUtils.getString(R.string.community_completeNotice_REPRINT);
                break;
        }
        Intrinsics.checkExpressionValueIsNotNull(text, "text");
        // indexOf gives -1 when a title is absent, which skips its span; only the first occurrence
        // of each title becomes a link.
        int agreementIndex = text.indexOf("《全历史用户服务协议》");
        int behaviorIndex = text.indexOf("《全历史用户行为规范》");
        int reportIndex = text.indexOf("《全历史投诉指引》");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text);
        // Each span covers the whole bracketed title (11, 11 and 9 characters long)
        if (agreementIndex >= 0) {
            // If agreementIndex is 5, the span covers indices 5 up to 16 exclusive. Passing this
            // as owner satisfies the NoticeActivity casts in LinkAction.
            spannableStringBuilder.setSpan(new CallbackSpan(new LinkAction(0, this)), agreementIndex, agreementIndex + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (behaviorIndex >= 0) {
            spannableStringBuilder.setSpan(new CallbackSpan(new LinkAction(1, this)), behaviorIndex, behaviorIndex + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (reportIndex >= 0) {
            spannableStringBuilder.setSpan(new CallbackSpan(new LinkAction(2, this)), reportIndex, reportIndex + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The same ID as at the start of the method, so this lookup is served from viewCache.
        TextView noticeView = (TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.txt_notice);
        Intrinsics.checkExpressionValueIsNotNull(noticeView, "txt_notice");
        noticeView.setText(spannableStringBuilder);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_notice;
    }

    @Override
    public int getTopbarID() {
        return R.id.topBar_notice;
    }
}
