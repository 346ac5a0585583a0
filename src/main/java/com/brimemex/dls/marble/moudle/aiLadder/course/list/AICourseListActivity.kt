/*
 * Shows a horizontally scrolling row of lesson cards for one ladder, whose id arrives as a
 * parcelable extra in the launching intent. That id goes into the view model built in
 * createViewModel. The view model loads once when it is ready, and again each time the page
 * returns to STARTED after the first time. ContentRoot collects the view model's item flow and
 * draws a preview title followed by one card per item. Tapping a card reports a click event and
 * opens the item's link, and a page view is reported on every resume.
 */
package com.brimemex.dls.marble.moudle.aiLadder.course.list

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.computeScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLadderComposeActivity
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class AICourseListActivity : BaseLadderComposeActivity<AICourseListViewModel>() {
    companion object {
        /**
         * Stores the parameter under the "param" key, which intentParam reads back, so the two
         * keys must stay identical.
         */
        fun start(context: Context, intentParam: IntentParam) {
            Intent(context, AICourseListActivity::class.java).apply {
                putExtra("param", intentParam)
                context.startActivity(this)
            }
        }
    }

    /**
     * Lazy, so the intent is read on first access only. It is null when the activity was started
     * without the extra.
     */
    val intentParam: IntentParam? by lazy {
        intent.getParcelableExtra<IntentParam>("param")
    }

    @Parcelize
    data class IntentParam(val ladderId: Long) : Parcelable

    /**
     * Runs during construction. repeatOnLifecycle suspends until the lifecycle reaches STARTED,
     * restarts the block on each later STARTED, and cancels it when the state drops below.
     */
    init {
        lifecycleScope.launch {
            var isFirstTime = true
            // Reload every time the page comes back to STARTED, except the first time.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The first STARTED pass is skipped because onViewModelReady already does the
                // initial load. Without this flag the page would load twice when it opens.
                if (isFirstTime) {
                    isFirstTime = false
                } else {
                    viewModel.loadData()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // intentParam?.ladderId.toString() gives the text "null" when there is no param, since
        // toString is called on the nullable Long.
        AnalysisApi.showPage(
            this,
            "principlesLesson",
            "ladderID", intentParam?.ladderId.toString()
        )
    }

    override fun onViewModelReady(viewModel: AICourseListViewModel) {
        viewModel.loadData()
    }

    override fun createViewModel(): AICourseListViewModel {
        // Falls back to ladder id 0 when the extra is missing.
        return AICourseListViewModel(intentParam?.ladderId ?: 0L)
    }

    @Composable
    override fun ContentRoot(viewModel: AICourseListViewModel) {
        ContentLayout(onBack = {
            onBackPressedDispatcher.onBackPressed()
        }) {
            // Starts as an empty list, so until the flow emits, the row shows only the preview
            // title.
            val showDataListState = viewModel.items.collectAsState(initial = emptyList())
            // All sizes are multiplied by computeScreenScale. For example, a scale of 1.5 gives a
            // row 316.5 dp tall with 21 dp of side padding.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((211 * computeScreenScale()).dp),
                contentPadding = PaddingValues(horizontal = (14 * computeScreenScale()).dp)
            ) {
                val showDataList = showDataListState.value
                item {
                    PreviewTitle()
                }
                // Each card gets the full list size so it can tell whether it is the last one.
                items(showDataList) { item ->
                    CourseItemView(item, showDataList.size)
                }
            }
        }
    }

    @Composable
    fun CourseItemView(
        item: AICourseListViewModel.ShowDataItem,
        dataSize: Int
    ) {
        val dataItem = item.item
        val context = LocalContext.current
        ConstraintLayout(
            modifier = Modifier.clickWithSound {
                // The report carries the ladder id and learn status. Here the id is converted
                // null-safely, so a missing param sends null rather than the "null" text sent in
                // onResume.
                AnalysisApi.clickModItem(this@AICourseListActivity,
                    "",
                    "lesson",
                    "ladderID", intentParam?.ladderId?.toString(),
                    "state", dataItem.learnStatus.toString(),
                )
                // When the item has no link, nothing opens, but the click is still reported.
                dataItem.linkUrl?.handleLink2()
            },
        ) {
            val (status, background, subtitle, cover, title, line) = createRefs()

            // Used as the badge's content description, matching whichever of the two icons is
            // shown.
            val statusDescription = if (dataItem.hasLearned){"已学"} else{"未学"}
            Image(
                painter = painterResource(
                    id = if (dataItem.hasLearned) {
                        R.drawable.ic_ai_course_learned
                    } else {
                        R.drawable.ic_ai_course_un_learned
                    }
                ),
                contentDescription = statusDescription,
                modifier = Modifier
                    .padding(start = (computeScreenScale() * 4).dp)
                    .width((57 * computeScreenScale()).dp)
                    .height((23 * computeScreenScale()).dp)
                    .constrainAs(status) {
                        // Centers the badge horizontally over the card background, which sits
                        // below the badge, so the badge heads the card.
                        linkTo(start = background.start, end = background.end)
                        top.linkTo(parent.top)
                    },
                contentScale = ContentScale.FillBounds,
            )


            Image(
                painter = painterResource(id = R.drawable.bg_ai_course_item),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(background) {
                        // The card background hangs from the badge's bottom edge, so the badge
                        // height pushes every other element down.
                        top.linkTo(status.bottom)
                        start.linkTo(parent.start)
                    }
                    .width((209 * computeScreenScale()).dp)
                    .height((188 * computeScreenScale()).dp),
            )

            Text(
                text = item.getDisplayIndex(),
                modifier = Modifier
                    .constrainAs(subtitle) {
                        top.linkTo(background.top)
                        end.linkTo(background.end)
                    }
                    .padding(end = (computeScreenScale() * 9).dp),
                color = Color.White,
                fontSize = scaledSp(9),
                lineHeight = scaledSp(19),
            )

            // The modifier order makes a double frame: clip to 9-radius corners, paint white,
            // inset by 4, clip to 5-radius corners, then paint light blue behind the image while
            // it loads or if it is empty.
            AsyncImage(
                model = dataItem.coverImageUrl,
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(cover) {
                        // Both ends are linked, so the cover is centered in the space left after
                        // the start margin. At scale 1 that is 209 − 187 − 4 = 18 spare, split 9
                        // and 9, which puts the cover 13 from the background's start and 9 from
                        // its end.
                        linkTo(
                            start = background.start,
                            end = background.end,
                            startMargin = (4 * computeScreenScale()).dp
                        )
                        top.linkTo(background.top, margin = (27 * computeScreenScale()).dp)
                    }
                    .width((187 * computeScreenScale()).dp)
                    .height((105 * computeScreenScale()).dp)
                    .clip(RoundedCornerShape((computeScreenScale() * 9).dp))
                    .background(Color.White)
                    .padding((4 * computeScreenScale()).dp)
                    .clip(RoundedCornerShape((5 * computeScreenScale()).dp))
                    .background(Color(0xFFDAF4FF)),
                contentScale = ContentScale.Crop,
            )

            Text(
                text = dataItem.title ?: "",
                modifier = Modifier.constrainAs(title) {
                    linkTo(
                        top = cover.bottom,
                        bottom = background.bottom,
                        topMargin = (7 * computeScreenScale()).dp
                    )
                    linkTo(
                        start = cover.start,
                        end = cover.end,
                        startMargin = (computeScreenScale() * 5).dp,
                        endMargin = (5 * computeScreenScale()).dp
                    )
                    // The title fills the space from 7 below the cover to the background's bottom,
                    // at the cover's width minus 5 on each side. Longer titles stop at two lines
                    // with an ellipsis.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                color = Color(0xFF212937),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // Draws a connector after every item whose index is below the last position. For
            // dataSize 3, indices 0 and 1 get one and index 2 does not.
            if (item.index < dataSize - 1) {
                Image(
                    painter = painterResource(id = R.drawable.img_teen_news_item_connecting_line),
                    contentDescription = "",
                    modifier = Modifier
                        .width((14 * computeScreenScale()).dp)
                        .height((130 * computeScreenScale()).dp)
                        .constrainAs(line) {
                            // Centers the connector vertically against the card's right edge,
                            // bridging the gap toward the next card.
                            linkTo(top = background.top, bottom = background.bottom)
                            start.linkTo(background.end)
                        },
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}
