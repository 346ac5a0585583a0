/*
 * Presents a bottom sheet in which the user writes, or picks from suggestions, a short text entry
 * for a resource in a given category, then posts it through InsightViewModel and hands the
 * resulting ArticleCard to a callback. Typing drives a suggestion search whose results fill a
 * list. Tapping a suggestion locks the input and makes the post send that suggestion's id instead
 * of free text. For category 4 the list is hidden and an image picker is offered instead; it is
 * gated by a read-images permission request and returns through onActivityResult. onStart sizes
 * the sheet and installs a state callback that keeps it expanded, and lifecycle hooks report
 * exposure, publish clicks and dismissal to AnalysisApi.
 */
package com.brimemex.dls.marble.moudle.ugc.insight.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import app.util.KeyboardUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.argument
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.permission.PermissionFail
import com.brimemex.dls.marble.common.permission.getReadImagesPermission
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight
import com.brimemex.dls.marble.moudle.ugc.article.model.InsightCategory
import com.brimemex.dls.marble.moudle.ugc.insight.viewmodel.InsightViewModel
import article.bean.InsightPostParams
import article.bean.ArticleCard
import app.loading.LoadingDialogManager as Loading
import java.util.ArrayList

class DialogAddInsight : BottomSheetDialogFragment(), ActivityContext {
    companion object {
        /**
         * Request code passed to PickImageHelper and matched in onActivityResult to recognise the
         * picker's result.
         */
        const val REQUEST_PICK_PHOTO = 10086

        /**
         * The category and resource id go into the arguments bundle and are read back by the
         * argument delegates below; the callback is only assigned to the instance field.
         */
        fun newInstance(category: Int, resourceId: String, callback: ((ArticleCard?) -> Unit)? = null): DialogAddInsight {
            val insight = DialogAddInsight()
            val args = Bundle()
            args.putInt("category", category)
            args.putString("resourceId", resourceId)
            insight.arguments = args
            insight.callback = callback
            return insight
        }
    }

    /**
     * Both are read with !! in observeViewModel, initView and the post click, so a dialog created
     * without these arguments throws at those points.
     */
    private val category: Int? by argument<Int>()
    private val resourceId: String? by argument<String>()
    private val viewModel: InsightViewModel by viewModels()
    private lateinit var tvTitle: TextView
    private lateinit var tvPost: TextView
    private lateinit var etInput: EditText
    private lateinit var tvTextCount: TextView
    private lateinit var rvSearch: RecyclerView
    private lateinit var tvSugTitle: TextView
    private lateinit var ivChooseImg: ImageView
    private lateinit var ivChosenImg : ImageView
    private lateinit var ivDelImg : ImageView
    private lateinit var tvClear: TextView;

    private val maxLength = 50
    /**
     * Receives the posted card on success and null from onDismiss, so after a successful post it
     * gets the card first and then null when dismiss runs.
     */
    var callback : ((ArticleCard?) -> Unit)? = null

    private val suggestAdapter = SuggestionAdapter()
    /**
     * Id of the tapped suggestion; while it is set, posting sends this id rather than the typed
     * text.
     */
    private var selectedId : String? = null

    /**
     * Uri of the single chosen image, sent along with the post and cleared by the delete button.
     */
    private var photoUri : Uri? = null

    /**
     * Kept so onStart can remove the previous callback before adding a new one, since onStart runs
     * each time the dialog starts.
     */
    private var sheetCallback : SheetStateCallback? = null


    /**
     * Binds each suggestion's content into the row's text view; a row with a null holder or item
     * is left unbound.
     */
    class SuggestionAdapter() : PreloadingRecyclerAdapter<ResponseInsight>(R.layout.item_insight_add_sug) {
        override fun viewBindData(holder: RecyclerViewHolder?, data: ResponseInsight?, position: Int) {
            if (holder == null) {
                return
            }
            if (data == null) {
                return
            }
            holder.setText(R.id.tv_content, data?.content)
        }
    }

    // Keeps the sheet from collapsing; hiding it closes the dialog.
    class SheetStateCallback(private val behavior: BottomSheetBehavior<FrameLayout>, private val insight: DialogAddInsight) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Collapsing is turned straight back into expanded, and since onStart sets peekHeight to
         * the full sheet height, the sheet in effect has only expanded and hidden states.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> insight.dismiss()
                BottomSheetBehavior.STATE_COLLAPSED -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_insight_add, container, false)
    }

    /**
     * Views must be bound before observeViewModel, whose observers touch them, and before initView
     * wires listeners onto them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvPost = view.findViewById(R.id.tv_post)
        etInput = view.findViewById(R.id.et_input)
        tvTextCount = view.findViewById(R.id.tv_text_count)
        rvSearch = view.findViewById(R.id.rv_sug)
        tvSugTitle = view.findViewById(R.id.tv_sug_title)
        ivChooseImg = view.findViewById(R.id.img_choose_pic)
        ivChosenImg = view.findViewById(R.id.iv_chosen_img)
        ivDelImg = view.findViewById(R.id.iv_del_img)
        tvClear = view.findViewById(R.id.tv_clear)
        observeViewModel()
        initView()
    }

    private fun observeViewModel() {
        // An initial search with an empty query fills suggestions as soon as the sheet opens;
        // category 4 skips it.
        if (category == null || category != 4) {
            viewModel.searchInsightList(resourceId!!, category!!, "")
        }
        viewModel.searchResults.observeInView(this) {
            // A null or empty result hides both the suggestion title and the list; otherwise the
            // adapter's whole content is replaced.
            if (it?.isNullOrEmpty() == false) {
                tvSugTitle.visibility = View.VISIBLE
                rvSearch.visibility = View.VISIBLE
                suggestAdapter.updateAll(it)
            } else {
                tvSugTitle.visibility = View.GONE
                rvSearch.visibility = View.GONE
            }
        }

        // A non-null card means the post succeeded: the caller is notified, the keyboard is closed
        // and the sheet is dismissed, which in turn runs onDismiss.
        viewModel.postedInsight.observeInView(this) {
            if (it != null) {
                callback?.invoke(it)
                KeyboardUtils.hideKeyboard(etInput.windowToken)
                dismiss()
            }
        }

        // Any emission on postState shows the fixed failure toast, whatever its value.
        viewModel.postState.observeInView(this) {
            AHToastUtils.showPlainToast("发布失败")
        }
    }

    private fun initView() {
        // The category's display name fills the title, input hint and suggestion heading
        // templates.
        val cName = InsightCategory.getName(category!!)
        tvTitle.text = ResUtils.getFormattedString(R.string.insight_add_title, cName)
        etInput.hint = ResUtils.getFormattedString(R.string.insight_add_hint, cName)
        tvSugTitle.text = ResUtils.getFormattedString(R.string.insight_add_sug_title, cName)
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Posting needs 1 to maxLength characters after trimming, while the counter
                    // shows the untrimmed length. For example, "  abc  " gives a counter of 7 and
                    // an enabled post button, and 51 trimmed characters disable posting and turn
                    // the counter red.
                    tvPost.isEnabled = s.toString().trim().isNotEmpty() && s.toString().trim().length <= maxLength
                    tvPost.setTextColor(ResUtils.getColor(if (tvPost.isEnabled) R.color.color_f75252 else R.color.color_8891A1))
                    tvTextCount.text = s.length.toString()
                    tvTextCount.setTextColor(ResUtils.getColor(if (s.toString().trim().length <= maxLength) R.color.color_737a88 else R.color.color_f75252))
                    // Every text change issues a new search for categories other than 4, including
                    // setText from a suggestion tap or from the clear button.
                    if (category == null || category != 4) {
                        viewModel.searchInsightList(resourceId!!, category!!, s.toString())
                    }
                }
            }
        })
        // Category 4 offers an image instead of suggestions
        if (category != null && category == 4) {
            tvSugTitle.visibility = View.GONE
            rvSearch.visibility = View.GONE
            ivChooseImg.visibility = View.VISIBLE
        }
        rvSearch.adapter = suggestAdapter
        // Filling the input runs afterTextChanged, which enables posting; disabling the field then
        // blocks edits until tvClear unlocks it and clears the selection.
        suggestAdapter.setOnItemClickListener { _, _, item ->
            etInput.setText(item.content)
            etInput.isEnabled = false
            selectedId = item.id
        }

        // Starts disabled until the text watcher sees valid input.
        tvPost.isEnabled = false
        tvPost.setOnClickListener {
            val param = InsightPostParams()
            param.setCategory(category!!)
            param.setResourceId(resourceId!!)
            param.setEssenceResourceType(1)
            // A selected suggestion is posted by id only; otherwise the raw, untrimmed text is
            // sent as content.
            if (selectedId != null) {
                param.setId(selectedId!!)
            } else {
                param.setContent(etInput.text.toString())
            }
            viewModel.postInsight(param, photoUri)
            Loading.show()
            AnalysisApi.trackPopupClick(requireActivity(), popupName(), "publishButton", "trackingName", publishClickLabel())
        }
        ivChooseImg.setOnClickListener {
            chooseImage()
        }
        ivDelImg.setOnClickListener {
            ivChosenImg.isVisible = false
            ivDelImg.isVisible = false
            photoUri = null
        }
        tvClear.setOnClickListener {
            selectedId = null
            etInput.isEnabled = true
            etInput.setText("")
        }
    }

    fun chooseImage() {
        // Requests a single image; the count is carried through the permission flow to the picker.
        requestPhotoPermission(1)
    }

    private fun requestPhotoPermission(total: Int) {
        (requireActivity() as BaseActivity).apply {
            setPermissionAssistWindowParent(view)
            // A null fail list re-issues the same permission request; a non-null list, possibly
            // empty, is handed to handlePermissionResult.
            requestPermission(
                { failList ->
                    failList?.let { handlePermissionResult(total, it) } ?: requestPhotoPermission(total)
                }, getReadImagesPermission()
            )
        }
    }

    /**
     * An empty list means the permission was granted, and the picker opens. Otherwise only a
     * permanently denied first entry leads to the app settings screen, and other denials do
     * nothing.
     */
    private fun handlePermissionResult(total: Int, failList: MutableList<PermissionFail>) {
        if (failList.isEmpty()) {
            PickImageHelper.pickMultipleImages(this, total, REQUEST_PICK_PHOTO)
        } else {
            val first = failList[0]
            if (first.isNeverAsk) {
                (requireActivity() as BaseActivity).startToSettings()
            }
        }
    }

    private fun computeSheetHeight() : Int {
        // Leaves 120dp above the sheet: on a 2400px-tall screen at density 3, 2400 - 360 = 2040px.
        return resources.displayMetrics.heightPixels - ResUtils.dpToPx(120f).toInt()
    }

    /**
     * Analytics label sent with the publish click; categories outside 1 to 4 get the fallback
     * label.
     */
    fun publishClickLabel() : String {
        return when (category) {
            1 -> "写启迪弹窗发布点击"
            2 -> "写规律弹窗发布点击"
            3 -> "写本质弹窗发布点击"
            4 -> "写记忆法弹窗发布点击"
            else -> "写未知发布点击"
        }
    }

    /**
     * Popup name shared by the exposure, publish click and dismiss tracking calls.
     */
    fun popupName() : String {
        return when (category) {
            1 -> "enlightenPopup"
            2 -> "lawPopup"
            3 -> "naturePopup"
            4 -> "mnemonicPopup"
            else -> "unknownPopup"
        }
    }

    /**
     * Exposure label reported from onResume, so it is sent each time the dialog resumes.
     */
    fun exposeLabel() : String {
        return when (category) {
            1 -> "写启迪弹窗曝光"
            2 -> "写规律弹窗曝光"
            3 -> "写本质弹窗曝光"
            4 -> "写记忆法弹窗曝光"
            else -> "写未知曝光"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_PICK_PHOTO -> {
                data?.let {
                    if (it.hasExtra("photo_list")) {
                        // Only the first photo is used, matching the count of 1 requested; missing
                        // data or a missing extra leaves the current image unchanged.
                        val photos = it.getSerializableExtra("photo_list") as ArrayList<PhotoInfo>
                        if (photos.isNotEmpty()) {
                            val photo = photos[0]
                            photoUri = Uri.parse(photo.contentUri)
                            ivChosenImg.setImageURI(photoUri)
                            ivChosenImg.isVisible = true
                            ivDelImg.isVisible = true
                        }
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether by swiping the sheet away, hiding through
        // SheetStateCallback, or the dismiss after a successful post.
        callback?.invoke(null)
        super.onDismiss(dialog)
        AnalysisApi.trackPopupDismiss(requireActivity(), popupName())
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.trackPopupExposure(requireActivity(), popupName(), "trackingName", exposeLabel())
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        // Keeps the keyboard hidden when the sheet appears.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog.window!!.findViewById<View>(com.brimemex.dls.marble.R.id.design_bottom_sheet).run {
            // A transparent container background lets the inflated layout's own background show
            // through.
            background = ColorDrawable(Color.TRANSPARENT)
            val sheetBehavior = dialog.delegate.findViewById<FrameLayout>(com.brimemex.dls.marble.R.id.design_bottom_sheet)
            sheetBehavior?.run {
                val params = layoutParams as CoordinatorLayout.LayoutParams
                // The same height is used for the container and the peek height, so the sheet
                // opens at full size.
                params.height = computeSheetHeight()
                layoutParams = params
                val bottomSheetBehavior = BottomSheetBehavior.from(this)
                bottomSheetBehavior.peekHeight = computeSheetHeight()
                // Without removing the previous callback, each onStart would stack another one on
                // the behavior.
                sheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
                sheetCallback = SheetStateCallback(bottomSheetBehavior, this@DialogAddInsight)
                bottomSheetBehavior.addBottomSheetCallback(sheetCallback!!)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
