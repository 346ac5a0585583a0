/*
 * Lets the user type an appeal reason of up to 200 characters and submit it. initDatas creates the
 * AppealViewModel and observes its state through AppealStateObserver. initViews wires a text
 * watcher that recolours the commit button and updates a remaining-character counter. The commit
 * click sends an AppealRequest through the view model's repository service, with results routed to
 * AppealCallback and AppealErrorHandler. Views are looked up through a SparseArray cache keyed by
 * view id.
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
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;

import app.client.core.shared.common.livedata.result.observer.ResultObserver;
import app.appeal.AppealRepository;
import com.brimemex.dls.marble.common.integration.RetrofitManager;
import app.client.core.shared.common.request.LiveDataPager;
import app.client.core.shared.feature.api.AppealService;
import app.client.core.shared.feature.user.ui.AppealStateObserver;
import app.client.core.shared.feature.user.viewmodel.AppealCallback;
import app.client.core.shared.feature.user.viewmodel.AppealErrorHandler;
import app.client.core.shared.feature.user.viewmodel.AppealViewModel;
import app.appeal.bean.AppealRequest;
import app.loading.LoadingDialogManager;
import app.helper.ScreenUtils;

public final class AppealActivity extends BaseActivity {

    /**
     * A static holder whose actionStart launches this screen, without the custom transition
     * AccountActivity uses.
     */
    public static final Companion Companion = new Companion();
    public AppealViewModel viewModel;
    /**
     * Created lazily by _$_findCachedViewById; it maps view id to view.
     */
    public SparseArray viewCache;

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The click handler reads viewModel, so it must be assigned before the user can tap
        // commit.
        viewModel = ViewModelProviders.of(this).get(AppealViewModel.class);
        ScreenUtils.observe(viewModel.state, this, new AppealStateObserver(this));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((EditText) _$_findCachedViewById(com.brimemex.dls.marble.R.id.et_appeal_reason)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The commit button uses one background when text is present and another when the
                // field is empty, matching the click handler's empty check.
                if (!TextUtils.isEmpty(s)) {
                    ((TextView) AppealActivity.this._$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_commit)).setBackgroundResource(R.drawable.background_roundcorners_4dp_ff7963);
                } else {
                    ((TextView) AppealActivity.this._$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_commit)).setBackgroundResource(R.drawable.background_roundcorners_4dp_ffc5bb);
                }

                // Remaining characters out of 200
                int surplus = 200 - s.length();
                // Remaining = 200 minus length, floored at 0. For example, 150 characters show
                // "50", and 200 or more show "0".
                if (surplus > 0) {
                    TextView counterView = (TextView) AppealActivity.this._$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_counter);
                    counterView.setText(String.valueOf(surplus));
                } else {
                    TextView counterView = (TextView) AppealActivity.this._$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_counter);
                    counterView.setText("0");
                }
            }
        });
        ((TextView) this._$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_commit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EditText reasonInput = (EditText) AppealActivity.this._$_findCachedViewById(com.brimemex.dls.marble.R.id.et_appeal_reason);
                // An empty reason sends nothing and shows no loading dialog.
                if (!TextUtils.isEmpty(reasonInput.getText())) {
                    LoadingDialogManager.show();
                    AppealViewModel appealViewModel = viewModel;
                    reasonInput = (EditText) AppealActivity.this._$_findCachedViewById(com.brimemex.dls.marble.R.id.et_appeal_reason);
                    String appealReason = reasonInput.getText().toString();

                    AppealRepository repository = appealViewModel.repository;
                    AppealRequest request = new AppealRequest();
                    request.setReason(appealReason);
                    // The service is taken from the repository's manager, which is cast to
                    // RetrofitManager, so the repository must hold that type.
                    LiveDataPager pager = ((RetrofitManager) repository.mRepositoryManager).getService(AppealService.class).appeal(request);
                    // The pager is owned by the view model. The subscription's error handler and
                    // callback both wrap the same view model, so results and errors reach its
                    // state, which AppealStateObserver observes.
                    pager.owner = appealViewModel;
                    ((ResultObserver) LiveDataPager.subscribeWithDefaults(pager, null, null, null, new AppealErrorHandler(appealViewModel), 7, null)).callback = new AppealCallback(appealViewModel);
                }

            }
        });
    }

    /**
     * Caches each lookup. A missing view is stored as null and is then looked up again on every
     * later call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new SparseArray();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_appeal;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar_appeal;
    }

    /**
     * Static entry point that delegates to the Companion instance.
     */
    public static final void actionStart(Context context) {
        Companion.actionStart(context);
    }

    public static final class Companion {
        public final void actionStart(Context context) {
            context.startActivity(new Intent(context, AppealActivity.class));
        }

        public Companion() {
        }
    }
}
