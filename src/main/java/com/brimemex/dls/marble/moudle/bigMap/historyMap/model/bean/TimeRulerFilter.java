/*
 * Holds a filter made of a key, a type and a list of key/value pairs, and carries it between
 * Android components through a Parcel. writeToParcel writes type, key and then the list, and the
 * Parcel constructor reads them back in that same order. Each list entry is a nested KeyValuePair
 * that writes and reads its own key and value through its own CREATOR.
 */
package com.brimemex.dls.marble.moudle.bigMap.historyMap.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TimeRulerFilter implements Parcelable {

    private String key;
    private String type;
    private List<KeyValuePair> values;

    /**
     * One entry of the filter's value list; it is written as two strings, key then value, and read
     * back in that same order.
     */
    public static class KeyValuePair implements Parcelable {
        public KeyValuePair() {
        }

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.value);
        }

        /**
         * Must read in the same order writeToParcel writes, key then value, or the two strings
         * swap places.
         */
        public KeyValuePair(Parcel in) {
            this.key = in.readString();
            this.value = in.readString();
        }

        public static final Creator<KeyValuePair> CREATOR = new Creator<KeyValuePair>() {
            @Override
            public KeyValuePair createFromParcel(Parcel source) {
                return new KeyValuePair(source);
            }

            @Override
            public KeyValuePair[] newArray(int size) {
                return new KeyValuePair[size];
            }
        };
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public List<KeyValuePair> getValues() {
        return values;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValues(List<KeyValuePair> values) {
        this.values = values;
    }

    public TimeRulerFilter() {
    }

    /**
     * Used by the Android framework to rebuild a TimeRulerFilter and its arrays from a Parcel.
     */
    public static final Creator<TimeRulerFilter> CREATOR = new Creator<TimeRulerFilter>() {
        @Override
        public TimeRulerFilter createFromParcel(Parcel source) {
            return new TimeRulerFilter(source);
        }

        @Override
        public TimeRulerFilter[] newArray(int size) {
            return new TimeRulerFilter[size];
        }
    };

    /**
     * Reads type before key to match writeToParcel, not the field order; the list is rebuilt
     * through KeyValuePair.CREATOR, and a list written as null comes back as null.
     */
    public TimeRulerFilter(Parcel in) {
        this.type = in.readString();
        this.key = in.readString();
        this.values = in.createTypedArrayList(KeyValuePair.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.key);
        dest.writeTypedList(this.values);
    }
}
