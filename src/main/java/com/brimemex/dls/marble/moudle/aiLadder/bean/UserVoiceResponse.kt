/*
 * Holds one user voice record and lets Android pass it between components through a Parcel.
 * Nullable numeric fields go behind an int presence flag, and the creator must read every field in
 * exactly the order writeToParcel writes it.
 */
package com.brimemex.dls.marble.moudle.aiLadder.bean

import android.os.Parcel
import android.os.Parcelable

data class UserVoiceResponse(
    var id: Long? = null,
    var originalAudioUrl: String? = null,
    var providerType: Int? = null,
    var voiceId: String? = null,
    var voiceName: String? = null,
    var voiceStatus: Int = 0,
) : Parcelable {

    /**
     * Each status check matches one code from 1 to 4; any other value, including the default 0,
     * matches none of them.
     */
    fun isAvailable(): Boolean {
        return voiceStatus == 1
    }

    fun isWaitAvailable(): Boolean {
        return voiceStatus == 2
    }

    fun isNotAvailable(): Boolean {
        return voiceStatus == 3
    }

    fun isInvalid(): Boolean {
        return voiceStatus == 4
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only a 0 flag; id 42 writes 1, then 42.
        dest.writeInt(if (id == null) 0 else 1)
        if (id != null) {
            dest.writeLong(id!!)
        }
        dest.writeString(originalAudioUrl)
        dest.writeInt(if (providerType == null) 0 else 1)
        if (providerType != null) {
            dest.writeInt(providerType!!)
        }
        dest.writeString(voiceId)
        dest.writeString(voiceName)
        dest.writeInt(voiceStatus)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserVoiceResponse> = UserVoiceParcelCreator()
    }

    class UserVoiceParcelCreator : Parcelable.Creator<UserVoiceResponse> {
        /**
         * Arguments are evaluated in order, mirroring writeToParcel; a 0 flag yields null without
         * reading a value.
         */
        override fun createFromParcel(parcel: Parcel) = UserVoiceResponse(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<UserVoiceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
