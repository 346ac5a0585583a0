/*
 * Shows a ladder's portfolio list screen in Compose on top of BaseLadderComposeActivity, which
 * draws one of ContentRoot, Empty, Error or Loading for the current state. start() puts an
 * IntentParam holding the ladder id into the intent, and params reads it back lazily;
 * createViewModel and onResume both depend on that id. Every state screen is wrapped in RootView,
 * which draws a cropped background and a header with a back button and title image above the
 * state's own content. The data state collects the view model's list and refresh flag into a
 * pull-to-refresh box, and refreshData runs when the view model is ready, on pull, and on tapping
 * the empty view.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.onWsLadderSoundClick
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLadderComposeActivity
import com.brimemex.dls.marble.moudle.aiLadder.ui.BackButton

class AILadderPortfolioListActivity : BaseLadderComposeActivity<AILadderPortfolioListViewModel>() {

    data class IntentParam(
        val ladderId: Long,
    ) : Parcelable {
        /**
         * Reads fields in the same order writeToParcel writes them; any added field must be
         * written and read in matching order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(ladderId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so the Android parcel framework finds the static CREATOR
         * field it requires for this Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<IntentParam> {
            override fun createFromParcel(parcel: Parcel): IntentParam {
                return IntentParam(parcel)
            }

            override fun newArray(size: Int): Array<IntentParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    // launch arguments put into the intent by start()
    val params: IntentParam by lazy {
        // The !! throws if the activity was launched without a "param" extra, so the key must
        // match the one start() uses; the lookup happens on first access of params.
        intent.getParcelableExtra("param")!!
    }

    companion object {
        fun start(context: Context, intentParam: IntentParam) {
            val intent = Intent(context, AILadderPortfolioListActivity::class.java)
            intent.putExtra("param", intentParam)
            context.startActivity(intent)
        }
    }

    override fun onViewModelReady(viewModel: AILadderPortfolioListViewModel) {
        viewModel.refreshData()
    }

    @Composable
    override fun ContentRoot(viewModel: AILadderPortfolioListViewModel) {
        RootView {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The viewModel argument is not passed on; DataContent reads the activity's own
                // viewModel property.
                DataContent()
            }
        }
    }

    @Composable
    override fun Empty() {
        RootView {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The whole column, icon and text together, is the tap target that retries loading
                // through refreshData.
                Column(
                    modifier = Modifier
                        .onWsLadderSoundClick(onClick = {
                            viewModel.refreshData()
                        }),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Sizes scale with getScreenScale(); with a scale of 1.5 the icon box is 96
                    // dp, and the 19.5 dp bottom padding is applied inside that box.
                    Image(
                        painter = painterResource(id = R.drawable.icon_ai_ladder_empty),
                        contentDescription = "暂无作品～",
                        modifier = Modifier
                            .size((64 * getScreenScale()).dp)
                            .padding(bottom = (13 * getScreenScale()).dp),
                    )
                    Text(text = "暂无作品～", fontSize = scaledSp(14), color = Color.White)
                }
            }
        }
    }

    @Composable
    override fun Error(reloadState: MutableIntState) {
        RootView {
            // Reuses the base Error and Loading visuals but places them below the shared header.
            super.Error(reloadState)
        }
    }

    @Composable
    override fun Loading() {
        RootView {
            super.Loading()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, including on return from another screen, with the
        // ladder id as a string.
        AnalysisApi.showPage(this, "portfolioPage", "ladderID", params.ladderId.toString())
    }

    @Composable
    fun RootView(contentView: @Composable () -> Unit) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Drawn first so it sits beneath the Column in the Box; Crop fills the screen while
            // keeping the aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.bg_ai_ladder),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With ss at 2 the header gets 18 dp of padding above and below.
                val ss = getScreenScale()
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = (9 * ss).dp, bottom = (9 * ss).dp),
                ) {
                    BackButton(this@AILadderPortfolioListActivity.onBackPressedDispatcher)
                    // Centered across the full width, while the back button stays at the Box's
                    // default top-start position.
                    Image(
                        painter = painterResource(id = R.drawable.icon_my_portfolio_title),
                        contentDescription = "我的作品",
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .width((132 * getScreenScale()).dp)
                            .height((27 * getScreenScale()).dp),
                    )
                }
                // The state's content goes below the header in the same Column.
                contentView()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DataContent() {
        // A null list from the view model is treated as empty.
        val dataList = viewModel.dataList.collectAsState().value ?: emptyList()
        val textStyle = TextStyle(
            color = Color.Black,
            fontSize = scaledSp(16),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
        )
        // false is shown until the flow emits its first value.
        val isRefresh = viewModel.isRefresh.collectAsState(false).value
        PullToRefreshBox(
            modifier = Modifier.fillMaxSize(),
            isRefreshing = isRefresh,
            onRefresh = {
                viewModel.refreshData()
            },
        ) {
            // The wrapper is rebuilt on each recomposition with the list, this activity and the
            // bold 16 sp style; its pullRefreshContent() then draws the items inside the refresh
            // box.
            PortfolioDataContent(dataList, this@AILadderPortfolioListActivity, textStyle).run { pullRefreshContent() }
        }
    }

    override fun createViewModel(): AILadderPortfolioListViewModel {
        // Forces params here, so the intent extra must be present before the view model is
        // created.
        return AILadderPortfolioListViewModel(params.ladderId)
    }
}
