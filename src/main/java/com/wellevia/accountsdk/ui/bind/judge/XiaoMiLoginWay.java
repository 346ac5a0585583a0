/*
 * Xiaomi LoginWay: readFromIntent picks up the uid, session, union id, head image and nickname
 * that JudgeLauncher copied from the authorization map. requestLogin forwards all five, in that
 * order, to AccountApi.loginByXiaomi.
 */
package com.wellevia.accountsdk.ui.bind.judge;

import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.wellevia.accountsdk.utils.LoginTracker;

public class XiaoMiLoginWay implements LoginWay {

  String miUid;
  String miSession;
  String miUnionId;
  String miHeadImg;
  String miNickName;
  int loginFrom;

  @Override
  public void readFromIntent(Intent intent) {

    miUid = intent.getStringExtra("third_login_way_mi_uid");
    miSession = intent.getStringExtra("third_login_way_mi_session");
    miUnionId = intent.getStringExtra("third_login_way_mi_union_id");
    miHeadImg = intent.getStringExtra("third_login_way_mi_head_img");
    miNickName = intent.getStringExtra("third_login_way_mi_nick_name");

    // Defaults to 0 when the launching Intent has no third_login_from extra.
    loginFrom = intent.getIntExtra("third_login_from", 0);
  }

  @Override
  public String getPlatformCode() {
    return "xiaomi";
  }

  @Override
  public void reportClick() {

    // Runs before the login request, not after a server reply.
    LoginTracker.trackXiaomiLoginSuccess();
  }

  @Override
  public int getLoginFrom() {
    return loginFrom;
  }

  @Override
  public void requestLogin(Context context, ResultCallback<ThirdLogin> callback) {
    // The argument order must follow loginByXiaomi's parameters; all five are Strings, so a swap
    // would still compile.
    AccountApi.getNativeInstance()
        .loginByXiaomi(context, miUid, miSession, miUnionId, miHeadImg, miNickName, callback);
  }

  @Override
  public String getDisplayName() {
    return "小米";
  }
}
