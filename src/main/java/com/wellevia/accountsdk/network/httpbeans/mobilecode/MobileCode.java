/*
 * Describes one country or region's phone-number prefix entry and implements Parcelable so it can
 * be passed between Android components. writeToParcel and the Parcel constructor handle the same
 * six fields in the same order. CREATOR lets the platform rebuild instances from a Parcel.
 * toApiMobileCode turns this internal entry into the ASMobileCode type exposed to SDK callers.
 */
package com.wellevia.accountsdk.network.httpbeans.mobilecode;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellevia.accountsdk.noui.apibeans.mobilecode.ASMobileCode;

/**
 * 功能：手机号格式相关实体，
 */
public class MobileCode implements Parcelable {
    /**
     * Android finds this static CREATOR field by name when unparcelling; newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Creator<MobileCode> CREATOR = new Creator<MobileCode>() {
        @Override
        public MobileCode createFromParcel(Parcel in) {
            return new MobileCode(in);
        }

        @Override
        public MobileCode[] newArray(int size) {
            return new MobileCode[size];
        }
    };
    /**
     * 国家or地区信息
     */
    private String country;
    /**
     * 名称首个字母
     */
    private String firstLetter;
    /**
     * 手机号前缀
     */
    private String mobileCode;
    /**
     * 手机号前缀展示信息
     */
    private String mobileCodeShow;
    /**
     * 手机号规则
     */
    private String rule;
    /**
     * 是否是常用地区
     * true为是，false为否
     */
    private boolean hotUse;

    public MobileCode() {
        super();
    }

    /**
     * Reads five strings and then one byte, in exactly the order writeToParcel writes them;
     * changing the order on either side would shift values into the wrong fields.
     */
    public MobileCode(Parcel in) {
        country = in.readString();
        firstLetter = in.readString();
        mobileCode = in.readString();
        mobileCodeShow = in.readString();
        rule = in.readString();
        // Any nonzero byte counts as true, which matches the 1 or 0 written by writeToParcel.
        hotUse = in.readByte() != 0;
    }

    public String getCountry() {
        return country;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public String getMobileCodeShow() {
        return mobileCodeShow;
    }

    public String getRule() {
        return rule;
    }

    public boolean isHotUse() {
        return hotUse;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setHotUse(boolean hotUse) {
        this.hotUse = hotUse;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setMobileCodeShow(String mobileCodeShow) {
        this.mobileCodeShow = mobileCodeShow;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    //转换为对外接口使用的ASMobileCode
    public ASMobileCode toApiMobileCode() {
        // Copies country, first letter, prefix, display text and the hot-use flag into a new
        // object; the rule string is not set on it.
        ASMobileCode asMobileCode = new ASMobileCode();
        asMobileCode.setCountry(this.country);
        asMobileCode.setFirstLetter(this.firstLetter);
        asMobileCode.setMobileCode(this.mobileCode);
        asMobileCode.setMobileCodeShow(this.mobileCodeShow);
        asMobileCode.setHotUse(this.hotUse);
        return asMobileCode;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(firstLetter);
        dest.writeString(mobileCode);
        dest.writeString(mobileCodeShow);
        dest.writeString(rule);
        dest.writeByte((byte) (hotUse ? 1 : 0));
    }
}
