/*
 * Builds the signed report for extra files at the paths held by a CosFileModel, adding package
 * info and device values from SysConstants.DebugSdkConfig. The model's paths must be built before
 * fromModel runs, since joinFilePaths reads them. fromModel never returns null: an exception stops
 * the filling where it happens, and the partly filled object is returned.
 */
package com.brimemex.android.library.debugsdk.net.json;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.brimemex.android.library.debugsdk.model.CosFileModel;
import com.brimemex.android.library.debugsdk.sys.SysConstants;

import util.AppIdChecker;

/**
 * Upload Extract Model Input Parameter Model
 */
public class ReportExtraJSON {

  long appId;

  String packageName;

  String appVersion;

  String debugSdkVersion;

  int osType;

  String deviceId;

  String deviceType;

  String deviceModel;

  /**
   * The model's paths joined by commas, such as "a/x.txt,a/y.txt".
   */
  String extraFileUrl;

  /**
   * sign of request verification
   */
  String sign;

  /**
   * The source identifier
   */
  long sourceId;

  /**
   * Build packaged objects
   * @param zipFileModel File model holding the upload paths and keys
   * @param context Context instance
   */
  public static ReportExtraJSON fromModel(CosFileModel zipFileModel, Context context) {
    ReportExtraJSON report = new ReportExtraJSON();
    try {
      report.appId = Long.parseLong(zipFileModel.getAppId());
      // The model keeps sourceId as text; if this parse fails, appId is already set but every
      // later field keeps its default.
      report.sourceId = Long.parseLong(zipFileModel.getSourceId());

      PackageInfo packageInfo = context
              .getPackageManager()
              .getPackageInfo(context.getPackageName(), 0);
      // For versionName "2.3" and versionCode 23 this gives "2.3(23)".
      report.appVersion = packageInfo.versionName + "(" + packageInfo.versionCode + ")";
      report.debugSdkVersion = "1.1.0.0";
      report.osType = 1; //android
      report.packageName = packageInfo.packageName;
      report.deviceId = SysConstants.DebugSdkConfig.uploadSessionId;
      report.deviceType = SysConstants.DebugSdkConfig.brand;
      report.deviceModel = SysConstants.DebugSdkConfig.model;
      // If the paths were never built, joinFilePaths meets a null list, and with an empty list it
      // throws StringIndexOutOfBoundsException; either way the catch leaves extraFileUrl and sign
      // null.
      report.extraFileUrl = zipFileModel.joinFilePaths();
      // Assigned last, so the object passed to computeSign already holds every other field.
      report.sign = AppIdChecker.computeSign(report, zipFileModel.getAppKey());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return report;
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

  public String getDeviceId() {
    return deviceId;
  }

  public String getDeviceModel() {
    return deviceModel;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public String getExtraFileUrl() {
    return extraFileUrl;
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

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setDeviceModel(String deviceModel) {
    this.deviceModel = deviceModel;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public void setExtraFileUrl(String extraFileUrl) {
    this.extraFileUrl = extraFileUrl;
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
