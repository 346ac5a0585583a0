/*
 * Shows the practice entries of one ladder as a two-column grid that can be pulled to refresh,
 * with a coin counter and a back button on top. The ladder id arrives as a parcelable extra and is
 * the only input to the view model. Data loads when the view model is ready, on every onResume,
 * and again from the lifecycle loop on each later RESUMED. ContentLayout stacks the background,
 * the content slot and the top elements in that order. ContentRoot fills the slot with the grid
 * and the coin view.
 */
package com.brimemex.dls.marble.moudle.aiLadder.practice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.isHttpNotMedia
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.drawableBackground
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.clickableWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLadderComposeActivity
import com.brimemex.dls.marble.moudle.aiLadder.ui.AiCoinPriceView
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class AiPracticeListActivity : BaseLadderComposeActivity<AIPracticeListViewModel>() {
    companion object {
        /**
         * The extra key "param" must match the key that intentParamLazy reads, or the activity
         * gets a null parameter.
         */
        fun start(context: Context, intentParam: IntentParam) {
            val intent = Intent(context, AiPracticeListActivity::class.java)
            intent.putExtra("param", intentParam)
            context.startActivity(intent)
        }
    }

    @Parcelize
    data class IntentParam(
        val ladderId: Long
    ) : Parcelable

    /**
     * The extra is read once, on first access, and the result is cached. It is null if the
     * activity was started without the "param" extra.
     */
    private val intentParamLazy by lazy {
        intent.getParcelableExtra<IntentParam>("param")
    }
    fun getIntentParam() = intentParamLazy

    override fun createViewModel(): AIPracticeListViewModel {
       // A missing parameter falls back to ladder id 0 rather than failing.
       return AIPracticeListViewModel(getIntentParam()?.ladderId ?: 0L)
    }

    override fun onViewModelReady(viewModel: AIPracticeListViewModel) {
        viewModel.loadData()
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        lifecycleScope.launch {
            // The flag lives outside the repeating block, so its value carries over each time the
            // block restarts.
            var isFirstTime = true
            // Reload on every return to RESUMED except the first one
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if(isFirstTime){
                    isFirstTime=false
                }else{
                    viewModel.loadData()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When the parameter is null, Kotlin's nullable toString sends the text "null" as the
        // ladder id.
        AnalysisApi.showPage(this, "aiPracticeField","ladderID",getIntentParam()?.ladderId.toString())
        viewModel.loadData()
    }
    @Composable
    fun BoxScope.AiCoinShowView(model: AIPracticeListViewModel) {
        // Coin count is null-safe and never negative. A null item or field gives 0, and -5 is
        // clamped to 0. The initial value is 0 until the flow emits.
        val coin = model.itemsState.map { item -> item?.userAiCoinNum?.coerceAtLeast(0) ?: 0 }.collectAsState(0)
        Box(modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(horizontal = (14 * getScreenScale()).dp, vertical = (9 * getScreenScale()).dp)){
            AiCoinPriceView(coin.value)
        }
    }
    @Composable
    fun ContentLayout(onBack: () -> Unit, dataContent: @Composable BoxScope.() -> Unit) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .clickWithSound {
                    //拦截事件
                }
        ) {
            val (titleRef, contentRef) = createRefs()
            // The background is drawn first, so every later child of the layout paints over it.
            Image(
                painter = painterResource(R.drawable.back_ai_teacher),
                     contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                     contentScale = ContentScale.Crop,
                   )
     Box(
         modifier = Modifier
             .fillMaxWidth()
             .constrainAs(contentRef) {
                 // The content box is linked to the parent's top and bottom.
                 // Dimension.fillToConstraints then makes its height equal to that full span.
                 linkTo(parent.top, parent.bottom)
                 height = Dimension.fillToConstraints
             },
         contentAlignment = Alignment.Center
     ) {
            dataContent()
        }
        // TopElements is called after the content, so the title strip and back button draw above
        // the list.
        TopElements(titleRef, onBack)
    }
}
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
    @Composable
    override  fun ContentRoot(viewModel: AIPracticeListViewModel) {
        // Back goes through the dispatcher, so it follows the same handling as the system back
        // action.
        ContentLayout(onBack = {
            onBackPressedDispatcher.onBackPressed()
        }) {
            // Both collectAsState calls show their initial values (an empty list and not
            // refreshing) until the flows emit.
            val practiceList = viewModel.dataList.collectAsState(emptyList())
            val refreshing = viewModel.isRefresh.collectAsState(false).value
            // The top padding keeps the list below the title strip, scaled by the same screen
            // factor as the rest of the layout.
            PullToRefreshBox(
                isRefreshing = refreshing,
                onRefresh =  {
                    viewModel.refreshData()
                } ,
                modifier = Modifier.fillMaxSize().padding(top = (43 * getScreenScale()).dp),
                contentAlignment = Alignment.TopCenter
            ) {
                // The grid takes 0.8677 of the width and allows at most two items per row. Two
                // items at 0.4999 each add up to just under the row width, so both fit on one row.
                // verticalScroll comes before padding, so the padding sits inside the scrolled
                // content.
                FlowRow(
                    modifier =Modifier.fillMaxHeight().fillMaxWidth(0.8677f).verticalScroll(rememberScrollState()).padding(vertical = (18 * getScreenScale()).dp),
                    maxItemsInEachRow = 2
                ) {
                    val items = practiceList.value
                    // The list may be null. In that case no items are shown and no footer is
                    // added.
                    items?.forEach { item ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(0.4999f)
                                .padding(horizontal = (6 * getScreenScale()).dp, vertical = (7 * getScreenScale()).dp)
                                .clickableWithSound {
                                    // The first tracking argument is empty. The type is sent as
                                    // null when aiType is missing.
                                    AnalysisApi.trackItem(
                                        "", "optionsClick",
                                        "ladderID", getIntentParam()?.ladderId.toString(),
                                        "type", item.aiType?.toString()
                                    )
                                    // A toast appears for a disabled item, or for an enabled one
                                    // whose link is null or fails isHttpNotMedia. An enabled item
                                    // with a passing link shows no toast here.
                                    if (item.enable == true) {
                                        if (item.linkUrl?.isHttpNotMedia != true) {
                                            AHToastUtils.showPlainToast("即将上线,敬请期待")
                                        }
                                    } else {
                                        AHToastUtils.showPlainToast("即将上线,敬请期待")
                                    }
                                }) {
                            AsyncImage(
                                model = item.imageUrl,
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(3.557f),
                                contentScale = ContentScale.FillBounds
                            )
                        }
                    }
                    // The footer is added only when there are items. Because it fills the width,
                    // it takes a row of its own below the grid.
                    if (!items.isNullOrEmpty()) {
                        Text(
                            text = "更多练习场景持续开发中，敬请期待～",
                            color = Color.Gray,
                            fontSize = scaledSp(14),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = (15 * getScreenScale()).dp),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // The coin view comes after the refresh box in the same BoxScope, so it draws above
            // the list, aligned top-end.
            AiCoinShowView(viewModel)
        }
    }
    /**
     * The preview passes empty handlers, so it renders only the background and top elements.
     */
    @Preview(device = "spec:parent=medium_tablet,orientation=landscape")
    @Composable
    fun PreviewTitle() {
        ContentLayout(onBack = {

        }){

        }
    }

    @Composable
    fun ConstraintLayoutScope.TopElements(titleRef: ConstrainedLayoutReference, onBack: () -> Unit) {
        // The back reference is created in this scope, while titleRef comes from ContentLayout's
        // own createRefs call.
        val (back) = createRefs()
        // The painter is transparent, so what shows in the 43dp strip is the background drawable
        // applied by drawableBackground.
        Image(
            painter = ColorPainter(Color.Transparent),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(43.dp)
                .constrainAs(titleRef) {
                    top.linkTo(parent.top)
                }
                .drawableBackground(LocalContext.current, R.drawable.icon_ai_practice_title)
        )

    // 左侧返回图标
        Image(
        painter = painterResource(R.drawable.icon_back_white_dark),
        contentDescription = null,
        modifier = Modifier
            .size((32 * getScreenScale()).dp)
            .constrainAs(back) {
            // The back icon's margins and size scale with the screen, unlike the fixed 43dp title
            // height.
            top.linkTo(parent.top, margin = (12 * getScreenScale()).dp)
            start.linkTo(parent.start, margin = (14 * getScreenScale()).dp)
        }
        .clickWithSound { onBack() }
        )
}
}
