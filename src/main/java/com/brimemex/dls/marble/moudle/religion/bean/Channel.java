/*
 * Holds one channel: id, name, corner and left/right period images, two image lists and a list of
 * EventType entries, filled from JSON by fastjson and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor form a pair: the constructor must read
 * fields in exactly the order writeToParcel writes them, and CREATOR calls that constructor when
 * Android rebuilds a Channel.
 */
package com.brimemex.dls.marble.moudle.religion.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Channel implements Parcelable {

    private String id;
    private String name;
    /**
     * The JSON key comes from the annotation, not the field name, so renaming this field leaves
     * the JSON format unchanged, while editing the annotation changes which key is read.
     */
    @JSONField(name = "conerImage")
    private Image cornerImage;
    @JSONField(name = "leftperiodImage")
    private Image leftPeriodImage;
    @JSONField(name = "rightperiodImage")
    private Image rightPeriodImage;
    @JSONField(name = "oneLevelImages")
    private List<Image> oneLevelImages;
    @JSONField(name = "twoLevelImages")
    private List<Image> otherLevelImages;
    private List<EventType> types;

    public Image getCornerImage() {
        return cornerImage;
    }

    public String getId() {
        return id;
    }

    public Image getLeftPeriodImage() {
        return leftPeriodImage;
    }

    public String getName() {
        return name;
    }

    public List<Image> getOneLevelImages() {
        return oneLevelImages;
    }

    public List<Image> getOtherLevelImages() {
        return otherLevelImages;
    }

    public Image getRightPeriodImage() {
        return rightPeriodImage;
    }

    public List<EventType> getTypes() {
        return types;
    }

    public void setCornerImage(Image cornerImage) {
        this.cornerImage = cornerImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeftPeriodImage(Image leftPeriodImage) {
        this.leftPeriodImage = leftPeriodImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOneLevelImages(List<Image> oneLevelImages) {
        this.oneLevelImages = oneLevelImages;
    }

    public void setOtherLevelImages(List<Image> otherLevelImages) {
        this.otherLevelImages = otherLevelImages;
    }

    public void setRightPeriodImage(Image rightPeriodImage) {
        this.rightPeriodImage = rightPeriodImage;
    }

    public void setTypes(List<EventType> types) {
        this.types = types;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // writeParcelable records the Image class name before its data; the constructor's
        // readParcelable resolves it with Image's class loader.
        dest.writeParcelable(this.cornerImage, flags);
        dest.writeParcelable(this.leftPeriodImage, flags);
        dest.writeParcelable(this.rightPeriodImage, flags);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null, so null lists survive the round trip.
        dest.writeTypedList(this.oneLevelImages);
        dest.writeTypedList(this.otherLevelImages);
        dest.writeTypedList(this.types);
    }

    public Channel() {
    }

    /**
     * Reads id, name, the three images, the two image lists and then the types, matching
     * writeToParcel; swapping any two reads would shift every later field.
     */
    public Channel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.cornerImage = in.readParcelable(Image.class.getClassLoader());
        this.leftPeriodImage = in.readParcelable(Image.class.getClassLoader());
        this.rightPeriodImage = in.readParcelable(Image.class.getClassLoader());
        this.oneLevelImages = in.createTypedArrayList(Image.CREATOR);
        this.otherLevelImages = in.createTypedArrayList(Image.CREATOR);
        this.types = in.createTypedArrayList(EventType.CREATOR);
    }

    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Channel[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new Channel[size];
        }
    };
}
