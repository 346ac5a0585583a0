/*
 * Feedback entry screen. initViews makes the status bar transparent with light icons and opens
 * QuestionFeedbackActivity when the question-feedback row is tapped. The row is found through the
 * same lazy SparseArray cache used elsewhere, written inline here.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;

import app.util.BarUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 反馈
 */
public final class FeedbackActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    public SparseArray _$_findViewCache;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public int getContentViewID() {
        return R.layout.activity_feedback;
    }

    public int getTopbarID() {
        return R.id.topbar;
    }

    public void initDatas(Bundle bundle) {
    }

    public void initViews(Bundle bundle) {
        // Transparency is set before the icon style; both act on this activity's window.
        BarUtils.makeStatusBarTransparent(getWindow());
        BarUtils.setStatusBarLightIcons(getWindow());
        int llQuestionFeedback = com.brimemex.dls.marble.R.id.ll_question_feedback;
        // The cache is created on first use because nothing sets it earlier in this class.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new SparseArray();
        }
        View view = (View) this._$_findViewCache.get(llQuestionFeedback);
        // On a miss, findViewById runs and its result is stored, including null.
        if (view == null) {
            view = findViewById(llQuestionFeedback);
            this._$_findViewCache.put(llQuestionFeedback, view);
        }
        ((LinearLayout) view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // This activity is passed as the context for starting the question-feedback
                // screen.
                QuestionFeedbackActivity.actionStart(FeedbackActivity.this);
            }
        });
    }
}
