/*
 * Creates a UserAvatarView for a given Context, sized square from the dp_41 dimension and bound to
 * the view model's current user info with the white default avatar frame.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import android.content.Context
import android.view.ViewGroup

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView
import com.brimemex.dls.marble.common.extensions.dimen

class AvatarViewFactory(private val viewModel: AITeacherViewModel) : Function1<Context, UserAvatarView> {
    override fun invoke(context: Context): UserAvatarView {
        return UserAvatarView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                R.dimen.dp_41.dimen().toInt(),
                R.dimen.dp_41.dimen().toInt()
            )
            // userInfoState is read once here, when the view is created; this factory does not
            // re-read it.
            bindUser(
                viewModel.userInfoState.value,
                R.drawable.default_avatar_frame_white
            )
        }
    }
}
