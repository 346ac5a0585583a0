/*
 * Shows a user avatar image inside a square, with an AvatarFrameView drawn over it as a frame.
 * Each bind method first stores an optional default frame resource. It then loads the avatar URL
 * into imgUser with a gray placeholder and a fade. Last, it hands the frame URLs to avatarFrame.
 * The default has to go first because the frame view reads it only when its frame list is
 * assigned. onMeasure sizes the view from its declared width and shrinks the avatar inside the
 * frame.
 */
package com.brimemex.dls.marble.ahcommon.useravatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.UserAvatarViewBinding
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.useravatar.bean.UserInfo
import image3.ImageLoader

@StabilityInferred(parameters = 0)
class UserAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = UserAvatarViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The setter forwards the value to avatarFrame, so the fallback frame is in place before the
     * next frame list is assigned.
     */
    var defaultFrameRes: Int? = null
        set(value) {
            field = value
            binding.avatarFrame.defaultFrameRes = value
        }


    fun bindUser(user: UserInfo?, frame: Int? = null) {
        // A null frame keeps the previous default, so it carries over from earlier binds.
        if (frame != null) {
            defaultFrameRes = frame
        }
        ImageLoader.newRequest(context)
            .url(user?.authorAvatar)
            .placeholderRes(R.drawable.icon_user_default_gray_with_frame)
            .enableFade()
            .into(binding.imgUser)
            .load()

        // A null user gives a null list, which falls back to defaultFrameRes.
        binding.avatarFrame.avatarFrames = user?.avatarFrames
    }

    fun bindAvatar(url: String?, frame: String?, frameRes: Int? = null) {
        if (frameRes != null) {
            defaultFrameRes = frameRes
        }
        ImageLoader.newRequest(context)
            .url(url)
            .placeholderRes(R.drawable.icon_user_default_gray_with_frame)
            .enableFade()
            .into(binding.imgUser)
            .load()

        // A null frame gives a null list, so the frame view falls back to
        // defaultFrameRes here.
        binding.avatarFrame.avatarFrames = frame?.let { listOf(it) }
    }

    fun bindAvatarFrames(url: String?, frames: List<String>?, frameRes: Int? = null) {
        if (frameRes != null) {
            defaultFrameRes = frameRes
        }
        ImageLoader.newRequest(context)
            .url(url)
            .placeholderRes(R.drawable.icon_user_default_gray_with_frame)
            .enableFade()
            .into(binding.imgUser)
            .load()

        // A non-empty list shows every URL as a stacked layer, and null or empty falls back to the
        // default.
        binding.avatarFrame.avatarFrames = frames
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size comes from the declared layout width, not from the incoming spec, and the
        // height spec is ignored.
        val widthSpecSize = layoutParams.width
        val length = when {
            widthSpecSize < 0 -> {
                when (widthSpecSize) {
                    LayoutParams.MATCH_PARENT -> MeasureSpec.getSize(widthMeasureSpec)
                    // WRAP_CONTENT gives a fixed 14dp square.
                    LayoutParams.WRAP_CONTENT -> ResUtils.roundDpToPx(14f)
                    else -> 0
                }
            }
            else -> widthSpecSize
        }
        // The height always equals the width, so the view is square.
        setMeasuredDimension(length, length)
        // The avatar is the length divided by 1.4 and truncated, leaving a margin for the frame.
        // For example, a length of 60 gives an avatar of 42 px (42.86 truncated).
        binding.imgUser.measure(
            MeasureSpec.makeMeasureSpec((length / 1.4f).toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((length / 1.4f).toInt(), MeasureSpec.EXACTLY)
        )
        binding.avatarFrame.measure(
            MeasureSpec.makeMeasureSpec(length, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(length, MeasureSpec.EXACTLY)
        )
    }

}
