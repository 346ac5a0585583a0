/*
 * Request body filled from DLogConfig and the installed package info, then signed with the
 * config's app key through AppIdChecker.computeSign. fromConfig never returns null: an exception
 * stops the filling where it happens, and the partly filled object is returned.
 */
package com.brimemex.android.library.debugsdk.net.json;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.brimemex.android.library.debugsdk.open.DLogConfig;

import util.AppIdChecker;

public class CosKeyJSON {

  /**
   * 入参
   */
  long appId;
  String packageName;
  String appVersion;
  String debugSdkVersion;
  int osType;
  String sign;

  public static CosKeyJSON fromConfig(DLogConfig config, Context context) {
    CosKeyJSON requestInitData = new CosKeyJSON();
    try {
      // A non-numeric app id throws NumberFormatException here, which the catch absorbs, leaving
      // every field at its default: appId 0, osType 0 and the strings null.
      requestInitData.appId = Long.parseLong(config.getmAppID());
      PackageInfo packageInfo = context
              .getPackageManager()
              .getPackageInfo(context.getPackageName(), 0);
      requestInitData.packageName = packageInfo.packageName;
      // For versionName "2.3" and versionCode 23 this gives "2.3(23)".
      requestInitData.appVersion = packageInfo.versionName + "(" + packageInfo.versionCode + ")";
      requestInitData.debugSdkVersion = "1.1.0.0";
      requestInitData.osType = 1; //1 android
      // Assigned last, so the object passed to computeSign already holds every other field.
      requestInitData.sign = AppIdChecker.computeSign(requestInitData, config.getmAppKey());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return requestInitData;
  }

  public long getAppId() {
    return appId;
  }

  public String getAppVersion() {
    return appVersion;
  }

  public String getDebugSdkVersion() {
    return debugSdkVersion;
  }

  public int getOsType() {
    return osType;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getSign() {
    return sign;
  }

  public void setAppId(long appId) {
    this.appId = appId;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public void setDebugSdkVersion(String debugSdkVersion) {
    this.debugSdkVersion = debugSdkVersion;
  }

  public void setOsType(int osType) {
    this.osType = osType;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }
}
