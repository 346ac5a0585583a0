/*
 * Builds a native avatar view from a Context. Each call creates a new UserAvatarView, sizes both
 * sides from the dp_50 dimension and binds the avatar and frames once. Those values are read from
 * the progress state at creation time, so later state changes do not rebind this view.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import app.question2.NavigateProgress
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView
import com.brimemex.dls.marble.common.extensions.getDimen

class AvatarViewFactory(private val state: MutableState<NavigateProgress>) :
    Function1<Context, UserAvatarView> {
    override fun invoke(it: Context): UserAvatarView {
        val userView = UserAvatarView(it)
        // Width and height both come from the dp_50 dimension, truncated to whole pixels by toInt.
        userView.layoutParams = ViewGroup.LayoutParams(
            R.dimen.dp_50.getDimen().toInt(),
            R.dimen.dp_50.getDimen().toInt()
        )
        // Avatar and frames are both null whenever the progress state has no user.
        userView.bindAvatarFrames(
            this.state.value.user?.avatar,
            this.state.value.user?.avatarFrames,
            R.drawable.default_avatar_frame_white
        )
        return userView
    }
}
