/*
 * Hosts the audio tab's Compose content and supplies the small function objects its layout and
 * controls use. loadData requests the audio info, and initViews sets the Compose content and
 * observes audioInfoData, storing the player view model from AudioPlayManager in audioPlayState,
 * which ContentRoot reads. The constraint classes attach a composable to one or two references,
 * with margins multiplied by getScreenScale. The action and panel classes share a MutableState
 * flag that opens and closes a sheet, call the player view model, and send tracking events through
 * AnalysisApi.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.activityViewModels
import app.binding.LayoutComposeBinding
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import teen.fragment.BaseTeenFragment
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.compose.SpeedPanel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.compose.TimingPanel
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The audio tab of the news home page. It asks the shared news view model for the news audio,
 * then shows that album through NewsAudioBookContent with the player view model AudioPlayManager
 * hands out for its id. Nothing is drawn until the audio info has arrived.
 */
class NewsAudioPlayFragment : BaseTeenFragment<LayoutComposeBinding>() {

    /** Scoped to the activity, so the home page's fragments share it. */
    private val viewModel: NewsViewModel by activityViewModels()

    @Composable
    fun ContentRoot() {
        // The early return comes before the observeAsState calls, so LiveData is observed only
        // once a player view model exists, and a replaced view model has its own LiveData observed
        // instead.
        val audioViewModel = viewModel.audioPlayState.value ?: return
        val audioBook by audioViewModel.audioBookLiveData.observeAsState()
        // Starts at -1 until the first status is posted; a later null is also mapped to -1 when
        // passed on.
        val playStatus by audioViewModel.playStateLiveData.observeAsState(-1)
        // Kept across recompositions by remember and starts collapsed; NewsAudioBookContent
        // changes it only through onExpandedChange.
        var isExpanded by remember { mutableStateOf(false) }
        NewsAudioBookContent(
            data = audioBook,
            viewModel = viewModel,
            audioViewModel = audioViewModel,
            playStatus = playStatus ?: -1,
            isExpanded = isExpanded,
            onExpandedChange = { isExpanded = it },
        )
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        bind.root.setContent {
            ContentRoot()
        }
        // Each new audio info swaps in the player view model of its album; setting the Compose
        // state recomposes ContentRoot.
        viewModel.audioInfoData.observe(this) { info ->
            val audioId = info?.audioId ?: return@observe
            // Called for every non-null audioId, including one equal to the current album, with
            // this fragment passed as lifecycle owner.
            viewModel.audioPlayState.value =
                AudioPlayManager.obtainViewModel(audioId, lifecycleOwner = this@NewsAudioPlayFragment)
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Returns nothing here; the result arrives through audioInfoData, which initViews
        // observes.
        viewModel.getNewsAudioInfo()
    }

    /**
     * Exposes the activity-scoped view model to callers holding this fragment.
     */
    fun newsViewModel(): NewsViewModel = viewModel
}

/**
 * Places the element to the left of modalRef, centred vertically on it, with a scaled gap; at
 * scale 1.5 the gap is 24dp.
 */
class StartConstraints(
    private val modalRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(modalRef)
        constrainAs.end.linkTo(modalRef.start, 16.dp * getScreenScale())
    }
}

/**
 * Mirror of StartConstraints: the element sits to the right of modalRef with the same scaled gap.
 */
class AnchorConstraints(
    private val modalRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(modalRef)
        constrainAs.start.linkTo(modalRef.end, 16.dp * getScreenScale())
    }
}

/**
 * Pins the element near modalRef's bottom-start corner, inset 25dp from its start and 43dp from
 * its bottom, both scaled.
 */
class TrailingConstraints(
    private val modalRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(modalRef.start, 25.dp * getScreenScale())
        constrainAs.bottom.linkTo(modalRef.bottom, 43.dp * getScreenScale())
    }
}

/**
 * Insets the element 24dp, scaled, from modalRef's start, end and top, and derives height from
 * width at 197:148, so a width of 197dp gives a height of 148dp.
 */
class TopConstraints(
    private val modalRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(modalRef.start, 24f.dp * getScreenScale())
        constrainAs.end.linkTo(modalRef.end, 24f.dp * getScreenScale())
        constrainAs.top.linkTo(modalRef.top, 24f.dp * getScreenScale())
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.ratio("197:148")
    }
}

/**
 * Links all four sides to modalRef at the element's own size, which centres it in both axes.
 */
class ControlRowConstraints(private val modalRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(modalRef.start)
        constrainAs.end.linkTo(modalRef.end)
        constrainAs.top.linkTo(modalRef.top)
        constrainAs.bottom.linkTo(modalRef.bottom)
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}

/**
 * Centres the element horizontally within middleRef and vertically between the top of tabsRef and
 * the bottom of middleRef.
 */
class ButtonRowConstraints(
    private val middleRef: ConstrainedLayoutReference,
    private val tabsRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(middleRef.start)
        constrainAs.end.linkTo(middleRef.end)
        constrainAs.top.linkTo(tabsRef.top)
        constrainAs.bottom.linkTo(middleRef.bottom)
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}

/**
 * Reads the book from State at click time, so the event reports the album loaded when the button
 * is pressed, not when the action was built.
 */
class BackClickAction(
    private val viewModel: AudioPlayViewModel,
    private val audioBook: State<AudioBookResult?>,
) : () -> Unit {
    override fun invoke() {
        viewModel.playPrevious()
        // Album ID and name are passed as empty strings while no book is loaded.
        AnalysisApi.trackItem(
            "",
            "backButton",
            "albumID",
            audioBook.value?.id.orEmpty(),
            "albumName",
            audioBook.value?.title.orEmpty()
        )
    }
}

/**
 * Same as BackClickAction but skips forward and reports "nextButton"; empty strings stand in for
 * the album ID and name while no book is loaded.
 */
class NextClickAction(
    private val viewModel: AudioPlayViewModel,
    private val audioBook: State<AudioBookResult?>,
) : () -> Unit {
    override fun invoke() {
        viewModel.playNext()
        AnalysisApi.trackItem(
            "",
            "nextButton",
            "albumID",
            audioBook.value?.id.orEmpty(),
            "albumName",
            audioBook.value?.title.orEmpty()
        )
    }
}

/**
 * Opens the sheet by setting the shared flag; the panel contents below reset it to false on
 * cancel.
 */
class ShowPanelAction(
    private val sheetState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        sheetState.value = true
    }
}

/**
 * Shows the timing panel in the sheet; its cancel button closes the sheet through the shared flag.
 */
class AnimatedPanelContent(
    private val sheetState: MutableState<Boolean>,
) {
    @Composable
    fun content(it: AnimatedVisibilityScope) {
        TimingPanel(onCancelClick = { sheetState.value = false })
    }
}

/**
 * Page count for the tabs: a null list gives 1, while an empty list gives 0.
 */
class ItemCountProvider(
    private val tabs: List<AudioBookResult.Tab>?,
) : () -> Int {
    override fun invoke(): Int {
        return tabs?.size ?: 1
    }
}

/** Offsets the content downwards by its full height. */
object IntSizeToOffset : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, size.height)
}

/**
 * Same offset as IntSizeToOffset; a height of 300 gives IntOffset(0, 300).
 */
object IntSizeToOffsetEnd : (IntSize) -> IntOffset {
    override fun invoke(
        size: IntSize
    ): IntOffset = IntOffset(0, size.height)
}

/**
 * Same full-height downward offset as IntSizeToOffset.
 */
object IntSizeToOffsetMid : (IntSize) -> IntOffset {
    override fun invoke(
        size: IntSize
    ): IntOffset = IntOffset(0, size.height)
}

/**
 * Same full-height downward offset as IntSizeToOffset.
 */
object IntSizeToOffsetAlt : (IntSize) -> IntOffset {
    override fun invoke(
        size: IntSize
    ): IntOffset = IntOffset(0, size.height)
}

/**
 * Shows the speed panel bound to this player view model; cancelling it closes the sheet through
 * the shared flag.
 */
class PlayerPanelContent(
    private val viewModel: AudioPlayViewModel, private val sheetState: MutableState<Boolean>,
) {
    @Composable
    fun content(it: AnimatedVisibilityScope) {
        SpeedPanel(viewModel, onCancelClick = { sheetState.value = false })
    }
}


internal class TabClickHandler(
    private val tab: AudioBookResult.Tab,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) {
    /**
     * The tracking event is sent at once, while the page scroll runs later as a coroutine and
     * stops if the scope is cancelled.
     */
    fun onTabClick() {
        AnalysisApi.trackItem(
            "",
            "audioTab",
            "tabName",
            tab.key
        )
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}

internal class ConstraintApplier(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference
) {
    /**
     * The scale is multiplied before converting to dp, so at scale 2 the top margin is 16dp below
     * endRef.
     */
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.apply {
            centerHorizontallyTo(startRef)
            top.linkTo(endRef.bottom, margin = (8 * getScreenScale()).dp)
        }
    }
}
