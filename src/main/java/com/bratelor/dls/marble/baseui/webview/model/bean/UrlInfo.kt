/*
 * Holds one URL entry (id, numeric type, url, optional title and subtitle, a show-title flag and
 * optional reload parameters) so it can be passed through an Android Parcel and compared by value.
 * The Parcel constructor and writeToParcel must handle the seven fields in the same order. equals
 * and hashCode cover the same seven fields, so equal objects produce equal hashes.
 */
package com.bratelor.dls.marble.baseui.webview.model.bean

import android.os.Parcel
import android.os.Parcelable

class UrlInfo : Parcelable{
    var id = ""
    var type = -97
    var url = ""
    var title : String? = null
    var subTitle : String? = null
    var showThisTitle : Boolean = true
    var reloadJsonParams : String? = null

    /**
     * reloadJsonParams is not a parameter here, so it stays null until it is assigned afterwards.
     */
    constructor(
        id : String,
        type : Int,
        url : String,
        title : String? = null,
        subTitle : String? = null,
        showThisTitle : Boolean = true) : super(){
        this.id = id
        this.type = type
        this.url = url
        this.title = title
        this.subTitle = subTitle
        this.showThisTitle = showThisTitle
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. The "" fallbacks keep id and url
     * non-null if the Parcel yields null.
     */
    constructor(input: Parcel) {
        id = input.readString() ?: ""
        type = input.readInt()
        url = input.readString() ?: ""
        title = input.readString()
        subTitle = input.readString()
        // The flag travels as an Int (1 or 0, written in writeToParcel). Any non-zero value reads
        // back as true.
        showThisTitle = input.readInt() != 0
        reloadJsonParams = input.readString()
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UrlInfo

        if (id != other.id) return false
        if (type != other.type) return false
        if (url != other.url) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (showThisTitle != other.showThisTitle) return false
        if (reloadJsonParams != other.reloadJsonParams) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field, so the field
     * order matters. A null optional field adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type
        result = 31 * result + url.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + showThisTitle.hashCode()
        result = 31 * result + (reloadJsonParams?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(type)
        dest.writeString(url)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeInt(if (showThisTitle) 1 else 0)
        dest.writeString(reloadJsonParams)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UrlInfo> {
            override fun createFromParcel(source: Parcel): UrlInfo {
                return UrlInfo(source)
            }

            override fun newArray(size: Int): Array<UrlInfo?> {
                return arrayOfNulls(size)
            }
        }
    }


}
