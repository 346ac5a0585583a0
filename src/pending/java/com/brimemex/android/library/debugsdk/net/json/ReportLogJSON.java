package com.brimemex.android.library.debugsdk.net.json;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.brimemex.android.library.debugsdk.model.CosFileModel;
import com.brimemex.android.library.debugsdk.sys.SysConstants;

import util.AppIdChecker;

/**
 * Description: Uploaded Console Log Input Paramter Model
 */
public class ReportLogJSON {

  /**
   * apply appId
   */
  long appId;

  /**
   * type.
   * app is 1
   */
  int osType;

  /**
   * App Name
   */
  String packageName;

  /**
   * Device number
   */
  String deviceId;

  /**
   * corresponding to logGroup ID, used to find logs
   */
  String groupId;

  /**
   * sign of request verification
   */
  String sign;

  /**
   * error count
   */
  int errorCount;

  /**
   * Log file paths, comma separated
   */
  String logFileUrl;

  /**
   * Build packaged objects
   * @param zipFileModel File model holding the upload paths and keys
   * @param context Context instance
   */
  public static ReportLogJSON fromCosModel(CosFileModel zipFileModel, Context context) {
    ReportLogJSON report = new ReportLogJSON();
    // Failures are swallowed, and the partly filled report is returned with sign unset.
    try {
      // appId must parse as a long. Otherwise every field keeps its default.
      report.appId = Long.parseLong(zipFileModel.getAppId());
      report.osType = 1; //android
      PackageInfo packageInfo = context
              .getPackageManager()
              .getPackageInfo(context.getPackageName(), 0);
      report.packageName = packageInfo.packageName;
      // deviceId carries the upload session id.
      report.deviceId = SysConstants.DebugSdkConfig.uploadSessionId;
      // Requires the model's filePaths to be built and non-empty. Otherwise this throws before
      // groupId, errorCount and sign are set.
      report.logFileUrl = zipFileModel.joinFilePaths();
      report.errorCount = zipFileModel.getErrorCount();
      report.groupId = zipFileModel.getGroupId();
      // Must stay last so the signature covers every field assigned above.
      report.sign = AppIdChecker.computeSign(report, zipFileModel.getAppKey());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return report;
  }

  public long getAppId() {
    return appId;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public int getErrorCount() {
    return errorCount;
  }

  public String getGroupId() {
    return groupId;
  }

  public String getLogFileUrl() {
    return logFileUrl;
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

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setErrorCount(int errorCount) {
    this.errorCount = errorCount;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public void setLogFileUrl(String logFileUrl) {
    this.logFileUrl = logFileUrl;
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
