/*
 * Handles back presses on the big map screen, and sets up the trial countdown bar. Before leaving,
 * a back press may show a one-time marketing popup. onBackPressedProxy asks the view model for a
 * recommendation through checkBack. It then either calls finishOrCloseSearch or shows the popup
 * dialog. The activity's hasPendingRecommend flag is set before the popup appears, so the next
 * back press leaves directly. trialBarInit binds a ComposeView to TrialBar with a countdown state
 * owned by the caller.
 */
package com.brimemex.dls.marble.moudle.bigMap2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.compose.common.TrialBar
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.moudle.bigMap2.vm.MapRightViewModel
import kotlinx.coroutines.launch

fun onBackPressedProxy(activity: BigMapActivity, viewModel: MapRightViewModel) {
    // The work runs in a coroutine on the activity's lifecycle scope, so it is cancelled along
    // with the activity's lifecycle.
    activity.lifecycleScope.launch {

        // The popup was already shown once, so this back press really leaves
        if (activity.hasPendingRecommend) {
            activity.finishOrCloseSearch()
            return@launch
        }

        val recommend = viewModel.checkBack()

        // A null recommendation, or one whose image URL is null or empty, exits at once, so an
        // imageless popup is never shown.
        if (recommend == null || recommend.dialogImageUrl.isNullOrEmpty()) {
            activity.finishOrCloseSearch()
            return@launch
        }

        // The flag is set before the dialog shows and is never cleared here. However the popup is
        // dismissed, the next back press exits.
        activity.hasPendingRecommend = true

        ComposeKernelDialog { dialog ->
            Box(modifier = Modifier.fillMaxSize()) {
                val url = recommend.dialogImageUrl

                AsyncImage(
                    url,
                    null,
                    modifier = Modifier
                        .size(343.dp, 468.dp)
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(16.dp))
                        .clickWithSound {
                            // Tapping the image logs the go-ahead event and opens the link only
                            // when dialogLinkUrl is non-null. It then dismisses the popup in
                            // either case.
                            AnalysisApi.trackItem("marketingPopup", "goAhead")
                            recommend.dialogLinkUrl?.handleLink()
                            dialog.dismiss()
                        },
                    contentScale = ContentScale.Crop,
                )

                Image(
                    painterResource(R.drawable.update_close),
                    null,
                    modifier = Modifier
                        .padding(top = 51.dp, end = 16.dp)
                        .size(32.dp)
                        .align(Alignment.TopEnd)
                        .clickWithSound {
                            dialog.dismiss()
                        }
                )
            }
        }.apply {
            // Lifecycle tracking is attached before show, under the same key as the click event.
            AnalysisApi.trackLifecycle(this, "marketingPopup")
        }.show(activity.supportFragmentManager, null)
    }
}

fun trialBarInit(
    trialBar: ComposeView,
    remainTrialTimeMillsState: MutableLongState,
    onCountdownFinish: () -> Unit,
) {
    // The caller's MutableLongState is passed straight to TrialBar, so the caller keeps ownership
    // of the remaining time. The finish callback is forwarded unchanged.
    trialBar.setContent {
        TrialBar(remainTrialTimeMillsState, onCountdownFinish)
    }
}
