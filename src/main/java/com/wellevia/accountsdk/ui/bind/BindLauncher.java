/*
 * Entry points for opening the bind flow. launchJudge hands off to JudgeLauncher to start the
 * third-party judge activity. launchBind and launchBindWithTicket both open ASBindActivity through
 * ASBaseActivity.startIntent, marked by the bind_type extra: 1 for a ThirdLogin result to bind,
 * and 2 for a verify ticket with the fixed source "other_bind".
 */
package com.wellevia.accountsdk.ui.bind;

import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;
import com.wellevia.accountsdk.ui.ASBaseActivity;
import com.wellevia.accountsdk.ui.bind.judge.JudgeLauncher;

import java.util.Map;

public class BindLauncher {
  public static void launchJudge(
      Context context, AuthPlatform platform, int loginFrom, Map<String, String> map) {
    JudgeLauncher.startJudgeActivity(context, platform, loginFrom, map);
  }

  public static void launchBind(
      Context context,
      ThirdLogin loginResult,
      String loginWay,
      String thirdLoginSource,
      int loginFrom) {
    Intent intent = new Intent(context, ASBindActivity.class);
    intent.putExtra("third_login_result", loginResult);
    intent.putExtra("log_all_login_way", loginWay);
    intent.putExtra("bind_type", 1);
    intent.putExtra("log_all_third_login_source", thirdLoginSource);
    intent.putExtra("third_login_from", loginFrom);
    ASBaseActivity.startIntent(context, intent);
  }

  /**
   * Sets no login result, login way or third_login_from extra; only the ticket, bind type 2 and
   * the fixed source travel with the Intent.
   */
  public static void launchBindWithTicket(Context context, String ticket) {
    Intent intent = new Intent(context, ASBindActivity.class);
    intent.putExtra("verify_ticket", ticket);
    intent.putExtra("bind_type", 2);
    intent.putExtra("log_all_third_login_source", "other_bind");
    ASBaseActivity.startIntent(context, intent);
  }
}
