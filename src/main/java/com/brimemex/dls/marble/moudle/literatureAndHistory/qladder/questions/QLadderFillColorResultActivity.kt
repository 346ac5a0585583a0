/*
 * Shows the result of a colouring step. It reads the ladder, point, step and state extras, reports
 * a page view on each resume, asks the view model for the result by the numeric id extra, and
 * draws the card once that result is present. The layout is one ConstraintLayout whose pieces are
 * placed by small reusable constraint objects, and its buttons run handler objects built around
 * the same QuestionResult. Saving goes from SavePictureAction through requestPermissions to
 * SavePictureRunnable, which downloads the first question's image and reports back by toast. The
 * continue button opens the link of the result's second button.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.brimemex.dls.marble.compose.support.TagText
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.scaledSp
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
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

/**
 * Screen extras arrive through actionStart. The four fields below only feed analytics, while the
 * id extra is read straight from the intent when the view model is ready.
 */
class QLadderFillColorResultActivity : BaseComposeActivity<QLadderFillColorResultViewModel>() {

    /**
     * Copied from the intent in init. Each stays null when its extra is absent, and that null is
     * passed on to the page-view report.
     */
    private var ladderId: String? = null
    private var pointId: String? = null
    private var step: String? = null
    private var state: String? = null

    companion object {
        /**
         * Builds the intent with the same keys that init and onViewModelReady read back, so a key
         * changed here must change there too. The id is sent as a string and parsed to a Long
         * later.
         */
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

        // The extras are copied before super.init, so the fields are already filled when the base
        // initialisation runs.
        ladderId = intent.getStringExtra("ladderId")
        pointId = intent.getStringExtra("pointId")
        step = intent.getStringExtra("step")
        state = intent.getStringExtra("state")

        super.init(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reports the page on every resume, not just the first start, as key/value pairs; a
        // missing extra goes in as a null value.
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
        // Nothing is drawn while the result is still null; the page appears once the view model's
        // state holds a value.
        val result = viewModel.fillColorState.value ?: return
        RootPage(result)

    }

    /**
     * 填色环节结果页: the artwork in its frame on the result card with the author, and the redraw,
     * save and continue buttons under it.
     */
    @Composable
    fun RootPage(result: QuestionResult) {
        val activity = this
        // Every size and offset below is multiplied by this factor, so at a scale of 1.5 the 32dp
        // back button becomes 48dp and the 554 by 253 card becomes 831 by 379.5.
        val scale = getScreenScale()
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Each reference is bound once by constrainAs below; the background image and the
            // children of the button row need none.
            val (back, card, buttons, avatar, author, subtitle) = createRefs()
            val (tiger, divider, label, frame, artwork) = createRefs()
            // The background has no constraints, so it fills the whole layout and, being drawn
            // first, lies beneath everything else.
            Image(
                painter = painterResource(R.drawable.img_qladder_test_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // zIndex lifts the back button above later siblings, so the card image, drawn after
            // it, cannot cover it where the two overlap.
            Image(
                painter = painterResource(R.drawable.icon_back_white_dark),
                contentDescription = null,
                modifier = Modifier
                    .size((32 * scale).dp)
                    .constrainAs(back) {
                        start.linkTo(parent.start, (14 * scale).dp)
                        top.linkTo(parent.top, (7 * scale).dp)
                    }
                    .clickWithSound { onBackPressedDispatcher.onBackPressed() }
                    .zIndex(1f)
            )
            // The card heads a vertical chain with the button row.
            createVerticalChain(card, buttons)
            Image(
                painter = painterResource(R.drawable.back_fill_color_result),
                contentDescription = null,
                modifier = Modifier
                    .size((554 * scale).dp, (253 * scale).dp)
                    .constrainAs(card, ParentTopConstraint)
            )
            // The card is pinned to the parent top and this row to the parent bottom, and the
            // chain spreads the two vertically with space between and around them.
            Row(modifier = Modifier.constrainAs(buttons, ParentBottomConstraint)) {
                // remember(result) keeps one handler instance per result, so recomposition reuses
                // it and a new result builds a new one.
                TagText(
                    modifier = Modifier
                        .size((84 * scale).dp, (36 * scale).dp)
                        .clickWithSound(remember(result) { RedrawDialogClick(result, activity) }),
                    brush = Brush.verticalGradient(0f to Color(0xFFECFFF0), 1f to Color(0xFFC0F2CC)),
                    text = "重画",
                    color = Color(0xFF34C759),
                    fontSize = scaledSp(15),
                    fontWeight = FontWeight.SemiBold
                )
                // Uses the same gradient as the redraw tag. RoundedCornerShape(50) means 50
                // percent, so the ends are fully round.
                Row(
                    modifier = Modifier
                        .padding(start = (16 * scale).dp)
                        .size((145 * scale).dp, (36 * scale).dp)
                        .background(
                            Brush.verticalGradient(0f to Color(0xFFECFFF0), 1f to Color(0xFFC0F2CC)),
                            RoundedCornerShape(50)
                        )
                        .clickWithSound(remember(result) { SavePictureAction(activity, result) }),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.icon_download_green),
                        contentDescription = null,
                        modifier = Modifier.size((14 * scale).dp)
                    )
                    Text(
                        text = "保存到手机",
                        modifier = Modifier.padding(start = (2 * scale).dp),
                        color = Color(0xFF34C759),
                        fontSize = scaledSp(15),
                        fontWeight = FontWeight.SemiBold
                    )
                }
                // The continue button uses a darker green gradient with white text, and its arrow
                // sits after the label.
                Row(
                    modifier = Modifier
                        .padding(start = (16 * scale).dp)
                        .size((130 * scale).dp, (36 * scale).dp)
                        .background(
                            Brush.verticalGradient(0f to Color(0xFF8FE6A4), 1f to Color(0xFF34C759)),
                            RoundedCornerShape(50)
                        )
                        .clickWithSound(remember(result) { NextStepAction(result) }),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "继续学习",
                        color = Color.White,
                        fontSize = scaledSp(15),
                        fontWeight = FontWeight.SemiBold
                    )
                    Image(
                        painter = painterResource(R.drawable.arrow_right_step_result),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = (2 * scale).dp)
                            .size((14 * scale).dp)
                    )
                }
            }
            // The avatar is a classic view. AvatarViewFactory builds it and binds the result's
            // user at creation, and the modifier sizes it at 46dp times the scale.
            AndroidView(
                factory = remember(result) { AvatarViewFactory(result) },
                modifier = Modifier
                    .size((46 * scale).dp)
                    .constrainAs(avatar, StartAndEndConstraint(card))
            )
            // Shows an empty string when either the user or its author name is null.
            Text(
                text = result.user?.authorName ?: "",
                modifier = Modifier.constrainAs(author, TopAndEndConstraint(avatar)),
                color = Color.White,
                fontSize = scaledSp(16),
                fontWeight = FontWeight.Normal
            )
            // TwoRefConstraint(card, avatar) puts the subtitle 18dp in from the card's start and
            // 3dp below the avatar, both times the scale.
            Text(
                text = "在文史天梯的「绘画作品」",
                modifier = Modifier.constrainAs(subtitle, TwoRefConstraint(card, avatar)),
                color = Color.White,
                fontSize = scaledSp(19),
                fontWeight = FontWeight.SemiBold
            )
            // The artwork's white frame stands at the card's end, the picture centred in it.
            Image(
                painter = ColorPainter(Color.Transparent),
                contentDescription = null,
                modifier = Modifier
                    .size((277 * scale).dp)
                    .constrainAs(frame) {
                        // At a scale of 1 the frame is 277dp with a 13dp white border on every
                        // side, leaving 251dp of grey around the 206dp picture.
                        centerVerticallyTo(card)
                        end.linkTo(card.end, (24 * scale).dp)
                    }
                    .background(Color(0xFFEDEDED), RoundedCornerShape((18 * scale).dp))
                    .border((13 * scale).dp, Color.White, RoundedCornerShape((18 * scale).dp))
            )
            // Shows the first question's image. When questions is null or empty the model is null
            // and no image is loaded.
            AsyncImage(
                model = result.questions?.firstOrNull()?.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size((206 * scale).dp)
                    .constrainAs(artwork, AnchorToConstraints(frame))
                    .background(Color.White, RoundedCornerShape((5 * scale).dp))
                    .clip(RoundedCornerShape((5 * scale).dp))
            )
            // The tiger sits on the card's bottom, centred in the space left of the frame.
            Image(
                painter = painterResource(R.drawable.ic_step_tiger),
                contentDescription = null,
                modifier = Modifier
                    .size((99 * scale).dp, (95 * scale).dp)
                    .constrainAs(tiger) {
                        bottom.linkTo(card.bottom)
                        start.linkTo(card.start)
                        end.linkTo(frame.start)
                    }
            )
            // The size and the thickness both use a 2dp width, so the line fills its box. It sits
            // 12dp below the subtitle, aligned with its start.
            VerticalDivider(
                modifier = Modifier
                    .size((2 * scale).dp, (11 * scale).dp)
                    .constrainAs(divider) {
                        top.linkTo(subtitle.bottom, (12 * scale).dp)
                        start.linkTo(subtitle.start)
                    }
                    .clip(RoundedCornerShape(50)),
                thickness = (2 * scale).dp,
                color = Color.White
            )
            Text(
                text = "绘画作品",
                modifier = Modifier.constrainAs(label, TopSpacingConstraints(divider)),
                color = Color.White,
                fontSize = scaledSp(11),
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    override fun createViewModel() = QLadderFillColorResultViewModel()

    override fun onViewModelReady(viewModel: QLadderFillColorResultViewModel) {
        // A missing id falls back to 0, while a present id that is not a whole number makes toLong
        // throw.
        viewModel.getFillColorResult(intent.getStringExtra("id")?.toLong() ?: 0L)
    }

    /**
     * Performs the save; SavePictureAction hands it to requestPermissions rather than running it
     * directly.
     */
    class SavePictureRunnable(
        val activity: QLadderFillColorResultActivity,
        val result: QuestionResult
    ) : Runnable {
        /**
         * A new callback is made per download and only shows a toast: a fixed text on success, the
         * saveFail string resource on failure.
         */
        class SaveResultCallback : SaveCallback {
            override fun onSuccess() {
                AHToastUtils.showPlainToast("图片保存成功")
            }

            override fun onFailure() {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveFail))
            }
        }

        override fun run() {
            // Takes the same first question image that the artwork shows. The file name carries
            // the current time in milliseconds, so saves made in different milliseconds get
            // different names.
            ImageLoader.downloadImage(
                activity,
                result.questions?.getOrNull(0)?.imageUrl,
                StoragePaths.publicDir,
                "wenshi_fill_color_${System.currentTimeMillis()}.png",
                SaveResultCallback()
            )
        }
    }

    /**
     * Implements the plain function type, so it can be passed to clickWithSound and kept by
     * remember as one object.
     */
    class NextStepAction(val result: QuestionResult) : () -> Unit {
        override fun invoke() {
            openNextStep()
        }

        private fun openNextStep() {
            AnalysisApi.trackItem("", "nextStep")
            // Uses the second button's link. If buttons is null, has fewer than two entries, or
            // that entry has no link, only the tracking event fires and nothing opens.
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
            // Records the click first, then requests permissions with the runnable that does the
            // download.
            activity.requestPermissions(arrayOf(), SavePictureRunnable(activity, result))
        }
    }

    /**
     * Holds the result so that the avatar view it builds shows that result's user.
     */
    class AvatarViewFactory(val result: QuestionResult) :
        (Context) -> UserAvatarView {

        override fun invoke(context: Context): UserAvatarView {
            return UserAvatarView(context).apply {
                // The classic layout params come from the dp_46 dimension resource, while the
                // Compose modifier sizes the same view at 46dp times the screen scale.
                val userAvatarSize = R.dimen.dp_46.getDimen().toInt()
                layoutParams = ViewGroup.LayoutParams(userAvatarSize, userAvatarSize)
                // Binds once at creation, using the white default frame drawable.
                bindUser(result.user, R.drawable.default_avatar_frame_white)
            }
        }
    }

    /**
     * Stateless, so a single object serves every call. It centres the element horizontally and
     * pins its top to the layout's top as the head of the vertical chain.
     */
    object ParentTopConstraint : (ConstrainScope) -> Unit {
        override fun invoke(constraintScope: ConstrainScope) {
            with(constraintScope) {
                centerHorizontallyTo(parent)
                top.linkTo(parent.top)
            }
        }
    }

    /**
     * Mirrors ParentTopConstraint for the chain's tail: the element is centred horizontally with
     * its bottom pinned to the layout's bottom.
     */
    object ParentBottomConstraint : (ConstrainScope) -> Unit {
        override fun invoke(constraintScope: ConstrainScope) {
            with(constraintScope) {
                centerHorizontallyTo(parent)
                bottom.linkTo(parent.bottom)
            }
        }
    }

    /**
     * Horizontal position comes from ref1 and vertical position from ref2, so the element can line
     * up with one item while sitting under another.
     */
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

    /**
     * Places the element at the reference's top-start corner, inset 11.5dp times the scale on both
     * edges. At a scale of 2 the avatar sits 23dp in from the card's top and start.
     */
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

    /**
     * Centres the element vertically on the reference and starts it 6dp times the scale after the
     * reference's end, which puts the author name to the right of the avatar.
     */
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
