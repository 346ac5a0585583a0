/*
 * Carries one browsable image: low- and high-definition URLs, the high-definition size, a title, a
 * description, a painting id and the inherited bounds. The fields travel between Android
 * components as a Parcel, with writeToParcel and the Parcel constructor handling the two
 * directions. Only bounds is carried over from the base class; a copy rebuilt from a parcel keeps
 * both scales at INVALID_SCALE.
 */
package com.brimemex.dls.marble.moudle.browseImage.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class BrowseImageInfo extends BaseImageBounds implements Parcelable {

    private String HDUrl;
    private String LDUrl;
    private long HDSize;
    private String title;
    private String desc;
    private String jumpPaintingId;

    public BrowseImageInfo() { }

    public String getDesc() {
        return desc;
    }

    public long getHDSize() {
        return HDSize;
    }

    public String getHDUrl() {
        return HDUrl;
    }

    public String getJumpPaintingId() {
        return jumpPaintingId;
    }

    public String getLDUrl() {
        return LDUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHDSize(long HDSize) {
        this.HDSize = HDSize;
    }

    public void setHDUrl(String HDUrl) {
        this.HDUrl = HDUrl;
    }

    public void setJumpPaintingId(String jumpPaintingId) {
        this.jumpPaintingId = jumpPaintingId;
    }

    public void setLDUrl(String LDUrl) {
        this.LDUrl = LDUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the wire format: LDUrl, HDUrl, HDSize, title, desc, jumpPaintingId, bounds.
     * Reordering here without changing the constructor below shifts every read.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.LDUrl);
        dest.writeString(this.HDUrl);
        dest.writeLong(this.HDSize);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.jumpPaintingId);
        dest.writeParcelable(this.bounds, flags);
    }

    /**
     * Reads must mirror writeToParcel exactly, since Parcel values have no field names; for
     * example, swapping the first two reads would silently exchange the low- and high-definition
     * URLs.
     */
    public BrowseImageInfo(Parcel in) {
        this.LDUrl = in.readString();
        this.HDUrl = in.readString();
        this.HDSize = in.readLong();
        this.title = in.readString();
        this.desc = in.readString();
        this.jumpPaintingId = in.readString();
        // Rect's class loader is passed so the parcelled Rect can be recreated; a null bounds
        // written earlier comes back as null.
        this.bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling, so it must stay
     * public, static and named exactly this.
     */
    public static final Creator<BrowseImageInfo> CREATOR = new Creator<BrowseImageInfo>() {
        public BrowseImageInfo createFromParcel(Parcel source) {
            return new BrowseImageInfo(source);
        }

        public BrowseImageInfo[] newArray(int size) {
            return new BrowseImageInfo[size];
        }
    };
}
