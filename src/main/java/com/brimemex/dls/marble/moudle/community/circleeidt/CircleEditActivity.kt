/*
 * This activity creates a new circle or edits an existing one, and the presence of the circle id
 * extra picks the layout and the mode. initDatas binds the views and marks edit mode by setting
 * editCircle.id; initViews relies on those bindings, so it must run afterwards, and it ends by
 * observing the view model and calling reloadData. Each infoData emission yields two clones:
 * editCircle holds the form state and originalCircle is the baseline for change detection. Picked
 * images come back through onActivityResult as uploaded file names stored in editCircle. Submit
 * validates the form and then calls saveCircle, and delete goes through the topbar's right text.
 */
package com.brimemex.dls.marble.moudle.community.circleeidt

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.dialog.ConfirmDialog2
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.common.view.CustomShapeableImageView
import com.brimemex.dls.marble.moudle.community.circleeidt.vm.CircleEditViewModel
import com.brimemex.dls.marble.moudle.homepage.square.circle.MyCirclesFragment
import com.brimemex.dls.marble.moudle.imagepicker.ImageCropStyle
import com.brimemex.dls.marble.moudle.imagepicker.ImagePickerDialog
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import app.core.ServerUrls
import image3.ImageLoader
import image3.*
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import app.loading.LoadingDialogManager
import app.audit2.ProfileInfo
import status.handler.StatusHandler
import app.util.KeyboardUtils
import app.util.ResUtils

/**
 * 圈子编辑/创建页面
 */
class CircleEditActivity : BaseActivity() {

    private val viewModel by viewModels<CircleEditViewModel>()
    private lateinit var nameLabel: EditColumnTitleView
    private lateinit var descLabel: EditColumnTitleView
    private lateinit var regularLabel: EditColumnTitleView
    private lateinit var iconLabel: EditColumnTitleView
    private lateinit var bigImageLabel: EditColumnTitleView

    private lateinit var nameEdit: EditText
    private lateinit var descEdit: EditText
    private lateinit var regularEdit: EditText
    private lateinit var topImage: CustomShapeableImageView
    private lateinit var avatarImage: CustomShapeableImageView
    private lateinit var submitButton: TextView
    /**
     * Looked up only in edit mode, so in create mode it stays null and the observer skips the
     * rejection block; rejectTimeView and rejectReasonView are read only inside that block.
     */
    private var auditArea: LinearLayout? = null
    private lateinit var rejectTimeView: TextView
    private lateinit var rejectReasonView: TextView

    private var pickImageDialog: ImagePickerDialog? = null

    /**
     * Mutable form model: a null id means create mode. Text fields are written by
     * collectCircleForm and image fields by onActivityResult, and the whole object is replaced by
     * a fresh clone on each infoData emission.
     */
    private var editCircle: ProfileInfo = ProfileInfo()
    /**
     * Snapshot of the last loaded profile, compared against the form on an edit submit; in create
     * mode it stays an empty ProfileInfo and is never compared.
     */
    private var originalCircle: ProfileInfo = ProfileInfo()

    /**
     * Optional extra passed along to both submitAudit and requestDelete.
     */
    private var auditId: String? = null

    private var deleteDialog: ConfirmDialog2? = null


    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        val errorView = ErrorViewWithTopBar(this)
        // Retrying from the error view repeats the same load as the initial one.
        errorView.setLoadingListener { reloadData() }
        statusHandler.setErrorView(errorView)
        return statusHandler
    }


    override fun getContentViewID(): Int {
        // Only the presence of the key counts, so even an id of 0 opens the edit layout.
        return if (intent.extras?.containsKey(EXTRA_CIRCLE_ID) == true) {
            R.layout.activity_circle_edit
        } else {
            R.layout.activity_circle_create
        }
    }



    override fun getTopbarID(): Int = R.id.topbar

    override fun initDatas(savedInstanceState: Bundle?) {
        topbar.setRightTextColor(ResUtils.getColor(R.color.color_fff55c5c))
        // Hidden until the observer sees a rejected profile; tapping it calls onTopbarRightClick.
        topbar.textTopbarRight.visibility = View.GONE
        nameLabel = findViewById(R.id.label_circleName)
        descLabel = findViewById(R.id.label_circleDesc)
        regularLabel = findViewById(R.id.label_circleRegular)
        iconLabel = findViewById(R.id.label_icon)
        bigImageLabel = findViewById(R.id.label_bigImage)

        nameEdit = findViewById(R.id.et_circleName)
        descEdit = findViewById(R.id.et_circleDesc)
        regularEdit = findViewById(R.id.et_circleRegular)
        topImage = findViewById(R.id.riv_topImage)
        avatarImage = findViewById(R.id.riv_avator)
        submitButton = findViewById(R.id.tv_submit)

        val rulesTextView: TextView? = findViewById(R.id.tv_rules_1)
        // API 24 and above use the flag overload, older devices the one-argument form; the ?.
        // skips layouts without this view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            rulesTextView?.text =
                Html.fromHtml(getString(R.string.circle_create_explain), Html.FROM_HTML_MODE_LEGACY)
        } else {
            rulesTextView?.text = Html.fromHtml(getString(R.string.circle_create_explain))
        }





        // Edit mode waits for loaded data before it configures fields. Create mode gets no load,
        // so it enables every field, allows name editing and sets up the agreement and placeholder
        // images right away.
        if (intent.extras?.containsKey(EXTRA_CIRCLE_ID) == true) {
            editCircle.id = intent.getLongExtra(EXTRA_CIRCLE_ID, 0)
            auditId = intent.getStringExtra(EXTRA_AUDIT_ID)
            auditArea = findViewById(R.id.area_reject)
            rejectTimeView = findViewById(R.id.tv_reject_time)
            rejectReasonView = findViewById(R.id.tv_reject_reason)
        } else {
            setFieldsEnabled(true, true)
            setupCreateMode(true)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // Tapping empty space in the content area dismisses the soft keyboard.
        findViewById<View>(R.id.content).setOnClickListener {
            KeyboardUtils.hideKeyboard(it.windowToken)
        }

        // The name gets the character filter plus an 8-character limit; description and rules get
        // only a 100-character limit.
        setupNameInput(nameLabel, nameEdit)
        setupLengthInput(descLabel, descEdit)
        setupLengthInput(regularLabel, regularEdit)

        topImage.setOnClickListener {
            showImagePicker(REQUEST_CODE_TOP_IMAGE)
        }

        avatarImage.setOnClickListener {
            showImagePicker(REQUEST_CODE_AVATAR)
        }

        submitButton.setOnClickListener {
            if (!validateInputs()) {
                return@setOnClickListener
            }
            if (isCreating()) {
                //创建时有提示框
                showSubmitConfirm()
                return@setOnClickListener
            }
            // collectCircleForm writes into editCircle and returns it, so submitProfile is
            // editCircle itself, not a copy.
            val submitProfile = collectCircleForm()
            if (submitProfile.isSameContent(originalCircle)) {
                AHToastUtils.showPlainToast("您未进行修改，不能提交")
                return@setOnClickListener
            }
            viewModel.saveCircle(submitProfile)
        }


        observe()

        reloadData()
    }


    /**
     * The name is trimmed on both ends, while rules and description lose only trailing whitespace,
     * so leading indentation is kept.
     */
    private fun collectCircleForm(): ProfileInfo {
        return editCircle.apply {
            rules = regularEdit.text.toString().trimEnd()
            name = nameEdit.text.toString().trim()
            description = descEdit.text.toString().trimEnd()
        }
    }

    private fun createNameFilter(): InputFilter {
        // The filter runs per insertion. If the field is empty, leading whitespace of the inserted
        // text is dropped, so typing "  ab" gives "ab". The pattern is then matched against the
        // inserted chunk only; a chunk like "ab!" is rejected whole by returning the empty string,
        // and the user sees a toast.
        return InputFilter { source, start, end, spanned, spanStart, spanEnd ->
            var filtered = source
            if (spanned == null || spanned.isEmpty()) {
                filtered = source?.trimStart()
            }
            if (filtered.isNullOrEmpty() || Pattern.matches(NAME_PATTERN, filtered)) {
                filtered
            } else {
                AHToastUtils.showFormattedResToast(R.string.circle_edit_invalid_title)
                EMPTY_STRING
            }
        }
    }

    private fun createLengthFilter(
        titleView: EditColumnTitleView,
        editText: EditText,
        maxLength: Int
    ): InputFilter {
        return TitleLengthFilter(maxLength, titleView, this, editText)
    }

    /**
     * Returns null while the view still shows the add-picture icon, so image loads fall back to
     * their own placeholder. Otherwise the current picture stays visible as the placeholder while
     * the new one loads.
     */
    private fun getNonPlaceholderDrawable(imageView: ImageView): Drawable? {
        return if (imageView.drawable.constantState ==
            getDrawable(R.drawable.add_pic_circle_create)?.constantState
        ) {
            null
        } else {
            imageView.drawable
        }
    }

    private fun isCreating(): Boolean {
        return editCircle.id == null
    }

    private fun setupAgreementText() {
        val agreementText = ResUtils.getString(R.string.circle_create_agree_agreement)
        val spannable = SpannableStringBuilder(agreementText)
        val length = agreementText.length
        // Only characters from index 7 to the end are clickable, so a tap on the first 7
        // characters still toggles the box; with a 20-character string the span covers indices 7
        // to 19.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the agreement page in the in-app web view, titled with the policy string.
                val url = "${ServerUrls.instance.getNormalBaseUrl2()}/staticpage/circleAgreementKnow"
                H5Builder.from(this@CircleEditActivity).url(url).mainTitle(getString(R.string.circle_create_policy)).start()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = CBOX_COLOR
            }
        }, 7, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        findViewById<CheckBox>(R.id.check_agreement).apply {
            text = spannable
            // LinkMovementMethod is needed for the span to receive clicks, and the transparent
            // highlight avoids a colored flash when it is pressed.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    private fun setupNameInput(titleView: EditColumnTitleView, editText: EditText) {
        // Filters run in array order, each fed the previous one's output, so the length limit
        // counts text that has already passed the name filter.
        editText.filters = arrayOf(
            createNameFilter(),
            createLengthFilter(titleView, editText, TITLE_MAX_LENGTH)
        )
        bindInputListeners(titleView, editText)
    }

    private fun setupCreateMode(isCreateMode: Boolean) {
        if (isCreateMode) {
            setupAgreementText()
            setImageStyle(true)
        } else {
            setImageStyle(false)
        }
    }

    /**
     * enabled governs every input, while allowEditName controls only whether the name can take
     * focus. A locked name answers clicks with a toast; a disabled view delivers no clicks, so
     * that toast shows only while enabled is true.
     */
    private fun setFieldsEnabled(enabled: Boolean, allowEditName: Boolean) {
        nameEdit.apply {
            isEnabled = enabled
            isFocusable = allowEditName
            isFocusableInTouchMode = allowEditName
            if (!allowEditName) {
                setOnClickListener {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.circle_edit_circle_name_disable))
                }
            } else {
                setOnClickListener(null)
            }
        }
        regularEdit.isEnabled = enabled
        descEdit.isEnabled = enabled
        topImage.isEnabled = enabled
        avatarImage.isEnabled = enabled
        submitButton.isEnabled = enabled
        // The ?. covers layouts without the agreement checkbox.
        findViewById<CheckBox>(R.id.check_agreement)?.isEnabled = enabled
    }

    /**
     * Create mode shows the centered add icon on a white rounded background. Edit mode switches to
     * center-crop without a background and leaves the image to the loader.
     */
    private fun setImageStyle(isCreateMode: Boolean) {
        if (isCreateMode) {
            topImage.scaleType = ImageView.ScaleType.CENTER
            topImage.setImageResource(R.drawable.add_pic_circle_create)
            topImage.setBackgroundResource(R.drawable.shape_round_corner_4dp_white)
            avatarImage.scaleType = ImageView.ScaleType.CENTER
            avatarImage.setImageResource(R.drawable.add_pic_circle_create)
            avatarImage.setBackgroundResource(R.drawable.shape_round_corner_4dp_white)
        } else {
            topImage.scaleType = ImageView.ScaleType.CENTER_CROP
            avatarImage.scaleType = ImageView.ScaleType.CENTER_CROP
            topImage.background = null
            avatarImage.background = null
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindInputListeners(titleView: EditColumnTitleView, editText: EditText) {
        // Losing focus resets the tip color to neutral, clearing the red set by TitleLengthFilter.
        // Focus changes on a locked name field show the disabled-name toast.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                titleView.tipTextView.setTextColor(ResUtils.getColor(R.color.text_9))
            }
            if (!editCircle.nameEditable() && editText == nameEdit) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.circle_edit_circle_name_disable))
            }
        }

        // While the field can scroll either way, the parent is told not to intercept, so inner
        // scrolling works; returning false keeps the default touch handling.
        editText.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(
                v.canScrollVertically(EDIT_TEXT_SCROLL_UP) || v.canScrollVertically(
                    EDIT_TEXT_SCROLL_DOWN
                )
            )
            false
        }
    }

    private fun setupLengthInput(titleView: EditColumnTitleView, editText: EditText) {
        editText.filters = arrayOf(
            createLengthFilter(
                titleView,
                editText,
                DESCRIPTION_MAX_LENGTH
            )
        )
        bindInputListeners(titleView, editText)
    }

    private fun updateSubmitButton(auditStatus: String?) {
        // Only "WAIT" dims the button to 177 of 255 and shows the under-review text; every other
        // status, including null, shows full opacity and the commit text.
        if (auditStatus == "WAIT") {
            submitButton.background.alpha = PENDING_BUTTON_ALPHA
            submitButton.text = ResUtils.getString(R.string.under_review)
        } else {
            submitButton.background.alpha = SUBMIT_BUTTON_ALPHA
            submitButton.text = ResUtils.getString(R.string.commit)
        }
    }

    private fun showSubmitConfirm() {
        val confirmDialog = ConfirmDialog2(this, R.layout.dialog_confirm)
        confirmDialog.apply {
            title = ResUtils.getString(R.string.circle_edit_confirm_submit_title)
            content = ResUtils.getString(R.string.circle_edit_confirm_submit_content)
            leftText = ResUtils.getString(R.string.circle_edit_consider_rename)
            rightText = ResUtils.getString(R.string.circle_edit_confirm_rename)
            // Only the right button submits: it closes the dialog and saves the collected form.
            rightClickListener = View.OnClickListener {
                dismiss()
                viewModel.saveCircle(collectCircleForm())
            }
        }.show()
    }

    private fun showImagePicker(requestCode: Int) {
        // Any earlier picker dialog is dismissed first; the new one is kept so onActivityResult
        // can close it once a picture arrives.
        pickImageDialog?.dismiss()
        val imagePicker = ImagePickerDialog(this)
        val option = PickImageHelper.PickImageOption().apply {
            titleResId = R.string.set_head_image
            multiSelect = false
            crop = true
            upload = true //圈子编辑和创建头像/大图都要上传
            uploadPath = ServerUrls.instance.getCommunityUploadUrl()
            // REQUEST_CODE_TOP_IMAGE crops 720 by 720, every other request code 1125 by 675, both
            // with zero margin.
            val style: ImageCropStyle = if (requestCode == REQUEST_CODE_TOP_IMAGE) {
                ImageCropStyle.Round(720, 720, 0f).apply { shapeMargin = 0 }
            } else {
                ImageCropStyle.Round(1125, 675, 0f).apply { shapeMargin = 0 }
            }
            cropStyle = style
        }

        // Both sources pass requestCode through, and onActivityResult uses it to decide which view
        // and field receive the result.
        imagePicker.chooseAlbumCallback = {
            PickImageHelper.pickImage(this, requestCode, option)
        }
        imagePicker.takePhotoCallback = {
            PickImageHelper.takePhotoIfAttached(this, requestCode, option)
        }
        pickImageDialog = imagePicker
        imagePicker.show()
    }

    private fun observe() {
        viewModel.infoData.observe(this) {
            // Two separate clones, so form edits never change the baseline used by isSameContent.
            // This also discards any unsaved picks made before the reload.
            this.editCircle = it.clone()
            this.originalCircle = it.clone()

            if (it.isRejected) {
                topbar.textTopbarRight.visibility = View.VISIBLE
            } else {
                topbar.textTopbarRight.visibility = View.GONE
            }

            nameEdit.setText(it.name)
            descEdit.setText(it.description)
            regularEdit.setText(it.rules)
            // When the view still shows the add icon, the circle placeholder is used during
            // loading; the thumbnail is 90 dp square.
            ImageLoader.newRequest(this)
                .into(topImage)
                .placeholder(getNonPlaceholderDrawable(topImage) ?: ResUtils.getDrawable(R.drawable.placeholder_find_circle_avatar))
                .errorRes(R.drawable.placeholder_find_circle_avatar)
                .url(it.topImage)
                .thumbnailSize(ResUtils.dpToPxInt(90f), ResUtils.dpToPxInt(90f))
                .load()
            // The avatar loads at a 216 by 130 dp thumbnail with a flat gray placeholder and error
            // color.
            ImageLoader.newRequest(this)
                .into(avatarImage)
                .thumbnailSize(ResUtils.dpToPxInt(216f), ResUtils.dpToPxInt(130f))
                .placeholder(getNonPlaceholderDrawable(avatarImage) ?: ResUtils.getDrawable(R.color.color_F7F7F7))
                .errorRes(R.color.color_F7F7F7)
                .url(it.avatar)
                .load()
            updateSubmitButton(it.auditStatus)
            // A "WAIT" status disables every input, and name focus follows nameEditable on the
            // loaded profile.
            setFieldsEnabled(isEditableStatus(it.auditStatus), it.nameEditable())
            // The style is chosen by whether the loaded copy has an id; a loaded edit profile gets
            // center-crop.
            setupCreateMode(isCreating())

            auditArea?.let { area ->
                if (it.auditStatus == "REJECT") {
                    area.visibility = View.VISIBLE
                    rejectTimeView.text = it.auditTime
                    rejectReasonView.text = it.rejectReason
                } else {
                    area.visibility = View.GONE
                }
            }
        }

        viewModel.state.observe(this) {
            // Codes 0, 1 and -1 switch between content, full-page loading and error views. -6666
            // opens the modal loading dialog and -6667 or -6668 close it; any other value is
            // ignored.
            when (it) {
                0 -> showContent()
                1 -> showLoading()
                -1 -> showError()
                -6666 -> LoadingDialogManager.show()
                -6668, -6667 -> LoadingDialogManager.close()
            }
        }

        viewModel.deleteCircleResult.observe(this) { result ->
            if (result != null && result.isOk) {
                deleteDialog?.dismiss()
                CommonCallbackManager.execute<MyCirclesFragment, Boolean>(true)

                onBackPressed()
            }
        }
    }

    private fun validateInputs(): Boolean {
        // Checks run in order and the first failure shows a toast and stops. Emptiness of the name
        // is checked only when it is editable, but the pattern always is, and a blank name fails
        // it because the pattern needs at least one character. Rules are never checked.
        if (editCircle.nameEditable() && nameEdit.text!!.trim().isEmpty()) {
            AHToastUtils.showFormattedResToast(
                R.string.circle_edit_column_empty,
                nameLabel.titleTextView.text
            )
            return false
        }
        if (!Pattern.matches(NAME_PATTERN, nameEdit.text!!.trim())) {
            AHToastUtils.showFormattedResToast(R.string.circle_edit_invalid_title)
            return false
        }
        if (descEdit.text!!.trimEnd().isEmpty()) {
            AHToastUtils.showFormattedResToast(
                R.string.circle_edit_column_empty,
                descLabel.titleTextView.text
            )
            return false
        }
        // Only creation requires both uploaded images and the accepted agreement; in edit mode the
        // loaded image fields are not rechecked.
        if (isCreating()) {
            if (editCircle.topImage.isNullOrEmpty()) {
                AHToastUtils.showFormattedResToast(
                    R.string.circle_edit_column_empty,
                    iconLabel.titleTextView.text
                )
                return false
            }
            if (editCircle.avatar.isNullOrEmpty()) {
                AHToastUtils.showFormattedResToast(
                    R.string.circle_edit_column_empty,
                    bigImageLabel.titleTextView.text
                )
                return false
            }
            if (!findViewById<CheckBox>(R.id.check_agreement).isChecked) {
                AHToastUtils.showFormattedResToast(R.string.circle_edit_agreement_not_agree)
                return false
            }
        }
        return true
    }

    private fun isEditableStatus(auditStatus: String?): Boolean {
        // Any status other than "WAIT", including null, leaves the form editable.
        return auditStatus != "WAIT"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or empty results go to the superclass. A result without "remote_file_name"
        // returns silently and does not reach super.
        if (resultCode != Activity.RESULT_OK || data == null) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        val fileName = data.getStringExtra("remote_file_name") ?: return

        if (requestCode == REQUEST_CODE_TOP_IMAGE) {
            // Center-crop replaces the centered add-icon style once a real picture is shown; the
            // thumbnail uses the view's current pixel size.
            topImage.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.newRequest(this)
                .url(fileName)
                .into(topImage)
                .placeholder(getNonPlaceholderDrawable(topImage) ?: ResUtils.getDrawable(R.drawable.placeholder_find_circle_avatar))
                .errorRes(R.drawable.placeholder_find_circle_avatar)
                .thumbnailSize(topImage.width, topImage.height)
                .load()
            // Storing the uploaded name is what lets validateInputs and saveCircle see the new top
            // image.
            editCircle.topImage = fileName
            pickImageDialog?.dismiss()
        } else if (requestCode == REQUEST_CODE_AVATAR) {
            avatarImage.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.newRequest(this)
                .url(fileName)
                .into(avatarImage)
                .placeholder(getNonPlaceholderDrawable(avatarImage) ?: ResUtils.getDrawable(R.color.color_F7F7F7))
                .errorRes(R.color.color_F7F7F7)
                .thumbnailSize(avatarImage.width, avatarImage.height)
                .load()
            // The avatar file name is stored the same way, for the avatar checks and the save.
            editCircle.avatar = fileName
            pickImageDialog?.dismiss()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onTopbarRightClick() {
        // Kept in deleteDialog so the delete result observer can close it.
        deleteDialog = ConfirmDialog2(this)
            .apply {
                title = "确定删除该圈子？"
                // the content view exists once the dialog is created
                create()
                // Hiding the content view leaves only the title as the question.
                getContentView()?.visibility = View.GONE
                leftClickListener = View.OnClickListener { dismiss() }
                // The dialog stays open after this tap, and a request is sent only when editCircle
                // has an id.
                rightClickListener = View.OnClickListener {
                    editCircle.id?.let {
                        viewModel.requestDelete(it, auditId)
                    }
                }
                setCanceledOnTouchOutside(true)
                show()
            }
    }


    /**
     * Only edit mode has an id, so in create mode this does nothing and the view model posts no
     * state. Results arrive through the observers set up in observe.
     */
    override fun reloadData() {

        editCircle.id?.let {
            viewModel.submitAudit(it, auditId)
        }

    }

    companion object {

        /**
         * LengthFilter counts UTF-16 chars, so each Chinese character counts as one.
         */
        private const val TITLE_MAX_LENGTH: Int = 8

        private const val DESCRIPTION_MAX_LENGTH = 100

        /**
         * The whole string must consist of ASCII letters, digits, spaces or CJK ideographs in the
         * U+4E00 to U+9FA5 range.
         */
        private const val NAME_PATTERN = "^[a-zA-Z0-9 \\u4e00-\\u9fa5]+$"

        private const val EMPTY_STRING = ""

        /**
         * Packed ARGB color int used for the agreement link text.
         */
        private const val CBOX_COLOR = -11632921

        /**
         * canScrollVertically takes a sign: negative checks upward scrolling and positive checks
         * downward.
         */
        private const val EDIT_TEXT_SCROLL_UP = -1

        private const val EDIT_TEXT_SCROLL_DOWN = 1

        /**
         * Both alphas use the 0 to 255 drawable alpha range.
         */
        private const val PENDING_BUTTON_ALPHA = 177

        private const val SUBMIT_BUTTON_ALPHA = 255

        /**
         * Request codes route picker results to the top image or the avatar.
         */
        const val REQUEST_CODE_TOP_IMAGE = 567

        const val REQUEST_CODE_AVATAR = 568

        /**
         * The presence of this extra alone puts the screen into edit mode.
         */
        const val EXTRA_CIRCLE_ID = "circle_id"

        const val EXTRA_AUDIT_ID = "audit_id"


        @JvmStatic
        fun actionStartCreate(ctx: Context) {
            val intent = Intent(ctx, CircleEditActivity::class.java)
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun actionStartEdit(ctx: Context, id: Long, auditId: String? = null) {
            val intent = Intent(ctx, CircleEditActivity::class.java)
            intent.putExtra(EXTRA_CIRCLE_ID, id)
            auditId?.let {
                intent.putExtra(EXTRA_AUDIT_ID, it)
            }
            ctx.startActivity(intent)
        }


    }

    /**
     * Wraps LengthFilter to color the tip text. LengthFilter returns null when the insertion fits
     * and a shortened, possibly empty, result when it doesn't. For example, with 6 of 8 characters
     * used and 3 typed, it keeps 2, so the tip turns red.
     */
    private class TitleLengthFilter(
        maxLength: Int,
        private val titleView: EditColumnTitleView,
        private val activity: CircleEditActivity,
        private val editText: EditText
    ) : InputFilter.LengthFilter(maxLength) {
        override fun filter(
            source: CharSequence, start: Int, end: Int,
            dest: Spanned?, dstart: Int, dend: Int
        ): CharSequence? {
            val filtered = super.filter(source, start, end, dest, dstart, dend)
            if (filtered != null && filtered.length < source.length) {
                titleView.tipTextView.setTextColor(ResUtils.getColor(R.color.color_f75252))
                return filtered
            }
            // A locked name field keeps its tip color unchanged; other fields and an editable name
            // reset the tip to neutral whenever the insertion fits.
            if (activity.editCircle.nameEditable() || editText != activity.nameEdit) {
                titleView.tipTextView.setTextColor(ResUtils.getColor(R.color.text_9))
            }
            return filtered
        }
    }
}
