/*
 * Shows a feedback form with a description field, a contact field, one optional uploaded picture
 * and a commit button. initDatas gets the ReportViewModel, and initViews needs it already set
 * before it subscribes a FeedbackObserver to resultLiveData. initViews also wires three
 * ClickListener instances (types 0, 1 and 2) and two text watchers. The watchers make the commit
 * button red with white text when both fields are filled, and white with the text_9 colour
 * otherwise. The upload screen reports back through onActivityResult with result code 101 and an
 * imageUrl extra, which is stored in picUrl and shown as a preview. ClickListener reads picUrl and
 * viewModel directly, and views are found through a SparseArray cache.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import image3.ImageRequestBuilder;
import app.util.ResUtils;
import lib.shared.app.core.common.util.HtmlUtil;
import lib.shared.app.core.module.report.viewmodel.ReportViewModel;
import lib.shared.app.core.module.user.ui.FeedbackObserver;
import lib.shared.app.core.net.BaseUrlManager;
import lib.tools.build.outline.OutlineSupport;
import lib.ui.ScreenUtils;

public final class QuestionFeedbackActivity extends BaseActivity {

    /**
     * Public so ClickListener can submit through it; it is null until initDatas runs.
     */
    public ReportViewModel viewModel;
    /**
     * Set from the upload screen's result, cleared by ClickListener type 1, and sent as the only
     * image on submit when it is not null.
     */
    public String picUrl;
    /**
     * Created lazily on the first lookup and keyed by view id.
     */
    public SparseArray _$_findViewCache;


    /**
     * The single Starter instance; actionStart delegates to it.
     */
    public static final Starter Companion = new Starter(null);


    public final static class Starter {

        /**
         * Uses plain startActivity, so the caller gets no result back, unlike OccupationActivity.
         */
        public final void start(Context context) {
            Intent intent = new Intent();
            intent.setClass(context, QuestionFeedbackActivity.class);
            context.startActivity(intent);
        }

        /**
         * The marker parameter is ignored; the only construction passes null.
         */
        public Starter(DefaultConstructorMarker marker) {
        }
    }

    public static final void actionStart(Context context) {
        Companion.start(context);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The object returned by Z(this) is asked for a ReportViewModel, and the result is kept
        // for initViews and ClickListener.
        ViewModel model = r2.a.a.a.a.Z(this).a(ReportViewModel.class);
        viewModel = (ReportViewModel) model;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ScreenUtils.initWindow(getWindow());
        ScreenUtils.initStatusBar(this.getWindow());
        ((FrameLayout) _$_findCachedViewById(com.brimemex.dls.marble.R.id.fl_add_pic)).setOnClickListener(new ClickListener(0, this));
        ((ImageView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.iv_delete_pic)).setOnClickListener(new ClickListener(1, this));
        ((EditText) _$_findCachedViewById(com.brimemex.dls.marble.R.id.et_question_desc)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Compares the new description text s with the current contact text, so the button
                // changes state as soon as either field becomes empty or both become filled.
                EditText contactWay = (EditText) _$_findCachedViewById(com.brimemex.dls.marble.R.id.et_contact_way);
                // the commit button is active only when both fields are filled in
                if (!HtmlUtil.isEmpty(String.valueOf(s)) && !HtmlUtil.isEmpty(contactWay.getText().toString())) {
                    ((TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_commit)).setBackgroundResource(R.drawable.background_roundcorners_red);
                    ((TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_commit)).setTextColor(getResources().getColor(R.color.white));
                } else {
                    ((TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_commit)).setBackgroundResource(R.drawable.background_roundcorners_white);
                    ((TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_commit)).setTextColor(getResources().getColor(R.color.text_9));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ((EditText) _$_findCachedViewById(com.brimemex.dls.marble.R.id.et_contact_way)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditText questionDesc = (EditText) _$_findCachedViewById(com.brimemex.dls.marble.R.id.et_question_desc);
                // The same rule as the description watcher, with the two fields' roles swapped.
                if (!HtmlUtil.isEmpty(String.valueOf(s)) && !HtmlUtil.isEmpty(questionDesc.getText().toString())) {
                    ((TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_commit)).setBackgroundResource(R.drawable.background_roundcorners_red);
                    ((TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_commit)).setTextColor(getResources().getColor(R.color.white));
                } else {
                    ((TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_commit)).setBackgroundResource(R.drawable.background_roundcorners_white);
                    ((TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_commit)).setTextColor(getResources().getColor(R.color.text_9));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ((TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_commit)).setOnClickListener(new ClickListener(2, this));
        ReportViewModel reportViewModel = this.viewModel;
        if (reportViewModel != null) {
            // LiveData ties the FeedbackObserver to this activity's lifecycle, so it gets submit
            // results only while the activity is active.
            reportViewModel.resultLiveData.observe(this, new FeedbackObserver<>(this));
            return;
        }
        // Reached only when initDatas has not set viewModel before initViews.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: the picture upload page returned an uploaded image
        if (resultCode == 101) {
            // When data or the imageUrl extra is missing, picUrl becomes null and no preview is
            // loaded; picUrl is overwritten on every 101 result.
            Bundle extras = data != null ? data.getExtras() : null;
            picUrl = extras != null ? extras.getString("imageUrl") : null;
            if (!TextUtils.isEmpty(picUrl)) {
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(this);
                // The preview URL is built by passing the image base URL plus a slash, then picUrl
                // and ".jpg", to OutlineSupport.concat.
                imageRequestBuilder.url(OutlineSupport.concat(new StringBuilder().append(BaseUrlManager.getInstance().getImageBaseUrl()).append('/'), picUrl, ".jpg"));
                // Requests a 77 dp square, converted to pixels for the screen density.
                imageRequestBuilder.setSize((int) ResUtils.dpToPx(77f), (int) ResUtils.dpToPx(77f));
                // The target view is assigned before load() so the loaded image goes into the
                // preview ImageView.
                imageRequestBuilder.target = (ImageView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.iv_upload_pic);
                imageRequestBuilder.load();
                ((ImageView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.iv_upload_pic)).setVisibility(View.VISIBLE);
                ((ImageView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.iv_delete_pic)).setVisibility(View.VISIBLE);
            }
        }
    }

    // looks a view up by id once and caches it
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new SparseArray<>();
        }
        View view = (View) _$_findViewCache.get(id);
        // A missing id puts null into the cache, so that id is searched again with findViewById on
        // every call.
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_question_feedback;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }
}
