/*
 * ORMLite row for the app_trace_event table that holds a trace event's key, client time and
 * project name, with Gson exposing only the key as k and the client time as t. Values go in
 * through three void setters that each set one field; the id and the ref1 to ref9 columns have no
 * accessors in this class.
 */
package com.wellevia.dfga.sdk.app.bean;

import com.wellevia.dfga.sdk.app.serialization.ExcludeFromSerialization;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "app_trace_event")
public class AppTraceEvent {
    /**
     * Shared with the id column mapping below, so the column name is written only once.
     */
    private static final String ID = "id";

    @ExcludeFromSerialization
    @DatabaseField(generatedId = true, columnName = ID)
    private int id;


    @Expose
    @SerializedName(value = "k")
    @DatabaseField(columnName = "eventKey")
    private String eventKey;

    /**
     * Stored in column ref0, the same column AppEvent uses for its project name.
     */
    @ExcludeFromSerialization
    @DatabaseField(columnName = "ref0")
    private String projectName;

    /**
     * The JSON key is t, while the database column is named timestamp.
     */
    @Expose
    @SerializedName(value = "t")
    @DatabaseField(columnName = "timestamp")
    private String clientTime;

    // reservedFiled
    @ExcludeFromSerialization
    @DatabaseField(columnName = "ref1")
    private String reservedField1;
    @ExcludeFromSerialization
    @DatabaseField(columnName = "ref2")
    private String reservedField2;
    @ExcludeFromSerialization
    @DatabaseField(columnName = "ref3")
    private String reservedField3;
    @ExcludeFromSerialization
    @DatabaseField(columnName = "ref4")
    private String reservedField4;
    @ExcludeFromSerialization
    @DatabaseField(columnName = "ref5")
    private String reservedField5;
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


    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public void setClientTime(String clientTime) {
        this.clientTime = clientTime;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
