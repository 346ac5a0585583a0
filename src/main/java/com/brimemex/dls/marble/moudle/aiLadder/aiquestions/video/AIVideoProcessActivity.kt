/*
 * Opens the AI video screen from an IntentParam passed as a parcelable extra under the key
 * "param". actionStart packs the param into the intent, and the lazy param property reads it back.
 * createViewModel builds an AiVideoViewModel seeded with that param. initViews attaches an
 * AiVideoFragment only on first creation.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.brimemex.dls.marble.moudle.aiLadder.basevideo.BaseVideoProcessActivity
import teen.fragment.addFragment

/**
 * description ： 视频播放页面
 */
@StabilityInferred(parameters = 0)
class AIVideoProcessActivity : BaseVideoProcessActivity<AiVideoViewModel>() {

    override fun initViews(savedInstanceState: Bundle?)  {
        // A restored activity already has its fragment back from the fragment manager, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(AiVideoFragment())
        }
    }

    override fun createViewModel(): AiVideoViewModel {
        return AiVideoViewModel().apply{
            // Seeds the view model with the launch param before the base class uses it.
            setIntentParam(param)
        }
    }

    data class IntentParam(val ladderId: Long, val pointId: Long, val step : Int, val userAction: String):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order is two longs, one int and one string, and it must match the read order
         * in createFromParcel or the fields come back shifted.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(ladderId)
            dest.writeLong(pointId)
            dest.writeInt(step)
            dest.writeString(userAction)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IntentParam> = ParamCreator()
        }

        class ParamCreator : Parcelable.Creator<IntentParam> {
            override fun createFromParcel(parcel: Parcel): IntentParam {
                return IntentParam(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<IntentParam?> {
                return arrayOfNulls(size)
            }
        }

    }

    val param by lazy {
        // This is read once and then cached; it throws if the activity was started without a
        // "param" extra.
        intent.getParcelableExtra<IntentParam>("param")!!
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, param: IntentParam) {
            val intent = Intent(context, AIVideoProcessActivity::class.java)
            intent.putExtra("param", param)
            context.startActivity(intent)
        }
    }
}
