/*
 * Lets the user pick an address and hands the choice back to the caller as a "userAddress" result.
 * The view model loads the list, its pageStatusLiveData drives the loading, error, content and
 * empty states, and addressResult settles selectedAddressId before the adapter is refilled. The
 * adapter reads selectedAddressId at bind time to mark the selected row. Tapping a row returns
 * that row at once, while going back returns whichever address is selected. A RESULT_OK that comes
 * back to this screen reloads the list.
 */
package com.brimemex.dls.marble.moudle.alleTor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.StarCoinManageAddressBinding
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackPage
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress
import com.brimemex.dls.marble.moudle.alleTor.vm.UserAddressViewModel

class StarCoinAddressManageActivity : BaseVMActivity<StarCoinManageAddressBinding, UserAddressViewModel>() {

    /**
     * Uses the "addressId" key, the same key start() writes; 0 stands for no selection throughout
     * this class, both when ids are compared and when they fall back.
     */
    var selectedAddressId: Long by typedKeyWithValue("addressId", 0L)

    /**
     * One instance is shared by the RecyclerView, by the back callback that searches its data and
     * by the list observer that refills it.
     */
    val adapter by lazy { AddressAdapter() }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.topbar.setOnTopbarClickListener { onBackPressedDispatcher.onBackPressed() }
        setupRecyclerView()
        bind.txtAdd.setOnClickListener {
            AnalysisApi.trackItem("", "addAddress")
            StarCoinAddAddressActivity.start(this)
        }
        // The callback is enabled when registered, so both the system back and the top bar, which
        // routes through the dispatcher, end here instead of simply closing the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent()
                // Looks up the selected id among the rows now shown; if none matches, the extra is
                // null and the caller still gets RESULT_OK.
                intent.putExtra("userAddress", adapter.data.find { it.id == selectedAddressId })
                setResult(RESULT_OK, intent)
                finish()
            }
        })
    }

    private fun setupRecyclerView() {
        bind.rvAddress.layoutManager = LinearLayoutManager(this)
        // Address rows come first, followed by a single tip row from item_address_tip.
        bind.rvAddress.adapter = ConcatAdapter2().apply {
            addAdapter(adapter)
            addAdapter(SingleViewAdapter(bind.rvAddress, R.layout.item_address_tip))
        }
        // A tap returns the tapped address directly without updating selectedAddressId, since the
        // screen closes right away.
        adapter.setOnItemClickListener { _, _, data ->
            val intent = Intent()
            intent.putExtra("userAddress", data)
            setResult(RESULT_OK, intent)
            finish()
        }
    }


    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel.getUserAddressList()
        // Status codes are 1 loading, -1 error, 0 content and 2 empty; any other value leaves the
        // view as it is.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
                2 -> showEmpty()
            }
        }
        viewModel.addressResult.observe(this) {
            // With no selection yet, take the server's selected id; with one, keep it only if it
            // is still in the new list, otherwise reset it to 0. Example: selected 7 with list ids
            // [3, 9] gives 0 here and then 3 below.
            if (selectedAddressId == 0L) {
                it.selectedAddressId?.let { id -> selectedAddressId = id.toLong() }
            } else {
                selectedAddressId = it.addressList?.find { it.id == selectedAddressId }?.id ?: 0
            }
            // Falls back to the first address; an empty or null list leaves 0.
            if (selectedAddressId == 0L) {
                selectedAddressId = it.addressList?.firstOrNull()?.id ?: 0
            }
            // Runs after the id is settled, so every row binds against the final selection.
            adapter.updateAll(it.addressList)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Taken for any request code; an address in the result becomes selected, and the reload
        // lets the observer above check it against the fresh list.
        if (resultCode == Activity.RESULT_OK) {
            val address = data?.getSerializableExtra("userAddress") as? UserAddress
            if (address != null) {
                selectedAddressId = address.id ?: 0L
            }
            viewModel.getUserAddressList()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.trackPage(this, "addressManagement")
    }

    override fun createViewModel(): UserAddressViewModel {
        return UserAddressViewModel()
    }

    companion object {
        /**
         * addressId: 当前选择的地址
         */
        fun start(activity: BaseActivity, addressId: Long? = null) {
            // The result comes back to the caller's onActivityResult under this request code.
            activity.startActivityForResult(Intent(activity, StarCoinAddressManageActivity::class.java).apply {
                putExtra("addressId", addressId)
            }, 0x6f2)
        }
    }

    inner class AddressAdapter : PreloadingRecyclerAdapter<UserAddress>(R.layout.item_star_coin_manage_address) {
        override fun viewBindData(holder: RecyclerViewHolder, t: UserAddress, position: Int) {
            holder.setText(R.id.tv_line1, t.formatAddressContact(false))
            holder.setText(R.id.tv_line2, t.addressText)
            holder.setText(R.id.tv_line3, t.detailAddress)
            // Unselected rows get the plain check icon and grey text; the row whose id equals
            // selectedAddressId gets the checked icon and red text on all three lines.
            if (t.id != selectedAddressId) {
                holder.setImageResource(R.id.iv_check, R.drawable.icon_check_circle)
                holder.setTextColor(R.id.tv_line1, R.color.color_212937)
                holder.setTextColor(R.id.tv_line2, R.color.color_676C77)
                holder.setTextColor(R.id.tv_line3, R.color.color_676C77)
            } else {
                holder.setImageResource(R.id.iv_check, R.drawable.icon_checked)
                holder.setTextColor(R.id.tv_line1, R.color.color_f75252)
                holder.setTextColor(R.id.tv_line2, R.color.color_f75252)
                holder.setTextColor(R.id.tv_line3, R.color.color_f75252)
            }
            // Edit opens the editor with this row's address.
            holder.setOnClickListener(R.id.tv_edit) {
                AnalysisApi.trackItem("", "editAddress")
                StarCoinAddAddressActivity.start(this@StarCoinAddressManageActivity, t)
            }
        }
    }
}
