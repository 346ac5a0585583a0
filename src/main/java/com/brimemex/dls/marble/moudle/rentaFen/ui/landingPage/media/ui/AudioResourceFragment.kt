/*
 * Audio tab of the media resource screen. It only fills in the hooks BaseMediaFragment needs: the
 * audio media type, the audio adapter, and its layout and view IDs. It also brackets each visible
 * period with analytics calls.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.ui

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.MediaType
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO
import media2.AudioItemAdapter

@StabilityInferred(parameters = 1)
class AudioResourceFragment : BaseMediaFragment() {

    companion object {
        @JvmStatic
        fun newInstance(itemId: String): AudioResourceFragment {
            val fragment = AudioResourceFragment()
            val bundle = Bundle()
            // Only "itemId" is set, so when BaseMediaFragment reads the missing "pageType"
            // argument it falls back to an empty string.
            bundle.putString("itemId", itemId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getMediaType(): Int {
        return MediaType.AUDIO.type
    }

    override fun createAdapter(): PreloadingRecyclerAdapter<ItemMediaAuthorInfoVO> {
        return AudioItemAdapter()
    }

    override fun getRecyclerViewId(): Int {
        return R.id.rv_audio
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.srl_audio
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_node_mediaresource_audio
    }

    override fun onPause() {
        super.onPause()
        // Paired with exposeMod in onResume, so the "audio" module's exposure is ended each time
        // the fragment leaves the foreground and started again when it returns.
        AnalysisApi.endModShow(requireActivity(), "audio")
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.exposeMod(requireActivity(), "audio")
    }
}
