/*
 * Shows an audiobook detail screen, built in Compose, inside a fragment. loadData reads the
 * audioId argument, gets an AudioPlayViewModel from AudioPlayManager and puts it in audioState.
 * ContentRoot draws nothing until that state is set, then observes the book and play state and
 * passes them, with the shared NewsViewModel, to NewsAudioBookContent. When the page status
 * reports -1, the book is reloaded only if the network check finds a connection.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import teen.fragment.BaseTeenFragment
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackParams
import com.brimemex.dls.marble.compose.support.soundClick
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import app.binding.LayoutComposeBinding
import network.NetworkChecker

class NewsAudioBookFragment : BaseTeenFragment<LayoutComposeBinding>() {

    /**
     * Scoped to the activity, so other fragments in the same activity share this NewsViewModel
     * instance.
     */
    private val viewModel: NewsViewModel by activityViewModels()
    /**
     * Held as Compose state so that assigning it in loadData recomposes ContentRoot past its early
     * return.
     */
    val audioState by lazy { mutableStateOf<AudioPlayViewModel?>(null) }
    val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Releases the shared player before the activity closes, so playback does not
                // outlive this screen.
                AudioPlayManager.release()
                activity?.finish()
            }
        }
    }

    fun newsViewModel(): NewsViewModel = viewModel

    companion object {
        /**
         * The "audioId" key must match the one loadData reads back.
         */
        fun newInstance(audioId: String) = NewsAudioBookFragment().apply {
            arguments = bundleOf("audioId" to audioId)
        }
    }

    @Composable
    fun ContentRoot() {
        val audioViewModel = audioState.value ?: return
        val audioBookResult by audioViewModel.audioBookLiveData.observeAsState()
        // Holds -1 until playStateLiveData emits its first value.
        val playStatus by audioViewModel.playStateLiveData.observeAsState(-1)

        // Kept across recompositions only; remember does not save it across configuration changes.
        var isExpanded by remember { mutableStateOf(false) }

        //埋点上报
        LaunchedEffect(null) {
            // Runs once when ContentRoot enters composition, using whatever audioBookResult holds
            // at that moment.
            AnalysisApi.trackParams(
                this@NewsAudioBookFragment,
                "albumID", audioBookResult?.id,
                "albumName", audioBookResult?.title,
            )
        }

        // Empty click handler keeps taps from reaching the views below
        ConstraintLayout(modifier = Modifier.fillMaxSize().soundClick {}) {
            NewsAudioBookContent(
                data = audioBookResult,
                viewModel = viewModel,
                audioViewModel = audioViewModel,
                playStatus = playStatus,
                isExpanded = isExpanded,
                onExpandedChange = { isExpanded = it },
            )
        }
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        // Bound to this fragment's lifecycle, so back presses are intercepted only while the
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        bind.apply {
            root.setContent {
                ContentRoot()
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // A missing argument becomes an empty id rather than null.
        val audioId = arguments?.getString("audioId").orEmpty()
        audioState.value = AudioPlayManager.obtainViewModel(audioId, lifecycleOwner = this@NewsAudioBookFragment).apply {
            pageStatusLiveData.observe(this@NewsAudioBookFragment) {
                // If the network check finds no connection, nothing is retried here.
                if (it == -1) {
                    NetworkChecker.getInstance().checkNetwork { isConnected ->
                        if (isConnected) {
                            loadAudioBook(audioId)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the page view again on every resume, not only the first.
        AnalysisApi.showPage(this, "newsAudioDetailPage")
    }

}
