/*
 * Carries third-party authorization results into ASBindJudgeActivity4ThirdLogin and rebuilds the
 * matching LoginWay on the activity side. startJudgeActivity copies each platform's credentials
 * from the map under platform-specific keys and stores a numeric third_login_way code.
 * createLoginWay reads that code back and picks the implementation, whose readFromIntent reads the
 * same keys. Codes 1 to 5 map to QQ, WeChat, visitor, Huawei and Xiaomi in both methods, so a new
 * platform needs an entry in each.
 */
package com.wellevia.accountsdk.ui.bind.judge;

import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.auth.AuthPlatform;

import java.util.Map;

public class JudgeLauncher {

  public static void startJudgeActivity(
      Context context, AuthPlatform platform, int loginFrom, Map<String, String> dataMap) {
    Intent thirdLoginIntent = new Intent(context, ASBindJudgeActivity4ThirdLogin.class);

    if (platform == AuthPlatform.QQ) {
      String accessToken = dataMap.get("access_token");
      String openid = dataMap.get("openid");
      thirdLoginIntent.putExtra("third_login_way_qq_accesstoken", accessToken);
      thirdLoginIntent.putExtra("third_login_way_qq_openid", openid);
      thirdLoginIntent.putExtra("third_login_way", 1);

    } else if (platform == AuthPlatform.WeChat) {
      String ticket = dataMap.get("ticket");
      thirdLoginIntent.putExtra("third_login_way_wx_ticket", ticket);
      thirdLoginIntent.putExtra("third_login_way", 2);
    } else if (platform == AuthPlatform.HuaWei) {
      String authorizationCode = dataMap.get("authorization_code");
      thirdLoginIntent.putExtra("third_login_way_hw_code", authorizationCode);
      thirdLoginIntent.putExtra("third_login_way", 4);
    } else if (platform == AuthPlatform.XiaoMi) {
      String uid = dataMap.get("mi_uid");
      String session = dataMap.get("mi_session_id");
      String unionId = dataMap.get("mi_union_id");
      String headImage = dataMap.get("mi_head_img");
      String nickName = dataMap.get("mi_nick_name");
      thirdLoginIntent.putExtra("third_login_way_mi_uid", uid);
      thirdLoginIntent.putExtra("third_login_way_mi_session", session);
      thirdLoginIntent.putExtra("third_login_way_mi_union_id", unionId);
      thirdLoginIntent.putExtra("third_login_way_mi_head_img", headImage);
      thirdLoginIntent.putExtra("third_login_way_mi_nick_name", nickName);
      thirdLoginIntent.putExtra("third_login_way", 5);
    } else if (platform == null) {
      // 游客登录
      thirdLoginIntent.putExtra("third_login_way", 3);
    }
    // Written for every platform. A platform matching no branch gets no third_login_way, so
    // createLoginWay returns null and the activity finishes at once.
    thirdLoginIntent.putExtra("third_login_from", loginFrom);

    // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start the activity.
    thirdLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(thirdLoginIntent);
  }

  public static LoginWay createLoginWay(Intent intent) {

    int loginWayType = intent.getIntExtra("third_login_way", 0);

    if (loginWayType == 2) {
      return new WeChatLoginWay();
    } else if (loginWayType == 1) {
      return new QqLoginWay();
    } else if (loginWayType == 3) {
      return new VisitorLoginWay();
    } else if (loginWayType == 4) {
      return new HuaWeiLoginWay();
    } else if (loginWayType == 5) {
      return new XiaoMiLoginWay();
    }

    // Reached for 0, the default when the extra is absent, or for any unknown code.
    return null;
  }
}
