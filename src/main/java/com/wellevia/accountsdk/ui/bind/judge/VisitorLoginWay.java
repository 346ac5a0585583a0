/*
 * Visitor LoginWay: it needs no credentials, so readFromIntent and reportClick do nothing, and
 * requestLogin calls AccountApi.loginByVisitor with only the context.
 */
package com.wellevia.accountsdk.ui.bind.judge;

import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;

public class VisitorLoginWay implements LoginWay {

  @Override
  public void readFromIntent(Intent intent) {}

  @Override
  public String getPlatformCode() {
    return "visitor";
  }

  @Override
  public void reportClick() {}

  @Override
  public int getLoginFrom() {
    // Always 0, since nothing is read from the Intent for visitors even though JudgeLauncher
    // writes third_login_from.
    return 0;
  }

  @Override
  public void requestLogin(Context context, ResultCallback<ThirdLogin> callback) {
    AccountApi.getNativeInstance().loginByVisitor(context, callback);
  }

  @Override
  public String getDisplayName() {
    return "游客";
  }
}
