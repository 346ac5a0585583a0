/*
 * Holds the settings for a country selection screen and lets them travel in an Intent as a
 * Parcelable. The settings are a repeat mode, two optional tip strings and two int amounts. The
 * parcel constructor must read the fields in the same order that writeToParcel writes them: mode,
 * tip1, tip2, atLeastShow, then fixedItemAmount.
 */
package com.brimemex.dls.marble.moudle.channel.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

//控制国家选择显示效果
class CountryChooseConfig(
    @SourceAnnotation var mode:Int,
    //标题1
    var tip1:String?,
    var atLeastShow:Int,
    var fixedItemAmount:Int):Parcelable{

    /**
     * The primary constructor values are replaced right away by the values read from the parcel.
     * tip2 is not a constructor parameter, so it has to be read here as well.
     */
    constructor(parcel: Parcel) : this(MODE_ALLOW_REPEAT, null, 1, 1) {
        mode = parcel.readInt()
        tip1 = parcel.readString()
        tip2 = parcel.readString()
        atLeastShow = parcel.readInt()
        fixedItemAmount = parcel.readInt()
    }

    /**
     * Callers set tip2 after construction, but it is still parceled, between tip1 and atLeastShow.
     */
    var tip2:String? = null

    /**
     * Any field added or reordered here must change the parcel constructor the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mode)
        parcel.writeString(tip1)
        parcel.writeString(tip2)
        parcel.writeInt(atLeastShow)
        parcel.writeInt(fixedItemAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryChooseConfig> {
            override fun createFromParcel(parcel: Parcel): CountryChooseConfig {
                return CountryChooseConfig(parcel)
            }

            override fun newArray(size: Int): Array<CountryChooseConfig?> {
                return arrayOfNulls(size)
            }
        }
        //允许重复
        const val MODE_ALLOW_REPEAT = 0
        //不允许重复
        const val MODE_DISALLOW_REPEAT = 1

        /**
         * The IntDef check limits mode to the two constants only at source level; the parcel
         * constructor accepts any int.
         */
        @IntDef(MODE_ALLOW_REPEAT, MODE_DISALLOW_REPEAT)
        @Retention(AnnotationRetention.SOURCE)
        annotation class SourceAnnotation
    }


}
