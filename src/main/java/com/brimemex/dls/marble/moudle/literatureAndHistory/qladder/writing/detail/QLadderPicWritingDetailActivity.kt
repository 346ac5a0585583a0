/*
 * Shows one picture-writing question as a full-screen page. The question picture, blurred and
 * tinted, fills the background, and a 38/62 split shows the sharp picture on the left and the
 * current step's pane on the right, with a back control and a top bar over both. actionStart packs
 * the id and grade into one parcelable extra, the lazily read param feeds the view model's
 * constructor, and onViewModelReady starts the question load. The view model's uiStyleState picks
 * the right-hand pane and the back label, and dialogInfo drives the confirmation dialog. Back
 * finishes the page only on the result step; otherwise an exit dialog fragment is shown, which
 * later asks this host to remove it.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.applyTransparentStatusBar
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.soundClickable
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui.ChoiceRightView
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui.UserAnswerResultView
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui.DoubleConfirmationDialog
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui.WritingTopBar
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui.WritingRightView
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.ComposeDialogFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderHomePageActivity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.parcelize.Parcelize
import teen.fragment.FragmentHost
import sound.SoundManager
import app.util.BarUtils
import transformation.BlurTransformation

class QLadderPicWritingDetailActivity : BaseComposeActivity<QLadderPicWritingDetailViewModel>(), FragmentHost {

    /**
     * Cancelled by releaseSession when the page stops; while it is null that cancel does nothing.
     */
    var job : Job? = null

    /**
     * Travels as the single "param" extra; Parcelize generates the Parcelable code, so id and
     * grade both survive the intent.
     */
    @Parcelize
    data class WritingDetailParam (
        val id: Long,
        val grade : Int
    ) : Parcelable

    companion object {

        @JvmStatic
        fun actionStart(context: Context, id: Long, grade: Int) {
            val intent = Intent(context, QLadderPicWritingDetailActivity::class.java)
            // This key must match the one read by param below; a start without it makes that read
            // return null and the !! throw.
            intent.putExtra("param", WritingDetailParam(id, grade))
            context.startActivity(intent)
        }
    }

    /**
     * Evaluated on first access, which happens when the view model is created; an activity started
     * without the extra crashes here.
     */
    val param: WritingDetailParam by lazy { intent.getParcelableExtra<WritingDetailParam>("param")!! }

    val talkingWritingQuestionId: Long by lazy { param.id }

    override fun createViewModel(): QLadderPicWritingDetailViewModel {
       // Id and grade go in through the constructor, so both stay fixed for the life of this view
       // model.
       return QLadderPicWritingDetailViewModel(talkingWritingQuestionId, param.grade)
    }

    val ladderViewModel by viewModels<DorbeLorViewModel>()
    /**
     * Every call in the chain is null-safe: before any step exists, or for items whose
     * ttsManagerState or its value is null, nothing is released.
     */
    fun releaseSession() {
        job?.cancel()
        viewModel.uiStyleState.value?.items?.forEach { it.ttsManagerState?.value?.release() }
    }

    /**
     * The status and navigation bar changes are applied before super.init, so they are already in
     * place when the base class's own setup runs.
     */
    override fun init(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.applyTransparentStatusBar()
        super.init(savedInstanceState)
        // Sets up the sound config under the group supplied by LadderHomePageActivity and the name
        // "dorbeLor", bound to this activity.
        SoundManager.getOrCreateConfig(LadderHomePageActivity.getTeenSoundGroup(), "dorbeLor", this)
        // 处理安卓物理返回键行为
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            // Registered as enabled with this activity as lifecycle owner, so it replaces the
            // default back behaviour. Every step other than the result step, including null before
            // the question loads, opens the exit dialog instead of closing.
            override fun handleOnBackPressed() {
                if (viewModel.uiStyleState.value is WritingStep.ResultStep) {
                    finish()
                } else {
                    // Each back press on a non-result step builds and shows a new dialog fragment
                    // through ChildFragmentFactory.
                    val fragment = ComposeDialogFragment()
                    fragment.showWithListener(this@QLadderPicWritingDetailActivity.supportFragmentManager, ChildFragmentFactory())

                }
            }
        })
    }

    @SuppressLint("UnusedBoxWithConstraintsScope")
    @Composable
    override fun ContentRoot(viewModel: QLadderPicWritingDetailViewModel) {
        // Keyed on Unit, the step collector starts once when this content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            // collectSteps runs with the collector as receiver inside the effect's coroutine, so
            // collection is cancelled when this content leaves composition.
            with(StepStateCollector(viewModel, this@QLadderPicWritingDetailActivity)) { collectSteps() }
        }
        // Placed outside the Box and its null check, so the confirmation dialog can appear even
        // while questionState is still empty.
        DialogUIInfo(viewModel)
        Box(modifier = Modifier.fillMaxSize()) {
            // Until questionState has a value, only the dialog layer is drawn. The background, both
            // panes, the back button and the top bar all wait for it.
            viewModel.questionState.value?.let { picInfo ->
                val context = LocalContext.current
                val builder = ImageRequest.Builder(context).data(picInfo.pictureUrl)
                // Modifier.blur 仅在 Android 12 及以上生效，低版本通过图片变换实现模糊
                val request = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    builder.transformations(BlurTransformation(context, 25f))
                } else builder).build()
                AsyncImage(
                    model = request,
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize().blur((50 * screenScale).dp),
                    contentScale = ContentScale.Crop
                )
                // A brown tint at 23% alpha over the blurred image.
                Box(Modifier.fillMaxSize().background(Color(0xFF714F00).copy(alpha = 0.23f)))
                // Weights 38 and 62 sum to 100, so the picture pane takes 38% of the width and the
                // step pane 62%.
                Row(Modifier.fillMaxSize()) {
                    // Collected here so that a step change recomposes the panes chosen below.
                    val uiState = viewModel.uiStyleState.collectAsState().value
                    Box(Modifier.fillMaxHeight().weight(38f)) {
                        BoxWithConstraints {
                            // Same URL as the background, with no transformation; Fit keeps the
                            // whole picture visible inside the left pane.
                            AsyncImage(
                                model = ImageRequest.Builder(context).data(picInfo.pictureUrl).build(),
                                contentDescription = "",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                    Column(
                        Modifier.fillMaxHeight().weight(62f)
                            .background(Color(0xCCFFFFFF).copy(alpha = 0.8f))
                            .padding(start = (14 * screenScale).dp, end = (14 * screenScale).dp)
                    ) {
                        // A null step leaves the right pane empty; the result and write views also
                        // get the activity and view model, the choice view only its state.
                        when (uiState) {
                            is WritingStep.ResultStep -> {
                                UserAnswerResultView(this@QLadderPicWritingDetailActivity, viewModel, uiState)
                            }
                            is WritingStep.ChoiceStep -> {
                                ChoiceRightView(uiState)
                            }
                            is WritingStep.WriteStep -> {
                                WritingRightView(this@QLadderPicWritingDetailActivity, viewModel, uiState)
                            }
                            null -> {}
                        }
                    }
                }
                // Gets this BoxScope so it can align to the Box's top start; drawn after the Row,
                // so it lies on top of it.
                BackButon(this, viewModel.uiStyleState)
                // A bar 40 dp high at base scale, pinned to the top centre, with the top bar
                // centred inside it.
                ConstraintLayout(Modifier.align(Alignment.TopCenter).height((40 * screenScale).dp)) {
                    val topBar = createRef()
                    WritingTopBar(
                        viewModel = viewModel,
                        modifier = Modifier.constrainAs(topBar) {
                            centerTo(parent)
                        }
                    )
                }
            }
        }
    }

    /**
     * onStop also runs when the page only goes to the background, so speech is released then too,
     * not just on exit.
     */
    override fun onStop() {
        super.onStop()
        releaseSession()
    }

    override fun onViewModelReady(viewModel: QLadderPicWritingDetailViewModel) {
        // Until this load fills questionState, ContentRoot draws only the dialog layer.
        viewModel.getPicWritingQuestionDetail()
    }

    /**
     * Dismisses the parent of the given fragment when that parent is a DialogFragment;
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws after state is saved. A
     * fragment with no parent or a non-dialog parent is left alone.
     */
    override fun removeFragment(fragment: Fragment) {
        fragment.parentFragment?.let {
            if (it is DialogFragment) {
                // 退出弹窗
                it.dismissAllowingStateLoss()
            }
        }
    }

    // The exit dialog's fragment only ever asks to be removed; this page keeps no fragment stack,
    // so the other host calls have nothing to act on, as in the other ladder activities.
    override fun addFragment(page: Fragment, needBack: Boolean) {}

    override fun pushFragment(page: Fragment, needBack: Boolean) {}

    override fun replaceFragment(page: Fragment, needBack: Boolean) {}

    override fun pushFragmentWithAnim(page: Fragment, needBack: Boolean, anim: Int) {}

    override fun addFragmentToBackStack(page: Fragment, anim: Int) {}

    override fun popFragmentWithAnim(page: Fragment, anim: Int) {}

    override fun removeFragmentWithAnim(page: Fragment, anim: Int) {}

    override fun popFragment(page: Fragment) {}

    override fun removeFragmentNow(page: Fragment) {}

    override fun goBack(page: Fragment) {}

    @Composable
    fun BackButon(boxScope: BoxScope, uiState: StateFlow<WritingStep?>) {
        // The click goes through the dispatcher, so the on-screen button and the system back key
        // share the same callback and the same result-step check.
        Row(
            modifier = with(boxScope) { Modifier.align(Alignment.TopStart) }
                .soundClickable { onBackPressedDispatcher.onBackPressed() }
                .padding(horizontal = (15 * screenScale).dp, vertical = (9 * screenScale).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.icon_back_white_dark),
                contentDescription = null,
                modifier = Modifier.size((32 * screenScale).dp)
            )
            // Collected separately from ContentRoot, so the label recomposes on its own when the
            // step changes.
            val curState = uiState.collectAsState().value
            Text(
                text = when (curState) {
                    is WritingStep.ResultStep -> "佳作赏析"
                    is WritingStep.WriteStep -> {
                        // The "进阶挑战" label shows only for the last step when grade is not 2.
                        // Otherwise the text is empty.
                        if (curState.grade != 2 && curState.isLastStep) {
                            "进阶挑战"
                        } else ""
                    }
                    else -> ""
                }.orEmpty(),
                modifier = Modifier.padding(start = (7 * screenScale).dp),
                color = Color.White,
                fontSize = 18.scaledSp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    @Composable
    fun DialogUIInfo(viewModel: QLadderPicWritingDetailViewModel) {
        // A non-null dialogInfo shows the dialog, and the flow itself is passed along with the
        // current value.
        viewModel.dialogInfo.collectAsState().value?.let {
            DoubleConfirmationDialog(it, viewModel.dialogInfo)
        }
    }

}
