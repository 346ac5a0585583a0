/*
 * Opens a picture-writing practice screen for one grade, which arrives as a parcelable intent
 * extra and is handed to the screen's view model. Once the view model is ready it is asked to load
 * its photo description list, and the Compose content shows that model's categories as tabs above
 * a horizontal pager. A second view model is configured with a default voice and speaks a fixed
 * title when the screen is set up. Each resume reports a page view, with the grade, to the
 * analytics API.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.util.BarUtils

class QLadderPicWritingActivity() : BaseComposeActivity<QLadderPicWritingViewModel>() {

    /**
     * Parcelable is written by hand and carries only the grade, so writeToParcel and
     * createFromParcel must keep reading and writing the same single int in the same order.
     */
    data class IntentParam(val grade: Int) : Parcelable {

        /**
         * The companion object is named CREATOR so the Android parcel machinery can find it on
         * IntentParam.
         */
        companion object CREATOR : Parcelable.Creator<IntentParam> {

            override fun createFromParcel(parcel: Parcel): IntentParam {
                return IntentParam(parcel.readInt())
            }

            override fun newArray(size: Int): Array<IntentParam?> {
                return arrayOfNulls(size)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(grade)
        }
    }

    companion object {

        /**
         * Delegates to start with the same arguments, so both entry points build an identical
         * intent.
         */
        @JvmStatic
        fun actionStart(context: Context, grade: Int) {
            start(context, grade)
        }

        @JvmStatic
        fun start(context: Context, grade: Int) {
            Intent(context, QLadderPicWritingActivity::class.java).apply {
                // The key "param" must match the one read back by the param property, or that read
                // finds nothing.
                putExtra("param", IntentParam(grade))
            }.also {
                context.startActivity(it)
            }
        }

    }

    /**
     * Resolved on first use; if the activity was started without a "param" extra, the non-null
     * assertion throws a NullPointerException.
     */
    val param: IntentParam by lazy { intent.getParcelableExtra<IntentParam>("param")!! }

    val grade: Int by lazy { param.grade }

    /**
     * Reading grade here forces the intent extra to be parsed when the base class creates the view
     * model, so a missing extra fails at that point.
     */
    override fun createViewModel(): QLadderPicWritingViewModel = QLadderPicWritingViewModel(grade)

    override fun onViewModelReady(viewModel: QLadderPicWritingViewModel) {
        viewModel.getPhotoDescList()
    }

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)

        window.hideSystemBars()
        super.init(savedInstanceState)
        // The voice is assigned before playTTS so the spoken title already uses the default voice.
        practiceViewModel.voice = DorbeLorViewModel.defaultVoice()
        practiceViewModel.playTTS("看图说话100练")
    }

    override fun onPause() {
        super.onPause()
        practiceViewModel.openVoiceSettings()
    }

    /**
     * Delegated through viewModels(), so the instance is created on first access in init and is
     * scoped to this activity.
     */
    private val practiceViewModel: DorbeLorViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from another screen, so each return is
        // reported as a fresh page view; the grade is sent as its decimal string.
        AnalysisApi.showPage(
            this,
            "writingPractisePage",
            "grade",
            param.grade.toString()
        )
    }

    /**
     * The header (back and title), the category tabs and a pager with one page of questions per
     * category; the selected tab and the pager follow each other.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun ContentRoot(viewModel: QLadderPicWritingViewModel) {
        val categories = viewModel.categoryList
        val selectedTab = viewModel.selectedTab
        // The pager opens on the currently selected tab, and its page count is read from the
        // category list through the lambda, so the count follows the list's size.
        val pagerState = rememberPagerState(selectedTab.intValue) { categories.size }
        // Handles tab taps: when the selected index changes, the pager animates to it. The check
        // skips the scroll when the change came from the pager itself, e.g. a swipe to page 2
        // makes selectTab(2) run, the selection becomes 2, and currentPage already equals 2.
        LaunchedEffect(selectedTab.intValue) {
            if (pagerState.currentPage != selectedTab.intValue) {
                pagerState.animateScrollToPage(selectedTab.intValue)
            }
        }
        // Handles swipes: whenever the settled current page changes, the view model's selection is
        // updated to match, which drives the tab highlight.
        LaunchedEffect(pagerState.currentPage) {
            viewModel.selectTab(pagerState.currentPage)
        }
        // Every size below is multiplied by this screen scale before becoming dp, e.g. a scale of
        // 1.5 turns the 32 dp back icon into 48 dp.
        val scale = getScreenScale()
        // An end offset of infinite y makes the gradient run vertically from top to bottom over
        // the whole column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        colors = listOf(
                            Color(0xFF267AFF),
                            Color(0xFFB5DA8E)
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                )
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.icon_back_white_dark),
                    contentDescription = null,
                    modifier = Modifier
                        .size((32 * scale).dp)
                        .clickWithSound(remember(this@QLadderPicWritingActivity) { BackClickAction(this@QLadderPicWritingActivity) })
                )
                Image(
                    painter = painterResource(R.drawable.icon_pic_desc_title),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = (12 * scale).dp)
                        .width((149 * scale).dp)
                        .height((27 * scale).dp)
                        .clickWithSound(remember(this@QLadderPicWritingActivity) { PicDescClickAction(this@QLadderPicWritingActivity) })
                )
            }
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                itemsIndexed(categories) { index, category ->
                    val selected = selectedTab.intValue == index
                    Text(
                        text = category.name,
                        modifier = Modifier
                            .padding(horizontal = (10 * scale).dp, vertical = (6 * scale).dp)
                            .clickWithSound(TabClickAction(viewModel, index)),
                        color = if (selected) Color.White else Color.White.copy(alpha = 0.6f),
                        fontSize = scaledSp(if (selected) 18 else 16),
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
            // A drag past a tenth of a page is enough to snap to the next page.
            val flingBehavior = PagerDefaults.flingBehavior(state = pagerState, snapPositionalThreshold = 0.1f)
            // weight(1f) gives the pager all the height left under the header row and the tab row.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = (13 * scale).dp)
                    .weight(1f),
                flingBehavior = flingBehavior
            ) { page ->
                CategoryItemViewPager(
                    viewModel,
                    param,
                    lifecycle.currentStateFlow,
                    categories[page],
                    page,
                    pagerState,
                    flingBehavior
                )
            }
        }
    }

}
