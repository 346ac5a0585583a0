/*
 * Models one tracked app event, both as a row of the ORMLite table event and as a Gson object
 * keyed by the short @SerializedName names, and provides the AppEventModel methods getEventKey,
 * buildKey, getType and getTimestamp. Values go in through setters that return the instance, and
 * buildKey then joins either the event key or the event URL with the task id into one string per
 * event and task. Two getters adjust values on read: getTaskId turns null or empty into "" and
 * getSourceType turns them into "1". equals and hashCode compare the row id and every field
 * declared here, while toString prints a subset.
 */
package com.wellevia.dfga.sdk.app.bean;

import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.serialization.ExcludeFromSerialization;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

@DatabaseTable(tableName = "event")
public final class Event2 implements AppEventModel {

  /**
   * ORMLite assigns this key on insert, so it is 0 on a new event; since equals includes it, a
   * saved event stops equalling a copy taken before the save.
   */
  @DatabaseField(columnName = "id", generatedId = true)
  @ExcludeFromSerialization
  private int id;

  /**
   * No initializer, so null until setAppId is called; the JSON key is aid.
   */
  @DatabaseField(columnName = "appId")
  @SerializedName("aid")
  @Expose
  private String appId;

  /**
   * 当前的电池量
   */
  @DatabaseField(columnName = "battery")
  @SerializedName("batt")
  @Expose
  private String battery = "";

  @DatabaseField(columnName = "channel")
  @SerializedName("chn")
  @Expose
  private String channel;

  @DatabaseField(columnName = "hint")
  @SerializedName("hint")
  @Expose
  private String hint;

  @DatabaseField(columnName = "eventKey")
  @SerializedName("k")
  @Expose
  private String eventKey;

  @DatabaseField(columnName = "location")
  @SerializedName("loc")
  @Expose
  private String location = "";

  @DatabaseField(columnName = "netw")
  @SerializedName("netw")
  @Expose
  private String netw;

  @DatabaseField(columnName = "sessionId")
  @SerializedName("snid")
  @Expose
  private String sessionId;

  @DatabaseField(columnName = "taskId")
  @SerializedName("tid")
  @Expose
  private String taskId;

  @DatabaseField(columnName = "taskVersion")
  @SerializedName("tvn")
  @Expose
  private String taskVersion;

  @DatabaseField(columnName = "timestamp")
  @SerializedName("ts")
  @Expose
  private String timestamp;

  @DatabaseField(columnName = "token")
  @SerializedName("to")
  @Expose
  private String token;

  /**
   * Defaults to "1", which buildKey handles in its eventKey branch; setType(null) leads buildKey
   * to throw, because a switch on a null String raises NullPointerException.
   */
  @DatabaseField(columnName = "type")
  @SerializedName("typ")
  @Expose
  private String type = "1";

  @DatabaseField(columnName = "versionCode")
  @SerializedName("vc")
  @Expose
  private String versionCode = "";

  @DatabaseField(columnName = "oneappid")
  @SerializedName("oaid")
  @Expose
  private String oneAppId = "";

  @DatabaseField(columnName = "writeEvent")
  @SerializedName("we")
  @Expose
  private String writeEvent = "";

  @DatabaseField(columnName = "platform")
  @SerializedName("plat")
  @Expose
  private String platform = "";

  @DatabaseField(columnName = "mediaId")
  @SerializedName("med")
  @Expose
  private String mediaId = "";

  /**
   * Stored as text in column ref0 although setPriority takes an int; it has no getter, is not
   * serialized, and equals compares the raw field.
   */
  @DatabaseField(columnName = "ref0")
  @ExcludeFromSerialization
  private String priority;

  /**
   * Column ref1; excluded from JSON but read by buildKey when type is "2".
   */
  @DatabaseField(columnName = "ref1")
  @ExcludeFromSerialization
  private String eventUrl;

  /**
   * Starts as "1"; if later set to null or "", getSourceType still reports "1" while equals and
   * hashCode see the raw value.
   */
  @DatabaseField(columnName = "ref2")
  @ExcludeFromSerialization
  private String sourceType = String.valueOf(1);

  @DatabaseField(columnName = "ref3")
  @SerializedName("cid")
  @Expose
  private String cid;

  @DatabaseField(columnName = "ref4")
  @SerializedName("eid")
  @Expose
  private String eid;

  /**
   * ref5 to ref9 and ext have no accessors here but still take part in equals and hashCode, so
   * values loaded from the database into them affect equality.
   */
  @DatabaseField(columnName = "ref5")
  @ExcludeFromSerialization
  private String reservedField5;

  @DatabaseField(columnName = "ref6")
  @ExcludeFromSerialization
  private String reservedField6;

  @DatabaseField(columnName = "ref7")
  @ExcludeFromSerialization
  private String reservedField7;

  @DatabaseField(columnName = "ref8")
  @ExcludeFromSerialization
  private String reservedField8;

  @DatabaseField(columnName = "ref9")
  @ExcludeFromSerialization
  private String reservedField9;

  @DatabaseField(columnName = "ext")
  @ExcludeFromSerialization
  private String ext;

  /**
   * Returns 0 until ORMLite has inserted the row.
   */
  public int getId() {
    return id;
  }

  /**
   * Like every setter in this class, stores the value unchecked, so null replaces a "" default,
   * and returns this for chaining.
   */
  public Event2 setBattery(String battery) {
    this.battery = battery;
    return this;
  }

  public Event2 setChannel(String channel) {
    this.channel = channel;
    return this;
  }

  public Event2 setHint(String hint) {
    this.hint = hint;
    return this;
  }

  public Event2 setEventKey(String eventKey) {
    this.eventKey = eventKey;
    return this;
  }

  public Event2 setLocation(String location) {
    this.location = location;
    return this;
  }

  public Event2 setNetw(String netw) {
    this.netw = netw;
    return this;
  }

  public Event2 setSessionId(String sessionId) {
    this.sessionId = sessionId;
    return this;
  }

  public Event2 setTaskId(String taskId) {
    this.taskId = taskId;
    return this;
  }

  public Event2 setTaskVersion(String taskVersion) {
    this.taskVersion = taskVersion;
    return this;
  }

  public Event2 setTimestamp(String timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public Event2 setToken(String token) {
    this.token = token;
    return this;
  }

  public Event2 setType(String type) {
    this.type = type;
    return this;
  }

  public Event2 setVersionCode(String versionCode) {
    this.versionCode = versionCode;
    return this;
  }

  public Event2 setOneAppId(String oneAppId) {
    this.oneAppId = oneAppId;
    return this;
  }

  public Event2 setWriteEvent(String writeEvent) {
    this.writeEvent = writeEvent;
    return this;
  }

  public Event2 setPlatform(String platform) {
    this.platform = platform;
    return this;
  }

  public Event2 setMediaId(String mediaId) {
    this.mediaId = mediaId;
    return this;
  }

  public Event2 setEventUrl(String eventUrl) {
    this.eventUrl = eventUrl;
    return this;
  }

  public Event2 setSourceType(String sourceType) {
    this.sourceType = sourceType;
    return this;
  }

  public Event2 setCid(String cid) {
    this.cid = cid;
    return this;
  }

  public Event2 setEid(String eid) {
    this.eid = eid;
    return this;
  }

  /**
   * Converts with String.valueOf, so setPriority(3) stores "3" and setPriority(-1) stores "-1".
   */
  public Event2 setPriority(int priority) {
    this.priority = String.valueOf(priority);
    return this;
  }

  /**
   * Returns the raw key, which stays null if setEventKey was never called.
   */
  @Override
  public String getEventKey() {
    return eventKey;
  }

  public String getAppId() {
    return appId;
  }

  public String getBattery() {
    return battery;
  }

  public String getChannel() {
    return channel;
  }

  public String getHint() {
    return hint;
  }

  public String getLocation() {
    return location;
  }

  /**
   * 类型 "2" 以 eventUrl 为键，其余以 eventKey 为键，均拼接 taskId
   */
  @Override
  public String buildKey() {
    // Example: type "1" with eventKey "open" and taskId null gives "open" because getTaskId maps
    // null to ""; type "2" with eventUrl "/home" and taskId "7" gives "/home7". A null eventKey or
    // eventUrl is concatenated as the text null.
    String key;
    // type must be non-null here, and any value other than "2", including "", takes the eventKey
    // branch.
    switch (getType()) {
      case "1":
      default:
        key = getEventKey() + getTaskId();
        break;

      // Last case in the switch, so falling out needs no break.
      case "2":
        key = getEventUrl() + getTaskId();
    }
    return key;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public String getTimestamp() {
    return timestamp;
  }

  public String getNetw() {
    return netw;
  }

  public String getSessionId() {
    return sessionId;
  }

  /**
   * Mapping null and empty to "" keeps buildKey from appending the text null, and makes equals and
   * hashCode treat a null and an empty taskId as the same.
   */
  public String getTaskId() {
    return TextUtils.isEmpty(taskId) ? "" : taskId;
  }

  public String getTaskVersion() {
    return taskVersion;
  }

  public String getToken() {
    return token;
  }

  public String getVersionCode() {
    return versionCode;
  }

  public String getOneAppId() {
    return oneAppId;
  }

  public String getWriteEvent() {
    return writeEvent;
  }

  public String getPlatform() {
    return platform;
  }

  public String getMediaId() {
    return mediaId;
  }

  public String getEventUrl() {
    return eventUrl;
  }

  /**
   * Falls back to "1", the same value the field starts with, when the stored value is null or
   * empty.
   */
  public String getSourceType() {
    return TextUtils.isEmpty(sourceType) ? String.valueOf(1) : sourceType;
  }

  public Event2 setAppId(String appId) {
    this.appId = appId;
    return this;
  }

  /**
   * Only another Event2 can match, and instanceof also rejects null; id and all declared fields
   * must be equal under Objects.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Event2)) {
      return false;
    }
    Event2 event = (Event2) o;
    // taskId is compared through getTaskId, so null and "" match, whereas sourceType is compared
    // as the raw field, so null and "1" do not even though getSourceType reports "1" for both.
    return !(getId() != event.getId() ||
        !Objects.equals(getAppId(), event.getAppId()) ||
        !Objects.equals(getBattery(), event.getBattery()) ||
        !Objects.equals(getChannel(), event.getChannel()) ||
        !Objects.equals(getHint(), event.getHint()) ||
        !Objects.equals(getEventKey(), event.getEventKey()) ||
        !Objects.equals(getLocation(), event.getLocation()) ||
        !Objects.equals(getNetw(), event.getNetw()) ||
        !Objects.equals(getSessionId(), event.getSessionId()) ||
        !Objects.equals(getTaskId(), event.getTaskId()) ||
        !Objects.equals(getTaskVersion(), event.getTaskVersion()) ||
        !Objects.equals(getTimestamp(), event.getTimestamp()) ||
        !Objects.equals(getToken(), event.getToken()) ||
        !Objects.equals(getType(), event.getType()) ||
        !Objects.equals(getVersionCode(), event.getVersionCode()) ||
        !Objects.equals(getOneAppId(), event.getOneAppId()) ||
        !Objects.equals(getWriteEvent(), event.getWriteEvent()) ||
        !Objects.equals(getPlatform(), event.getPlatform()) ||
        !Objects.equals(getMediaId(), event.getMediaId()) ||
        !Objects.equals(priority, event.priority) ||
        !Objects.equals(eventUrl, event.eventUrl) ||
        !Objects.equals(sourceType, event.sourceType) ||
        !Objects.equals(cid, event.cid) ||
        !Objects.equals(eid, event.eid) ||
        !Objects.equals(reservedField5, event.reservedField5) ||
        !Objects.equals(reservedField6, event.reservedField6) ||
        !Objects.equals(reservedField7, event.reservedField7) ||
        !Objects.equals(reservedField8, event.reservedField8) ||
        !Objects.equals(reservedField9, event.reservedField9) ||
        !Objects.equals(ext, event.ext));
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, taskId again through getTaskId, so equal events hash alike;
    // the hash shifts when ORMLite assigns an id.
    return Objects.hash(getId(), getAppId(), getBattery(), getChannel(), getHint(), getEventKey(),
        getLocation(), getNetw(), getSessionId(), getTaskId(), getTaskVersion(), getTimestamp(),
        getToken(), getType(), getVersionCode(),
        getOneAppId(), getWriteEvent(), getPlatform(), getMediaId(), priority, eventUrl,
        sourceType, cid, eid, reservedField5, reservedField6, reservedField7, reservedField8,
        reservedField9, ext);
  }

  @Override
  public String toString() {
    // Labels the output Event, prints the raw taskId and sourceType fields rather than their
    // getter forms, and omits eventUrl and reservedField5 to reservedField9.
    return "Event{" +
        "id=" + id +
        ", appId='" + appId + '\'' +
        ", battery='" + battery + '\'' +
        ", channel='" + channel + '\'' +
        ", hint='" + hint + '\'' +
        ", eventKey='" + eventKey + '\'' +
        ", location='" + location + '\'' +
        ", netw='" + netw + '\'' +
        ", sessionId='" + sessionId + '\'' +
        ", taskId='" + taskId + '\'' +
        ", taskVersion='" + taskVersion + '\'' +
        ", timestamp='" + timestamp + '\'' +
        ", token='" + token + '\'' +
        ", type='" + type + '\'' +
        ", versionCode='" + versionCode + '\'' +
        ", oneAppId='" + oneAppId + '\'' +
        ", writeEvent='" + writeEvent + '\'' +
        ", platform='" + platform + '\'' +
        ", mediaId='" + mediaId + '\'' +
        ", priority='" + priority + '\'' +
        ", sourceType='" + sourceType + '\'' +
        ", cid='" + cid + '\'' +
        ", eid='" + eid + '\'' +
        ", ext='" + ext + '\'' +
        '}';
  }

}
