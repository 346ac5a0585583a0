/*
 * Runs a third-party or visitor login, then decides whether the account still needs a phone number
 * bound. canCreate rebuilds the LoginWay from the launch Intent, and initData then tracks the
 * click, shows loading and calls requestLogin. handleLoginResult either completes with the login
 * ticket or enters launchBindFlow. When one-click login is usable, launchBindFlow opens the
 * one-click auth page, whose callbacks bind quickly through bindOneClick, skip binding, or fall
 * back to the regular bind page; otherwise that page opens directly. The one-click paths that end
 * the login hand a ticket to LoginSession's SDK listener, if set, and call exitApp.
 */
package com.wellevia.accountsdk.ui.bind.judge;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wellevia.accountsdk.core.ThirdPartyLogin;
import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.wellevia.accountsdk.noui.apibeans.ASApiErrorLocal;
import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.ui.bind.BindLauncher;
import com.wellevia.accountsdk.unisdk.BaseUniSdkCallback;
import com.wellevia.accountsdk.unisdk.ErrorResponse;
import com.wellevia.accountsdk.unisdk.OneLoginManager;
import com.wellevia.accountsdk.utils.LoadingDialogManager;
import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.utils.LoginSession;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.accountsdk.utils.ToastUtils;
import com.google.gson.Gson;

import androidx.annotation.Nullable;

public class ASBindJudgeActivity4ThirdLogin extends ASBaseActivity {
  /**
   * Set in canCreate; every later method dereferences it without a null check, relying on
   * canCreate returning false for an unknown login way.
   */
  private LoginWay loginWay;

  @Override
  public int getLayoutId() {
    // Returns 0 and initView is empty; the activity's work is the request and the routing started
    // in initData.
    return 0;
  }

  @Override
  public void initView() {}

  @Override
  public void initData() {

    // Tracking runs before the request, so it fires whether or not the login then succeeds.
    loginWay.reportClick();

    // Each branch of the callback below hides the loading before doing anything else.
    showLoading();

    loginWay.requestLogin(
        this,
        new ResultCallback<ThirdLogin>() {
          @Override
          public void onSuccess(ThirdLogin data) {
            hideLoading();
            // A null body is treated like a server error: the local SERVER_ERROR code and message
            // are toasted and tracked as a failure, and the activity finishes.
            if (data == null) {
              ASApiErrorLocal apiErrorLocal = ASApiErrorLocal.SERVER_ERROR;
              showErrorAndFinish(apiErrorLocal.getCode(), apiErrorLocal.getMsg());
              return;
            }

            handleLoginResult(data);
          }

          @Override
          public void onFailure(int code, String msg) {
            hideLoading();
            showErrorAndFinish(code, msg);
          }
        });
  }

  private void launchBindFlow(ThirdLogin loginResult) {
    // Without one-click login, the regular bind page opens straight away with the login way's
    // name, platform code and origin, and this activity finishes.
    if (!OneLoginManager.getInstance().canUseOneLogin(this)) {
      BindLauncher.launchBind(
          this,
          loginResult,
          loginWay.getDisplayName(),
          loginWay.getPlatformCode(),
          loginWay.getLoginFrom());
      finish();
    } else {
      // The business type from the login result is passed to the one-click page; the outcome
      // arrives in one of the four callbacks below.
      OneLoginManager.getInstance()
          .startLoginWithMode(
              this,
              loginWay.getPlatformCode(),
              loginResult.getBusinessType(),
              new BaseUniSdkCallback() {
                @Override
                public void onStart() {
                  // onStart leads to the same regular bind page as the non-one-click branch; the
                  // auth page is dismissed and this activity finished after launching it.
                  LoginTracker.trackBindPageOtherMobileClick(loginWay.getPlatformCode());
                  BindLauncher.launchBind(
                      ASBindJudgeActivity4ThirdLogin.this,
                      loginResult,
                      loginWay.getDisplayName(),
                      loginWay.getPlatformCode(),
                      loginWay.getLoginFrom());
                  OneLoginManager.getInstance().dismissAuthPage();
                  finish();
                }

                @Override
                public void onCancel() {
                  // Skipping binding still counts as a completed login: the existing login ticket
                  // goes to the SDK listener, if one is registered. finish() only schedules
                  // teardown, so the calls after it still run.
                  LoginTracker.trackBindPageSkip(loginWay.getPlatformCode(), "one_click_bind");
                  LoginTracker.trackLoginSuccess(loginWay.getDisplayName());
                  OneLoginManager.getInstance().dismissAuthPage();
                  finish();
                  if (LoginSession.getInstance().getSdkListener() != null) {
                    LoginSession.getInstance()
                        .getSdkListener()
                        .loginSuccess(loginResult.getLoginTicket());
                  }
                  exitApp();
                }

                @Override
                public void onSuccess(String token, String processId, String authCode) {
                  // Posting to the main looper keeps the follow-up on the UI thread, whatever
                  // thread the SDK calls back on.
                  new Handler(Looper.getMainLooper())
                      .post(
                          new Runnable() {
                            @Override
                            public void run() {
                              LogUtils.logInfoWithTag(
                                  className,
                                  "一键绑定成功,"
                                      + "processId = "
                                      + processId);
                              // Exchanges the one-click token, process id and auth code, together
                              // with the bind-mobile ticket from the login result, for a bound
                              // login.
                              bindOneClick(
                                  ASBindJudgeActivity4ThirdLogin.this,
                                  token,
                                  processId,
                                  authCode,
                                  loginResult);
                            }
                          });
                }

                @Override
                public void onFailure(String msg) {
                  new Handler(Looper.getMainLooper())
                      .post(
                          new Runnable() {
                            @Override
                            public void run() {
                              LogUtils.logInfoWithTag(className, "一键绑定失败,msg为" + msg);
                              try {
                                // msg is parsed as JSON into ErrorResponse. On either of the two
                                // listed error codes, binding is abandoned and handleLoginFailure
                                // ends the login from the existing result, with code 0 and no
                                // message.
                                ErrorResponse errorResponse =
                                    new Gson().fromJson(msg, ErrorResponse.class);
                                if ("-20301".equals(errorResponse.getErrorCode())
                                    || "-20302".equals(errorResponse.getErrorCode())) {
                                  LoginTracker.trackBindPageBack(
                                      loginWay.getPlatformCode(), "one_click_bind");
                                  handleLoginFailure(loginResult, 0, null);
                                  finish();
                                  return;
                                }
                              } catch (Exception e) {
                              }
                              // Any other failure, including a message that throws while parsing,
                              // falls back to the regular bind page.
                              BindLauncher.launchBind(
                                  ASBindJudgeActivity4ThirdLogin.this,
                                  loginResult,
                                  loginWay.getDisplayName(),
                                  loginWay.getPlatformCode(),
                                  loginWay.getLoginFrom());
                              OneLoginManager.getInstance().dismissAuthPage();
                              finish();
                            }
                          });
                }
              });
    }
  }

  @Override
  public boolean canCreate(@Nullable Bundle savedInstanceState) {

    // Maps the third_login_way code to a LoginWay; an unknown or absent code gives null, which
    // finishes the activity and returns false.
    loginWay = JudgeLauncher.createLoginWay(getIntent());

    if (loginWay == null) {
      finish();
      return false;
    }

    // Credentials are read here, before initData issues the request that needs them.
    loginWay.readFromIntent(getIntent());

    return true;
  }

  private void handleLoginResult(ThirdLogin loginResult) {
    String loginWayName = loginWay.getDisplayName();
    // Business type 1 means the result already carries a login ticket, so login completes at once;
    // a missing ticket is reported as a server error.
    if (loginResult.getBusinessType() == 1) {
      // 直接跳转成功
      if (TextUtils.isEmpty(loginResult.getLoginTicket())) {
        ASApiErrorLocal apiErrorLocal = ASApiErrorLocal.SERVER_ERROR;
        showErrorAndFinish(apiErrorLocal.getCode(), apiErrorLocal.getMsg());
      } else {
        handleLoginSuccess(loginWayName, loginResult.getLoginTicket());
      }
    } else {
      // For other types, an empty bind-mobile ticket means no binding is needed, and the login
      // ticket is used if present; a non-empty one starts the bind flow. Example: type 2 with
      // bindMobileTicket "" and loginTicket "t" completes login with "t".
      if (TextUtils.isEmpty(loginResult.getBindMobileTicket())) {
        if (!TextUtils.isEmpty(loginResult.getLoginTicket())) {
          handleLoginSuccess(loginWayName, loginResult.getLoginTicket());
        } else {
          ASApiErrorLocal apiErrorLocal = ASApiErrorLocal.SERVER_ERROR;
          showErrorAndFinish(apiErrorLocal.getCode(), apiErrorLocal.getMsg());
        }

      } else {
        launchBindFlow(loginResult);
      }
    }
  }

  /**
   * Ends the login without binding, on the main thread. Business type 3 is tracked as a failure
   * with the given code and message, and the SDK listener's close() is called. Every other type is
   * tracked as a success, and the existing login ticket is handed to the listener. Both branches
   * then call exitApp, report login duration and dismiss the auth page.
   */
  private void handleLoginFailure(ThirdLogin loginResult, int resultCode, String resultMsg) {
    new Handler(Looper.getMainLooper())
        .post(
            new Runnable() {
              @Override
              public void run() {
                // Dismisses the loading dialog directly through LoadingDialogManager rather than
                // hideLoading.
                LoadingDialogManager.getInstance().dismiss();
                if (loginResult.getBusinessType() == 3) {
                  LoginTracker.trackLoginFailed(
                      loginWay.getDisplayName(), resultCode, resultMsg);
                  if (LoginSession.getInstance().getSdkListener() != null) {
                    LoginSession.getInstance().getSdkListener().close();
                  }
                } else {
                  LoginTracker.trackLoginSuccess(loginWay.getDisplayName());
                  if (LoginSession.getInstance().getSdkListener() != null) {
                    LoginSession.getInstance()
                        .getSdkListener()
                        .loginSuccess(loginResult.getLoginTicket());
                  }
                }
                exitApp();
                ThirdPartyLogin.getInstance().reportLoginDuration();
                OneLoginManager.getInstance().dismissAuthPage();
              }
            });
  }

  private void bindOneClick(
      Context context,
      String token,
      String processId,
      String authCode,
      final ThirdLogin loginResult) {
    // Needs the bind-mobile ticket from the login result; launchBindFlow is reached only when that
    // ticket is non-empty.
    AccountApi.getNativeInstance()
        .bindMobileQuick(
            context,
            token,
            processId,
            authCode,
            loginResult.getBindMobileTicket(),
            new ResultCallback<String>() {
              @Override
              public void onSuccess(String data) {
                // On success, the server's returned string goes to the SDK listener as the login
                // ticket, in place of the ticket from the original login result.
                LoginTracker.trackBindMobileSuccess(
                    loginWay.getPlatformCode(), "one_click_bind");
                LoginTracker.trackLoginSuccess(loginWay.getDisplayName());
                if (LoginSession.getInstance().getSdkListener() != null) {
                  LoginSession.getInstance().getSdkListener().loginSuccess(data);
                }
                exitApp();
                ThirdPartyLogin.getInstance().reportLoginDuration();
                OneLoginManager.getInstance().dismissAuthPage();
              }

              @Override
              public void onFailure(int code, String msg) {
                LoginTracker.trackBindMobileFailed(
                    loginWay.getPlatformCode(), code, msg, "one_click_bind");
                // The error is toasted on every failure, before the branch below decides the next
                // step.
                ToastUtils.showNetErrorOrMessage(
                    ASBindJudgeActivity4ThirdLogin.this, code, msg);

                // 10040 and 10042 end the login through handleLoginFailure; any other code falls
                // back to the regular bind page and finishes this activity.
                if (code == 10040 || code == 10042) {
                  handleLoginFailure(loginResult, code, msg);
                } else {
                  BindLauncher.launchBind(
                      ASBindJudgeActivity4ThirdLogin.this,
                      loginResult,
                      loginWay.getDisplayName(),
                      loginWay.getPlatformCode(),
                      loginWay.getLoginFrom());
                  OneLoginManager.getInstance().dismissAuthPage();
                  finish();
                }
              }
            });
  }

  /**
   * Shared error exit: toasts the code and message, tracks a login failure under the login way's
   * display name, and finishes. It serves null results, missing tickets and request failures.
   */
  private void showErrorAndFinish(int code, String msg) {
    String loginWayName = loginWay.getDisplayName();
    ToastUtils.showNetErrorOrMessage(this, code, msg);
    LoginTracker.trackLoginFailed(loginWayName, code, msg);
    finish();
  }
}
