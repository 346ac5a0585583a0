/*
 * Parcelable page parameters that carry a QQ access token, open id and ticket. Instances are only
 * built from a Parcel, so the page type is whatever value the parcel held.
 */
package com.wellevia.accountsdk.models;

import android.os.Parcel;
import android.os.Parcelable;

public class QQPageParams implements Parcelable, AccountPageParams {
    public int pageType;
    public String accessToken;
    public String openId;
    public String ticket;

    public QQPageParams(Parcel source) {
        // The read order pageType, accessToken, openId, ticket mirrors writeToParcel. Changing one
        // without the other shifts every field.
        pageType = source.readInt();
        accessToken = source.readString();
        openId = source.readString();
        ticket = source.readString();
    }

    @Override
    public int getPageType() {
        return pageType;
    }

    @Override
    public String getPageUrl() {
        // The URL comes from PageParamsHelper, not from any of the public fields.
        return PageParamsHelper.getSessionToken(QQPageParams.this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(pageType);
        parcel.writeString(accessToken);
        parcel.writeString(openId);
        parcel.writeString(ticket);
    }

    public static final Parcelable.Creator<QQPageParams> CREATOR = new Parcelable.Creator<QQPageParams>() {
        @Override
        public QQPageParams createFromParcel(Parcel source) {
            return new QQPageParams(source);
        }

        @Override
        public QQPageParams[] newArray(int size) {
            return new QQPageParams[size];
        }
    };
}
