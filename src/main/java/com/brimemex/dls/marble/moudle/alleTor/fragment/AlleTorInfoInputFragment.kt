package com.brimemex.dls.marble.moudle.alleTor.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlleTorInputInfoBinding
import app.price.ExchangeRequest
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.LiveEventBus
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.ResultState
import com.brimemex.dls.marble.moudle.alleTor.SUBMIT_DELIVER_INFO
import com.brimemex.dls.marble.moudle.alleTor.bean.OrderListItem
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress
import com.brimemex.dls.marble.moudle.alleTor.formatAddressContact
import com.brimemex.dls.marble.moudle.alleTor.view.InfoInputPortraitView
import com.brimemex.dls.marble.moudle.alleTor.view.InfoInputView
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import teen.fragment.BaseTeenFragment

/**
 * Delivery details of an exchange order: a shipping address (deliverType 2) or the recipient's names
 * (deliverType 3). Confirm submits them for the order and publishes the updated order under
 * [SUBMIT_DELIVER_INFO]. Ladder type 22 uses the ws buttons, others the default ones.
 */
class AlleTorInfoInputFragment : BaseTeenFragment<AlleTorInputInfoBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(
            ladderId: String,
            orderNum: String,
            deliverType: Int,
            deliverStatus: Int,
            ladderType: Int = 18,
            submitted: Boolean = false
        ) = AlleTorInfoInputFragment().apply {
            arguments = bundleOf(
                "ladderId" to ladderId, "orderNum" to orderNum, "deliverType" to deliverType,
                "deliverStatus" to deliverStatus, "ladderType" to ladderType, "submitted" to submitted
            )
        }
    }

    private val viewModel: AlleTorViewModel by activityViewModels()
    private var selectedAddress: UserAddress? = null
    private var submitting = false
    private val rows = ArrayList<InfoInputPortraitView>()

    private val deliverType get() = requireArguments().getInt("deliverType")
    private val ladderType get() = requireArguments().getInt("ladderType", 18)

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        val submitted = requireArguments().getBoolean("submitted")
        bind.tvTitle.text = when {
            deliverType == 2 -> if (submitted) "我的地址" else "填写地址"
            else -> if (submitted) "我的信息" else "填写信息"
        }
        val ws = ladderType == 22
        bind.btnClose.visibility = if (ws) View.GONE else View.VISIBLE
        bind.btnConfirm.visibility = if (ws) View.GONE else View.VISIBLE
        bind.btnCloseWs.visibility = if (ws) View.VISIBLE else View.GONE
        bind.btnConfirmWs.visibility = if (ws) View.VISIBLE else View.GONE
        bind.btnClose.setOnClickListener { goBack() }
        bind.btnCloseWs.setOnClickListener { goBack() }
        bind.btnConfirm.setOnClickListener { submit() }
        bind.btnConfirmWs.setOnClickListener { submit() }

        val context = requireContext()
        if (deliverType == 2) {
            rows += InfoInputPortraitView(context).apply {
                configure(label = "收货地址", mode = InfoInputView.MODE_CLICK, hint = "选择收货地址", clickAction = ::pickAddress)
            }
            parentFragmentManager.setFragmentResultListener("select_address", this) { _, bundle ->
                selectedAddress = bundle.getSerializable("data_result") as? UserAddress
                rows[0].setContent(selectedAddress?.let { "${it.formatAddressContact()}\n${it.addressText.orEmpty()}${it.detailAddress.orEmpty()}" }.orEmpty())
            }
        } else {
            rows += InfoInputPortraitView(context).apply { configure(label = "姓名", maxLength = 20, hint = "真实姓名") }
            rows += InfoInputPortraitView(context).apply { configure(label = "英文名", maxLength = 40, hint = "英文姓名") }
        }
        bind.rvAlleTorInfo.layoutManager = LinearLayoutManager(context)
        bind.rvAlleTorInfo.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = rows.size
            override fun getItemViewType(position: Int) = position
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(rows[viewType]) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }

        viewModel.requestStatusLiveData.observe(this) {
            if (submitting && it is ResultState.ErrorState) {
                submitting = false
                AHToastUtils.showPlainToast("提交失败，请稍后再试")
            }
        }
        viewModel.selectedOrderLiveData.observe(this) { order: OrderListItem? ->
            if (!submitting) return@observe
            submitting = false
            if (order != null) {
                PersistentLiveData.createTyped(SUBMIT_DELIVER_INFO, OrderListItem::class.java).postValueNoPersist(order)
                LiveEventBus.with<OrderListItem>(SUBMIT_DELIVER_INFO).post(order)
            }
            goBack()
        }
    }

    private fun pickAddress() {
        pushFragment(
            AlleTorUserAddressManageFragment.newInstance(
                selectedAddress?.id ?: 0L, requireArguments().getString("ladderId").orEmpty(), ladderType
            )
        )
    }

    private fun submit() {
        val request = ExchangeRequest().apply {
            ladderId = requireArguments().getString("ladderId")?.toLongOrNull()
            orderNum = requireArguments().getString("orderNum")
        }
        if (deliverType == 2) {
            val address = selectedAddress ?: return AHToastUtils.showPlainToast("请选择收货地址")
            request.userAddressId = address.id
        } else {
            val name = rows[0].getContent()?.trim().orEmpty()
            if (name.isEmpty()) return AHToastUtils.showPlainToast("请填写姓名")
            request.userRealName = name
            request.userEnRealName = rows[1].getContent()?.trim()
        }
        submitting = true
        viewModel.submitDeliverInfo(request)
    }
}
