/*
 * Persistable analytics event that ORMLite stores in the app_event table and Gson turns into a
 * compact JSON object. Fluent setters return this, so an event can be built in one chained
 * expression before insert. Only eventKey, eventData, timestamp, type and deviceId carry @Expose,
 * under the short keys k, data, ts, typ and deviceId; the other fields are database columns only.
 * The priority string is read back through getPriorityLevel, which both equals and hashCode use,
 * and buildKey joins the key with a suffix taken from the application context.
 */
package com.wellevia.dfga.sdk.app.bean;

import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.serialization.ExcludeFromSerialization;
import com.wellevia.dfga.sdk.app.manager.AppInfoUtils;
import com.wellevia.dfga.sdk.app.utils.AppConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

@DatabaseTable(tableName = "app_event")
public class AppEvent implements AppEventModel {

    /**
     * ORMLite assigns this when the row is created and it stays 0 until then; because equals and
     * hashCode include it, an unsaved event and its stored copy are not equal.
     */
    @ExcludeFromSerialization
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @Expose
    @SerializedName(value = "k")
    @DatabaseField(columnName = "eventKey")
    private String eventKey;
    /**
     * Starts as an empty JSON object, so the data key is never null unless a caller passes null to
     * setEventData.
     */
    @Expose
    @SerializedName(value = "data")
    @DatabaseField(columnName = "data")
    private String eventData = "{}";
    /**
     * Stored as text: setPriority writes the decimal form of an int and getPriorityLevel parses it
     * back.
     */
    @ExcludeFromSerialization
    @DatabaseField(columnName = "priority")
    private String priority;
    @ExcludeFromSerialization
    @DatabaseField(columnName = "eventUrl")
    private String eventUrl;
    /**
     * Defaults to "1" unless setSourceType replaces it, and it takes part in equals and hashCode.
     */
    @ExcludeFromSerialization
    @DatabaseField(columnName = "sourceType")
    private String sourceType = String.valueOf(1);
    @Expose
    @SerializedName(value = "ts")
    @DatabaseField(columnName = "timestamp")
    private String timestamp;
    /**
     * Defaults to "5"; the class has no setter for it, so a fresh instance keeps that value unless
     * ORMLite or Gson fills the field from stored or parsed data.
     */
    @Expose
    @SerializedName(value = "typ")
    @DatabaseField(columnName = "type")
    private String type = "5";
    /**
     * Holds the placeholder text "deviceId" until setDeviceId is called; it is serialized and
     * stored but left out of equals, hashCode and toString.
     */
    @Expose
    @SerializedName(value = "deviceId")
    @DatabaseField(columnName = "deviceId")
    private String deviceId = "deviceId";
    /**
     * Kept in column ref0 rather than a column named after the field, and never exposed to JSON.
     */
    @ExcludeFromSerialization
    @DatabaseField(columnName = "ref0")
    private String projectName;

    // reservedFiled
    @DatabaseField(columnName = "ref1")
    private String reservedField1;
    @DatabaseField(columnName = "ref2")
    private String reservedField2;
    @DatabaseField(columnName = "ref3")
    private String reservedField3;
    @DatabaseField(columnName = "ref4")
    private String reservedField4;
    @DatabaseField(columnName = "ref5")
    private String reservedField5;
    @DatabaseField(columnName = "ref6")
    private String reservedField6;

    /**
     * ORMLite builds rows through this no-argument constructor and then sets the fields, so stored
     * column values replace the field defaults when a row is read.
     */
    public AppEvent() {
        super();
    }

    public int getId() {
        return id;
    }

    public AppEvent setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public AppEvent setEventData(String eventData) {
        this.eventData = eventData;
        return this;
    }

    /**
     * Maps the stored text to 1, 2 or 3, with 2 for null, empty or any other text: setPriority(3)
     * stores "3" and yields 3, while setPriority(7) stores "7" and falls to 2.
     */
    public int getPriorityLevel() {
        int priorityLevel = 2;
        if (!TextUtils.isEmpty(priority)) {
            switch (priority) {
                case "1":
                    priorityLevel = 1;
                    break;
                case "3":
                    priorityLevel = 3;
                    break;
                case "2":
                    priorityLevel = 2;
                    break;
                default:
                    priorityLevel = 2;
                    break;
            }
        }
        return priorityLevel;
    }

    public AppEvent setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public AppEvent setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public AppEvent setProjectName(String projectName) {
        this.projectName = projectName;
        return this;
    }

    /**
     * Any int is accepted; values other than 1, 2 and 3 stay as given in the column but are read
     * as level 2.
     */
    public AppEvent setPriority(int priority) {
        this.priority = String.valueOf(priority);
        return this;
    }

    @Override
    public String getEventKey() {
        return this.eventKey;
    }

    public String getEventData() {
        return this.eventData;
    }

    public AppEvent setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
        return this;
    }

    public String getEventUrl() {
        return this.eventUrl;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public AppEvent setEventKey(String eventKey) {
        this.eventKey = eventKey;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppEvent)) {
            return false;
        }
        AppEvent that = (AppEvent) o;
        // Priorities are compared by level, not by raw text, so an event with priority null and
        // one with "7" match on that term because both give 2; deviceId is not compared.
        return this.getId() == that.getId()
                && Objects.equals(this.getEventKey(), that.getEventKey())
                && Objects.equals(this.getEventData(), that.getEventData())
                && Integer.valueOf(this.getPriorityLevel()).equals(that.getPriorityLevel())
                && Objects.equals(this.getEventUrl(), that.getEventUrl())
                && Objects.equals(this.getSourceType(), that.getSourceType())
                && Objects.equals(this.getTimestamp(), that.getTimestamp())
                && Objects.equals(this.getType(), that.getType())
                && Objects.equals(this.projectName, that.projectName)
                && Objects.equals(this.reservedField1, that.reservedField1)
                && Objects.equals(this.reservedField2, that.reservedField2)
                && Objects.equals(this.reservedField3, that.reservedField3)
                && Objects.equals(this.reservedField4, that.reservedField4)
                && Objects.equals(this.reservedField5, that.reservedField5)
                && Objects.equals(this.reservedField6, that.reservedField6);
    }

    /**
     * Concatenates eventKey with AppInfoUtils.getKeySuffix for the context from AppConfig; a null
     * eventKey yields the text "null" followed by the suffix.
     */
    @Override
    public String buildKey() {
        return this.eventKey + AppInfoUtils.getKeySuffix(AppConfig.getContext());
    }

    /**
     * Hashes the same fields as equals, including the priority level rather than the raw string,
     * so equal events hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getId(), this.getEventKey(), this.getEventData(), this.getPriorityLevel(),
                this.getEventUrl(), this.getSourceType(), this.getTimestamp(), this.getType(), this.projectName,
                this.reservedField1, this.reservedField2, this.reservedField3, this.reservedField4, this.reservedField5,
                this.reservedField6);
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Prints the raw priority string and every field except deviceId.
     */
    @Override
    public String toString() {
        return "AppEvent{" +
                "id=" + id +
                ", eventKey='" + eventKey + '\'' +
                ", eventData='" + eventData + '\'' +
                ", priority='" + priority + '\'' +
                ", eventUrl='" + eventUrl + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", type='" + type + '\'' +
                ", projectName='" + projectName + '\'' +
                ", reservedField1='" + reservedField1 + '\'' +
                ", reservedField2='" + reservedField2 + '\'' +
                ", reservedField3='" + reservedField3 + '\'' +
                ", reservedField4='" + reservedField4 + '\'' +
                ", reservedField5='" + reservedField5 + '\'' +
                ", reservedField6='" + reservedField6 + '\'' +
                '}';
    }
}
