/*
 * Hosts a rich post editor. It reads a RichConfig from the launching intent and connects
 * EditorPanel callbacks to three pickers: images, a video and a topic tag. It turns each picker
 * result into new entries in the editor's recycler data. The top-bar right button moves to a
 * "nextFragment" or submits, and back presses close that fragment before they can cancel the post
 * or offer to keep a draft. An EventBus subscription ends the screen on a successful release and
 * unlocks the editor on failure. richConfig is lateinit and set only in initDatas, so initViews
 * and every later handler need that call to have run first.
 */
package com.brimemex.dls.marble.moudle.community.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.common.analytics.Analytics
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.rich.EditorPanel
import com.brimemex.dls.marble.common.rich.bean.ImageContent
import com.brimemex.dls.marble.ahcommon.rich.bean.EditSpannableString
import com.brimemex.dls.marble.common.rich.callback.PostingCallbacks
import com.brimemex.dls.marble.common.rich.config.RichConfig
import com.brimemex.dls.marble.common.rich.fragment.PostingFragment
import com.brimemex.dls.marble.common.rich.upload.EntryUtil
import com.brimemex.dls.marble.common.rich.view.RichEditText
import app.util.ResUtils
import com.brimemex.dls.marble.dialog.ConfirmDialog
import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import com.brimemex.dls.marble.moudle.community.bean.PostTagBean
import com.brimemex.dls.marble.moudle.community.bean.PostingStatusMessage
import com.brimemex.dls.marble.moudle.community.bean.TopicBean
import com.brimemex.dls.marble.moudle.imagepicker.ImagePickerActivity
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.imagepicker.media.ImageContentHolder
import com.brimemex.dls.marble.moudle.utils.ItemUtils
import com.brimemex.dls.marble.util.ScreenUtils

import kotlinx.android.synthetic.main.activity_posting.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostingActivity : BaseActivity() {

    /**
     * Assigned only in initDatas; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var richConfig: RichConfig
    /**
     * These three codes are how onActivityResult tells the results apart, so they must stay
     * distinct.
     */
    private val requestCodeImage = 1
    private val requestCodeMedia = 2

    private val requestCodeTag = 3

    override fun getContentViewID(): Int = R.layout.activity_posting

    override fun getTopbarID(): Int = R.id.top_bar

    /**
     * Returning true opts this activity into EventBus, which the onReleaseStaus subscriber depends
     * on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun initDatas(intentData: Bundle?) {
        // A hard cast, so a missing or differently typed "rich_config" extra throws here.
        richConfig = intent.getSerializableExtra("rich_config") as RichConfig
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Any non-zero postType shows the configured title. postType 0 with a targetId appends
        // targetName to posting_name. postType 0 without a targetId shows the first two characters
        // of posting_name, and substring throws if that string is shorter.
        if (richConfig.postType != 0) {
            setTitle(richConfig.title)
        } else {
            if (richConfig.targetId != null) {
                setTitle(getString(R.string.posting_name) + richConfig.targetName)
            } else {
                setTitle(getString(R.string.posting_name).substring(0, 2))
            }
        }
        topbar.setRightTextSize(16)
        // Starts disabled; onEditorStateChanged later turns it on once the editor reports usable
        // content.
        updateReleaseButton(false)
        editor_panel.richConfig = richConfig
        editor_panel.callBack = object : EditorPanel.EditorCallBack {

            // Despite its name, this opens AddPostTagActivity, whose topic comes back under
            // requestCodeTag.
            override fun onImageClick(view: View?) {
                startActivityForResult(Intent(this@PostingActivity, AddPostTagActivity::class.java), requestCodeTag)
            }

            // Despite its name, this opens the video picker. The custom permission dialog is shown
            // only while "picture_posting_video" is not held, and accepting records it before
            // chooseVideo runs.
            override fun onTagClick(view: View?) {
                if (hasCustomPermission("picture_posting_video")) {
                    chooseVideo()
                } else {
                    showCustomPermissionDialog(
                            java.lang.String.format(getString(R.string.permission_title), getString(R.string.picker_image_folder)),
                            getString(R.string.permission_content_posting_video),
                            object : BaseActivity.CustomPermissionListener {
                                override fun onAccept() {
                                    acceptCustomPermission("picture_posting_video")
                                    chooseVideo()
                                }
                            })
                }
            }

            override fun onEditorStateChanged(valueable: Boolean) {
                updateReleaseButton(valueable)
            }

            // The clicked position is passed on as chooseImage's maxCount, so it becomes the
            // picker's selection limit.
            override fun onItemClick(view: View?, pos: Int) {
                if (hasCustomPermission("picture_posting_album")) {
                    chooseImage(pos)
                } else {
                    showCustomPermissionDialog(
                            java.lang.String.format(getString(R.string.permission_title), getString(R.string.picker_image_folder)),
                            getString(R.string.permission_content_posting_album),
                            object : BaseActivity.CustomPermissionListener {
                                override fun onAccept() {
                                    acceptCustomPermission("picture_posting_album")
                                    chooseImage(pos)
                                }
                            })
                }
            }

        }
    }

    /**
     * Colour and enabled state share one condition, while the label depends only on isNotEditor.
     * With valueable true and isNotEditor false the button is enabled, coloured color_FF7963 and
     * labelled nextStep. With isNotEditor true it is disabled and shows posting_release_ing
     * whatever valueable is.
     */
    fun updateReleaseButton(valueable: Boolean) {
        if (valueable && !editor_panel.isNotEditor) {
            topbar.textTopbarRight.setTextColor(ResUtils.getColor(R.color.color_FF7963))
        } else {
            topbar.textTopbarRight.setTextColor(ResUtils.getColor(R.color.color_FEBCB0))
        }
        topbar.textTopbarRight.isEnabled = valueable && !editor_panel.isNotEditor

        if (editor_panel.isNotEditor) {
            topbar.textTopbarRight.text = ResUtils.getString(R.string.posting_release_ing)
        } else {
            topbar.textTopbarRight.text = ResUtils.getString(R.string.nextStep)
        }
    }

    /**
     * The isFinishing guard stops a second call from tracking or submitting again. The activity
     * finishes only when editor_panel.submit() returns true.
     */
    fun exitIfNoContent() {
        if (isFinishing) {
            return
        }
        Analytics.track(this, "topBar", "add")
        if (editor_panel.submit()) {
            finish()
        }
    }

    /**
     * The picker opens inside the READ_EXTERNAL_STORAGE request callback, so the permission check
     * comes first.
     */
    private fun chooseImage(maxCount: Int) {
        requestPermission({
            // 选择的图片通过 requestCodeImage 返回
            ImagePickerActivity.startForImages(this, maxCount, requestCodeImage)
        }, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun chooseVideo() {
        requestPermission({
            // 选择的视频通过 requestCodeMedia 返回
            ImagePickerActivity.startForVideo(this, requestCodeMedia)
        }, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * resultCode is never read. Each branch is chosen by requestCode and by what the data intent
     * holds.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeImage && data != null) {
            if (data.hasExtra("photo_list")) {
                val mData = data.getSerializableExtra("photo_list") as ArrayList<PhotoInfo>
                val editorScrollView = editor_panel
                // Returning here also skips the later branches, which cannot match
                // requestCodeImage anyway.
                if (mData.isNullOrEmpty()) return
                // The !! throws if richConfig or its uploadImmediately flag is null.
                if (editorScrollView.richConfig?.uploadImmediately!!) {
                    // 需要先上传图片，上传完成后再插入编辑器
                    ItemUtils.prepareImageUpload()
                    // Each photo becomes an ImageContent carrying its path and size. The same list
                    // reaches the upload and, in the completion lambda, the editor, so images
                    // appear only after the upload callback fires.
                    var imageList = mData.map { info ->
                        ImageContent(0, info.absolutePath, info.width, info.height, 0)
                    } as MutableList<ImageContent>
                    EntryUtil.UploadImageForType(imageList) {
                        editorScrollView.richRecyclerView.insertImages(imageList)
                    }
                } else {
                    // Without immediate upload, the photos go straight into the editor as a fresh
                    // ArrayList copy.
                    editorScrollView.richRecyclerView.addPhotos(ArrayList(mData))
                }
            }
        }

        if (requestCode == requestCodeMedia) {
            // Everything below runs only when ImageContentHolder.of returns a non-null media item.
            val media = ImageContentHolder.of(data)
            media?.let {
                val mRecyclerView = editor_panel.richRecyclerView
                // If either dimension is zero, both are re-measured from the file: index 0 of
                // getMediaSize is the width and index 1 the height.
                if (it.width == 0 || it.height == 0) {
                    val size = ScreenUtils.getMediaSize(it.path)
                    it.width = size[0]
                    it.height = size[1]
                }
                // Nothing is inserted unless both the data list and the adapter exist.
                if (mRecyclerView.mDates != null && mRecyclerView.mAdapter != null) {
                    // A video item is followed by an empty text item, and focus moves to that text
                    // item. Example: with three items and focus on index 2 (the last), the video
                    // lands at 3, the text at 4, and focus goes to 4. With focus on index 0, the
                    // video goes to 1, the text to 2, and focus to 2.
                    mRecyclerView.prepareInsertion()
                    //如果焦点是最后一个
                    if (mRecyclerView.mAdapter.index == mRecyclerView.mDates.size - 1) {
                        //添加视频item
                        mRecyclerView.mDates.add(
                                EditorBean(1, it.remotePath, it.width, it.height, 1, true,
                                        it.thumb, it.duration, it.compressPath))
                        // 添加文本item
                        mRecyclerView.mDates.add(EditorBean(0, "", EditSpannableString(" ")))
                        mRecyclerView.mAdapter.setFocusPosition(mRecyclerView.mDates.size - 1)
                    } else {
                        //添加视频item
                        mRecyclerView.mDates.add(mRecyclerView.mAdapter.index + 1, EditorBean(1, it.remotePath, it.width, it.height, 1, true, it.thumb, it.duration, it.compressPath))
                        //添加文本item
                        mRecyclerView.mDates.add(mRecyclerView.mAdapter.index + 2, EditorBean(0, "", EditSpannableString(" ")))

                        mRecyclerView.mAdapter.let { adapter -> adapter.setFocusPosition(adapter.index + 2) }
                    }
                    //刷新数据
                    mRecyclerView.mAdapter.refresh()
                    // Scrolls to adapter.index as it stands after setFocusPosition and refresh.
                    mRecyclerView.scrollToPosition(mRecyclerView.mAdapter.index)
                }
            }

        }
        // The chosen topic's name is spliced into the focused text item at the cursor, and the tag
        // offsets are kept in step.
        if (requestCode == requestCodeTag && data != null) {
            if (data.hasExtra("TagBean")) {
                val bean = data.getSerializableExtra("TagBean")
                if (bean != null) {
                    val topic = bean as TopicBean
                    val mRecyclerView = editor_panel.richRecyclerView
                    //获取焦点的文本框
                    val editorBean = mRecyclerView.mDates[mRecyclerView.mAdapter.index]
                    // findViewByPosition returns null for an item that is not laid out, and in
                    // that case the topic is dropped silently.
                    val view = mRecyclerView.layoutManager!!.findViewByPosition(mRecyclerView.mAdapter.index)
                    if (view != null) {
                        val length = topic.topicName.length
                        val rch: EditText = view.findViewById<RichEditText>(R.id.rich_view)
                        val selectionStart = rch.selectionStart
                        val buffer = StringBuffer()
                        // Example: source "hello", cursor at 2, topic "ab" gives "heabllo". A tag
                        // at offset 2 or later moves by 2, the new tag is recorded at offset 2
                        // with length 2, and curIndex becomes 4.
                        editorBean.source = buffer.append(editorBean.source.substring(0, selectionStart))
                                .append(topic.topicName)
                                .append(editorBean.source.substring(selectionStart))
                                .toString()
                        // 插入位置之后的话题整体后移
                        for (postTagBean in editorBean.postTags) {
                            // The comparison is <=, so a tag that starts exactly at the cursor is
                            // pushed after the inserted name.
                            if (selectionStart <= postTagBean.paramOffset) {
                                postTagBean.paramOffset = postTagBean.paramOffset + length
                            }
                        }
                        // The new tag starts at selectionStart, and it is added after the shift
                        // above so it is not moved by its own length.
                        editorBean.postTags.add(PostTagBean(topic.topicName, topic.topicId, selectionStart, length))
                        // Puts the stored cursor just after the inserted topic name.
                        editorBean.curIndex = selectionStart + length
                        mRecyclerView.mAdapter.let { adapter -> adapter.notifyItemChanged(adapter.index) }
                        // onTopicInserted runs 300 ms later, after notifyItemChanged has been
                        // issued for the focused item.
                        view.postDelayed({
                            mRecyclerView.onTopicInserted(topic, editorBean)
                        }, 300L)
                    }
                }
            }
        }
    }

    /**
     * Checks run in this order: an open next-step fragment, then a cancelled edit, then the draft
     * prompt.
     */
    override fun onBackPressed() {
        val manager = supportFragmentManager
        val nextFragment = manager.findFragmentByTag("nextFragment")
        // The fragment is told onClose first, then removed in its own transaction, and back
        // handling stops there.
        if (nextFragment != null && nextFragment.isAdded) {
            (nextFragment as PostingFragment).onClose()
            val transaction = manager.beginTransaction()
            transaction.remove(nextFragment)
            transaction.commit()
            return
        }
        // When existing content is being edited with postType 1, the post is cancelled and the
        // screen closes without a prompt.
        if (richConfig.editContent != null && richConfig.postType == 1) {
            PostingCallbacks.onPostCanceled(richConfig.targetId)
            finish()
            return
        }
        Analytics.track(this, "topBar", "close")
        // No prompt appears while a release is showing, while isNotEditor is set, or when there is
        // no content. onPostCanceled is reported only when there is no content.
        if (getString(R.string.posting_release_ing) == topbar.textTopbarRight.text.toString() || editor_panel.isNotEditor || !editor_panel.hasContent()) {
            if (editor_panel.hasContent()) {
                super.onBackPressed()
            } else {
                PostingCallbacks.onPostCanceled(richConfig.targetId)
                super.onBackPressed()
            }
        } else {
            // Confirming saves the editor cache before finishing. Cancelling reports the post as
            // cancelled. Both choices close the screen.
            val dialog = ConfirmDialog()
            dialog.show(mContext, ResUtils.getString(R.string.post_retention_record), ResUtils.getString(R.string.post_retention),
                    ResUtils.getColor(R.color.text_3),
                    ResUtils.getString(R.string.post_un_retention), ResUtils.getColor(R.color.themecolor), object : ConfirmDialog.Callback {
                override fun onConfirm() {
                    dialog.dismiss()
                    editor_panel?.saveCache()
                    finish()
                }

                override fun onCancel() {
                    dialog.dismiss()
                    PostingCallbacks.onPostCanceled(richConfig.targetId)
                    finish()
                }
            })
        }

    }

    /**
     * Delivered on the main thread. Success finishes the activity; failure clears isReleasing and
     * refreshes the adapter so the editor can be used again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onReleaseStaus(postingStatusMessage: PostingStatusMessage) {
        if (postingStatusMessage.isSucceeded()) {
            finish()
        } else {
            val mEditorPanel = editor_panel
            mEditorPanel?.let {
                val mAdapter = it.richRecyclerView.mAdapter
                mAdapter.isReleasing = false
                mAdapter.refresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.pageView(this, "invitationFound")
    }

    /**
     * prepareNextStep runs on the adapter first. If svContainer exists, it is added to
     * fl_container under the "nextFragment" tag that onBackPressed looks up, with a back-stack
     * entry. Otherwise the panel's context is cast to PostingActivity and exitIfNoContent is
     * called.
     */
    @SuppressLint("RestrictedApi")
    override fun onTopbarRightClick() {
        super.onTopbarRightClick()

        val mAdapter = editor_panel.richRecyclerView.mAdapter
        mAdapter.prepareNextStep()

        editor_panel.svContainer?.let {
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.add(R.id.fl_container, it, "nextFragment")
            transaction.addToBackStack(null)
            transaction.commit()
        } ?: (editor_panel.context as PostingActivity).exitIfNoContent()

    }
}
