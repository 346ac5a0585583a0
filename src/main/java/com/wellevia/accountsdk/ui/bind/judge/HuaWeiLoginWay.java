/*
 * Huawei LoginWay: readFromIntent takes the authorization code that JudgeLauncher stored under
 * third_login_way_hw_code, and requestLogin sends it to AccountApi.loginByHuawei, so it must be
 * read before the request.
 */
package com.wellevia.accountsdk.ui.bind.judge;

import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.wellevia.accountsdk.utils.LoginTracker;

public class HuaWeiLoginWay implements LoginWay {

  String authCode;

  int loginFrom;

  @Override
  public void readFromIntent(Intent intent) {

    authCode = intent.getStringExtra("third_login_way_hw_code");
    // Falls back to 0 when the launching Intent has no third_login_from extra.
    loginFrom = intent.getIntExtra("third_login_from", 0);
  }

  @Override
  public String getPlatformCode() {
    return "huawei";
  }

  @Override
  public void reportClick() {

    // Runs before the request is made, not after a server reply.
    LoginTracker.trackHuaweiLoginSuccess();
  }

  @Override
  public int getLoginFrom() {
    return loginFrom;
  }

  @Override
  public void requestLogin(Context context, ResultCallback<ThirdLogin> callback) {
    AccountApi.getNativeInstance().loginByHuawei(context, authCode, callback);
  }

  @Override
  public String getDisplayName() {
    return "华为";
  }
}
