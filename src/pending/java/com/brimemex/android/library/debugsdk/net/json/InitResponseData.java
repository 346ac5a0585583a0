/*
 * Holds the server's reply to start-up: whether the SDK is on, the console and write log levels,
 * the log upload type, and whether extra file uploads are allowed. Fields stay false or 0 until a
 * setter runs. equals and hashCode both use all five fields, so two replies with the same settings
 * compare equal and hash alike.
 */
package com.brimemex.android.library.debugsdk.net.json;

import java.util.Objects;

public class InitResponseData implements IResponseData {

  // 是否开启SDK服务 false 关闭 true 开启
  private boolean enableSdk;
  // 控制台输出日志等级
  private int consoleDebugLevel;
  // 日志写入等级
  private int logWriteLevel;
  // 日志文件上传类型
  private int logFileUploadType;
  // 是否允许额外的文件上传
  private boolean enableExtraFileUpload;


  public int getConsoleDebugLevel() {
    return consoleDebugLevel;
  }

  public int getLogFileUploadType() {
    return logFileUploadType;
  }

  public int getLogWriteLevel() {
    return logWriteLevel;
  }

  public boolean isEnableExtraFileUpload() {
    return enableExtraFileUpload;
  }

  public boolean isEnableSdk() {
    return enableSdk;
  }

  public void setConsoleDebugLevel(int consoleDebugLevel) {
    this.consoleDebugLevel = consoleDebugLevel;
  }

  public void setEnableExtraFileUpload(boolean enableExtraFileUpload) {
    this.enableExtraFileUpload = enableExtraFileUpload;
  }

  public void setEnableSdk(boolean enableSdk) {
    this.enableSdk = enableSdk;
  }

  public void setLogFileUploadType(int logFileUploadType) {
    this.logFileUploadType = logFileUploadType;
  }

  public void setLogWriteLevel(int logWriteLevel) {
    this.logWriteLevel = logWriteLevel;
  }

  @Override
  public String toString() {
    return "InitResponseData{" +
            "enableSdk=" + enableSdk +
            ", consoleDebugLevel=" + consoleDebugLevel +
            ", logWriteLevel=" + logWriteLevel +
            ", logFileUploadType=" + logFileUploadType +
            ", enableExtraFileUpload=" + enableExtraFileUpload +
            '}';
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal objects get equal hash codes.
    return Objects.hash(enableSdk, consoleDebugLevel, logWriteLevel, logFileUploadType, enableExtraFileUpload);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires an exact class match, so a subclass instance never equals an InitResponseData.
    if (obj == null || InitResponseData.class != obj.getClass()) {
      return false;
    }
    InitResponseData that = (InitResponseData) obj;
    return enableSdk == that.enableSdk &&
            consoleDebugLevel == that.consoleDebugLevel &&
            logWriteLevel == that.logWriteLevel &&
            logFileUploadType == that.logFileUploadType &&
            enableExtraFileUpload == that.enableExtraFileUpload;
  }
}
