/*
 * One login platform for the judge activity: readFromIntent loads credentials from the launch
 * Intent, which requestLogin later sends; the other methods name and track the platform.
 */
package com.wellevia.accountsdk.ui.bind.judge;

import android.content.Context;
import android.content.Intent;

import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.thirdlogin.ThirdLogin;

public interface LoginWay {

  public String getDisplayName();

  public void requestLogin(Context context, ResultCallback<ThirdLogin> callback);

  public void readFromIntent(Intent intent);

  public String getPlatformCode();

  public void reportClick();

  public int getLoginFrom();
}
