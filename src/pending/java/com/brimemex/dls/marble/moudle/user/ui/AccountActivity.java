/*
 * Shows the user's linked sign-in methods, a phone row and a WeChat row, and lets the user reset
 * the phone or bind or unbind WeChat. refreshAuthItems rebuilds the AuthItem list from a UserInfo
 * on resume and on every user info update. It attaches lambdas that call sendVerificationCode,
 * bindWechat or unbindWechat, and the adapter runs them when the row's button is tapped. Bind and
 * unbind first obtain a WeChat authorization, then send it to the server. On success they store
 * the returned token under "bearer" and replace the current user info.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.auth.bean.AuthResult;
import com.brimemex.dls.marble.moudle.auth.ui.VerificationCodeActivity;
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean;
import com.brimemex.dls.marble.moudle.user.model.bean.UserInfo;

import app.client.core.shared.account.UserManager;
import app.client.core.shared.account.storage.TokenStore;
import app.client.core.shared.common.adapter.BaseViewHolder;
import app.client.core.shared.common.adapter.SimpleRecyclerAdapter;
import app.client.core.shared.common.net.ResultCallback;
import app.client.core.shared.common.net.ServerException;
import app.util.ResUtils;
import com.brimemex.dls.marble.common.analysis.Analytics;
import app.client.core.shared.dialog.ConfirmDialog;
import app.client.core.shared.feature.auth.model.AuthType;
import app.client.core.shared.feature.auth.model.BindModel;
import app.loading.LoadingDialogManager;
import app.client.core.shared.feature.utils.auth.AuthCallback;
import app.client.core.shared.feature.utils.auth.AuthManager;
import app.client.core.shared.feature.utils.auth.AuthPlatform;
import app.helper.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import v2.a.u.c;

public class AccountActivity extends BaseActivity {

    @BindView(R.id.rv_authEnums)
    public RecyclerView rv_authEnums;

    /**
     * Issues the phone code request and the WeChat bind and unbind requests; one instance serves
     * the whole screen.
     */
    public BindModel bindModel = new BindModel();

    /**
     * This is the adapter's backing list: refreshAuthItems clears and refills this same instance
     * in place. Assigning a new list here would leave the adapter showing the old one.
     */
    public List<AuthItem> authItems = new ArrayList<>();

    /**
     * Declared after authItems so that the list passed to the adapter is already created when the
     * field initializer runs.
     */
    public SimpleRecyclerAdapter<AuthItem> authAdapter = new SimpleRecyclerAdapter<AuthItem>(R.layout.item_authinfo, authItems) {
        @Override
        public void convert(BaseViewHolder helper, AuthItem item, int position) {
            helper.setText(R.id.tv_authType, item.authType.label);
            helper.setText(R.id.tv_tip, item.subtitle);
            // The phone row always offers a reset and always runs primaryAction, whatever its
            // bound flag says.
            if (item.authType == AuthType.PHONE) {
                helper.setText(R.id.tv_bind, ResUtils.getString(R.string.resetPhone));
                helper.setOnClickListener(R.id.tv_bind, v -> {
                    if (item.primaryAction != null) {
                        item.primaryAction.execute();
                    }
                });
            } else {
                // Other rows switch on bound: a bound row shows unbind and runs secondaryAction,
                // an unbound row shows bind and runs primaryAction. A null action makes the tap do
                // nothing.
                helper.setText(R.id.tv_bind, ResUtils.getString(item.bound ? R.string.toUnbind : R.string.toBind));
                helper.setOnClickListener(R.id.tv_bind, v -> {
                    if (item.bound) {
                        if (item.secondaryAction != null) {
                            item.secondaryAction.execute();
                        }
                    } else {
                        if (item.primaryAction != null) {
                            item.primaryAction.execute();
                        }
                    }
                });
            }
        }
    };

    /**
     * The slide-in transition can only be set on an Activity, so a non-activity context starts the
     * screen with the default animation.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, AccountActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_account;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ScreenUtils.setupWindow(getWindow());
        rv_authEnums.setAdapter(authAdapter);
        rv_authEnums.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Plays the reverse of the transition set in actionStart when the screen closes.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on resume makes the rows reflect changes made while another screen, such as
        // phone verification, was in front.
        refreshAuthItems(UserManager.getInstance().getUserInfo());
    }

    @Override
    public void onUserInfoUpdate(UserInfo userInfo) {
        super.onUserInfoUpdate(userInfo);
        refreshAuthItems(userInfo);
    }

    @Override
    public void onUserLogout() {
        super.onUserLogout();
    }

    /**
     * Flow: authorize with WeChat, then send the first value returned by the authorization to the
     * server in "BIND" mode.
     */
    public final void bindWechat() {
        AuthManager.getInstance().authorize(AccountActivity.this, AuthPlatform.WECHAT, new AuthCallback() {
            @Override
            public void onAuthorized(AuthType authType, String... datas) {
                bindModel.requestWechatBinding(datas[0], "BIND")
                        .n(new c<v2.a.s.b>() {
                            @Override
                            public void d(v2.a.s.b disposable) {
                                // The loading dialog shown by this callback is dismissed in each
                                // of the three outcomes below.
                                LoadingDialogManager.show();
                            }
                        })
                        .e(new ResultCallback<AuthResult>() {
                            @Override
                            public void onSuccess(AuthResult result) {
                                LoadingDialogManager.dismiss();
                                // The new token is stored before the user info is replaced, so
                                // code reacting to the new user info already finds the new token.
                                TokenStore.getInstance().put("bearer", result.getToken());
                                UserManager.getInstance().setUserInfo(result.getUserInfo());
                                ScreenUtils.showToast(ResUtils.getFormattedString(R.string.bindSuccess, AuthType.WECHAT.label));
                            }

                            @Override
                            public boolean onServerError(ServerException e) {
                                // Server errors show the server's own message; other failures fall
                                // through to the generic bind-failure text below.
                                ScreenUtils.showToast(e.message);
                                LoadingDialogManager.dismiss();
                                return true;
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                LoadingDialogManager.dismiss();
                                ScreenUtils.showToast(ResUtils.getFormattedString(R.string.bindFail, AuthType.WECHAT.label));
                            }
                        });
            }
        });
    }

    /**
     * Requests a code in "VERIFY" mode for the given number. Only on success does it open
     * VerificationCodeActivity with the same nation code and number. The phone row's primaryAction
     * calls it.
     */
    public final void sendVerificationCode(String nationCode, String phoneNum) {
        bindModel.requestPhoneCode(nationCode, phoneNum, "VERIFY")
                .i(bindToLifecycle())
                .n(new c<v2.a.s.b>() {
                    @Override
                    public void d(v2.a.s.b disposable) {
                        LoadingDialogManager.show();
                    }
                })
                .e(new ResultCallback<NetBaseBean>() {
                    @Override
                    public void onSuccess(NetBaseBean result) {
                        LoadingDialogManager.dismiss();
                        VerificationCodeActivity.actionStartToVerifyPhone(AccountActivity.this, nationCode, phoneNum);
                    }

                    @Override
                    public boolean onServerError(ServerException e) {
                        ScreenUtils.showToast(e.message);
                        LoadingDialogManager.dismiss();
                        return true;
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        LoadingDialogManager.dismiss();
                        ScreenUtils.showToast(ResUtils.getString(R.string.verificationSendFail));
                    }
                });
    }

    /**
     * Asks for confirmation first. "No" only closes the dialog, and "Yes" requires a fresh WeChat
     * authorization before the "UNBIND" request is sent.
     */
    public final void unbindWechat() {
        ConfirmDialog exitShareDialog = new ConfirmDialog();
        exitShareDialog.show(getContext(),
                ResUtils.getFormattedString(R.string.unbindOrNot, AuthType.WECHAT.label), ResUtils.getString(R.string.no),
                ResUtils.getColor(R.color.text_3), ResUtils.getString(R.string.yes),
                ResUtils.getColor(R.color.themecolor), new ConfirmDialog.ButtonListener() {

                    @Override
                    public void onNegative() {
                        exitShareDialog.dismiss();
                    }

                    @Override
                    public void onPositive() {
                        AuthManager.getInstance().authorize(AccountActivity.this, AuthPlatform.WECHAT, new AuthCallback() {
                            @Override
                            public void onAuthorized(AuthType authType, String... datas) {
                                // The confirm dialog stays open until authorization returns and is
                                // closed just before the unbind request starts.
                                exitShareDialog.dismiss();
                                bindModel.requestWechatBinding(datas[0], "UNBIND")
                                        .n(new c<v2.a.s.b>() {
                                            @Override
                                            public void d(v2.a.s.b disposable) {
                                                LoadingDialogManager.show();
                                            }
                                        })
                                        .e(new ResultCallback<AuthResult>() {
                                            @Override
                                            public void onSuccess(AuthResult result) {
                                                LoadingDialogManager.dismiss();
                                                TokenStore.getInstance().put("bearer", result.getToken());
                                                UserManager.getInstance().setUserInfo(result.getUserInfo());
                                                ScreenUtils.showToast(ResUtils.getFormattedString(R.string.unbindSuccess, AuthType.WECHAT.label));
                                            }

                                            @Override
                                            public boolean onServerError(ServerException e) {
                                                ScreenUtils.showToast(e.message);
                                                LoadingDialogManager.dismiss();
                                                return true;
                                            }

                                            @Override
                                            public void onFailure(Throwable throwable) {
                                                LoadingDialogManager.dismiss();
                                                ScreenUtils.showToast(ResUtils.getFormattedString(R.string.unbindFail, AuthType.WECHAT.label));
                                            }
                                        });
                            }
                        });
                    }
                });
    }

    /**
     * Rebuilds both rows from userInfo and always notifies the adapter. A null userInfo leaves the
     * list empty, so the screen shows no rows.
     */
    public final void refreshAuthItems(UserInfo userInfo) {
        authItems.clear();
        if (userInfo != null) {
            if (!userInfo.equals(authItems)) {
                AuthItem phoneAuthItem = new AuthItem(AuthType.PHONE);
                String bindInfo = userInfo.getPhone();
                // The phone counts as bound only when both the number and the nation code are
                // non-empty; otherwise the subtitle stays null and bound stays false.
                if (!TextUtils.isEmpty(bindInfo) && !TextUtils.isEmpty(userInfo.getNationCode())) {
                    phoneAuthItem.bound = true;
                    // Numbers of four characters or fewer are shown unmasked.
                    if (bindInfo.length() > 4) {
                        // Mask every digit except the last four
                        String masked = bindInfo.replaceAll("\\d{1}", "*");
                        // Each digit becomes exactly one asterisk, so masked and bindInfo have the
                        // same length and the indices line up. For example, "13800001234" has 11
                        // characters and gives "*******1234".
                        phoneAuthItem.subtitle = masked.substring(0, masked.length() - 4) + bindInfo.substring(bindInfo.length() - 4, bindInfo.length());
                    } else {
                        phoneAuthItem.subtitle = bindInfo;
                    }
                }
                // bindInfo is reassigned below for the WeChat row, so the lambda captures this
                // effectively final copy, which keeps the phone number.
                String finalBindInfo = bindInfo;
                phoneAuthItem.primaryAction = () -> {
                    // The nation code is read from userInfo when the row is tapped, and the number
                    // is the one captured at rebuild time, possibly empty or null.
                    sendVerificationCode(userInfo.getNationCode(), finalBindInfo);
                };
                authItems.add(phoneAuthItem);
                AuthItem wechatAuthItem = new AuthItem(AuthType.WECHAT);
                bindInfo = userInfo.getWeixinName();
                // A non-empty WeChat name marks the row bound and becomes its subtitle.
                if (!TextUtils.isEmpty(bindInfo)) {
                    wechatAuthItem.subtitle = bindInfo;
                    wechatAuthItem.bound = true;
                }
                // Both actions are always attached, and the adapter picks one by the bound flag at
                // tap time.
                wechatAuthItem.primaryAction = () -> {
                    bindWechat();
                };
                wechatAuthItem.secondaryAction = () -> {
                    unbindWechat();
                };
                authItems.add(wechatAuthItem);
            }
        }
        authAdapter.notifyDataSetChanged();
    }

    @Override
    public void pageShow() {
        Analytics.trackPage("setUp-accountPage");
    }

    /**
     * One row of the list: its type, subtitle, bound state and the actions the adapter runs on
     * tap. Any field may be left unset, and the adapter checks the actions for null.
     */
    public static class AuthItem {
        public interface BindListener {
            void execute();
        }

        public interface UnbindListener {
            void execute();
        }

        public AuthType authType;
        public BindListener primaryAction;
        public UnbindListener secondaryAction;
        public String subtitle;
        /**
         * Read by the adapter to choose the button label and which action to run; ignored for the
         * phone row.
         */
        public boolean bound;

        public AuthItem(AuthType authType) {
            this.authType = authType;
        }


    }
}
