/*
 * Shows a full-screen scrim with a close button and a horizontally paged carousel of audio covers,
 * drawn with Compose inside the fragment's binding root. initViews mounts the composable and
 * starts lifecycle tracking, while loadData asks the view model for the cards. The observed
 * LiveData drives the pager once it holds a value. Tapping an enabled cover stops audio playback,
 * then either opens the item's link or shows its toast, logging state "0" or "1" for the two
 * cases.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.viewModels
import teen.fragment.BaseTeenFragment
import app.certificate.AudioListResponse
import app.binding.LayoutComposeBinding
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.compose.support.scrimColor
import com.brimemex.dls.marble.compose.support.screenWidthDp
import com.brimemex.dls.marble.compose.support.withDebounce
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager

class NewsAudioDialogFragment : BaseTeenFragment<LayoutComposeBinding>() {

    /**
     * Scoped to this fragment; getAudioCardList fills the audioCardsData that ContentRoot
     * observes.
     */
    private val viewModel: NewsViewModel by viewModels()

    @Composable
    private fun ContentRoot() {
        // One interaction source is shared by the close icon's drawable choice and its
        // withDebounce handler, so the icon shows its pressed drawable while a touch is held.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        // Stays null until the view model posts a result; until then only the scrim and close
        // button are drawn.
        val audioBean by viewModel.audioCardsData.observeAsState()

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(scrimColor)
                // Consumes taps on the backdrop without any feedback
                .clickable(interactionSource = null, indication = null) {}
        ) {
            // Close button, pinned 12dp from the top-left corner.
            Image(
                painter = painterResource(
                    if (isPressed) R.drawable.close_pressed else R.drawable.close_normal
                ),
                contentDescription = null,
                modifier = Modifier
                    .width(25.dp)
                    .height(28.dp)
                    .constrainAs(createRef()) {
                        start.linkTo(parent.start, 12.dp)
                        top.linkTo(parent.top, 12.dp)
                    }
                    .withDebounce(interactionSource, null) { goBack() }
            )

            // Copied into a local val because a delegated property cannot be smart-cast; the local
            // lets the pager lambdas use it as non-null.
            val currentBean: AudioListResponse? = audioBean
            if (currentBean != null) {
                // Page count follows audioList, falling back to 0 pages when the list is null.
                val pagerState = rememberPagerState { currentBean.audioList?.size ?: 0 }
                // Fixed page width in dp; with a 360dp screen the side padding below is (360 -
                // 322) / 2 = 19dp, centering the current card.
                val pageWidth = 322
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(241.dp)
                        .constrainAs(createRef()) {
                            // Only vertical centering is constrained; horizontal extent comes from
                            // fillMaxWidth.
                            centerVerticallyTo(parent)
                        },
                    pageSize = PageSize.Fixed(pageWidth.dp),
                    pageSpacing = 21.dp,
                    // Side padding that keeps the fixed-width page centered on screen
                    contentPadding = PaddingValues(horizontal = (screenWidthDp().dp - pageWidth.dp) / 2)
                ) { page ->
                    val item = currentBean.audioList?.getOrNull(page) ?: return@HorizontalPager
                    // Reached only when getOrNull found an item for this page; otherwise the page
                    // is left empty.
                    AsyncImage(
                        model = item.cover,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(interactionSource = null, indication = null) {
                                // Items with isCanClick false ignore taps entirely.
                                if (item.isCanClick) {
                                    // Playback is released before both branches, so the toast path
                                    // also stops the current audio.
                                    AudioPlayManager.release()
                                    if (!item.linkUrl.isNullOrEmpty()) {
                                        // State "0" records a tap that opens the item's link.
                                        AnalysisApi.trackItem(
                                            "audioContentModule",
                                            "audioDetailsButton",
                                            "state",
                                            "0"
                                        )
                                        item.linkUrl?.handleLink2()
                                    } else {
                                        // State "1" records a tap on an item without a link.
                                        AnalysisApi.trackItem(
                                            "audioContentModule",
                                            "audioDetailsButton",
                                            "state",
                                            "1"
                                        )
                                        // Shows the item's own unPurchaseToast text instead of
                                        // navigating.
                                        AHToastUtils.showPlainToast(item.unPurchaseToast)
                                    }
                                }
                            },
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }

    override fun initViews(v: View?, savedInstanceState: Bundle?) {
        // The composable tree is mounted into the binding's root view.
        bind.root.setContent {
            ContentRoot()
        }
        // Uses the same module name as the item tap events.
        AnalysisApi.trackLifecycle(this, "audioContentModule")
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Starts the fetch; the result reaches the UI only through audioCardsData observed in
        // ContentRoot.
        viewModel.getAudioCardList()
    }
}
