/*
 * Shows the user's saved addresses in a list and reports the one they pick to the parent fragment
 * manager under "select_address", then calls openHome. The list is filled first from the
 * AddressRepository cache and otherwise from UserAddressViewModel; later refreshes arrive as
 * fragment results ("address_list", "new_address", "delete_address"), which are sent by
 * AlleTorAddAddressFragment or another fragment sharing the same parent manager. ladderType
 * decides which back button, text color, click sound and analytics name are used throughout.
 * Listeners are registered in initViews, so results only reach this fragment while it is alive in
 * that manager.
 */
package com.brimemex.dls.marble.moudle.alleTor.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AlleTorManageAddressBinding
import app.ladder.util.LadderSoundHelper
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.address.AddressRepository
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddressResult
import com.brimemex.dls.marble.moudle.alleTor.vm.UserAddressViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import sound.SoundManager
import alletor.adapter.UserAddressAdapter
import teen.fragment.BaseTeenFragment

class AlleTorUserAddressManageFragment : BaseTeenFragment<AlleTorManageAddressBinding>() {
    /**
     * 已选择的地址id
     */
    var checkedId: Long by typedPropertyKeyWithValue("checkedId", 0L)

    // 18 is the teen ladder type
    private val ladderType: Int by typedPropertyKeyWithValue("ladderType", 18)
    private val ladderId: String by typedPropertyKeyWithValue("ladderId", "")

    private val viewModelLazy: UserAddressViewModel by viewModels()
    /**
     * Built on first access in initViews, so the adapter receives whatever checkedId holds at that
     * moment; later changes to checkedId reach it only through selectedId.
     */
    val adapterLazy by lazy { createAdapter() }

    companion object {
        /**
         * The bundle keys must match the names given to typedPropertyKeyWithValue, or the
         * properties fall back to their defaults (0L, 18, "").
         */
        fun newInstance(checkedId: Long = 0L, ladderId: String, ladderType: Int) =
            AlleTorUserAddressManageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("checkedId", checkedId)
                    putInt("ladderType", ladderType)
                    putString("ladderId", ladderId)
                }
            }
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        bind.btnBack.isVisible = ladderType == 18
        bind.btnBack.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            popFragment()
        })
        bind.btnBackWs.isVisible = ladderType != 18
        bind.btnBackWs.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            popFragment()
        })
        // Both branches of the add-address listener do the same thing and differ only in the sound
        // pool name passed to the click listener.
        bind.tvAddAddress.setTextColor(if (ladderType == 18) ResUtils.getColor(R.color.color_2890f1) else ResUtils.getColor(R.color.color_549868))
        if (ladderType == 18) {
            bind.tvAddAddress.setOnClickListener(
                TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
                    AnalysisApi.clickModItem(this, "", "addAddress")
                    pushFragment(AlleTorAddAddressFragment.create(ladderType, ladderId), true)
                }
            )
        } else {
            bind.tvAddAddress.setOnClickListener(
                TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME",R.raw.sound_click) {
                    AnalysisApi.clickModItem(this, "", "addAddress")
                    pushFragment(AlleTorAddAddressFragment.create(ladderType, ladderId), true)
                }
            )
        }
        bind.rvAddress.layoutManager = LinearLayoutManager(requireContext())
        val tipAd = SingleViewAdapter(bind.rvAddress, R.layout.item_address_tip)
        val concatAdapter = ConcatAdapter2()
        // Address rows come first and the tip row is appended after them, so the tip always sits
        // below the list.
        concatAdapter.addAdapter(adapterLazy)
        concatAdapter.addAdapter(tipAd)
        bind.rvAddress.adapter = concatAdapter
        bind.rvAddress.addItemDecoration(
            SpaceItemDecoration(
                0, 0, R.dimen.dp_4.getDimen().toInt()
            )
        )
        // Shows the cached list right away, so a screen reopened with a filled repository needs no
        // request (see loadData).
        if (!AddressRepository.instance.addresses.isNullOrEmpty()) {
            adapterLazy.updateAll(AddressRepository.instance.addresses)
        }
        adapterLazy.setOnItemClickListener { itemView, pos, item ->
            if (ladderType == 18) {
                SoundManager.playDorbeLorSound()
            } else {
                LadderSoundHelper.playClick()
            }
            // The selected item is handed to the parent as a Serializable under "data_result";
            // this screen itself is left through openHome rather than popFragment.
            parentFragmentManager.setFragmentResult("select_address",Bundle().apply {
               putSerializable("data_result",item)
            })
            openHome()
        }
        observeData()
    }

    private fun observeData() {
        // The emitted value is ignored and the list is reread from AddressRepository, so the
        // repository has to be filled before addressResult emits.
        viewModelLazy.addressResult.observe(this) {
            adapterLazy.updateAll(AddressRepository.instance.addresses)
        }
        parentFragmentManager.setFragmentResultListener(
            "address_list",
            this,
        ) { requestKey, bundle ->
            val result = bundle.getSerializable("data_result") as? UserAddressResult
            adapterLazy.updateAll(result?.addressList)
        }

        // A newly created address is forwarded unchanged as the selection, so saving a new address
        // also picks it and leaves this screen.
        parentFragmentManager.setFragmentResultListener(
            "new_address",
            this,
        ) { requestKey, bundle ->
            parentFragmentManager.setFragmentResult("select_address", bundle)
            openHome()
        }
         parentFragmentManager.setFragmentResultListener(
            "delete_address",
            this,
        ) { requestKey, bundle ->
             if (bundle.getLong("data_result") == checkedId){
                 val defaultAddress = AddressRepository.instance.getDefaultAddress()

                 if (defaultAddress != null) {
                     adapterLazy.selectedId = defaultAddress.id!!
                 }

                 parentFragmentManager.setFragmentResult("select_address",Bundle().apply {
                     putSerializable("data_result",defaultAddress)
                 })
                 checkedId = defaultAddress?.id ?: 0L
             }
             // After any deletion, an empty repository clears the parent's selection and leaves
             // the screen; otherwise the list is redrawn from the repository.
             if (AddressRepository.instance.addresses.isNullOrEmpty()){
                 parentFragmentManager.setFragmentResult("select_address",Bundle().apply {
                     putSerializable("data_result",null)
                 })
                 openHome()
             }else{
                 adapterLazy.updateAll(AddressRepository.instance.addresses)
             }
        }
        // Maps the view model's page status to the base screen states: 1 loading, -1 error, 0
        // content, 2 empty; any other value changes nothing.
        viewModelLazy.pageStatusLiveData.observe(this) { pageStatus ->
            when (pageStatus) {
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
                2 -> showEmpty()
            }
        }
    }

    override fun loadData(bundle: Bundle?) {
        // Only fetches when the cache is empty, whereas reloadData always fetches.
        if (AddressRepository.instance.addresses.isNullOrEmpty()){
            viewModelLazy.getUserAddressList()
        }
    }

    override fun reloadData() {
        viewModelLazy.getUserAddressList()
    }

    override fun onResume() {
        super.onResume()
        // The exposure event name depends on ladderType, and ladderId is attached under the key
        // "laddderID".
        AnalysisApi.exposeMod(this,if (ladderType == 18) "addressManagement" else "myAddressManagement","laddderID",ladderId)
    }

    private fun createAdapter(): UserAddressAdapter {
        return UserAddressAdapter(ladderType,checkedId,::onEditAddress)
    }

    /**
     * Called by the adapter for a row's edit action; it opens the same add-address screen as the
     * add button but passes the address to edit.
     */
    private fun onEditAddress(address:UserAddress?){
        AnalysisApi.clickModItem(this, "", "editAddress")
        if (ladderType == 18) {
            SoundManager.playDorbeLorSound()
        } else {
            LadderSoundHelper.playClick()
        }
        pushFragment(AlleTorAddAddressFragment.create(ladderType, ladderId,address), true)
    }
}
