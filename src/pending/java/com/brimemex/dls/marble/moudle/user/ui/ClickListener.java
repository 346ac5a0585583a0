/*
 * One click handler is shared by three views of QuestionFeedbackActivity, and the type code given
 * at construction picks the action. Type 0 opens the picture upload screen. Type 1 forgets the
 * uploaded picture and hides its preview and delete icon. Type 2 builds a FeedbackRequest from the
 * description field, the contact field and the optional picture, and submits it through the
 * activity's ReportViewModel. For types 0 to 2 the target is cast to QuestionFeedbackActivity, so
 * another kind of object fails with ClassCastException when clicked.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.report.UploadPicturesActivity;

import kotlin.jvm.internal.Intrinsics;

import lib.shared.app.core.common.util.HtmlUtil;
import app.feedback.FeedbackRequest;
import lib.shared.app.core.module.report.viewmodel.ReportViewModel;

import java.util.ArrayList;

public final class ClickListener implements View.OnClickListener {
    // 0: add picture, 1: delete picture, 2: commit feedback
    public final int type;

    /**
     * Declared as Object, but each handled branch casts it to QuestionFeedbackActivity.
     */
    public final Object target;

    public ClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            UploadPicturesActivity.Companion.start((QuestionFeedbackActivity) this.target);
        } else if (i == 1) {
            ((QuestionFeedbackActivity) this.target).picUrl = null;
            ImageView imageView = (ImageView) ((QuestionFeedbackActivity) this.target)._$_findCachedViewById(R.id.iv_upload_pic);
            // 8 is View.GONE, so the preview and the delete icon stop taking layout space until a
            // new upload shows them again.
            imageView.setVisibility(8);
            ImageView imageView2 = (ImageView) ((QuestionFeedbackActivity) this.target)._$_findCachedViewById(R.id.iv_delete_pic);
            imageView2.setVisibility(8);
        } else if (i == 2) {
            EditText editText = (EditText) ((QuestionFeedbackActivity) this.target)._$_findCachedViewById(R.id.et_question_desc);
            // Submits only when neither field is empty by HtmlUtil.isEmpty. Otherwise the click
            // does nothing, which matches the inactive colours the activity's text watchers give
            // the commit button.
            if (!HtmlUtil.isEmpty(editText.getText().toString())) {
                EditText editText2 = (EditText) ((QuestionFeedbackActivity) this.target)._$_findCachedViewById(R.id.et_contact_way);
                if (!HtmlUtil.isEmpty(editText2.getText().toString())) {
                    QuestionFeedbackActivity questionFeedbackActivity = (QuestionFeedbackActivity) this.target;
                    if (questionFeedbackActivity != null) {
                        FeedbackRequest feedbackRequest = new FeedbackRequest();
                        // Every request carries the same content type and the language "cn".
                        feedbackRequest.setContentType("appFeedback");
                        feedbackRequest.setLanguage("cn");
                        EditText editText3 = (EditText) questionFeedbackActivity._$_findCachedViewById(R.id.et_question_desc);
                        // The description and, below, the contact text go through
                        // HtmlUtil.sanitize before they are put into the request.
                        feedbackRequest.setDesc(HtmlUtil.sanitize(editText3.getText().toString()));
                        String str = questionFeedbackActivity.picUrl;
                        // setImages is called only after an upload, and then the list holds
                        // exactly the one stored picUrl.
                        if (str != null) {
                            ArrayList<String> arrayList = new ArrayList<>();
                            arrayList.add(str);
                            feedbackRequest.setImages(arrayList);
                        }
                        EditText editText4 = (EditText) questionFeedbackActivity._$_findCachedViewById(R.id.et_contact_way);
                        feedbackRequest.setAddress(HtmlUtil.sanitize(editText4.getText().toString()));
                        ReportViewModel reportViewModel = questionFeedbackActivity.viewModel;
                        // viewModel is assigned in the activity's initDatas; if it is still null,
                        // a Kotlin UninitializedPropertyAccessException naming viewModel is
                        // thrown.
                        if (reportViewModel != null) {
                            reportViewModel.submit(feedbackRequest);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        throw null;
                    }
                }
            }
        } else {
            // Any type code other than 0, 1 or 2 throws a NullPointerException when the view is
            // clicked.
            throw null;
        }
    }
}
