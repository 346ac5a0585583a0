/*
 * Parcelable page parameters for the user-info page. The constructor fixes the page type to
 * PAGE_TYPE_USERINFO and keeps the URL for getUrl.
 */
package com.wellevia.accountsdk.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoPageParams implements AccountPageParams {
    private String url;
    private int pageType;

    public UserInfoPageParams(String url) {
        this.url = url;
        this.pageType = PAGE_TYPE_USERINFO;
    }

    @Override
    public int getPageType() {
        return pageType;
    }

    @Override
    public String getPageUrl() {
        // Returns the value from PageParamsHelper rather than the stored url; getUrl gives the
        // url.
        return PageParamsHelper.getSessionToken(UserInfoPageParams.this);
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, url then pageType, must match the read order in the Parcel constructor,
        // or each field is read into the wrong slot.
        dest.writeString(this.url);
        dest.writeInt(this.pageType);
    }

    public UserInfoPageParams(Parcel in) {
        this.url = in.readString();
        this.pageType = in.readInt();
    }

    public static final Parcelable.Creator<UserInfoPageParams> CREATOR = new Parcelable.Creator<UserInfoPageParams>() {
        @Override
        public UserInfoPageParams createFromParcel(Parcel source) {
            return new UserInfoPageParams(source);
        }

        @Override
        public UserInfoPageParams[] newArray(int size) {
            return new UserInfoPageParams[size];
        }
    };

}
