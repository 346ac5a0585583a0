/*
 * Holds one snapshot of device and environment attributes, both as a row of the ORMLite table
 * deviceinfo and as a Gson object whose JSON keys are the short names given by @SerializedName.
 * Callers fill one instance through setters that return that same instance, so many values can be
 * chained before the object is stored or serialized; setJb is the one setter that returns nothing.
 * Most string fields start as empty strings, while several start as null, and those starting
 * values flow into equals, hashCode and toString. equals and hashCode compare the row id and most
 * fields declared here but none taken from BaseInfo, while toString prints a different mix that
 * does include the inherited values.
 */
package com.wellevia.dfga.sdk.app.bean;

import com.wellevia.dfga.sdk.app.serialization.ExcludeFromSerialization;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

/**
 * Extends BaseInfo, which supplies the sdkVersion, deviceCarrier, ip, net and osType fields
 * written by setters below; since those fields are declared in the parent, their column and JSON
 * mapping are defined there too.
 */
@DatabaseTable(tableName = "deviceinfo")
public final class DeviceInfo extends BaseInfo {

  /**
   * ORMLite assigns this key on insert, so it stays 0 on a new object until saved; because equals
   * and hashCode include it, an in-memory copy made before saving stops matching the stored row
   * once that row has a non-zero id.
   */
  @DatabaseField(columnName = "id", generatedId = true)
  @ExcludeFromSerialization
  private int id;

  /**
   * 广告标示符
   */
  @DatabaseField(columnName = "adid")
  @SerializedName("adid")
  @Expose
  private String adId = "";

  /**
   * JSON key and column share the name afid; the empty-string default means getAfid returns ""
   * rather than null until a value is set.
   */
  @DatabaseField(columnName = "afid")
  @SerializedName("afid")
  @Expose
  private String afid = "";

  /**
   * No initializer here, nor on deviceModel, deviceSys, deviceTime, deviceType, newDeviceId,
   * resolution, uniqueDeviceId, cpuInfo, gpuInfo, imei and emulatorIndex, so these read as null
   * until set, unlike the neighbouring fields that start as "". The JSON key anid differs from the
   * column name androidId, so renaming one side leaves the other unchanged.
   */
  @DatabaseField(columnName = "androidId")
  @SerializedName("anid")
  @Expose
  private String androidId;

  /**
   * WIFI 热点mac地址
   */
  @DatabaseField(columnName = "bssid")
  @SerializedName("bsid")
  @Expose
  private String bssid = "";

  /**
   * 客户端国家
   */
  @DatabaseField(columnName = "country")
  @SerializedName("cty")
  @Expose
  private String country = "";

  /**
   * 设备唯一标识
   */
  @DatabaseField(columnName = "deviceId")
  @SerializedName("did")
  @Expose
  private String deviceId = "";

  /**
   * 设备型号
   */
  @DatabaseField(columnName = "deviceModel")
  @SerializedName("dmd")
  @Expose
  private String deviceModel;

  /**
   * 设备名称
   */
  @DatabaseField(columnName = "deviceName")
  @SerializedName("dnm")
  @Expose
  private String deviceName = "";

  /**
   * 操作系统版本
   */
  @DatabaseField(columnName = "deviceSys")
  @SerializedName("dss")
  @Expose
  private String deviceSys;

  /**
   * 设备时间
   */
  @DatabaseField(columnName = "device_time")
  @SerializedName("dt")
  @Expose
  private String deviceTime;

  /**
   * 设备类型
   */
  @DatabaseField(columnName = "deviceType")
  @SerializedName("dtp")
  @Expose
  private String deviceType;

  /**
   * 磁盘大小
   */
  @DatabaseField(columnName = "disk")
  @SerializedName("disk")
  @Expose
  private String disk = "";

  /**
   * Serialized and stored under ndid; null until setNewDeviceId is called.
   */
  @SerializedName("ndid")
  @Expose
  @DatabaseField(columnName = "ndid")
  private String newDeviceId;

  /**
   * Starts as "" and, like the other string fields, is compared by equals with Objects.equals, so
   * "" and null count as different values.
   */
  @SerializedName("idfa")
  @Expose
  @DatabaseField(columnName = "idfa")
  private String idfa = "";

  /**
   * 语言
   */
  @DatabaseField(columnName = "language")
  @SerializedName("lag")
  @Expose
  private String language = "";

  /**
   * Starts as the fixed literal 02:00:00:00:00:FF rather than "", so an instance whose setMac was
   * never called still serializes, hashes and compares with that text.
   */
  @SerializedName("mac")
  @Expose
  @DatabaseField(columnName = "mac")
  private String mac = "02:00:00:00:00:FF";

  /**
   * 主板
   */
  @DatabaseField(columnName = "main_board")
  @SerializedName("mbd")
  @Expose
  private String mainBoard = "";

  /**
   * 内存
   */
  @DatabaseField(columnName = "memory")
  @SerializedName("mmr")
  @Expose
  private String memory = "";

  /**
   * 电话号码
   */
  @DatabaseField(columnName = "phone_number")
  @SerializedName("phn")
  @Expose
  private String phoneNumber = "";

  /**
   * 分辨率
   */
  @DatabaseField(columnName = "resolution")
  @SerializedName("res")
  @Expose
  private String resolution;

  /**
   * JSON key soc and column sim_operator_code differ in form; a change to one name does not carry
   * over to the other.
   */
  @DatabaseField(columnName = "sim_operator_code")
  @SerializedName("soc")
  @Expose
  private String simOperatorCode = "";

  /**
   * 设备SSID 名称
   */
  @DatabaseField(columnName = "ssid")
  @SerializedName("ssid")
  @Expose
  private String ssid = "";

  /**
   * Has a getter but no setter in this class, so it stays null unless ORMLite loads it from the
   * udid column or Gson fills it reflectively while reading JSON; toString labels it udid.
   */
  @SerializedName("udid")
  @Expose
  @DatabaseField(columnName = "udid")
  private String uniqueDeviceId;

  /**
   * idfv的值
   */
  @SerializedName("vdid")
  @Expose
  @DatabaseField(columnName = "vendorId")
  private String vendorId = "";

  /**
   * 设备是否越狱或获得root权限
   */
  @SerializedName("jb")
  @Expose
  @DatabaseField(columnName = "jb")
  private String jb = "";

  /**
   * 是否使用adMonitor服务
   */
  @SerializedName("adm")
  @Expose
  @DatabaseField(columnName = "adm")
  private String admonitor = "";

  /**
   * 应用的包名
   */
  @SerializedName("pn")
  @Expose
  @DatabaseField(columnName = "pn")
  private String packageName = "";

  /**
   * CPU
   */
  @SerializedName("cpu")
  @Expose
  @DatabaseField(columnName = "ref0")
  private String cpuInfo;

  /**
   * GPU
   */
  @SerializedName("gpu")
  @Expose
  @DatabaseField(columnName = "ref1")
  private String gpuInfo;

  /**
   * cpuInfo, gpuInfo, imei and emulatorIndex sit in the generic columns ref0 to ref3 while their
   * JSON keys are descriptive, so changing a columnName here would point the field at a different
   * column of existing tables.
   */
  @SerializedName("imei")
  @Expose
  @DatabaseField(columnName = "ref2")
  private String imei;

  /**
   * Serialized as emn and stored in ref3; null until setEmulatorIndex is called.
   */
  @SerializedName("emn")
  @DatabaseField(columnName = "ref3")
  @Expose
  private String emulatorIndex;

  @ExcludeFromSerialization
  @DatabaseField(columnName = "ref4")
  private String reservedField4;

  @ExcludeFromSerialization
  @DatabaseField(columnName = "ref5")
  private String reservedField5;

  /**
   * ref6 to ref9 also lack accessors but, unlike ref4 and ref5, are compared in equals and
   * hashCode, so a value loaded into them from the database changes equality.
   */
  @ExcludeFromSerialization
  @DatabaseField(columnName = "ref6")
  private String reservedField6;

  @ExcludeFromSerialization
  @DatabaseField(columnName = "ref7")
  private String reservedField7;

  @ExcludeFromSerialization
  @DatabaseField(columnName = "ref8")
  private String reservedField8;

  @ExcludeFromSerialization
  @DatabaseField(columnName = "ref9")
  private String reservedField9;

  /**
   * Persisted in column ext with no accessor; compared in equals and hashCode but not printed by
   * toString.
   */
  @ExcludeFromSerialization
  @DatabaseField(columnName = "ext")
  private String ext;

  /**
   * Like the other setters here, stores the argument exactly as given with no checks, so passing
   * null replaces the "" default, and returns this so calls can be chained.
   */
  public DeviceInfo setLanguage(String language) {
    this.language = language;
    return this;
  }

  public DeviceInfo setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
    return this;
  }

  public DeviceInfo setMainBoard(String mainBoard) {
    this.mainBoard = mainBoard;
    return this;
  }

  public DeviceInfo setAdmonitor(String admonitor) {
    this.admonitor = admonitor;
    return this;
  }

  public DeviceInfo setPackageName(String packageName) {
    this.packageName = packageName;
    return this;
  }

  public DeviceInfo setCpuInfo(String cpuInfo) {
    this.cpuInfo = cpuInfo;
    return this;
  }

  public DeviceInfo setGpuInfo(String gpuInfo) {
    this.gpuInfo = gpuInfo;
    return this;
  }

  /**
   * Returns 0 until ORMLite has inserted the row and filled the generated key.
   */
  public int getId() {
    return id;
  }

  public DeviceInfo setDeviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  public DeviceInfo setNewDeviceId(String newDeviceId) {
    this.newDeviceId = newDeviceId;
    return this;
  }

  public DeviceInfo setAdId(String adId) {
    this.adId = adId;
    return this;
  }

  public DeviceInfo setAfid(String afid) {
    this.afid = afid;
    return this;
  }

  public DeviceInfo setAndroidId(String androidId) {
    this.androidId = androidId;
    return this;
  }

  public DeviceInfo setDeviceType(String deviceType) {
    this.deviceType = deviceType;
    return this;
  }

  public DeviceInfo setDeviceModel(String deviceModel) {
    this.deviceModel = deviceModel;
    return this;
  }

  public DeviceInfo setDeviceSys(String deviceSys) {
    this.deviceSys = deviceSys;
    return this;
  }

  public DeviceInfo setDeviceName(String deviceName) {
    this.deviceName = deviceName;
    return this;
  }

  /**
   * Writes the deviceCarrier field inherited from BaseInfo; equals and hashCode in this class
   * ignore it, although toString prints it.
   */
  public DeviceInfo setDeviceCarrier(String deviceCarrier) {
    this.deviceCarrier = deviceCarrier;
    return this;
  }

  public DeviceInfo setMac(String mac) {
    this.mac = mac;
    return this;
  }

  public DeviceInfo setIdfa(String idfa) {
    this.idfa = idfa;
    return this;
  }

  public DeviceInfo setVendorId(String vendorId) {
    this.vendorId = vendorId;
    return this;
  }

  /**
   * Writes the inherited ip field, which getIp below returns; ip is not part of equality here.
   */
  public DeviceInfo setIp(String ip) {
    this.ip = ip;
    return this;
  }

  public DeviceInfo setNet(String net) {
    this.net = net;
    return this;
  }

  public DeviceInfo setOsType(String osType) {
    this.osType = osType;
    return this;
  }

  /**
   * Returns "" rather than null unless setSsid stored null.
   */
  public String getSsid() {
    return ssid;
  }

  public DeviceInfo setResolution(String resolution) {
    this.resolution = resolution;
    return this;
  }

  public DeviceInfo setSsid(String ssid) {
    this.ssid = ssid;
    return this;
  }

  public DeviceInfo setBssid(String bssid) {
    this.bssid = bssid;
    return this;
  }

  public DeviceInfo setMemory(String memory) {
    this.memory = memory;
    return this;
  }

  public DeviceInfo setDisk(String disk) {
    this.disk = disk;
    return this;
  }

  public DeviceInfo setDeviceTime(String deviceTime) {
    this.deviceTime = deviceTime;
    return this;
  }

  public DeviceInfo setCountry(String country) {
    this.country = country;
    return this;
  }

  public DeviceInfo setSimOperatorCode(String simOperatorCode) {
    this.simOperatorCode = simOperatorCode;
    return this;
  }

  public String getMainBoard() {
    return mainBoard;
  }

  public String getAdmonitor() {
    return admonitor;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getCpuInfo() {
    return cpuInfo;
  }

  public String getGpuInfo() {
    return gpuInfo;
  }

  public String getImei() {
    return imei;
  }

  public String getEmulatorIndex() {
    return emulatorIndex;
  }

  /**
   * sdkVersion lives in BaseInfo; it shows up in toString but has no effect on equals or hashCode
   * here.
   */
  public DeviceInfo setSdkVersion(String sdkVersion) {
    this.sdkVersion = sdkVersion;
    return this;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getNewDeviceId() {
    return newDeviceId;
  }

  public String getUniqueDeviceId() {
    return uniqueDeviceId;
  }

  public String getAdId() {
    return adId;
  }

  public String getAfid() {
    return afid;
  }

  public String getAndroidId() {
    return androidId;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public String getDeviceModel() {
    return deviceModel;
  }

  public String getDeviceSys() {
    return deviceSys;
  }

  public String getDeviceName() {
    return deviceName;
  }

  public String getMac() {
    return mac;
  }

  public String getIdfa() {
    return idfa;
  }

  public String getVendorId() {
    return vendorId;
  }

  /**
   * Overrides the BaseInfo accessor and reads the inherited ip field directly.
   */
  @Override
  public String getIp() {
    return ip;
  }

  public String getJb() {
    return jb;
  }

  public String getResolution() {
    return resolution;
  }

  /**
   * Unlike the other setters this returns void, so it has to be a separate statement rather than a
   * link in a setter chain.
   */
  public void setJb(String jb) {
    this.jb = jb;
  }

  public String getBssid() {
    return bssid;
  }

  public String getMemory() {
    return memory;
  }

  public String getDisk() {
    return disk;
  }

  public String getDeviceTime() {
    return deviceTime;
  }

  public String getCountry() {
    return country;
  }

  public String getSimOperatorCode() {
    return simOperatorCode;
  }

  public String getLanguage() {
    return language;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  /**
   * Stores into the ref2 column on save and the imei JSON key on serialization.
   */
  public DeviceInfo setImei(String imei) {
    this.imei = imei;
    return this;
  }

  public DeviceInfo setEmulatorIndex(String emulatorIndex) {
    this.emulatorIndex = emulatorIndex;
    return this;
  }

  /**
   * Only another DeviceInfo can match, and the instanceof test also rejects null. Equality needs
   * the same id plus matching values in every compared field, with Objects.equals treating two
   * nulls as equal; for example two unsaved objects that both keep the default mac but differ only
   * in phoneNumber are unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DeviceInfo)) {
      return false;
    }
    DeviceInfo that = (DeviceInfo) o;
    // The negated chain of ORs stops at the first field that differs, so getters after it are not
    // called; fields inherited from BaseInfo and reservedField4 and reservedField5 are absent from
    // the chain.
    return !(getId() != that.getId() ||
        !Objects.equals(getAdId(), that.getAdId()) ||
        !Objects.equals(getAfid(), that.getAfid()) ||
        !Objects.equals(getAndroidId(), that.getAndroidId()) ||
        !Objects.equals(getBssid(), that.getBssid()) ||
        !Objects.equals(getCountry(), that.getCountry())
        || !Objects.equals(getDeviceId(), that.getDeviceId()) ||
        !Objects.equals(getDeviceModel(), that.getDeviceModel()) ||
        !Objects.equals(getDeviceName(), that.getDeviceName()) ||
        !Objects.equals(getDeviceSys(), that.getDeviceSys()) ||
        !Objects.equals(getDeviceTime(), that.getDeviceTime()) ||
        !Objects.equals(getDeviceType(), that.getDeviceType()) ||
        !Objects.equals(getDisk(), that.getDisk()) ||
        !Objects.equals(getIdfa(), that.getIdfa()) ||
        !Objects.equals(getLanguage(), that.getLanguage()) ||
        !Objects.equals(getMac(), that.getMac()) ||
        !Objects.equals(getMainBoard(), that.getMainBoard()) ||
        !Objects.equals(getMemory(), that.getMemory()) ||
        !Objects.equals(getNewDeviceId(), that.getNewDeviceId()) ||
        !Objects.equals(getPhoneNumber(), that.getPhoneNumber()) ||
        !Objects.equals(getResolution(), that.getResolution()) ||
        !Objects.equals(getSimOperatorCode(), that.getSimOperatorCode()) ||
        !Objects.equals(getSsid(), that.getSsid()) ||
        !Objects.equals(getUniqueDeviceId(), that.getUniqueDeviceId()) ||
        !Objects.equals(getVendorId(), that.getVendorId()) ||
        !Objects.equals(getJb(), that.getJb()) ||
        !Objects.equals(getAdmonitor(), that.getAdmonitor()) ||
        !Objects.equals(getPackageName(), that.getPackageName()) ||
        !Objects.equals(getCpuInfo(), that.getCpuInfo()) ||
        !Objects.equals(getGpuInfo(), that.getGpuInfo()) ||
        !Objects.equals(getImei(), that.getImei()) ||
        !Objects.equals(getEmulatorIndex(), that.getEmulatorIndex()) ||
        !Objects.equals(reservedField6, that.reservedField6) ||
        !Objects.equals(reservedField7, that.reservedField7) ||
        !Objects.equals(reservedField8, that.reservedField8) ||
        !Objects.equals(reservedField9, that.reservedField9) ||
        !Objects.equals(ext, that.ext));
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals, so equal objects get equal hashes; because id is included,
    // the hash changes when ORMLite assigns an id, which moves the object if it is a key in a
    // HashMap or an entry in a HashSet at that moment.
    return Objects
        .hash(getId(), getAdId(), getAfid(), getAndroidId(), getBssid(),
            getCountry(), getDeviceId(),
            getDeviceModel(), getDeviceName(), getDeviceSys(), getDeviceTime(), getDeviceType(),
            getDisk(), getIdfa(),
            getLanguage(), getMac(), getMainBoard(), getMemory(), getNewDeviceId(), getPhoneNumber(),
            getResolution(),
            getSimOperatorCode(), getSsid(), getUniqueDeviceId(), getVendorId(), getJb(),
            getAdmonitor(), getPackageName(),
            getCpuInfo(), getGpuInfo(), getImei(), getEmulatorIndex(), reservedField6,
            reservedField7, reservedField8, reservedField9,
            ext);
  }

  @Override
  public String toString() {
    // Prints the inherited sdkVersion, deviceCarrier, ip, net and osType next to the object's own
    // fields, labels uniqueDeviceId as udid, and omits reservedField4 to reservedField9 and ext;
    // null values print as the text null.
    return "DeviceInfo{" +
        "id=" + id +
        ", sdkVersion='" + sdkVersion + '\'' +
        ", udid='" + uniqueDeviceId + '\'' +
        ", deviceId='" + deviceId + '\'' +
        ", newDeviceId='" + newDeviceId + '\'' +
        ", adId='" + adId + '\'' +
        ", afid='" + afid + '\'' +
        ", androidId='" + androidId + '\'' +
        ", deviceType='" + deviceType + '\'' +
        ", deviceModel='" + deviceModel + '\'' +
        ", deviceSys='" + deviceSys + '\'' +
        ", deviceName='" + deviceName + '\'' +
        ", deviceCarrier='" + deviceCarrier + '\'' +
        ", mac='" + mac + '\'' +
        ", idfa='" + idfa + '\'' +
        ", vendorId='" + vendorId + '\'' +
        ", jb='" + jb + '\'' +
        ", ip='" + ip + '\'' +
        ", net='" + net + '\'' +
        ", osType='" + osType + '\'' +
        ", resolution='" + resolution + '\'' +
        ", ssid='" + ssid + '\'' +
        ", bssid='" + bssid + '\'' +
        ", memory='" + memory + '\'' +
        ", disk='" + disk + '\'' +
        ", mainBoard='" + mainBoard + '\'' +
        ", deviceTime='" + deviceTime + '\'' +
        ", country='" + country + '\'' +
        ", simOperatorCode='" + simOperatorCode + '\'' +
        ", language='" + language + '\'' +
        ", phoneNumber='" + phoneNumber + '\'' +
        ", admonitor='" + admonitor + '\'' +
        ", packageName='" + packageName + '\'' +
        ", cpuInfo='" + cpuInfo + '\'' +
        ", gpuInfo='" + gpuInfo + '\'' +
        ", imei='" + imei + '\'' +
        ", emulatorIndex='" + emulatorIndex + '\'' +
        '}';
  }

}
