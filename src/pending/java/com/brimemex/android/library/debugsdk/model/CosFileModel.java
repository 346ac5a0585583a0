/*
 * Groups files for upload with the ids and key that go with them, builds one remote path per file,
 * and counts finished uploads. Either buildCustomFilePaths or buildLogFilePaths must run before
 * getFilePaths or joinFilePaths, because filePaths stays null until one of them does.
 * markFileUploaded raises a counter, and isAllUploaded compares that counter with the number of
 * files. buildCustomFilePaths also reads the Context held in SysConstants.DebugSdkConfig.
 */
package com.brimemex.android.library.debugsdk.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.brimemex.android.library.debugsdk.sys.SysConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 包装用于直接上传到腾讯云的文件
 */
public class CosFileModel {

  public List<File> files;
  // 日志关联的分组号
  public String groupId;
  // 由开发人员申请的唯一appId
  public String appId;
  // 安全相关的key，用于签名
  public String appKey;
  /**
   * Kept as text, but ReportExtraJSON parses it with Long.parseLong, so it needs to hold a number
   * for that report to be filled.
   */
  public String sourceId;

  public String deviceId;
  // 错误数量统计
  public int errorCount;
  // 文件应该上传到的COS目录
  public List<String> filePaths;
  /**
   * Starts at 0 and only markFileUploaded raises it; calls beyond the file count keep
   * isAllUploaded true, because it tests with >=.
   */
  public int uploadedCount; // 长度为N，这里用于标记该组内文件已上传的个数
  public int fileType; //文件类型：1 log

  /**
   * @param files   本次需要上传的日志路径。
   * @param groupId 为服务器提供。
   * @param appId   由开发人员申请的唯一appId。
   * @param appKey  为服务器提供。
   */
  public CosFileModel(List<File> files, String groupId, String appId, String appKey,
                      String sourceId, String deviceId,
                      int errorCount, int fileType) {
    this.files = files;
    this.groupId = groupId;
    this.appId = appId;
    this.appKey = appKey;
    this.sourceId = sourceId;
    this.deviceId = deviceId;
    this.errorCount = errorCount;
    this.uploadedCount = 0;
    this.fileType = fileType;
  }

  /**
   * 文件上传成功时寄回，以标记已上传个数
   */
  public void markFileUploaded() {
    uploadedCount++;
  }

  /**
   * 构建自定义文件的上传路径
   *
   * @param customDirectoryPath 上传根目录
   */
  public void buildCustomFilePaths(String customDirectoryPath) {
    // A fresh list on every call, so building paths twice replaces the old ones rather than
    // appending to them.
    filePaths = new ArrayList<>();
    String releaseVersion = "1.1.0.0";//服务端需要版本号
    String appVersion = "";
    int versionCode = 0;

    // This Context must be set before the call, since the package lookup below dereferences it.
    Context context = SysConstants.DebugSdkConfig.context;
    try {
      PackageInfo packageInfo = context
              .getPackageManager()
              .getPackageInfo(context.getPackageName(),
                      0);
      appVersion = packageInfo.versionName;
      versionCode = packageInfo.versionCode;
      // For versionName "2.3" and versionCode 23 this gives "2.3(23)".
      appVersion = appVersion + "(" + versionCode + ")";
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      // When the package lookup fails, the package name stands in for the version segment of the
      // path.
      appVersion = context.getPackageName();
    }
    String SEPARATOR = File.separator;
    for (File file : files) {
      String path = (
              customDirectoryPath + "customFile" + SEPARATOR
                      // 设备号
                      + deviceId + SEPARATOR
                      //appId
                      + appId + SEPARATOR
                      + "android" + SEPARATOR
                      + releaseVersion + SEPARATOR
                      + appVersion + SEPARATOR
                      + groupId + SEPARATOR
                      //文件名
                      + file.getName());
      filePaths.add(path);
    }
  }

  /**
   * Same layout as buildCustomFilePaths but under "logFile" and without the release and app
   * version segments, so no Context is needed.
   */
  public void buildLogFilePaths(String customDirectoryPath) {
    filePaths = new ArrayList<>();
    String SEPARATOR = File.separator;
    for (File file : files) {
      String path = (
              customDirectoryPath + "logFile" + SEPARATOR
                      // 设备号
                      + deviceId + SEPARATOR
                      //appId
                      + appId + SEPARATOR
                      + "android" + SEPARATOR
                      + groupId + SEPARATOR
                      //文件名
                      + file.getName());
      filePaths.add(path);
    }
  }

  /**
   * 内部文件是否已经上传完毕
   */
  public boolean isAllUploaded() {
    return uploadedCount >= files.size();
  }

  public String getAppId() {
    return appId;
  }

  public String getAppKey() {
    return appKey;
  }

  public List<String> getFilePaths() {
    return filePaths;
  }

  /**
   * 获取逗号分割字符串
   */
  public String joinFilePaths() {
    StringBuilder stringBuilder = new StringBuilder();
    for (String filePath : filePaths) {
      stringBuilder.append(filePath).append(",");
    }
    // Drops the trailing comma, so ["a", "b"] gives "a,b," and then "a,b"; an empty list leaves
    // length 0, and deleteCharAt(-1) throws StringIndexOutOfBoundsException.
    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
    return stringBuilder.toString();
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

  public int getUploadedCount() {
    return uploadedCount;
  }

  public String getSourceId() {
    return sourceId;
  }

  public List<File> getFiles() {
    return files;
  }

  public boolean isSingleFile() {
    // True only for file type 1 holding exactly one file.
    return fileType == 1 && files.size() == 1;
  }

  public boolean isValid() {
    // appKey, sourceId and filePaths are not checked here.
    return files != null && files.size() > 0
            && !TextUtils.isEmpty(groupId)
            && !TextUtils.isEmpty(appId)
            && !TextUtils.isEmpty(deviceId);
  }


}
