/*
 * Parcelable page parameters for a plain URL page. The constructor fixes the page type to
 * PAGE_TYPE_NORMAL_URL and keeps the URL for getUrl.
 */
package com.wellevia.accountsdk.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NormalUrlPageParams implements AccountPageParams {
    private String url;
    private int pageType;

    public NormalUrlPageParams(String url) {
        this.url = url;
        this.pageType = PAGE_TYPE_NORMAL_URL;
    }

    @Override
    public int getPageType() {
        return pageType;
    }

    @Override
    public String getPageUrl() {
        // Returns the value from PageParamsHelper rather than the stored url; getUrl gives the
        // url.
        return PageParamsHelper.getSessionToken(NormalUrlPageParams.this);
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

    public NormalUrlPageParams(Parcel in) {
        this.url = in.readString();
        this.pageType = in.readInt();
    }

    public static final Parcelable.Creator<NormalUrlPageParams> CREATOR = new Parcelable.Creator<NormalUrlPageParams>() {
        @Override
        public NormalUrlPageParams createFromParcel(Parcel source) {
            return new NormalUrlPageParams(source);
        }

        @Override
        public NormalUrlPageParams[] newArray(int size) {
            return new NormalUrlPageParams[size];
        }
    };
}
