package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.R
import app.util.BarUtils
import app.question2.QuestionResult
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.finishWhenNotTop
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import android.view.ViewGroup
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import listener.SaveCallback
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.permission.requestPermissions
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.AppConstants.StoragePaths
import image3.ImageLoader
import app.util.ResUtils

class QLadderFillColorResultActivity : BaseComposeActivity<QLadderFillColorResultViewModel>() {

    private var ladderId: String? = null
    private var pointId: String? = null
    private var step: String? = null
    private var state: String? = null

    companion object {
        @JvmStatic
        fun actionStart(context: Context, id: String, ladderId: String, pointId: String, step: String, state: String) {
            val intent = Intent(context, QLadderFillColorResultActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("ladderId", ladderId)
            intent.putExtra("pointId", pointId)
            intent.putExtra("step", step)
            intent.putExtra("state", state)
            context.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()

        finishWhenNotTop()

        // These extras are read before super.init so that any setup the base class runs already
        // sees them. Each one is null if the caller did not supply it.
        ladderId = intent.getStringExtra("ladderId")
        pointId = intent.getStringExtra("pointId")
        step = intent.getStringExtra("step")
        state = intent.getStringExtra("state")

        super.init(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This is sent on every resume, including a return from another screen, not only on the
        // first show. Missing extras go through as null values.
        AnalysisApi.showPage(
            this,
            "coloringWork",
            "ladderID", ladderId,
            "knowledgePointID", pointId,
            "processName", step,
            "state", state)
    }

    @Composable
    override fun ContentRoot(viewModel: QLadderFillColorResultViewModel) {
        // Nothing is drawn while the result is still null. The page appears once fillColorState
        // holds a QuestionResult.
        val fillColorState = viewModel.fillColorState.value?:return
        RootPage(fillColorState)

    }

    @Composable
    fun RootPage(fillColorState: QuestionResult) {
        val context = LocalContext.current

        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (icTitle, icType, tvTotalCount, tvRightCount, tvErrCount, ivCat, tvCatEvaluate) = createRefs()
            Image(
                modifier = Modifier
                    .constrainAs(icTitle) {
                        top.linkTo(parent.top, margin = 68.dp)
                        centerHorizontallyTo(parent)
                    }
                    .size(width = 540.dp, height = 120.dp),
                painter = painterResource(id = R.drawable.iv_question_kpd_fill_color_title),
                contentDescription = "coloring_head"
            )

            Image(
                modifier = Modifier
                    .constrainAs(icType) {
                        top.linkTo(icTitle.bottom, margin = 28.dp)
                        centerHorizontallyTo(parent)
                    }
                    .size(width = 300.dp, height = 64.dp),
                painter = painterResource(id = R.drawable.iv_question_kpd_fill_color_type),
                contentDescription = "coloring_type")

            Text(
                modifier = Modifier
                    .constrainAs(tvTotalCount) {
                        // The total is placed 48dp below the type image.
                        top.linkTo(icType.bottom, margin = (28+20).dp)
                        centerHorizontallyTo(parent)
                    },
                text = "${fillColorState.total}个空格",
                fontSize = 60.sp,
                color = Color(0xFFFFAC42),
                fontWeight = FontWeight.Bold
            )

            Image(
                modifier = Modifier
                    .constrainAs(ivCat) {
                        // The cat image is anchored to the bottom of the screen, and the three
                        // texts below are positioned relative to it.
                        bottom.linkTo(parent.bottom, margin = 20.dp)
                        centerHorizontallyTo(parent)
                    }
                    .size(320.dp),
                painter = painterResource(
                    id = when (fillColorState.correctRate) {
                        100 -> {
                            R.drawable.iv_question_kpd_star_cat3
                        }
                        in 60..99 -> {
                            R.drawable.iv_question_kpd_star_cat2
                        }
                        else -> {
                            R.drawable.iv_question_kpd_star_cat1
                        }
                    }
                ),
                contentDescription = "coloring_image")

            Text(
                modifier = Modifier
                    .constrainAs(tvCatEvaluate) {
                        start.linkTo(ivCat.end, margin = 48.dp)
                        bottom.linkTo(ivCat.top, margin = 50.dp)
                    },
                text = "继 续 加 油 哦 ～",
                fontSize = 51.sp,
                color = Color(0xFF333333),
                fontWeight = FontWeight.Bold
            )

            Text(
                modifier = Modifier
                    .constrainAs(tvCatEvaluate) {
                        bottom.linkTo(ivCat.top)
                        centerHorizontallyTo(parent)
                    },
                text = "正确率 ${fillColorState.correctRate}%",
                fontSize = 50.sp,
                color = Color(0xFF3BC9FF),
                fontWeight = FontWeight.Bold
            )

            Text(
                modifier = Modifier
                    .constrainAs(tvCatEvaluate) {
                        bottom.linkTo(ivCat.top)
                        end.linkTo(ivCat.start, margin = 71.dp)
                    },
                text = "答错 ${fillColorState.wrong}",
                fontSize = 50.sp,
                color = Color(0xFFFF584B),
                fontWeight = FontWeight.Bold
            )
        }
    }

    override fun createViewModel() = QLadderFillColorResultViewModel()

    override fun onViewModelReady(viewModel: QLadderFillColorResultViewModel) {
        // A missing "id" extra falls back to 0L; a value that is not a decimal number makes
        // toLong() throw NumberFormatException.
        viewModel.getFillColorResult(intent.getStringExtra("id")?.toLong() ?: 0L)
    }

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
