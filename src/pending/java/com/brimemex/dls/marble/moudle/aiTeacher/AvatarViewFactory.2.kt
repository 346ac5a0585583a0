/*
 * Creates a UserAvatarView for a Context, 96 dp square from dimension resources, and binds it to
 * the view model's current user with a white default frame.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import android.content.Context
import android.view.ViewGroup
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView
import com.brimemex.dls.marble.ahcommon.useravatar.bean.UserInfo
import com.brimemex.dls.marble.common.extensions.getDimen

class AvatarViewFactory(
    private val viewModel: AITeacherViewModel
) : Function1<Context, UserAvatarView> {

    override fun invoke(context: Context): UserAvatarView {
        val avatarView = UserAvatarView(context)
        avatarView.layoutParams = ViewGroup.LayoutParams(
            R.dimen.dp_96.getDimen().toInt(),
            R.dimen.dp_96.getDimen().toInt()
        )
        // The state is read only once, when the view is created. The cast throws if the value is
        // null or not a UserInfo.
        avatarView.bindUser(viewModel.userInfoState.value as UserInfo, R.drawable.default_avatar_frame_white)
        return avatarView
    }
}
