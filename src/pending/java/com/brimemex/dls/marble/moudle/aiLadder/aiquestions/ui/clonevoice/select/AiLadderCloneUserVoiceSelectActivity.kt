/*
 * Shows a full-screen Compose page listing the user's cloned voices, lets the user mark one and
 * returns the marked voice to the caller as the activity result. The activity reads its
 * IntentParam from the "param" extra, renders the view model's uiState, and routes voice renames
 * back into the view model. The list is reloaded through loadDataCoroutine from loadVoices, on
 * every resume after the first, and when a destroyed fragment leaves supportFragmentManager with
 * no fragments. createIntent writes the extra that intentParam later reads, and the result Intent
 * reuses the "param" key for the chosen UserVoiceResponse.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisTracker
import com.brimemex.dls.marble.common.extensions.trackClick
import com.brimemex.dls.marble.compose.support.TrackPageShow
import com.brimemex.dls.marble.compose.support.debounceClickable
import com.brimemex.dls.marble.compose.support.noRippleClickable
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.VoiceItem
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.VoiceOperateSupportImpl
import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLadderComposeActivity
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse
import com.brimemex.dls.marble.moudle.aiLadder.ui.BackButton
import com.brimemex.dls.marble.moudle.aiLadder.ui.AiCoinPriceView
import kotlinx.coroutines.launch
import uistate.CloneVoiceUiState

class AiLadderCloneUserVoiceSelectActivity : BaseLadderComposeActivity<AiLadderCloneUserVoiceSelectViewModel>() {

    /**
     * Read lazily on first access; the !! throws if the activity was started without a "param"
     * extra, which createIntent supplies.
     */
    val intentParam: IntentParam by lazy { intent.getParcelableExtra<IntentParam>("param")!! }

    override fun createViewModel(): AiLadderCloneUserVoiceSelectViewModel {
        return AiLadderCloneUserVoiceSelectViewModel()
    }
    @Composable
    override fun ContentRoot(viewModel: AiLadderCloneUserVoiceSelectViewModel) {
        // Page-show event that carries ladderIdAlias as its "ladderID" value.
        AnalysisTracker.TrackPageShow("myTimbre", arrayOf("ladderID", intentParam.ladderIdAlias.toString()))
        // The empty noRippleClickable consumes taps on the dimmed backdrop without showing a
        // ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.3f))
                .noRippleClickable { },
            contentAlignment = Alignment.Center
        ) {
            // The state can be null until the view model publishes one, so the list and the coin
            // badge below are both guarded against null.
            val cloneVoiceUiState = viewModel.uiState.collectAsState()

            Image(
                painter = painterResource(id = R.drawable.bg_ai_ladder),
                "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )

            Column(modifier = Modifier.fillMaxSize()) {
                // The whole header row, not only the back button, finishes the activity, and
                // neither path sets a result.
                Row(
                    modifier = Modifier
                        .noRippleClickable { finish() }
                        .padding(top = 9.dp, end = 7.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.padding(start = 7.dp)) {
                        BackButton { finish() }
                    }
                    Text(text = "我的音色", color = Color.White, fontSize = 18.sp)
                }

                if (cloneVoiceUiState.value != null){
                    // Picking a voice returns RESULT_OK with the chosen UserVoiceResponse under
                    // "param", then closes the page.
                    ContentLayout(cloneVoiceUiState.value!!) {
                        setResult(Activity.RESULT_OK, Intent().putExtra("param", it))
                        finish()
                    }
                }
            }

            // The coin badge is drawn only when both the state and userCoinNum are non-null; it
            // sits in the top-end corner above the column.
            cloneVoiceUiState.value?.userCoinNum?.let { coinNum ->
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(horizontal = 14.dp, vertical = 9.dp)
                ) {
                    AiCoinPriceView(coinNum.toInt())
                }
            }

        }
    }
    @Composable
    fun ContentLayout(state: CloneVoiceUiState, onclick:(UserVoiceResponse)->Unit) {
        // The selection lives only in this composition, seeded from ladderId so that a voice whose
        // voiceId matches starts selected; remember keeps it across recompositions but not across
        // a configuration change.
        val thisVoiceid = remember{ mutableStateOf(intentParam.ladderId)}
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The card is 76% of the width; its empty click handler consumes taps inside the card,
            // and clip comes before background so the gradient takes the rounded corners.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.76f)
                    .fillMaxHeight()
                    .padding(vertical = 18.dp)
                    .noRippleClickable {

                    }
                    .clip(RoundedCornerShape(14.dp))
                    .background(brush = Brush.verticalGradient(listOf(Color(0xFFDDF3FE), Color.White)))
                    .padding(18.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Null texts fall back to an empty string, so each Text still keeps its place in
                // the layout.
                Text(text = state.freeCountText ?: "",  color = Color(0xFF1F1F1F), fontSize = 17.sp, fontWeight = FontWeight.Bold)

                Text(text = state.exceedFreeCountText ?: "",  color = Color(0xFF45BDF8), fontSize = 17.sp, fontWeight = FontWeight.Bold)

                Text(
                    text = state.createGuideText ?: "",
                    modifier = Modifier.padding(top = 14.dp, bottom = 9.dp),
                    color = Color(0xE0000000),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )

                val scrollState = rememberScrollState()
                // weight(1f) gives the list all the height left between the header texts and the
                // confirm text, and it scrolls when the rows need more.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .verticalScroll(scrollState)
                ) {
                    // A null or empty voiceList renders no rows.
                    state.voiceList?.forEach {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Recomputed on each recomposition, so writing thisVoiceid redraws the
                            // icons; e.g. with ladderId "a" and rows "a" and "b", row "a" starts
                            // selected, and tapping the icon of "b" moves the selection.
                            val isSelect = thisVoiceid.value == it.voiceId
                            // The rename callback launches renameVoice on lifecycleScope with this
                            // row's bean, the outer forEach it, together with the new name.
                            VoiceItem(
                                bean = it,
                                modifier = Modifier
                                    .padding(start = 40.dp)
                                    .weight(1f)
                                    .padding(vertical = 5.dp),
                                operateSupportImpl = VoiceOperateSupportImpl(supportFragmentManager) { voiceName ->
                                    lifecycleScope.launch { viewModel.renameVoice(it, voiceName) }
                                }
                            )
                            // The padding after debounceClickable widens the tap target to 40dp
                            // (20dp icon plus 10dp on each side).
                            Image(
                                painter = painterResource(id = if (isSelect) R.drawable.icon_voice_select else R.drawable.icon_voice_unselect),
                                contentDescription = "选择",
                                modifier = Modifier
                                    .debounceClickable {
                                        AnalysisTracker.trackClick("", "selected")
                                        // Marking a voice changes only local state; nothing is
                                        // returned until the confirm text is tapped.
                                        thisVoiceid.value = it.voiceId
                                    }
                                    .padding(10.dp)
                                    .size(20.dp),
                            )
                        }
                    }
                }

                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    val confirmRef = createRef()
                    Text(
                        text = state.createCloneVoiceText ?: "",
                        modifier = Modifier
                            .constrainAs(confirmRef) {
                                top.linkTo(parent.top)
                                centerHorizontallyTo(parent)
                            }
                            .noRippleClickable {
                                // Confirming looks up the marked voice in the current list; if
                                // none matches, for example when ladderId is absent from the list
                                // and nothing was tapped, the tap does nothing and the page stays
                                // open. With duplicate voiceIds, the first match wins.
                                state.voiceList?.firstOrNull { voice -> voice.voiceId == thisVoiceid.value }?.let(onclick)
                            }
                    )
                }
            }

        }



    }

    /**
     * Launches the load on lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    override fun loadVoices(viewModel: AiLadderCloneUserVoiceSelectViewModel) {
        lifecycleScope.launch { viewModel.loadDataCoroutine() }
    }

    /**
     * Registered non-recursively in onCreate, so only fragments held directly by
     * supportFragmentManager reach this callback, not their child fragments.
     */
    val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            super.onFragmentDestroyed(fm, f)
            // Reload the voices once no fragment is left on top of the page
            if (fm.fragments.isEmpty()) lifecycleScope.launch { viewModel.loadDataCoroutine() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with the unregister call in onDestroy.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)

        // repeatOnLifecycle runs the block each time the activity reaches RESUMED and cancels it
        // on pause; isInit is declared outside the block, so it keeps its value between runs and
        // only the first run is skipped.
        lifecycleScope.launch {
            // Skip the first resume, reload on every later one
            var isInit = true
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (isInit) {
                    isInit = false
                } else viewModel.loadDataCoroutine()
            }
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the callback does not outlive this activity.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        super.onDestroy()
    }

    companion object {
        /**
         * Builds the launching Intent; the chosen voice comes back in the result under the same
         * "param" key, but as a UserVoiceResponse rather than an IntentParam.
         */
        fun createIntent(context: Context, intentParam: IntentParam): Intent =
            Intent(context, AiLadderCloneUserVoiceSelectActivity::class.java).apply { putExtra("param", intentParam) }
    }
}
