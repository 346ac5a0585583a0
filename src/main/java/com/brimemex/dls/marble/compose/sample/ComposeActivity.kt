/*
 * Sample screen that asks its view model to load ladder data once the view model is ready, then
 * shows the number of entries in moreLadderList as text.
 */
package com.brimemex.dls.marble.compose.sample

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.common.base.BaseComposeActivity

class ComposeActivity : BaseComposeActivity<ComposeViewModel>() {

    @Composable
    override fun Empty() {
        super.Empty()
    }
    override fun onViewModelReady(viewModel: ComposeViewModel) {
        viewModel.fetchData()
    }

    @Composable
    override fun ContentRoot(viewModel: ComposeViewModel) {
        // observeAsState yields null until ladderState holds a value, so nothing is drawn before
        // the first fetch delivers data.
        val state by viewModel.ladderState.observeAsState()
        state?.let { data ->
            Text(
                text = data.moreLadderList.size.toString(),
                modifier = Modifier.padding(start = 50.dp, top = 100.dp),
            )
        }
    }

    override fun createViewModel(): ComposeViewModel = ComposeViewModel()

}
