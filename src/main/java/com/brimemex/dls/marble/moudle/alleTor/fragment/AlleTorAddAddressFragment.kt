/*
 * Provides a form fragment for creating or editing a user's postal address, with two parallel sets
 * of buttons chosen by ladderType. initViews wires the buttons and fills the four inputs from the
 * passed address or from a saved draft. Every input change goes through onInputChanged, which sets
 * hasInput and re-checks whether saving is allowed. saveAddress and the delete confirmation call
 * the view model, and the observers set up in loadData return the outcome to the parent fragment
 * manager and close the fragment. handleExit decides whether leaving needs a prompt and, for a new
 * address, can store the unfinished input for the next visit.
 */
package com.brimemex.dls.marble.moudle.alleTor.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.FragmentAlleTorAddAddressBinding
import app.dialog.ExchangeDialogs
import app.util.PrefsUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.common.address.AddressPickerDialog
import com.brimemex.dls.marble.common.address.AddressRepository
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ResultState
import com.brimemex.dls.marble.common.base.typedPropertyKey
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddressResult
import com.brimemex.dls.marble.moudle.alleTor.findSelectedAddress
import com.brimemex.dls.marble.moudle.alleTor.vm.UserAddressViewModel
import teen.fragment.BaseTeenFragment

class AlleTorAddAddressFragment() : BaseTeenFragment<FragmentAlleTorAddAddressBinding>() {
    /**
     * Present only when the fragment was opened to edit an existing address; null means a new
     * address is being created, and most branches below test this.
     */
    private val userAddress: UserAddress? by typedPropertyKey("userAddress")
    /**
     * Set by saveAddress for a new address, so the save observer can fall back to it when the
     * server result has no selected address.
     */
    private var pendingAddress: UserAddress? = null
    /**
     * Falls back to an empty string when the "ladderId" argument is missing; used only as an
     * analytics value.
     */
    private val ladderId: String by typedPropertyKeyWithValue("ladderId", "")

    /**
     * Region picked in the address dialog or taken from the loaded address; it stays 0 when
     * neither supplied one, and that 0 is still written into saved addresses and drafts.
     */
    private var regionId = 0L
    /**
     * Becomes true on the first content change reported by any input and is never reset;
     * handleExit uses it to decide whether editing an existing address needs a prompt.
     */
    private var hasInput = false

    val viewModel: UserAddressViewModel by viewModels()

    /**
     * Defaults to 18 when the argument is missing; 18 selects the first set of buttons and any
     * other value selects the Ws set.
     */
    val ladderType: Int by typedPropertyKeyWithValue("ladderType", 18)

    // Called by every input field whenever its text changes
    private val inputChangeListener: (String?, Int) -> Unit = { inputValue, inputId ->
        onInputChanged(inputValue, inputId)
    }

    /**
     * Each visible action has two buttons, and only the one matching ladderType is shown; both
     * buttons of a pair call the same handler and differ only in sound pool name.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        val btnBack = bind.btnBack
        btnBack.visibility =
            if (this.ladderType == 18) View.VISIBLE else View.GONE
        btnBack.setOnClickListener(
            TrackingDebouncedClickListener(
                "dorbeLor",
                R.raw.sound_click,
                View.OnClickListener {
                    this.handleExit()
                })
        )
        val btnBackWs = bind.btnBackWs
        btnBackWs.visibility = if (this.ladderType != 18) View.VISIBLE else View.GONE
        btnBackWs.setOnClickListener(
            TrackingDebouncedClickListener(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.sound_click,
                View.OnClickListener {
                    this.handleExit()
                })
        )
        val btnConfirm = bind.btnConfirm
        btnConfirm.visibility =
            if (this.ladderType == 18) View.VISIBLE else View.GONE
        btnConfirm.setOnClickListener(
            TrackingDebouncedClickListener(
                "dorbeLor",
                R.raw.sound_click,
                View.OnClickListener {
                    AnalysisApi.clickModItem(this, "", "save", "ladderID", ladderId)
                    this.saveAddress()
                })
        )
        val btnConfirmWs = bind.btnConfirmWs
        btnConfirmWs.visibility =
            if (this.ladderType != 18) View.VISIBLE else View.GONE
        btnConfirmWs.setOnClickListener(
            TrackingDebouncedClickListener(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.sound_click,
                View.OnClickListener {
                    AnalysisApi.clickModItem(this, "", "save", "ladderID", ladderId)
                    this.saveAddress()
                })
        )
        val btnDelete = bind.btnDelete
        btnDelete.visibility =
            if (this.ladderType == 18) View.VISIBLE else View.GONE
        btnDelete.setOnClickListener(
            TrackingDebouncedClickListener(
                "dorbeLor",
                R.raw.sound_click,
                View.OnClickListener {
                    this.confirmDelete()
                })
        )
        // Overrides the visibility set just above, so the delete button also needs an existing
        // address; a new address can't be deleted.
        bind.btnDelete.visibility = if (this.userAddress != null && this.ladderType == 18) View.VISIBLE else View.GONE
        val btnDeleteWs = bind.btnDeleteWs
        btnDeleteWs.visibility = if (this.ladderType != 18) View.VISIBLE else View.GONE
        btnDeleteWs.setOnClickListener(
            TrackingDebouncedClickListener(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.sound_click,
                View.OnClickListener {
                    this.confirmDelete()
                })
        )
        // Same rule for the Ws delete button: it is shown only when editing and ladderType is not
        // 18.
        bind.btnDeleteWs.setVisibility(
            if (this.userAddress != null && this.ladderType != 18) View.VISIBLE else View.GONE
        )
        // With no address argument, the form is refilled from the draft that onDiscardDraftTeen or
        // onDiscardDraftWs stored under the same preference file and key.
        fillForm(this.userAddress ?: (PrefsUtils.getObjectFromHex(
            SP_TEMP_ADDRESS,
            LAST_INPUT_ADDRESS_KEY
        ) as UserAddress?))

        // The label differs depending on whether a new address is created or an existing one is
        // edited.
        bind.btnConfirm.text =
            if ((this.userAddress == null)) "保存并使用地址" else "保存地址"
        bind.tvConfirm.text =
            if ((this.userAddress == null)) "保存并使用地址" else "保存地址"
        // Runs once here so the confirm button starts disabled or enabled to match the prefilled
        // content.
        updateButtonState()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // When the save succeeds: a new address sends the selected address from the result (or
        // pendingAddress if none is found) under "new_address" and clears the stored draft; an
        // edit sends the whole result under "address_list". Either way the fragment then closes.
        viewModel.addressResult.observe(
            this,
            Observer { addressResult: UserAddressResult? ->
                if (this.userAddress == null) {
                    val parentFragmentManager = parentFragmentManager
                    val bundle = Bundle()
                    val findSelectedAddress = addressResult!!.findSelectedAddress()
                    bundle.putSerializable("data_result", findSelectedAddress ?: pendingAddress)
                    parentFragmentManager.setFragmentResult("new_address", bundle)
                    PrefsUtils.removePref(SP_TEMP_ADDRESS, LAST_INPUT_ADDRESS_KEY)
                } else {
                    val parentFragmentManager = parentFragmentManager
                    val bundle = Bundle()
                    bundle.putSerializable("data_result", addressResult)
                    parentFragmentManager.setFragmentResult("address_list", bundle)
                }
                this.popFragment()
            })
        // Loading shows the loading view; an error shows the content again plus a failure toast;
        // any other state just shows the content.
        viewModel.requestStatusLiveData.observe(
            this,
            Observer { resultState: ResultState? ->
                if (resultState is ResultState.LoadingState) {
                    showLoading()
                } else if (resultState is ResultState.ErrorState) {
                    showContent()
                    AHToastUtils.showPlainToast("请求失败")
                } else {
                    showContent()
                }
            })
        // After a delete succeeds, the id is removed from the shared AddressRepository cache,
        // passed to the parent under "delete_address", and the fragment closes.
        viewModel.deletedId.observe(
            this,
            Observer { id: Long? ->
                AddressRepository.instance.removeAddressById(id!!)
                val parentFragmentManager = parentFragmentManager
                val bundle = Bundle()
                bundle.putSerializable("data_result", id)
                parentFragmentManager.setFragmentResult("delete_address", bundle)
                this.popFragment()
            })
    }

    /**
     * Reports a screen view on every resume, with a screen name that depends on whether ladderType
     * is 18.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.showHolderItem(
            this,
            if ((this.ladderType
                        == 18)
            ) "addressInformation" else "redeemAddressInformation",
            "ladderID",
            ladderId
        )
    }

    /**
     * All four inputs share inputChangeListener, so edits in any of them go through
     * onInputChanged.
     */
    fun fillForm(address: UserAddress?) {
        bind.inputName.configure(
            this.ladderType,
            "收件人",
            if (address == null) null else address.getContact(),
            maxLength = 20,
            hint = "收件人姓名",
            onContentChanged = inputChangeListener
        )
        bind.inputPhone.configure(
            this.ladderType,
            "手机号",
            if (address == null) null else address.getPhone(),
            1,
            15,
            "收件人手机号",
            onContentChanged = inputChangeListener
        )
        // The address text is shown only when the address has a region id, so a draft or address
        // without one starts with this field empty.
        val inputAddress1 = bind.inputAddress1
        val ladderType = this.ladderType
        inputAddress1.configure(
            ladderType,
            "所在地址",
            if (address?.getRegionId() != null && address != null) address.getAddressText() else null,
            2,
            hint = "省市区县、乡镇等",
            clickAction = {
                this.showAddressPicker()
            },
            onContentChanged = inputChangeListener
        )
        bind.inputAddress2.configure(
            this.ladderType,
            "详细地址",
            if (address == null) null else address.getDetailAddress(),
            maxLength = 50,
            hint = "街道、楼牌号等",
            onContentChanged = inputChangeListener
        )
        // regionId is copied only when present; otherwise it keeps its current value, 0 on a fresh
        // fragment.
        if (address != null) {
            val addressRegionId = address.getRegionId()
            if (addressRegionId != null) {
                this.regionId = addressRegionId
            }
        }
    }

    /**
     * The phone error appears only for non-empty text that fails the check; for example input "  "
     * trims to "", so there is no error, but saving stays disabled.
     */
    private fun updateButtonState() {
        val content: String? = bind.inputPhone.getContent()
        val trim = if (content == null) "" else content.trim().toString()
        val phoneNumber = TextFormatUtils.isPhoneNumber(trim)
        if (!phoneNumber && trim.length > 0) {
            bind.inputPhone.setError("请输入11位联系号码")
        } else {
            bind.inputPhone.setError(null)
        }
        // Saving needs a valid phone plus non-empty name, address and detail fields; the name,
        // address and detail fields are not trimmed here, so a name of only spaces still counts as
        // filled.
        val canConfirm: Boolean = phoneNumber && !bind.inputName.getContent()
            .isNullOrEmpty() && !bind.inputAddress1.getContent()
            .isNullOrEmpty() && !bind.inputAddress2.getContent().isNullOrEmpty()
        // Only the confirm button visible for this ladderType is updated; for the Ws button the
        // text color is set on tvConfirm, which carries its label.
        if (this.ladderType == 18) {
            bind.btnConfirm.setEnabled(canConfirm)
            bind.btnConfirm.setBackgroundResource(if (canConfirm) R.drawable.back_button_yellow else R.drawable.back_button_gray)
            bind.btnConfirm.setTextColor(
                ResUtils.getColor(
                    if (canConfirm) R.color.color_673800 else R.color.white
                )
            )
        } else {
            bind.btnConfirmWs.setEnabled(canConfirm)
            bind.btnConfirmWs.setBackgroundResource(if (canConfirm) R.drawable.bg_ws_ladder_button_important else R.drawable.bg_ws_ladder_button_disable)
            bind.tvConfirm.setTextColor(
                ResUtils.getColor(
                    if (canConfirm) R.color.color_834700 else R.color.color_927E65
                )
            )
        }
    }

    /**
     * Editing path: with no input changes, the fragment closes at once; otherwise a confirmation
     * prompt is shown. New-address path: if every field is empty it closes; otherwise a prompt
     * offers to keep filling in or leave.
     */
    fun handleExit() {
        if (this.userAddress != null) {
            if (this.hasInput) {
                if (this.ladderType == 18) {
                    ExchangeDialogs.showExchangePrompt(
                        requireContext(),
                        "确定退出吗？"
                    ) { confirmed ->
                        this.onExitConfirmedTeen(confirmed)
                    }
                } else {
                    ExchangeDialogs.showWsExchangePrompt(
                        requireContext(),
                        "确定退出吗？"
                    ) { confirmed ->
                        this.onExitConfirmedWs(confirmed)
                    }
                    // These returns stop the method so it does not fall through to the new-address
                    // branch below.
                    return
                }
                return
            }
            popFragment()
            return
        }
        // Returns null only when all four fields are empty, which is what allows closing without a
        // prompt.
        val buildAddressFromInput: UserAddress? = buildAddressFromInput()
        if (buildAddressFromInput == null) {
            popFragment()
        } else if (this.ladderType == 18) {
            ExchangeDialogs.showExchangePrompt(
                requireContext(),
                "还差一点点填写完成，是否继续填写？",
                confirmText = "继续填写",
                cancelText = "下次填写"
            ) { confirmed ->
                this.onDiscardDraftTeen(buildAddressFromInput, confirmed)
            }
        } else {
            ExchangeDialogs.showWsExchangePrompt(
                requireContext(),
                "还差一点点填写完成，是否继续填写？",
                confirmText = "继续填写",
                cancelText = "下次填写"
            ) { confirmed ->
                this.onDiscardDraftWs(buildAddressFromInput, confirmed)
            }
        }
    }

    /**
     * A confirmed prompt closes the fragment; a cancelled one leaves the form open.
     */
    private fun onExitConfirmedTeen(confirmed: Boolean) {
        if ((confirmed)) {
            popFragment()
        }
    }

    private fun onExitConfirmedWs(confirmed: Boolean) {
        if ((confirmed)) {
            popFragment()
        }
    }

    // Leaving without finishing keeps the unfinished input for the next visit
    private fun onDiscardDraftTeen(address: UserAddress, confirmed: Boolean) {
        val userAddress = this.userAddress
        if (!(confirmed) && userAddress == null) {
            // The draft is stored through PrefsUtils as a hex-encoded object and read back by
            // initViews on the next visit.
            PrefsUtils.putObjectAsHex(
                SP_TEMP_ADDRESS,
                LAST_INPUT_ADDRESS_KEY,
                address
            )
            popFragment()
        }
    }

    /**
     * Same behavior as onDiscardDraftTeen, for prompts shown with the Ws dialog.
     */
    private fun onDiscardDraftWs(address: UserAddress, confirmed: Boolean) {
        val userAddress = this.userAddress
        if (!(confirmed) && userAddress == null) {
            PrefsUtils.putObjectAsHex(
                SP_TEMP_ADDRESS,
                LAST_INPUT_ADDRESS_KEY,
                address
            )
            popFragment()
        }
    }

    /**
     * Only the address field gets its trimmed text written back; this is how a picked address text
     * reaches the field, since onAddressPicked goes through the same listener.
     */
    private fun onInputChanged(inputValue: String?, inputId: Int) {
        val trim = if (inputValue == null) "" else inputValue.trim().toString()
        if (inputId == R.id.input_address1) {
            bind.inputAddress1.setContent(trim)
        }
        this.hasInput = true
        updateButtonState()
    }

    /**
     * A draft is built if at least one field has content, so a single filled field is enough;
     * unlike updateButtonState, no field is checked for validity.
     */
    fun buildAddressFromInput(): UserAddress? {
        if (!(bind.inputName.getContent()
                .isNullOrEmpty()) || !(bind.inputPhone.getContent()
                .isNullOrEmpty()) || !(bind.inputAddress1.getContent()
                .isNullOrEmpty()) || !(bind.inputAddress2.getContent().isNullOrEmpty())
        ) {
            val userAddress = UserAddress()
            userAddress.setContact(bind.inputName.getContent())
            userAddress.setPhone(bind.inputPhone.getContent())
            userAddress.setAddressText(bind.inputAddress1.getContent())
            userAddress.setDetailAddress(bind.inputAddress2.getContent())
            userAddress.setRegionId(this.regionId)
            return userAddress
        }
        return null
    }

    /**
     * An existing address object is changed in place; a new one is also kept in pendingAddress for
     * the save observer. Whether the input is valid is enforced only by the enabled state of the
     * confirm button.
     */
    private fun saveAddress() {
        var userAddress = this.userAddress
        if (userAddress == null) {
            val newAddress = UserAddress()
            this.pendingAddress = newAddress
            userAddress = newAddress
        }
        userAddress.setContact(bind.inputName.getContent())
        userAddress.setAddressText(bind.inputAddress1.getContent())
        userAddress.setDetailAddress(bind.inputAddress2.getContent())
        userAddress.setPhone(bind.inputPhone.getContent())
        userAddress.setRegionId(this.regionId)
        viewModel.saveUserAddress(userAddress)
    }

    /**
     * The picker is shown through childFragmentManager and returns both the display text and the
     * region id through onAddressPicked.
     */
    private fun showAddressPicker() {
        AddressPickerDialog.newInstance(
            this.ladderType
        ) { str: String, pickedRegionId: Long ->
            this.onAddressPicked(str, pickedRegionId)
        }.show(
            childFragmentManager,
            "addressPicker"
        )
    }

    /**
     * The text goes through the shared listener first, so hasInput and the button state refresh;
     * regionId is set afterwards, which is fine because updateButtonState does not read it.
     */
    private fun onAddressPicked(text: String, regionId: Long) {
        inputChangeListener(text, R.id.input_address1)
        this.regionId = regionId
    }

    /**
     * Shows a delete prompt styled by ladderType; nothing is deleted until the user confirms.
     */
    fun confirmDelete() {
        if (this.ladderType == 18) {
            ExchangeDialogs.showExchangePrompt(
                requireContext(),
                "是否删除？",
                confirmText = ResUtils.getString(R.string.delete)
            ) { confirmed ->
                this.confirmDeleteTeen(confirmed)
            }
        } else {
            ExchangeDialogs.showWsExchangePrompt(
                requireContext(),
                "是否删除？",
                confirmText = ResUtils.getString(R.string.delete)
            ) { confirmed ->
                this.confirmDeleteWs(confirmed)
            }
        }
    }

    /**
     * Deletes only when the user confirmed and an existing address was passed in.
     */
    private fun confirmDeleteTeen(confirmed: Boolean) {
        val userAddress = this.userAddress
        if ((confirmed) && userAddress != null) {
            viewModel.deleteUserAddress(userAddress.getId()!!)
        }
    }

    /**
     * Same behavior as confirmDeleteTeen, for the Ws dialog.
     */
    private fun confirmDeleteWs(confirmed: Boolean) {
        val userAddress = this.userAddress
        if ((confirmed) && userAddress != null) {
            viewModel.deleteUserAddress(userAddress.getId()!!)
        }
    }

    companion object {
        /**
         * Preference key under which the unfinished new-address draft is stored and later removed.
         */
        const val LAST_INPUT_ADDRESS_KEY = "last_input_address"

        const val SP_TEMP_ADDRESS = "sp_temp_address"

        /**
         * The argument keys set here must match the keys read by the property delegates at the top
         * of the class; the address is added only when given, which is what puts the fragment into
         * edit mode.
         */
        fun create(
            ladderType: Int,
            ladderId: String,
            address: UserAddress? = null
        ): com.brimemex.dls.marble.moudle.alleTor.fragment.AlleTorAddAddressFragment {
            val f = com.brimemex.dls.marble.moudle.alleTor.fragment.AlleTorAddAddressFragment()
            val args = Bundle()
            if ((address != null)) args.putSerializable("userAddress", address)
            args.putInt("ladderType", ladderType)
            args.putString("ladderId", ladderId)
            f.setArguments(args)
            return f
        }
    }
}
