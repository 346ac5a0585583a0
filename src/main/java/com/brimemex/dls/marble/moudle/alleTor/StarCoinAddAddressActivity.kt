/*
 * Provides the screen for adding a new delivery address or editing an existing one, which arrives
 * as a JSON extra. Field edits run through one shared listener that marks the form as changed and
 * re-checks whether saving is allowed. Save and delete go to the view model, and its observed
 * results close the screen with RESULT_OK. Back presses and the top bar both go through one exit
 * check, which prompts only when something was changed.
 */
package com.brimemex.dls.marble.moudle.alleTor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.binding.StarCoinAddAddressBinding
import com.alibaba.fastjson.JSON
import app.dialog.ExchangeDialogs
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.common.address.AddressPickerDialog
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.ResultState
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress
import com.brimemex.dls.marble.moudle.alleTor.vm.UserAddressViewModel

class StarCoinAddAddressActivity :
    BaseVMActivity<StarCoinAddAddressBinding, UserAddressViewModel>() {

    companion object {
        /**
         * Passing no address opens the screen in "add" mode. The caller receives the result under
         * request code 1778.
         */
        fun start(activity: BaseActivity, address: UserAddress? = null) {
            val intent = Intent(activity, StarCoinAddAddressActivity::class.java)
            intent.putExtra("userAddress", JSON.toJSONString(address))
            activity.startActivityForResult(intent, 1778)
        }
    }

    /**
     * Set only by saveAddress when a new address is created, so a non-null value means this screen
     * is adding rather than editing.
     */
    private var address: UserAddress? = null
    private var regionId: Long? = null
    /**
     * Parsed from the extra once, on first use. Every later currentAddress() call returns that
     * same object, so edits in saveAddress change it in place.
     */
    val lazyAddress = lazy {
        intent.getStringExtra("userAddress")?.let {
            JSON.parseObject(it, UserAddress::class.java)
        }
    }

    // 是否更改过内容
    private var edited: Boolean = false

    /**
     * Only the address-line id writes the trimmed text back into its field, which is how the
     * picker result reaches the input. Every call, whatever the id, marks the form edited and
     * re-evaluates the save button.
     */
    private val contentListener: (content: String?, type: Int) -> Unit =
        { content, type ->
            val c = content?.trim()?.toString() ?: ""
            when (type) {
                R.id.input_address1 -> {
                    bind.inputAddress1.setContent(c)
                }
            }
            edited = true
            updateSaveButton()
        }

    override fun createViewModel(): UserAddressViewModel {
        return UserAddressViewModel()
    }

    override fun initDatas(bundle: Bundle?) {
        viewModel.requestStatusLiveData.observe(this) {
            when (it) {
                is ResultState.LoadingState -> showLoading()
                is ResultState.ErrorState -> {
                    showContent()
                    AHToastUtils.showPlainToast("请求失败，请稍后再试")
                }
                is ResultState.SuccessState -> showContent()
            }
        }
        // A selected address from the result is returned only after adding a new one. When editing
        // an existing address, the "userAddress" extra is null.
        viewModel.addressResult.observe(this) {
            val intent = Intent()
            val address = if (this.address != null) {
                it!!.findSelectedAddress()
            } else null
            intent.putExtra("userAddress", address)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        viewModel.deletedId.observe(this) {
            AHToastUtils.showPlainToast("删除成功")
            finishWithResult()
        }
    }

    override fun initViews(bundle: Bundle?) {
        // Routing back presses through a callback ensures that system back and the top bar both
        // reach confirmExit.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmExit()
            }
        })
        bind.topbar.setOnTopbarClickListener { onBackPressedDispatcher.onBackPressed() }
        // A new address has nothing to delete, so the button is hidden.
        bind.txtDelete.visibility = if (currentAddress() == null) View.GONE else View.VISIBLE
        bind.inputName.configure(
            label = "收件人",
            initialValue = currentAddress()?.contact,
            maxLength = 20,
            hint = "收件人姓名",
            onContentChanged = contentListener
        )
        bind.inputPhone.configure(
            label = "手机号",
            initialValue = currentAddress()?.phone,
            mode = 1,
            maxLength = 15,
            hint = "收件人手机号",
            onContentChanged = contentListener
        )
        // The region text is prefilled only if the stored address has a regionId. Otherwise the
        // field starts empty, so the user must pick a region again before saving.
        bind.inputAddress1.configure(
            label = "所在地址",
            initialValue = currentAddress()?.let { if (it.regionId != null) it.addressText else null },
            mode = 2,
            hint = "省市区县、乡镇等",
            onContentChanged = contentListener,
            clickAction = {
                showAddressPicker()
            }
        )
        bind.inputAddress2.configure(
            label = "详细地址",
            initialValue = currentAddress()?.detailAddress,
            maxLength = 50,
            hint = "街道、楼牌号等",
            onContentChanged = contentListener
        )
        // Keeps the existing region so that saving without reopening the picker does not clear it.
        currentAddress()?.regionId?.let {
            regionId = it
        }
        // Called once up front so that a prefilled, complete address has its save button enabled
        // right away.
        updateSaveButton()
        bind.txtSave.setOnClickListener {
            AnalysisApi.trackItem("", "save")
            saveAddress()
        }
        bind.txtDelete.setOnClickListener {
            ExchangeDialogs.showCommonPrompt(
                context = this,
                title = "是否删除？",
                confirmedCallback = {
                    if (it) {
                        // Assumes an address opened for editing has a non-null id. The view
                        // model's deletedId then triggers the success toast and finish.
                        currentAddress()?.let { address ->
                            viewModel.deleteUserAddress(address.id!!)
                        }
                    }
                },
            )

        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "addressInformation")
    }

    /**
     * An empty phone shows no error but still keeps saving disabled. For example, "123" shows the
     * hint and disables save. Save needs a valid phone plus a name, region text and detail text
     * that are all non-empty.
     */
    private fun updateSaveButton() {
        val phone = bind.inputPhone.getContent()?.trim()?.toString() ?: ""
        val check = TextFormatUtils.isPhoneNumber(phone)
        if (!check && phone.isNotEmpty()) {
            bind.inputPhone.setError("请输入11位联系号码")
        } else {
            bind.inputPhone.setError(null)
        }
        bind.txtSave.isEnabled = check
                && !bind.inputName.getContent().isNullOrEmpty()
                && !bind.inputAddress1.getContent().isNullOrEmpty()
                && !bind.inputAddress2.getContent().isNullOrEmpty()
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun currentAddress(): UserAddress? {
        return lazyAddress.value
    }

    /**
     * In edit mode the parsed object is overwritten; otherwise a fresh one is created and
     * remembered in address. regionId stays null if no region was ever picked or stored.
     */
    private fun saveAddress() {
        // 尝试保存地址
        val address = currentAddress() ?: UserAddress().apply {
            this@StarCoinAddAddressActivity.address = this
        }
        address.contact = bind.inputName.getContent()
        address.addressText = bind.inputAddress1.getContent()
        address.detailAddress = bind.inputAddress2.getContent()
        address.phone = bind.inputPhone.getContent()
        address.regionId = regionId
        viewModel.saveUserAddress(address)
    }

    private fun showAddressPicker() {
        // The picker's text goes through contentListener under the address-line id, so it is
        // written into the field and the save button is re-checked.
        AddressPickerDialog.newInstance(0) { content, id ->
            contentListener(content, R.id.input_address1)
            regionId = id
            edited = true
        }
            .show(
                supportFragmentManager,
                "addressPicker"
            )
    }

    /**
     * Finishing here always reports RESULT_OK, with no data.
     */
    private fun confirmExit() {
        if(currentAddress() != null){
            if (edited) {
                // 如果有内容，弹窗确认
                ExchangeDialogs.showCommonPrompt(this, "确定退出吗？") {
                    if (it) {
                        finishWithResult()
                    }
                }
            } else {
                finishWithResult()
            }
        }else{
            if(edited){
                // In add mode, choosing "continue" keeps the screen open. Only the cancel choice,
                // for filling in later, leaves the screen.
                ExchangeDialogs.showCommonPrompt(this, "还差一点点填写完成，是否继续填写？", confirmText = "继续填写", cancelText = "下次填写") {
                    if (!it) {
                        if(currentAddress() == null){
                            finishWithResult()
                        }
                    }
                }
            }else{
                finishWithResult()
            }
        }
    }
}
