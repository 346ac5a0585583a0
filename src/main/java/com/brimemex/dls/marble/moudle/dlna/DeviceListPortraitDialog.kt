/*
 * Shows a bottom sheet that lists cast devices from the activity-scoped CastViewModel and connects
 * to the tapped device at a stored playback position. Open it with showDialog, because that method
 * writes the position into the arguments bundle before showing. Refresh asks the view model to
 * search and spins the refresh icon until the observed device list is non-empty. An empty list
 * shows the connection tips instead. The help button opens an in-app web page built on the mobile
 * site base URL.
 */
package com.brimemex.dls.marble.moudle.dlna

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogCastDeviceListPortraitBinding
import app.core.ServerUrls
import app.dlna.device.DlnaDevicePortraitAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.openMod
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

/**
 * 投屏（竖屏）
 */
class DeviceListPortraitDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so the device list and connection state are shared with other
     * fragments of that activity.
     */
    private val viewModel: CastViewModel by activityViewModels()
    /**
     * The lambda reads seekPos when a device is tapped, not when the adapter is built, so it uses
     * the value that showDialog stored.
     */
    private val adapter = DlnaDevicePortraitAdapter {
        viewModel.connectDevice(it, seekPos)
    }

    /**
     * The getter ignores the backing field and reads the arguments bundle each time, so the value
     * survives fragment recreation; it is -1 when there is no bundle or no key.
     */
    private var seekPos = -1L // 即时进度
        get() = arguments?.getLong("seekPos") ?: -1L

    /**
     * The default of -1 matches the getter's fallback when no position is known.
     */
    fun showDialog(fragmentManager: FragmentManager, seekPos: Long = -1) {
        if (arguments == null) {
            arguments = Bundle()
        }
        // Writes the position before show, so the first device tap already finds it.
        requireArguments().putLong("seekPos", seekPos)
        this.show(fragmentManager, DeviceListPortraitDialog::class.java.simpleName)
        AnalysisApi.openMod("deviceList")
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    private lateinit var binding: DialogCastDeviceListPortraitBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCastDeviceListPortraitBinding.bind(
            inflater.inflate(
                R.layout.dialog_cast_device_list_portrait, container, false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.deviceList.layoutManager = LinearLayoutManager(requireContext())
        binding.deviceList.addItemDecoration(SpaceItemDecoration(0, 0, R.dimen.dp_5.getDimen().toInt()))
        binding.deviceList.adapter = adapter
        binding.closeIcon.setOnClickListener {
            this.dismiss()
        }
        binding.refreshIcon.setOnClickListener {
            viewModel.searchDevices()
            startLoading()
        }
        binding.help.setOnClickListener {
            AnalysisApi.trackItem("", "screenCastingHelpButton")

            val url = "${ServerUrls.getInstance().getMobileSiteBaseUrl2()}/help/screen"
            H5Builder.from(this).url(url).start()
        }
        // Each update replaces the whole adapter list, and the spin stops only once a non-empty
        // list arrives; if the search finds nothing, the icon keeps rotating.
        viewModel.deviceListLiveData.observe(this) { list ->
            adapter.updateAll(list)
            binding.connectTips.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (!list.isNullOrEmpty()) {
                // 找到设备后结束loading效果
                stopLoading()
            }
        }
        viewModel.connectionState.observe(this) {
        }
    }

    /**
     * Rotates the refresh icon about its own centre, one full turn every 1500 ms, and repeats
     * until stopLoading clears the animation.
     */
    private fun startLoading() {
        val rotateAnim = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnim.duration = 1500
        rotateAnim.repeatCount = Animation.INFINITE
        binding.refreshIcon.startAnimation(rotateAnim)
    }

    private fun stopLoading() {
        binding.refreshIcon.clearAnimation()
    }
}
