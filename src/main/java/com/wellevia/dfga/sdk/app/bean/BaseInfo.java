package com.wellevia.dfga.sdk.app.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

/**
 * The fields every device record shares: SDK version, carrier, IP address, network type and OS
 * type. Subclasses write them through their own chained setters.
 */
public abstract class BaseInfo {

  @DatabaseField(columnName = "sdkVersion")
  @SerializedName("sdkVersion")
  @Expose
  protected String sdkVersion;

  @DatabaseField(columnName = "deviceCarrier")
  @SerializedName("carrier")
  @Expose
  protected String deviceCarrier;

  @DatabaseField(columnName = "ip")
  @SerializedName("ip")
  @Expose
  protected String ip;

  @DatabaseField(columnName = "net")
  @SerializedName("net")
  @Expose
  protected String net;

  @DatabaseField(columnName = "osType")
  @SerializedName("os")
  @Expose
  protected String osType;

  public String getSdkVersion() {
    return sdkVersion;
  }

  public String getDeviceCarrier() {
    return deviceCarrier;
  }

  public String getIp() {
    return ip;
  }

  public String getNet() {
    return net;
  }

  public String getOsType() {
    return osType;
  }
}
