/*
 * WeChat LoginWay: readFromIntent takes the ticket that JudgeLauncher stored under
 * third_login_way_wx_ticket, and requestLogin sends it to AccountApi.loginByWechat, so the Intent
 * must be read first.
 */
package com.wellevia.accountsdk.ui.bind.judge;

import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.wellevia.accountsdk.utils.LoginTracker;

public class WeChatLoginWay implements LoginWay {

  String wxTicket;
  int loginFrom;

  @Override
  public void readFromIntent(Intent intent) {

    wxTicket = intent.getStringExtra("third_login_way_wx_ticket");

    // Defaults to 0 when the launching Intent has no third_login_from extra.
    loginFrom = intent.getIntExtra("third_login_from", 0);
  }

  @Override
  public String getPlatformCode() {
    return "wechat";
  }

  @Override
  public void reportClick() {

    // Runs before the login request, not after a server reply.
    LoginTracker.trackWeixinLoginSuccess();
  }

  @Override
  public int getLoginFrom() {
    return loginFrom;
  }

  @Override
  public void requestLogin(Context context, ResultCallback<ThirdLogin> callback) {
    AccountApi.getNativeInstance().loginByWechat(context, wxTicket, callback);
  }

  @Override
  public String getDisplayName() {
    return "微信";
  }
}
