package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import listener.SaveCallback
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.permission.requestPermissions
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.AppConstants.StoragePaths
import image3.ImageLoader
import app.question2.QuestionResult
import app.util.ResUtils

class QLadderFillColorResultActivity {
    class SavePictureRunnable(
        val activity: QLadderFillColorResultActivity,
        val result: QuestionResult
    ) : Runnable {
        class SaveResultCallback : SaveCallback {
            override fun onSuccess() {
                AHToastUtils.showPlainToast("图片保存成功")
            }

            override fun onFailure() {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveFail))
            }
        }

        override fun run() {
            ImageLoader.downloadImage(
                activity,
                result.questions?.getOrNull(0)?.imageUrl,
                StoragePaths.publicDir,
                "wenshi_fill_color_${System.currentTimeMillis()}.png",
                SaveResultCallback()
            )
        }
    }

    class NextStepAction(val result: QuestionResult) : () -> Unit {
        override fun invoke() {
            openNextStep()
        }

        private fun openNextStep() {
            AnalysisApi.trackItem("", "nextStep")
            result.buttons?.getOrNull(1)?.linkUrl?.let(::handleLink2)
        }
    }

    class SavePictureAction(
        val activity: QLadderFillColorResultActivity,
        val result: QuestionResult
    ) : () -> Unit {
        override fun invoke() {
            savePicture()
        }

        private fun savePicture() {
            AnalysisApi.trackItem("", "savePicture")
            activity.requestPermissions(arrayOf(), SavePictureRunnable(activity, result))
        }
    }

    class AvatarViewFactory(val result: QuestionResult) :
        (Context) -> UserAvatarView {

        override fun invoke(context: Context): UserAvatarView {
            return UserAvatarView(context).apply {
                val userAvatarSize = R.dimen.dp_46.getDimen().toInt()
                layoutParams = ViewGroup.LayoutParams(userAvatarSize, userAvatarSize)
                bindUser(result.user, R.drawable.default_avatar_frame_white)
            }
        }
    }

    object ParentTopConstraint : (ConstrainScope) -> Unit {
        override fun invoke(constraintScope: ConstrainScope) {
            with(constraintScope) {
                centerHorizontallyTo(parent)
                top.linkTo(parent.top)
            }
        }
    }

    object ParentBottomConstraint : (ConstrainScope) -> Unit {
        override fun invoke(constraintScope: ConstrainScope) {
            with(constraintScope) {
                centerHorizontallyTo(parent)
                bottom.linkTo(parent.bottom)
            }
        }
    }

    class TwoRefConstraint(
        val ref1: ConstrainedLayoutReference,
        val ref2: ConstrainedLayoutReference
    ) : (ConstrainScope) -> Unit {
        override fun invoke(constraintScope: ConstrainScope) {
            with(constraintScope) {
                start.linkTo(ref1.start, (18 * getScreenScale()).dp)
                top.linkTo(ref2.bottom, (3 * getScreenScale()).dp)
            }
        }
    }

    class StartAndEndConstraint(val parent: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
        override fun invoke(constraintScope: ConstrainScope) {
            with(constraintScope) {
                // The captured reference, not the scope's own parent
                top.linkTo(this@StartAndEndConstraint.parent.top, (getScreenScale() * 11.5).dp)
                start.linkTo(this@StartAndEndConstraint.parent.start, (getScreenScale() * 11.5).dp)
            }
        }
    }

    class TopAndEndConstraint(val parent: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
        override fun invoke(constraintScope: ConstrainScope) {
            with(constraintScope) {
                // The captured reference, not the scope's own parent
                centerVerticallyTo(this@TopAndEndConstraint.parent)
                start.linkTo(this@TopAndEndConstraint.parent.end, (6 * getScreenScale()).dp)
            }
        }
    }
}
