/*
 * Shows picked media full-screen in a ViewPager2 and lets the user upload the item on screen
 * through the host activity, which is cast to PickMediaCallBack. Upload taps read the item's byte
 * size from its content URI and call startUpload only for items under the limit. On a mobile-only
 * connection, this check waits for a confirm dialog. Paging and closing pause the video on the
 * page being left, found through currentPosition. The host pushes new lists with updateMediaList
 * and drives the loading overlay with the show, hide and progress methods.
 */
package com.brimemex.dls.marble.moudle.imagepicker.media.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.PreviewMediaFragmentBinding
import callback.PickMediaCallBack
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.dialog.CommonDialog
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.MediaBean
import com.brimemex.dls.marble.moudle.video.view.controlview.VideoControlView
import kotlin.math.min
import app.mediapicker.PreviewMediaAdapter
import network.NetworkUtils
import app.video.state.PlayerManager
import app.util.ResUtils

class PreviewMediaFragment : BaseViewBindFragment<PreviewMediaFragmentBinding>() {

    /**
     * Index of the selected page, updated in onPageSelected; -1 means no page has been selected
     * yet, and pauseCurrentVideo does nothing then.
     */
    var currentPosition = -1

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        bind.topBar.img_left.setOnClickListener {
            pauseCurrentVideo()
            (activity as PickMediaCallBack).dismissPreview()
        }
        bind.uploadText.setOnClickListener {
            AnalysisApi.clickModItem(this,"","okButton")
            // The confirm dialog appears only when the connection is mobile and not Wi-Fi; every
            // other case uploads straight away in the else branch.
            if (NetworkUtils.isMobileNetwork(mContext) && !NetworkUtils.isWifiNetwork(mContext)) {
                CommonDialog.Builder(requireActivity()).setContent("正在使用非Wi-Fi网络，是否继续使用流量上传")
                        .setCancelText(getString(R.string.cancel)).setOnCancel {
                            it.dismiss()
                        }.setConfirmText(getString(R.string.dialog_sure))
                        .setCanConfirm {
                            val mediaBean = adapter.mediaList[bind.viewPager.currentItem]
                            pauseCurrentVideo()
                            // 判断视频大小是否大于 200M 不能上传
                            val cursor = requireContext().contentResolver.query(Uri.parse(mediaBean.contentUri), arrayOf(MediaStore.MediaColumns.SIZE), null, null, null)
                            cursor?.let {
                                it.moveToFirst()
                            }
                            // The SIZE column is index 0 because it is the only one projected. A
                            // null cursor or an empty result leaves size null, so neither the
                            // upload nor the too-big toast happens.
                            val size = cursor?.takeIf { it.moveToFirst() }?.getLong(0)

                            size?.let {
                                // The limit is in bytes, the unit of MediaStore's SIZE column.
                                if (size < 200000000) {
                                    (activity as PickMediaCallBack).startUpload(mediaBean)
                                } else {
                                    AHToastUtils.showFormattedResToast(R.string.picker_video_upload_big_err)
                                }
                            }
                            cursor?.close()
                            it.dismiss()
                            false
                        }.build().apply {
                            // Consumes the first back key event (repeat count 0), so a single back
                            // press is not handled by the dialog; other keys and repeated events
                            // fall through.
                            setOnKeyListener { _, keyCode, event ->
                                if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
                                if (event.repeatCount == 0) {
                                    return@setOnKeyListener true
                                }
                                return@setOnKeyListener false
                            }
                        }.show()
            } else {
                val mediaBean = adapter.mediaList[bind.viewPager.currentItem]
                pauseCurrentVideo()
                // 判断视频大小是否大于 200M 不能上传
                val cursor = requireContext().contentResolver.query(Uri.parse(mediaBean.contentUri), arrayOf(MediaStore.MediaColumns.SIZE), null, null, null)
                cursor?.let {
                    it.moveToFirst()
                }
                val size = cursor?.takeIf { it.moveToFirst() }?.getLong(0)

                size?.let {
                    if (size < 200000000) {
                        (activity as PickMediaCallBack).startUpload(mediaBean)
                    } else {
                        AHToastUtils.showFormattedResToast(R.string.picker_video_upload_big_err)
                    }
                }
                cursor?.close()

            }

        }
        bind.viewPager.apply {
            // Reads the lateinit adapter created in loadData, so that method must have run before
            // this line or the access throws.
            adapter = this@PreviewMediaFragment.adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Runs before currentPosition changes, so the pause targets the page being
                    // left rather than the new one.
                    pauseCurrentVideo()
                    currentPosition = position
                }
            })
        }
    }



    lateinit var adapter: PreviewMediaAdapter

    override fun loadData(savedInstanceState: Bundle?) {
        adapter = PreviewMediaAdapter()
        // Items match by id only, and contents always count as the same, so a changed bean with an
        // existing id is not rebound. Each diff result replaces mediaList, the list that upload
        // and pause index into.
        adapter.initDiffer(emptyList<MediaBean>())
            .areItemsTheSame { old, new ->
                old.id == new.id
            }
            .areContentsTheSame { _, _ ->
                true
            }
            .onResult { adapter, list ->
                adapter.mediaList = list
            }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the shared PlayerManager instance when the view goes away, ending playback for
        // every page.
        PlayerManager.getInstance().release()
    }

    /**
     * 判断 View 是否可见
     * */
    fun isViewVisible(): Boolean {
        // Reports false when the fragment has no view yet.
        return view?.isVisible ?: false
    }

    /**
     *  展示 view
     * */
    fun showView() {
        view?.isVisible = true
    }

    /**
     * 隐藏view
     * */
    fun hideView() {
        view?.isVisible = false
    }

    /**
     *  展示上传 loading
     * */
    fun showUploadProgress() {
        // Resets the text to the plain label, without a percentage, each time the overlay is
        // shown.
        bind.ftLoadingBinding.tvText.text = ResUtils.getString(R.string.picker_video_upload_ing)
        bind.ftLoadingBinding.root.visibility = View.VISIBLE
    }

    // only for pause
    fun pauseCurrentVideo() {
        if (currentPosition > -1) {
            PlayerManager.getInstance().run {
                (bind.viewPager.getChildAt(0) as RecyclerView).layoutManager?.let {
                    // ViewPager2's first child is its internal RecyclerView; findViewByPosition
                    // returns null for a page that is not laid out, and then nothing is paused.
                    it.findViewByPosition(currentPosition)?.findViewById<VideoControlView>(R.id.videoControlView)?.let {
                        // The cached session drops its play state but keeps its position (a pause) only
                        // when stopIfActive reports true for this page's control view. The session is
                        // looked up by the media id.
                        if (stopIfActive(it)) {
                            // The media id is the key into playerCache; an id with no cached model
                            // skips the state clearing.
                            val model = adapter.playerCache[adapter.mediaList[currentPosition].id]
                            if (model != null) {
                                createSession(model).clearState()
                            }

                        }
                    }

                }
            }
        }
    }

    /**
     *  只更新预览界面的 adapter
     * */
    fun updateMediaList(allMediaList: List<MediaBean>, position: Int) {
        adapter.applyDifferAsync(allMediaList)
        // Jumps to the page without a smooth scroll; the list itself is applied through the
        // asynchronous differ.
        bind.viewPager.setCurrentItem(position, false)
    }

    /**
     * 隐藏上传 loading
     * */
    fun hideUploadProgress() {
        // GONE removes the overlay from layout, not just from sight.
        bind.ftLoadingBinding.root.visibility = View.GONE
    }

    /**
     * 第一次上传更新progress
     * */
    @SuppressLint("SetTextI18n")
    fun updateUploadProgress(progress: Int) {
        // 第一次上传展示百分之50
        val pre = progress / 2
        // Maps the first upload onto 0–50%, for example progress 60 shows 30%.
        bind.ftLoadingBinding.tvText.text = getString(R.string.picker_video_upload_ing) + "（${pre}%）"
    }

    /**
     * 第二次上传更新progress
     * */
    @SuppressLint("SetTextI18n")
    fun updateUploadProgressSecondHalf(progress: Int) {
        // Maps the second upload onto 50–99%. For example, progress 40 shows 70%, and progress 100
        // gives min(50, 49) + 50 = 99, so this stage never shows 100%.
        val pre = min(progress / 2, 49) + 50
        bind.ftLoadingBinding.tvText.text = getString(R.string.picker_video_upload_ing) + "（${pre}%）"
    }

    override fun onResume() {
        super.onResume()
        // Reports the page view on every resume, including returns from other screens.
        AnalysisApi.showItem(this,"videoPage")
    }



}
