/*
 * QQ LoginWay: readFromIntent takes the access token and openid that JudgeLauncher stored, and
 * requestLogin passes both to AccountApi.loginByQq, so readFromIntent must run first or the call
 * gets nulls.
 */
package com.wellevia.accountsdk.ui.bind.judge;

import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.wellevia.accountsdk.utils.LoginTracker;

public class QqLoginWay implements LoginWay {

  String accessToken;
  String openId;
  int loginFrom;

  @Override
  public void readFromIntent(Intent intent) {

    accessToken = intent.getStringExtra("third_login_way_qq_accesstoken");
    openId = intent.getStringExtra("third_login_way_qq_openid");

    // Defaults to 0 when the launching Intent carries no third_login_from extra.
    loginFrom = intent.getIntExtra("third_login_from", 0);
  }

  @Override
  public String getPlatformCode() {
    return "qq";
  }

  @Override
  public void reportClick() {

    // Called by the judge activity before the login request, so it fires before the server
    // answers.
    LoginTracker.trackQqLoginSuccess();
  }

  @Override
  public int getLoginFrom() {
    return loginFrom;
  }

  @Override
  public void requestLogin(Context context, ResultCallback<ThirdLogin> callback) {
    AccountApi.getNativeInstance().loginByQq(context, accessToken, openId, callback);
  }

  @Override
  public String getDisplayName() {
    return "QQ";
  }
}
