/*
 * Builds the SDK start-up request from DLogConfig, the installed package info and the device
 * values cached in SysConstants.DebugSdkConfig, then signs it with the config's app key.
 * fromConfig returns null only for a null config or one that fails isValid. After that, an
 * exception inside the try stops the filling where it happens, and the partly filled object is
 * still returned. isValid then tells whether the fields the request needs were set.
 */
package com.brimemex.android.library.debugsdk.net.json;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.brimemex.android.library.debugsdk.open.DLogConfig;
import com.brimemex.android.library.debugsdk.sys.SysConstants;

import java.util.TimeZone;

import util.AppIdChecker;

/**
 * Description: Init request parameters
 */
public class InitJSON {


  /**
   * apply appId
   */
  long appId;
  /**
   * Copied from config.getmGroupID(); isValid requires it to be non-empty.
   */
  String groupId;

  /**
   * type.
   * Android is 1
   */
  int osType;

  /**
   * App Name
   */
  String packageName;

  /**
   * Version number of App
   */
  String appVersion;

  /**
   * Debugsdk version
   */
  String debugSdkVersion;

  /**
   * App attributes
   */
  String arch;

  /**
   * Device attributes
   */
  String deviceId;

  /**
   * Device attributes
   * The version of the device system
   */
  String deviceSysVersion;

  /**
   * ROM attribute
   */
  String rom;

  /**
   * Device attributes
   */
  String deviceType;

  /**
   * Device attributes
   */
  String deviceModel;
  /**
   * Whole hours of the default time zone's offset from UTC at build time, daylight saving
   * included.
   */
  int timeZone;
  /**
   * Seconds since the epoch at build time.
   */
  long launchTimestamp;

  /**
   * Signature value
   */
  String sign;




  /*
   * Builder for InitJSON
   *
   */
  public static InitJSON fromConfig(DLogConfig config, Context context) {
    if (config == null || !config.isValid()) {
      return null;
    }

    InitJSON requestInitData = new InitJSON();
    try {
      // A non-numeric app id throws here and the catch leaves every field at its default, so
      // isValid fails on appId 0.
      requestInitData.appId = Long.parseLong(config.getmAppID());
      requestInitData.groupId = config.getmGroupID();

      PackageInfo packageInfo = context
              .getPackageManager()
              .getPackageInfo(context.getPackageName(), 0);
      requestInitData.packageName = packageInfo.packageName;
      // Ids that pass isValidAppId get the installed "versionName(versionCode)", such as
      // "2.3(23)"; any other id takes the version string from the config.
      if (AppIdChecker.isValidAppId(config.getmAppID())) {
        requestInitData.appVersion = packageInfo.versionName + "(" + packageInfo.versionCode + ")";
      } else {
        requestInitData.appVersion = config.getmVersion();
      }

      requestInitData.debugSdkVersion = "1.1.0.0";
      requestInitData.osType = 1; //1 android

      requestInitData.arch = SysConstants.DebugSdkConfig.cpuAbi;
      // deviceId is filled from the upload session id held in DebugSdkConfig.
      requestInitData.deviceId = SysConstants.DebugSdkConfig.uploadSessionId;
      requestInitData.deviceSysVersion = SysConstants.DebugSdkConfig.osVersion;
      requestInitData.deviceType = SysConstants.DebugSdkConfig.brand;
      requestInitData.deviceModel = SysConstants.DebugSdkConfig.model;
      requestInitData.rom = SysConstants.DebugSdkConfig.manufacturer;

      // getOffset gives milliseconds including daylight saving, and dividing by 3,600,000
      // truncates toward zero, so +5:30 (19,800,000 ms) becomes 5 and -3:30 becomes -3.
      requestInitData.timeZone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (1000 * 60 * 60);
      requestInitData.launchTimestamp = System.currentTimeMillis() / 1000;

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

  public String getArch() {
    return arch;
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

  public String getDeviceSysVersion() {
    return deviceSysVersion;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public String getGroupId() {
    return groupId;
  }

  public long getLaunchTimestamp() {
    return launchTimestamp;
  }

  public int getOsType() {
    return osType;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getRom() {
    return rom;
  }

  public String getSign() {
    return sign;
  }

  public int getTimeZone() {
    return timeZone;
  }

  /**
   * arch, rom, deviceType, deviceModel, deviceSysVersion, timeZone and launchTimestamp are not
   * checked; a failed appId parse leaves 0 and fails the first test.
   */
  public boolean isValid() {
    return appId > 0 && !TextUtils.isEmpty(groupId)
            && !TextUtils.isEmpty(packageName)
            && !TextUtils.isEmpty(appVersion)
            && !TextUtils.isEmpty(debugSdkVersion)
            && osType > 0
            && !TextUtils.isEmpty(deviceId)
            && !TextUtils.isEmpty(sign);
  }

  public void setAppId(long appId) {
    this.appId = appId;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public void setArch(String arch) {
    this.arch = arch;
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

  public void setDeviceSysVersion(String deviceSysVersion) {
    this.deviceSysVersion = deviceSysVersion;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public void setLaunchTimestamp(long launchTimestamp) {
    this.launchTimestamp = launchTimestamp;
  }

  public void setOsType(int osType) {
    this.osType = osType;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setRom(String rom) {
    this.rom = rom;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public void setTimeZone(int timeZone) {
    this.timeZone = timeZone;
  }
}
