/*
 * Shows a full-screen picker that walks the user through four levels of regions, one list per
 * level, and reports the chosen address text and id through a callback. setStage redraws the
 * header tabs, records the stage and calls loadRegions. loadRegions fills the list from
 * AddressRepository's cached children of the parent region, or clears the list and asks the view
 * model to fetch them. The view model's loading result either reloads the list or ends picking
 * with the names chosen so far. The callback is set only by newInstance, so a dialog built any
 * other way reports nothing.
 */
package com.brimemex.dls.marble.common.address

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogAddressPickerBinding
import app.util.ResUtils
import region.AddressRegion
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.dialog.FullScreenDialogFragment
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener

class AddressPickerDialog : FullScreenDialogFragment() {

    private val viewModel by viewModels<AddressViewModel>()

    lateinit var bind: DialogAddressPickerBinding

    /**
     * Receives the concatenated region names and a region id; while it is null, results are
     * dropped.
     */
    private var callback: ((address: String, id: Long) -> Unit)? = null

    // 1 = province, 2 = city, 3 = district, 4 = street
    private var stage = 1
    /**
     * Each field is written when its stage is picked; returning to an earlier tab does not clear
     * the later fields, they are only overwritten.
     */
    private var province: AddressRegion? = null
    private var city: AddressRegion? = null
    private var district: AddressRegion? = null
    private var street: AddressRegion? = null
    private var selectedRegion: AddressRegion? = null

    /**
     * Falls back to 0 when there are no arguments; the value 22 switches the visible close button
     * and the tab highlight color.
     */
    private val ladderType by lazy {
        arguments?.getInt("ladderType", 0) ?: 0
    }

    private val adapter: RegionAdapter by lazy {
        RegionAdapter()
    }

    /**
     * Gets the same list as the adapter in loadRegions, so its section headers line up with the
     * rows.
     */
    private val tagAdapter: PinyinSectionDecoration by lazy {
        PinyinSectionDecoration()
    }

    override fun getLayoutId() = R.layout.dialog_address_picker_fullscreen

    override fun initView() {
        bind = DialogAddressPickerBinding.bind(rootView)

        // Exactly one close button is visible: closeWsButton for 22, closeButton for every other
        // value, each with its own sound pool name.
        if (ladderType != 22) bind.closeButton.visibility = View.VISIBLE
        else bind.closeButton.visibility = View.GONE
        bind.closeButton.setOnClickListener(
            TrackingDebouncedClickListener("dorbeLor",R.raw.sound_click) { dismiss() })
        if (ladderType == 22)  bind.closeWsButton.visibility = View.VISIBLE
        else bind.closeWsButton.visibility = View.GONE
        bind.closeWsButton.setOnClickListener(
            TrackingDebouncedClickListener(
                "WS_LADDER_SOUND_POOL_NAME",R.raw.sound_click) { dismiss() })
        setupRecyclerView()
        // With stage 1, getCurrentRegion is null, so this call also loads the top-level list.
        setStage(1)
        // A tab tap reloads only when it names a different stage; the street tab has no listener.
        bind.province.setOnClickListener {
            if (stage != 1) {
                setStage(1)
            }
        }
        bind.city.setOnClickListener {
            if (stage != 2) {
                setStage(2)
            }
        }
        bind.district.setOnClickListener {
            if (stage != 3) {
                setStage(3)
            }
        }

        viewModel.loadingLiveData.observe(this) {
            onConfirmResult(it)
        }

        viewModel.pageStatusLiveData.observe(this) {
            onPageStatusChanged(it)
        }
    }

    private fun setupRecyclerView() {
        bind.regionList.layoutManager = LinearLayoutManager(requireContext())
        // Guards against adding the decoration a second time if initView runs again on the same
        // RecyclerView.
        if (bind.regionList.itemDecorationCount == 0) {
            bind.regionList.addItemDecoration(tagAdapter)
        }
        bind.regionList.adapter = adapter
        adapter.setOnItemClickListener { _, _, item ->
            onRegionSelected(item!!)
        }
    }

    /**
     * true reloads the list through the repository; false ends picking: at stage 3 with province A
     * and city B, the callback gets "AB" and B's id, and at stage 1 the id is 0L.
     */
    private fun onConfirmResult(success: Boolean) {
        if (success) {
            loadRegions()
        } else {
            callback?.invoke(
                getSelectedName(),
                getCurrentRegion()?.id ?: 0L
            )
            dismiss()
        }
    }

    /**
     * 1 shows the spinner; -1 shows a network-error toast and hides it; null and any other value
     * just hide it.
     */
    private fun onPageStatusChanged(status: Int?) {
        when (status) {
            1 -> {
                bind.loadingView.isVisible = true
            }
            -1 -> {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.networkError))
                bind.loadingView.isVisible = false
            }
            else -> {
                bind.loadingView.isVisible = false
            }
        }
    }

    /**
     * Hides every tab after newStage and marks the new tab as the one to fill; the earlier tabs
     * keep their picked names.
     */
    private fun setStage(newStage: Int) {
        val selectedColor = if (ladderType == 22) {
            ResUtils.getColor(R.color.color_549868)
        } else {
            ResUtils.getColor(R.color.color_4091f1)
        }
        when (newStage) {
            1 -> {
                bind.province.visibility = View.VISIBLE
                bind.city.visibility = View.GONE
                bind.district.visibility = View.GONE
                bind.street.visibility = View.GONE
                bind.province.text = ResUtils.getString(R.string.uesrinfo_please_select)
                bind.province.setTextColor(selectedColor)
            }
            2 -> {
                bind.province.visibility = View.VISIBLE
                bind.city.visibility = View.VISIBLE
                bind.district.visibility = View.GONE
                bind.street.visibility = View.GONE
                bind.city.text = ResUtils.getString(R.string.uesrinfo_please_select)
                bind.city.setTextColor(selectedColor)
            }
            3 -> {
                bind.province.visibility = View.VISIBLE
                bind.city.visibility = View.VISIBLE
                bind.district.visibility = View.VISIBLE
                bind.street.visibility = View.GONE
                bind.district.text = ResUtils.getString(R.string.uesrinfo_please_select)
                bind.district.setTextColor(selectedColor)
            }
            4 -> {
                bind.province.visibility = View.VISIBLE
                bind.city.visibility = View.VISIBLE
                bind.district.visibility = View.VISIBLE
                bind.street.visibility = View.VISIBLE
                bind.street.text = ResUtils.getString(R.string.uesrinfo_please_select)
                bind.street.setTextColor(selectedColor)
            }
        }
        // stage must be updated before loadRegions, because getCurrentRegion reads it to find the
        // parent region.
        stage = newStage
        loadRegions()
    }

    /**
     * Stores the tapped region in the slot for the current stage and advances. For example, a tap
     * at stage 2 sets city, shows its name in dark text, and setStage(3) then lists that city's
     * children.
     */
    private fun onRegionSelected(region: AddressRegion) {
        selectedRegion = region
        when (stage) {
            1 -> {
                province = region
                bind.province.text = region.name
                bind.province.setTextColor(Color.parseColor("#121212"))
                setStage(2)
            }
            2 -> {
                city = region
                bind.city.text = region.name
                bind.city.setTextColor(Color.parseColor("#121212"))
                setStage(3)
            }
            3 -> {
                district = region
                bind.district.text = region.name
                bind.district.setTextColor(Color.parseColor("#121212"))
                setStage(4)
            }
            4 -> {
                street = region
                // At the last level the callback gets all four names joined, and the street's id,
                // or 0L when it is null.
                callback?.invoke("${province?.name}${city?.name}${district?.name}${region.name}", region.id ?: 0L)
                dismiss()
            }
        }
    }

    private fun loadRegions() {
        val current = getCurrentRegion()
        // On a cache miss the list is emptied, so rows from the previous level cannot be tapped
        // while the fetch runs.
        if (AddressRepository.instance.hasChildren(current)) {
            val list = AddressRepository.instance.getChildRegions(current)
            tagAdapter.regions = list
            adapter.updateAll(list)
            // Each new level starts at the top rather than keeping the previous level's scroll
            // offset.
            bind.regionList.scrollToPosition(0)
        } else {
            adapter.updateAll(emptyList())
            viewModel.loadRegions(current)
        }
    }

    /**
     * Returns the parent whose children the current stage lists; null at stage 1 stands for the
     * top level.
     */
    private fun getCurrentRegion() = when (stage) {
        2 -> province
        3 -> city
        4 -> district
        else -> null
    }

    /**
     * Only the last name for each stage falls back to "". For example, at stage 4 with no district
     * or street it yields province plus city.
     */
    private fun getSelectedName() = when (stage) {
        1 -> province?.name ?: ""
        2 -> "${province?.name}${city?.name ?: ""}"
        3 -> "${province?.name}${city?.name}${district?.name ?: ""}"
        4 -> "${province?.name}${city?.name}${district?.name ?: ""}${street?.name ?: ""}"
        else -> ""
    }

    inner class RegionAdapter : PreloadingRecyclerAdapter<AddressRegion>(R.layout.item_address_region) {

        /**
         * Rows with no region or no holder are left unbound.
         */
        override fun viewBindData(holder: RecyclerViewHolder?, info: AddressRegion?, position: Int) {
            if (info == null) {
                return
            }
            if (holder == null) {
                return
            }
            holder.setText(R.id.tv_region, info.name)
        }
    }

    companion object {

        /**
         * The ladderType goes into the arguments Bundle; the callback is set on the instance
         * itself.
         */
        fun newInstance(ladderType: Int, callback: (address: String, id: Long) -> Unit) = AddressPickerDialog().apply {
            arguments = Bundle().apply {
                putInt("ladderType", ladderType)
            }
            this.callback = callback
        }
    }
}
