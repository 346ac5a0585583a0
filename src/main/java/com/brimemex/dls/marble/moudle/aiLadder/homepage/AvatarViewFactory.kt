/*
 * Builds a UserAvatarView for embedding in Compose, sized 50 by 50 from the dp_50 dimension, and
 * binds the current user's avatar and frames from the shared state.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView
import com.brimemex.dls.marble.common.extensions.getDimen
import ai.model.AiLadderInfo

class AvatarViewFactory(
    private val state: MutableState<AiLadderInfo?>,
) : (Context) -> UserAvatarView {
    override fun invoke(context: Context): UserAvatarView {
        val view = UserAvatarView(context)
        view.layoutParams =
            ViewGroup.LayoutParams(
                R.dimen.dp_50.getDimen().toInt(),
                R.dimen.dp_50.getDimen().toInt(),
            )
        // The state is read only when the view is created here; a null info or user passes null
        // avatar and frames, along with the white default frame resource.
        view.bindAvatarFrames(
            state.value?.user?.avatar,
            state.value?.user?.avatarFrames,
            R.drawable.default_avatar_frame_white,
        )
        return view
    }
}
