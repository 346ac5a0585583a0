/*
 * Runs a post editor screen. It reads an EditorStartConfig from the launching intent into an
 * EditorViewModel, adds an EditorFragment for the editing itself, and turns the view model's
 * LiveData flags into actions such as opening the image, video or circle pickers and enabling
 * buttons. Picker results come back through onActivityResult and go to the fragment or the view
 * model. A submit goes through viewModel.submit, and its outcome arrives as a PostResult over
 * EventBus on the main thread, which either closes the screen or clears the posting state. init
 * inflates the binding before calling super.init, and createContentView and initViews both read
 * it.
 */
package com.brimemex.dls.marble.ahcommon.editor.ui

import activity.ActivityTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.EditorActivityBinding
import app.core.UserSession
import app.editor3.EditorViewModel
import app.loading.LoadingDialogManager
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorStartConfig
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.permission.getReadImagesPermission
import com.brimemex.dls.marble.common.permission.getReadVideoPermission
import com.brimemex.dls.marble.event.PublishEvent
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.bean.PostResult
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem
import com.brimemex.dls.marble.moudle.community.circle.ui.ChooseCircleActivity
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.imagepicker.media.PickMediaActivity
import com.brimemex.dls.marble.moudle.imagepicker.media.PickMediaLauncher
import dialog.DialogController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditorActivity : BaseActivity() {
    /**
     * The three request codes must stay distinct, because onActivityResult tells the picker
     * results apart only by these values.
     */
    private val photoRequestCode = 1 //选择图片时意图的用于区分的requestCode
    private val videoRequestCode = 2 //选择视频时意图的用于区分的requestCode
    private val circleRequestCode = 4 //选择热门圈事列表的Code
    /**
     * The fragment is created with the activity, so it already exists when initViews adds it and
     * when onActivityResult forwards picked media to it.
     */
    val editorFragment = EditorFragment.create()

    /**
     * Assigned in initDatas, while binding is assigned in init. Reading either one earlier throws
     * an uninitialized-property exception.
     */
    lateinit var viewModel: EditorViewModel
    lateinit var binding: EditorActivityBinding

    companion object {
        const val EXTRA_EDITOR_START_CONFIG = "EditorStartConfig"
        /**
         * Only a logged-in user reaches the editor. Otherwise the auth screen opens and the given
         * config is dropped.
         */
        fun start(context: Context, editorStartConfig: EditorStartConfig) {
            if (UserSession.getInstance().isLoggedIn) {
                context.startActivity(
                    Intent(context, EditorActivity::class.java)
                        .putExtra(EXTRA_EDITOR_START_CONFIG, editorStartConfig)
                )
            } else {
                AuthActivity.start(context)
            }
        }
    }

    /**
     * In the permission callback, a null list retries the request with the same limit, an empty
     * list opens the multi-image picker, and a first denied entry marked never-ask sends the user
     * to settings. Any other denial does nothing.
     */
    fun chooseImage(limit: Int) {
        requestPermission({ list ->
            if (list == null) {
                chooseImage(limit)
            } else if (list.isEmpty()) {
                // nothing was denied
                PickImageHelper.pickMultipleImages(
                    this@EditorActivity,
                    limit,
                    photoRequestCode
                )
            } else if (list[0].isNeverAsk) {
                startToSettings()
            }
        }, getReadImagesPermission())
    }

    /**
     * Follows the same permission branches as chooseImage, but opens the media picker with
     * compression and upload turned on.
     */
    private fun chooseVideo() {
        requestPermission({ list ->
            if (list == null) {
                chooseVideo()
            } else if (list.isEmpty()) {
                // nothing was denied
                PickMediaLauncher.newInstance().compress(true)
                    .upload(true)
                    .startForResult(
                        this@EditorActivity,
                        videoRequestCode
                    )
            } else if (list[0].isNeverAsk) {
                startToSettings()
            }
        }, getReadVideoPermission())
    }

    override fun createContentView(): View {
        return binding.root
    }

    /**
     * The binding has to exist before super.init, since createContentView returns binding.root.
     */
    override fun init(savedInstanceState: Bundle?) {
        binding = EditorActivityBinding.inflate(layoutInflater)
        super.init(savedInstanceState)
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(EditorViewModel::class.java)
        // The extra is required: if it is missing, the cast to a non-null type throws.
        viewModel.startConfig = intent.getSerializableExtra(EXTRA_EDITOR_START_CONFIG) as EditorStartConfig
        viewModel.refreshSubmitEnabled()
        // Any non-null value, true or false, opens the picker, so these flags act as triggers
        // rather than states.
        viewModel.videoEnabled.observeInLifecycle(this) {
            it?.let {
                chooseVideo()
            }
        }

        viewModel.imageEnabled.observeInLifecycle(this) {
            it?.let {
                // Up to 9 images can be picked in one pass.
                chooseImage(9)
            }
        }
        viewModel.topicEnabled.observeInLifecycle(this) {
            it?.let {
                ChooseCircleActivity.actionStart(this@EditorActivity,circleRequestCode)
            }
        }
        viewModel.submitEnabled.observeInLifecycle(this) {
            it?.let {
                // While a post is in flight, the release button stays disabled even when
                // submitEnabled reports true.
                if (viewModel.isPosting()){
                    binding.releaseButton.isEnabled=false
                }else{
                    binding.releaseButton.isEnabled = it
                }
            }
        }
        viewModel.editEnabled.observeInLifecycle(this) {
            it?.let {
                binding.clearAllButton.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        // This only swaps the release label and locks clear-all. Whether release is enabled is
        // decided in the submitEnabled observer.
        viewModel.postingFlag.observeInLifecycle(this) {
            it?.let {posting->
                if (posting){
                    binding.releaseButton.text = ResUtils.getString(R.string.posting_release_ing)
                }else{
                    binding.releaseButton.text = ResUtils.getString(R.string.posting_release_name)
                }
                binding.clearAllButton.isEnabled = !posting
            }

        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // A null or blank title keeps the layout's own title text.
        viewModel.startConfig.topBarTitle?.let {
            if (it.isNotBlank()){
                binding.titleText.text = viewModel.startConfig.topBarTitle
            }
        }
        editorFragment.arguments = Bundle()
        supportFragmentManager.beginTransaction().run {
            add(R.id.container, editorFragment)
            commit()
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        // Logs the clear tap on ACTION_UP, with "1" or "0" for the enabled state. Returning false
        // lets the click listener below still run.
        binding.clearAllButton.setOnTouchListener { v, event ->
            if (null != event && event.action == MotionEvent.ACTION_UP) {
                AnalysisApi.mod_clickModItem(this@EditorActivity, "", "clearButton", "type", if (v.isEnabled) "1" else "0")
            }
            false
        }

        binding.clearAllButton.setOnClickListener {
            // A new controller is made on each click and handed to the listener, so the listener
            // dismisses the same dialog it came from.
            val dialogController = DialogController()
            dialogController.showNotCancelable(mContext, ResUtils.getString(R.string.editor_clear_all_content),
                    ResUtils.getString(R.string.cancel), ResUtils.getColor(R.color.text_3),
                    ResUtils.getString(R.string.confirm), ResUtils.getColor(R.color.themecolor), ConfirmDialogListener(dialogController,this))
        }

        binding.releaseButton.setOnClickListener {
            AnalysisApi.mod_clickModItem(this@EditorActivity, "", "publishButton")
            // For editorType 2 the open PickMediaActivity is closed first. The isFinishing check
            // then skips submit if the activity is already closing.
            if (viewModel.startConfig.editorType == 2) {
                ActivityTracker.getInstance().finishActivity(PickMediaActivity::class.java)
            }
            if (!this@EditorActivity.isFinishing){
                viewModel.submit()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. Any photo result whose data carries "photo_list" is passed
        // on, and the list may be null.
        if (requestCode == photoRequestCode && null != data && data.hasExtra("photo_list")) {
            val mSelectPic = data.getSerializableExtra("photo_list") as ArrayList<com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo>?
            editorFragment.onPhotosSelected(mSelectPic)
        }
        if (requestCode == videoRequestCode) {
            // Only a non-null media bean reaches the fragment.
            val mediaBean = PickMediaLauncher.parseMediaBean(data)
            if (mediaBean != null) {
                editorFragment.onMediaSelected(mediaBean)
            }
        }
        // A circle result whose data has no "CircleItem" clears the selection with null. A result
        // without data leaves the selection as it is.
        if (requestCode == circleRequestCode && data != null) {
            val circleItem = data.getSerializableExtra("CircleItem")
            if (circleItem!=null){
                viewModel.selectCircle(circleItem as  CircleItem)
            }else{
                viewModel.selectCircle(null)
            }
        }
    }

    override fun onBackPressed() {
        AnalysisApi.mod_clickModItem(this, "", "back")
        super.onBackPressed()
    }

    override fun getContentViewID(): Int = R.layout.editor_activity
    override fun getTopbarID(): Int = 0

    /**
     * Returning true opts this screen into EventBus delivery, which onReleaseStatus relies on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onReleaseStatus(message: PostResult) {
        //发帖成功才退出
        LoadingDialogManager.close()
        // The loading dialog is closed in both branches. On success the config is flagged
        // isNoCache, type 1 opens the new post's detail page, InvitationPublish is broadcast and
        // the editor finishes. On failure only the posting flag is cleared, so editing and release
        // can resume.
        if (message.isSucceeded) {
            viewModel.startConfig.isNoCache =true
            if(viewModel.startConfig.editorType == 1){
                CommunityDetailActivity.start(this@EditorActivity, message.postId)
            }
            EventBus.getDefault().post(PublishEvent.InvitationPublish)
            finish()
        } else {
            viewModel.setPosting(false)
        }
    }

    override fun onResume() {
        super.onResume()

        // The page name sent to analytics depends on the editor type: 2 reports the video page,
        // and any other value reports the image and text page.
        if(viewModel.startConfig.editorType == 2){
            // 埋点
            AnalysisApi.showPage(this, "videoPublishpage")
        }else{
            // 发表图文帖子
            AnalysisApi.showPage(this, "publishPage")
        }

    }

    /**
     * Keeps the activity so that confirming can reset its view model. The left button only
     * dismisses, and the right button dismisses and then clears the editor.
     */
    private class ConfirmDialogListener(private val dialog: DialogController, private val activity: EditorActivity) : DialogController.ConfirmListener {
        override fun onLeftClick() {
            dialog.dismiss()
        }

        override fun onRightClick() {
            dialog.dismiss()
            activity.viewModel.resetEditor()
        }
    }


}
