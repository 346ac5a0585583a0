/*
 * Shows a Compose screen of downloadable materials: a top bar, a lazy list filled from the view
 * model, and a bottom panel that slides up while a download item is selected. One string state
 * links the list and the panel. A non-empty value shows the panel and is passed as its
 * buildingName, and an empty value hides it. onViewModelReady starts the list request.
 */
package com.brimemex.dls.marble.moudle.download

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.compose.common.TopBar

class MaterialsDownloadActivity : BaseComposeActivity<MaterialsDownloadViewModel>() {

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, MaterialsDownloadActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from another screen reports the page view again.
        AnalysisApi.showPage(this, "documentDownloadPage")
    }

    @Composable
    override fun ContentRoot(viewModel: MaterialsDownloadViewModel) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0xFFF5F6F6))
        ) {
            //top bar
            val (topBar, list, bottomBar) = createRefs()
            // An empty string means nothing is selected. The state holder itself is passed to the
            // list content and the click action so they can set or clear it.
            val downloadingState = remember { mutableStateOf("") }
            // Reading through the delegate makes this layout recompose when the list writes a new
            // item.
            var downloadingItem by downloadingState
            TopBar(
                modifier = Modifier.constrainAs(topBar) {
                    top.linkTo(parent.top)
                }, mainTitle = "资料下载"
            )
            // list
            LazyColumn(
                modifier = Modifier.constrainAs(list) {
                    top.linkTo(topBar.bottom)
                },
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // DownloadListContent returns a function, which is applied to this LazyColumn
                // scope to emit the rows.
                DownloadListContent(viewModel = viewModel, queryState = downloadingState)(this)
            }
            // 底部bar
            AnimatedVisibility(
                visible = downloadingItem.isNotEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(423.dp)
                    .constrainAs(bottomBar) {
                        bottom.linkTo(parent.bottom)
                    },
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it })
            ) {
                DownloadingContent(
                    modifier = Modifier,
                    buildingName = downloadingItem,
                    onDownloadOrCancel = AddTeacherClickAction(downloadingState)
                )
            }

        }

    }

    override fun createViewModel(): MaterialsDownloadViewModel {
        return MaterialsDownloadViewModel()
    }

    override fun onViewModelReady(viewModel: MaterialsDownloadViewModel) {
        // Starts loading the list that DownloadListContent reads from the view model.
        viewModel.requireDownloadList()
    }


}
