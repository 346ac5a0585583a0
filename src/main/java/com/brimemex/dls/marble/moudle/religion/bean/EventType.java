/*
 * Holds one event type with an id, a title and a list of Level entries, and is parcelled inside
 * Channel through writeTypedList and createTypedArrayList(EventType.CREATOR).
 */
package com.brimemex.dls.marble.moudle.religion.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EventType implements Parcelable {

    private String id;
    private String title;
    private List<Level> list;

    public String getId() {
        return id;
    }

    public List<Level> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<Level> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeTypedList(this.list);
    }

    public EventType() {
    }

    public EventType(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.list = in.createTypedArrayList(Level.CREATOR);
    }

    /**
     * createFromParcel delegates to the Parcel constructor; Channel passes this CREATOR when
     * reading its types list.
     */
    public static final Parcelable.Creator<EventType> CREATOR = new Parcelable.Creator<EventType>() {
        @Override
        public EventType createFromParcel(Parcel source) {
            return new EventType(source);
        }

        @Override
        public EventType[] newArray(int size) {
            return new EventType[size];
        }
    };
}
