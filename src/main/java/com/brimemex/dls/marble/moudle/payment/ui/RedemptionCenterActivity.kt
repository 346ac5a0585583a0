/*
 * Shows a redemption center screen: a list of the user's redeem codes followed by a two-tab input
 * panel, all in one RecyclerView through a ConcatAdapter2. Data flows from PaymentViewModel:
 * reloadData fetches the code list, whose observer fills the list and the instruction texts, while
 * redeem actions on the list or the inputs go back to the view model. When a redeem result
 * arrives, its observer shows a global popup, clears both editors, removes the matching code from
 * the list, notifies cached callbacks and persists the result. The code list shows two rows plus
 * an expand row until the user expands it.
 */
package com.brimemex.dls.marble.moudle.payment.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.ItemRedeemCodeInputBinding
import app.binding.ItemRedeemPasswordInputBinding
import app.binding.RedeemSuccessBinding
import app.binding.RedemptionCenterBinding
import app.core.UserSession
import app.util.KeyboardUtils as ActivityUtils
import app.util.BarUtils
import app.util.ResUtils
import app.view.inflateView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult
import com.brimemex.dls.marble.moudle.payment.vm.PaymentViewModel
import com.brimemex.dls.marble.moudle.payment.vm.removeDashes
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.other.globalpopup.GlobalPopupManager

/**
 * 兑换中心
 */
class RedemptionCenterActivity : BaseVMActivity<RedemptionCenterBinding, PaymentViewModel>(){

    /**
     * Holds the code list first and the input panel second, in the order they are added in
     * initViews.
     */
    private val groupAdapter: ConcatAdapter2 by lazy { ConcatAdapter2() }
    private val codeListAdapter by lazy { CodeListAdapter() }
    /**
     * A single fixed view using item_redeem_input, bound to the same RecyclerView; its tab layout
     * and editor container are looked up through it below.
     */
    private val inputAdapter by lazy { SingleViewAdapter(bind.recyclerview, R.layout.item_redeem_input) }

    /**
     * Builds the whole screen once: header actions, the concatenated adapter, both tab editors,
     * the tab switch logic and the two LiveData observers, all of which capture the two input
     * bindings.
     */
    override fun initViews(savedInstanceState: Bundle?) {

        BarUtils.makeStatusBarTransparent(this.window)
        bind.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        bind.tvRedemptionHistory.setOnClickListener {
            AnalysisApi.clickModItem(this, "", "exchangeRecord")
            RedeemHistoryActivity.start(this)
        }
        // Exposure tracking is attached here and resumed in onResume.
        ExposureTracker.attach(bind.recyclerview, this)
        bind.recyclerview.adapter = groupAdapter
        groupAdapter.addAdapter(codeListAdapter)
        groupAdapter.addAdapter(inputAdapter)
        (bind.recyclerview.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)

        // Tab 0 hosts the code editor and tab 1 the password editor; only one of their roots is
        // inside editorContainer at a time.
        inputAdapter.findViewById<XTabLayout>(R.id.tabLayout).apply {
            val editorContainer = inputAdapter.findViewById<FrameLayout>(R.id.fl_container)
            addTab(newTab().apply { setText("兑换码") })
            addTab(newTab().apply { setText("兑换口令") })
            // First Tab
            val codeInputBinding = ItemRedeemCodeInputBinding.inflate(layoutInflater, editorContainer, false)
            with(codeInputBinding) {
                imgClear.isVisible = false
                // The button starts dimmed and disabled, matching what afterTextChanged sets for
                // an empty editor.
                txtRedeemNow.alpha = 0.3f
                txtRedeemNow.isEnabled = false
                editor.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // Enables the button only at 16 or more characters, e.g. 15 characters keep it
                    // at alpha 0.3 and disabled.
                    override fun afterTextChanged(s: Editable?) {
                        imgClear.isVisible = !s.isNullOrEmpty()

                        val len = s?.length ?: 0
                        if (len < 16) {
                            txtRedeemNow.alpha = 0.3f
                            txtRedeemNow.isEnabled = false
                        } else {
                            txtRedeemNow.alpha = 1f
                            txtRedeemNow.isEnabled = true
                        }

                        // Codes are cut to 16 characters
                        if (len > 16) {
                            val selection = editor.selectionEnd
                            editor.setText(s!!.subSequence(0, 16))
                            editor.setSelection(minOf(selection, 16))
                        }
                    }
                })
                imgClear.setOnClickListener {
                    // Clearing re-runs afterTextChanged with empty text, which hides this button
                    // and disables redeem.
                    editor.setText(null)
                }
                // Throttled; a signed-out user is sent to AuthActivity instead of redeeming, and
                // the click is tracked in both cases.
                txtRedeemNow.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                    if (UserSession.getInstance().hasUserInfo()) {
                        viewModel.useRedeemCodeText(editor.text.toString())
                        ActivityUtils.hideSoftInput(editor.windowToken)
                    } else {
                        AuthActivity.start(this@RedemptionCenterActivity)
                    }
                    AnalysisApi.clickModItem(this@RedemptionCenterActivity, "", "exchangeNow")
                }))
            }
            // Only the code editor is attached at start; the password editor is attached only when
            // tab 1 is selected.
            editorContainer.addView(codeInputBinding.root)
            // Second Tab
            val passwordInputBinding = ItemRedeemPasswordInputBinding.inflate(layoutInflater, editorContainer, false)
            with(passwordInputBinding) {
                imgClear.isVisible = false
                txtRedeemNow.alpha = 0.3f
                txtRedeemNow.isEnabled = false
                editor.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        imgClear.isVisible = !s.isNullOrEmpty()

                        val len = s?.length ?: 0
                        // Any non-empty password enables the button; unlike the code tab there is
                        // no length cap.
                        if (len < 1) {
                            txtRedeemNow.alpha = 0.3f
                            txtRedeemNow.isEnabled = false
                        } else {
                            txtRedeemNow.alpha = 1f
                            txtRedeemNow.isEnabled = true
                        }
                    }
                })
                imgClear.setOnClickListener {
                    editor.setText(null)
                }
                // Same login check as the code tab, but calls useRedeemPassword and sends no click
                // event.
                txtRedeemNow.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                    if (UserSession.getInstance().hasUserInfo()) {
                        viewModel.useRedeemPassword(editor.text.toString())
                        ActivityUtils.hideSoftInput(editor.windowToken)
                    } else {
                        AuthActivity.start(this@RedemptionCenterActivity)
                    }
                }))
            }
            addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: XTabLayout.TabItem) {
                    // Removing all views first makes sure the two editor roots are never attached
                    // together.
                    editorContainer.removeAllViews()
                    when (tab.position) {
                        0 -> {
                            editorContainer.addView(codeInputBinding.root)
                            AnalysisApi.trackItem("", "redemptionCode")
                        }
                        1 -> {
                            editorContainer.addView(passwordInputBinding.root)
                            AnalysisApi.trackItem("", "exchangePasswordTab")
                        }
                        else -> {}
                    }
                }
                override fun onTabUnselected(tab: XTabLayout.TabItem) {}
                override fun onTabReselected(tab: XTabLayout.TabItem) {}
            })

            // Init Data
            viewModel.redeemCodeListLiveData.observe(this@RedemptionCenterActivity) { result: RedeemCodeListResult? ->
                if (result == null) return@observe
                codeListAdapter.updateAll(result.redeemCodeList)
                codeInputBinding.txtInstructions.text = result.note
                passwordInputBinding.txtInstructions.text = result.passwordNote
            }

            // Runs for every redeem result, whether it came from a list row, the code editor or
            // the password editor.
            viewModel.redeemResultLiveData.observe(this@RedemptionCenterActivity) {
                val data = it!!

                GlobalPopupManager.showPopup(
                    type = "REDEEM_CODE",
                    data = data
                )

                // Clicking both clear buttons empties both editors, so their watchers also disable
                // both redeem buttons.
                codeInputBinding.imgClear.performClick()
                passwordInputBinding.imgClear.performClick()

                // Drops the redeemed code from the visible list if a matching entry is found.
                codeListAdapter.removeCode(data)

                // Notify the callbacks registered for redeem results
                (CommonCallbackManager.cachedMap[RedeemCodeListResult.RedeemResult::class.java]
                        as? Iterable<IGlobalCallback<RedeemCodeListResult.RedeemResult>>)
                    ?.forEach { callback ->
                        callback.executeCallback(data)
                    }

                // The result is also stored under the key "redeem_result" through
                // PersistentLiveData.
                val store = PersistentLiveData.createTyped(
                    localName = "redeem_result",
                    type = RedeemCodeListResult.RedeemResult::class.java
                )
                store.setValueAndPersist(data)
            }
        }
    }
    /**
     * Tracks the page view and resumes exposure tracking on every return to the screen.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "exchangePage")
        ExposureTracker.resume(bind.recyclerview, this)
    }
    /**
     * The first load and any login or logout all fetch the code list again, so the list follows
     * the current user.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        reloadData()
    }

    override fun onUserLogin(userInfo: UserInfo?) {
        reloadData()
    }

    override fun onUserLogout() {
        reloadData()
    }

    override fun reloadData() {
        viewModel.fetchRedeemCodeList()
    }

    override fun createViewModel(): PaymentViewModel {
        return PaymentViewModel()
    }

    /**
     * Called 200 ms after an expand, so the expand row's change is dispatched while change
     * animations are still off.
     */
    private fun enableItemAnimator(recyclerView: RecyclerView) {
        (recyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(true)
    }
    /**
     * Called 200 ms after a collapse, restoring the state set in initViews.
     */
    private fun disableItemAnimator(recyclerView: RecyclerView) {
        (recyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
    }
    /**
     * Shows the codes with a collapsible tail. While collapsed, itemCount is min(size, 3): rows 0
     * and 1 are normal and row 2 is an expand row with a faded bottom. While expanded, every code
     * is shown and the last one carries the collapse control.
     */
    private inner class CodeListAdapter :
        PreloadingRecyclerAdapter<RedeemCodeListResult.RedeemCode>(R.layout.item_redeem_code) {
        /**
         * Toggled only by the footer clicks in viewBindData; it drives itemCount, getItemViewType
         * and computeViewType.
         */
        var expanded = false
        val collapsedCount = 3
        val TYPE_NORMAL = 0
        val TYPE_HIDDEN = -1
        val TYPE_EXPAND = 1
        val TYPE_COLLAPSE = 2

        /**
         * Same as computeViewType but with an explicit list, used by DiffCallback for the old
         * list.
         */
        fun viewTypeOf(i: Int, d: List<RedeemCodeListResult.RedeemCode>): Int {
            return computeViewType(i, d)
        }

        /**
         * Collapsed: positions 0 and 1 give TYPE_NORMAL, 2 gives TYPE_EXPAND, and higher positions
         * give TYPE_HIDDEN. Expanded with 5 codes: positions 0 to 3 give TYPE_NORMAL and position
         * 4 gives TYPE_COLLAPSE. Expanded with fewer than 3 codes, every row is normal.
         */
        fun computeViewType(
            i: Int,
            d: List<RedeemCodeListResult.RedeemCode> = mDatas
        ) = when {
            expanded -> when {
                i == d.lastIndex && d.size >= collapsedCount -> TYPE_COLLAPSE
                else -> TYPE_NORMAL
            }
            i < collapsedCount - 1 -> TYPE_NORMAL
            i == collapsedCount - 1 -> TYPE_EXPAND
            else -> TYPE_HIDDEN
        }
        /**
         * List sizes are passed explicitly because itemCount depends on expanded, not only on list
         * size.
         */
        private inner class DiffCallback(
            private val oldList: List<RedeemCodeListResult.RedeemCode>,
            private val oldSize: Int,
            private val newList: List<RedeemCodeListResult.RedeemCode>,
            private val newSize: Int
        ) : DiffUtil.Callback() {
            override fun getOldListSize() = oldSize

            override fun getNewListSize() = newSize

            override fun areContentsTheSame(
                oldItemPos: Int,
                newItemPos: Int
            ): Boolean {
                // Contents count as equal when the row keeps the same display type; both sides use
                // the current expanded flag.
                return viewTypeOf(
                    oldItemPos,
                    oldList
                ) == computeViewType(newItemPos)
            }

            override fun areItemsTheSame(oldItemPos: Int, newItemPos: Int): Boolean {
                // Rows are matched by equality of the RedeemCode objects.
                return oldList[oldItemPos] == newList[newItemPos]
            }
        }
        /**
         * Collapsed with 5 codes, removing index 0 keeps itemCount at 3, since min(4, 3) is 3, and
         * the diff moves the rows up; expanded, the count drops from 5 to 4.
         */
        fun removeCode(code: RedeemCodeListResult.RedeemCode) {
            // Both sides go through removeDashes() and lowercase() before comparing, so letter
            // case does not matter; only the first match is removed.
            val index = mDatas.indexOfFirst { it.removeDashes().lowercase() == code.removeDashes().lowercase() }
            if (index >= 0) {
                val oldSize = itemCount
                // The list is copied before removal so DiffUtil can compare the old and new
                // states.
                val oldList = mDatas.toMutableList()
                mDatas.removeAt(index)
                val newSize = itemCount
                DiffUtil.calculateDiff(DiffCallback(oldList, oldSize, mDatas, newSize))
                    .dispatchUpdatesTo(this)
            }
        }

        override fun createViewHolderInternal(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerViewHolder {
            // View type 0 comes from getItemViewType for collapsed positions 2 and up and gets a
            // plain holder; every other row gets a ModuleItemHolder tagged "exchangeMod" with its
            // own parameter map.
            return if (viewType == 0) {
                RecyclerViewHolder(parent, mLayoutId)
            } else  {
                ModuleItemHolder(
                    parent.inflateView(mLayoutId, false),
                    parent.context, "exchangeMod", HashMap()
                )
            }
        }

        override fun viewBindData(
            holder: RecyclerViewHolder, code: RedeemCodeListResult.RedeemCode, position: Int
        ) {
            val fadingEdgeLayout = holder.getView(R.id.fadingEdgeLayout) as FadingEdgeLayout
            val textFooter = holder.getView(R.id.txt_footer) as TextView
            (holder.getView(R.id.txt_name) as TextView).text = code.name
            (holder.getView(R.id.txt_code) as TextView).text = code.code
            (holder.getView(R.id.txt_valid_period) as TextView).text = code.validPeriodNote
            // The layout comes from computeViewType, not from the holder's view type, and every
            // branch except TYPE_HIDDEN resets the height, fade and footer.
            val viewType = computeViewType(position)
            when (viewType) {
                TYPE_NORMAL -> {
                    holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    fadingEdgeLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    fadingEdgeLayout.setFadeSizes(0, 0, 0, 0)
                    textFooter.isVisible = false
                }
                TYPE_EXPAND -> {
                    // The expand row is cut to 67dp with a 48dp content area and a 45dp fade edge,
                    // so the third code shows only partly.
                    holder.itemView.layoutParams.height = ResUtils.roundDpToPx(67f)
                    fadingEdgeLayout.layoutParams.height = ResUtils.roundDpToPx(48f)
                    fadingEdgeLayout.setFadeSizes(0, 0, ResUtils.roundDpToPx(45f), 0)
                    textFooter.isVisible = true
                    ResUtils.getDrawable(R.drawable.down_arrow_white).apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                        textFooter.setCompoundDrawables(null, null, this, null)
                    }
                    // Counts codes not shown in full, e.g. 5 codes give 5 - 2 = 3, since the
                    // expand row's code is included.
                    textFooter.text = ResUtils.getFormattedString(R.string.view_the_remaining_redeem_coupon, mDatas.size - (collapsedCount - 1))
                    textFooter.setOnClickListener {
                        // Rebinds row 2 as normal and inserts the rows from position 3 on, e.g. 5
                        // codes insert positions 3 and 4.
                        expanded = true
                        notifyItemChanged(collapsedCount - 1)
                        notifyItemRangeInserted(collapsedCount, mDatas.size - collapsedCount)
                        bind.recyclerview.postDelayed({ enableItemAnimator(bind.recyclerview) }, 200)
                        AnalysisApi.clickModItem(this@RedemptionCenterActivity, "exchangeMod", "allExchange","state","1")

                    }
                }
                TYPE_COLLAPSE -> {
                    // The collapse row uses a fixed height of 168dp.
                    holder.itemView.layoutParams.height = ResUtils.roundDpToPx(168f)
                    fadingEdgeLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    fadingEdgeLayout.setFadeSizes(0, 0, 0, 0)
                    textFooter.isVisible = true
                    ResUtils.getDrawable(R.drawable.up_arrow_white).apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                        textFooter.setCompoundDrawables(null, null, this, null)
                    }
                    textFooter.text = ResUtils.getString(R.string.pack)
                    textFooter.setOnClickListener {
                        // Mirrors the expand click: row 2 goes back to the expand layout and rows
                        // 3 onward are removed from the adapter.
                        expanded = false
                        notifyItemChanged(collapsedCount - 1)
                        notifyItemRangeRemoved(collapsedCount, mDatas.size - collapsedCount)
                        bind.recyclerview.postDelayed({ disableItemAnimator(bind.recyclerview) }, 200)
                        AnalysisApi.clickModItem(this@RedemptionCenterActivity, "exchangeMod", "allExchange","state","0")
                    }
                }
                TYPE_HIDDEN -> {
                    // Hidden rows stay bound but take no space.
                    holder.itemView.layoutParams.height = 0
                }
            }
            // The heights above were changed in place on the existing layout params, so a new
            // layout pass is requested.
            holder.itemView.requestLayout()
            // Each row redeems its own code through useRedeemCode; the result comes back through
            // redeemResultLiveData.
            holder.getView<View>(R.id.txt_redeem).setOnClickListener(ThrottleClickListener(View.OnClickListener {
                viewModel.useRedeemCode(code)
                AnalysisApi.clickModItem(
                    this@RedemptionCenterActivity, "exchangeMod",
                    "beExchange", "exchangeID", code.id.toString(), "exchangeName", code.name
                )
            }))
            (holder as? ModuleItemHolder)?.modParams?.apply {
                put("exchangeID", code.id.toString())
                put("exchangeName", code.name)
            }
        }

        /**
         * Collapsed, positions 0 and 1 give 1 and position 2 gives 0; expanded, every position
         * gives 1. These values only choose the holder class in createViewHolderInternal.
         */
        override fun getItemViewType(position: Int) = if (expanded || position < collapsedCount - 1) 1 else 0
        /**
         * Expanded with 7 codes gives 7 rows; collapsed gives 3, or fewer if the list is shorter.
         */
        override fun getItemCount() = if (expanded) mDatas.size else minOf(mDatas.size, collapsedCount)
    }

    /** Dialog shown after a code has been redeemed */
    class SuccessDialogFragment: DialogFragment() {
        /**
         * Everything shown comes from the current value of redeemResultLiveData in the
         * activity-scoped view model; if it is null, the texts are empty and the second prompt is
         * hidden.
         */
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
            // A transparent window background lets the inflated layout set the dialog's visible
            // shape.
            requireDialog().window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            return RedeemSuccessBinding.inflate(inflater, container,false).also { bind ->
                bind.txtPrompt.text = activityViewModel.redeemResultLiveData.value?.promptText
                // Opens the result's linkUrl through SchemeHandler when present, and tracks the
                // click either way.
                bind.txtViewBenefits.setOnClickListener { _ ->
                    activityViewModel.redeemResultLiveData.value?.linkUrl?.let {
                        SchemeHandler.getInstance()
                            .handleLink(it, true, 22)
                    }
                    AnalysisApi.clickModItem(requireActivity(), "exchangeFinish", "viewVip")
                }
                // The second prompt block is shown only when addWechatPromptText is non-empty.
                bind.promptLayout.isVisible = !activityViewModel.redeemResultLiveData.value?.addWechatPromptText.isNullOrEmpty()
                bind.tvPromptLadder.text = activityViewModel.redeemResultLiveData.value?.addWechatPromptText
            }.root
        }

        /**
         * Ends the "exchangeFinish" module exposure when the dialog is destroyed.
         */
        override fun onDestroy() {
            super.onDestroy()
            AnalysisApi.endModShow(requireActivity(), "exchangeFinish")
        }

        /**
         * Shared with the hosting activity, so the dialog reads the same redeem result the
         * activity observes.
         */
        private val activityViewModel
                by activityViewModels<PaymentViewModel>()
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            // Opens the screen without extras; everything is loaded in initDatas.
            context.startActivity(Intent(context, RedemptionCenterActivity::class.java))
        }
    }
}
