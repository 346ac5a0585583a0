/*
 * Shows one user's medals for one ladder as a list of stages, each with up to three medal slots.
 * The ladder and user ids come from the argument bundle built by newInstance. loadData passes them
 * to the view model. The view model then drives two LiveData streams: one sets the page state, and
 * one supplies the stages that StageAdapter binds. Tapping an active medal opens a detail dialog,
 * and tapping an inactive one shows a toast. Taps are only possible when the wall belongs to the
 * signed-in user.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentIndividualMedalWallBinding
import app.binding.MedalWallStageItemBinding
import app.binding.DorbeLorMedalDetailBinding
import app.core.UserSession
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage
import com.brimemex.dls.marble.moudle.dorbeLor.bean.GetMedaInfo
import com.brimemex.dls.marble.moudle.dorbeLor.bean.MedalInfo
import com.brimemex.dls.marble.moudle.dorbeLor.bean.MedalStateInfo
import com.brimemex.dls.marble.moudle.dorbeLor.vm.IndividualMedalWallViewModel
import dialog.CancelDialog
import teen.fragment.BaseTeenFragment

class IndividualMedalWallFragment :
    BaseTeenFragment<FragmentIndividualMedalWallBinding>() {

    val viewModel: IndividualMedalWallViewModel by viewModels()

    /**
     * Read from the argument key "ladderId" written by newInstance. It falls back to 0L when the
     * fragment is created without those arguments. userId below follows the same rule.
     */
    private var ladderId: Long by typedPropertyKeyWithValue("ladderId", 0L)

    private var userId: Long by typedPropertyKeyWithValue("userId", 0L)

    /**
     * Lazy, so the same adapter instance is attached in initViews and later refilled by the medal
     * info observer.
     */
    val adapter by lazy { StageAdapter() }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Maps the view model's status codes to page states: 1 loading, -1 error, 2 empty, 0
        // content. Any other value leaves the current state as it is.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                0 -> showContent()
            }
        }
        // Each emission replaces the whole stage list rather than merging it into the old one.
        viewModel.medalInfoLiveData.observe(this) {
            adapter.updateAll(it.stages)
        }

        // The binding's root view is the list itself, so the adapter is set directly on it.
        bind.root.adapter = adapter
    }

    /**
     * Both ids must already be in the arguments here. If they are missing, the request goes out
     * with 0 for each.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.requestMedalListInfo(ladderId, userId)
    }

    inner class StageAdapter : PreloadingRecyclerAdapter<MedalStateInfo>(R.layout.item_individual_medal_wall_stage) {
        /**
         * Binds one stage: its name, then the three fixed medal slots. For example, a stage with 2
         * medals shows slots 0 and 1 and sets every view of slot 2 to INVISIBLE.
         */
        override fun viewBindData(holder: RecyclerViewHolder, medalStateInfo: MedalStateInfo, position: Int) {
            with(MedalWallStageItemBinding.bind(holder.itemView)) {
                txtStage.text = medalStateInfo.stageName
                // Each stage row shows up to three medals. Slots without a medal are hidden so
                // they do not keep what the recycled row last showed.
                listOf(coverTop0, coverBottom0, plate0, img0, txtTitle0, txtActiveTime0, item0).forEach {
                    it.visibility = if (medalStateInfo.medals.size > 0) View.VISIBLE else View.INVISIBLE
                }
                listOf(coverTop1, coverBottom1, plate1, img1, txtTitle1, txtActiveTime1, item1).forEach {
                    it.visibility = if (medalStateInfo.medals.size > 1) View.VISIBLE else View.INVISIBLE
                }
                listOf(coverTop2, coverBottom2, plate2, img2, txtTitle2, txtActiveTime2, item2).forEach {
                    it.visibility = if (medalStateInfo.medals.size > 2) View.VISIBLE else View.INVISIBLE
                }
                // Any exception while filling the slots is caught here. The rest of the block is
                // then skipped, including the isEnabled assignments at the end.
                runCatching {
                    medalStateInfo.medals.getOrNull(0)?.run {
                        txtTitle0.text = name
                        txtActiveTime0.text = activeTime
                        img0.loadImageWithPlaceholder(icon, ResUtils.getDrawable(R.drawable.icon_teen_ladder_medal_empty))
                        // The activated flag on the covers, title and time follows the medal's
                        // isActive, so these views reflect whether the medal is active. The same
                        // pattern repeats for slots 1 and 2.
                        coverTop0.isActivated = isActive
                        coverBottom0.isActivated = isActive
                        txtTitle0.isActivated = isActive
                        txtActiveTime0.isActivated = isActive
                        // The debounced listener tracks the click with the given tag and sound,
                        // then runs this block. Only active medals open the dialog. Inactive ones
                        // show the unlock toast instead.
                        item0.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
                            AnalysisApi.trackItem("", "teenagerMedal")
                            // Inside run, this is the MedalInfo bound to this slot, so the
                            // dialog shows that medal.
                            if (isActive) {
                                openMedalDialog(this)
                            } else {
                                AHToastUtils.showPlainToast(getString(R.string.teen_ladder_medal_unlock_toast))
                            }
                        })
                    }
                    medalStateInfo.medals.getOrNull(1)?.run {
                        txtTitle1.text = name
                        txtActiveTime1.text = activeTime
                        img1.loadImageWithPlaceholder(icon, ResUtils.getDrawable(R.drawable.icon_teen_ladder_medal_empty))
                        coverTop1.isActivated = isActive
                        coverBottom1.isActivated = isActive
                        txtTitle1.isActivated = isActive
                        txtActiveTime1.isActivated = isActive
                        item1.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
                            AnalysisApi.trackItem("", "teenagerMedal")
                            if (isActive) {
                                openMedalDialog(this)
                            } else {
                                AHToastUtils.showPlainToast(getString(R.string.teen_ladder_medal_unlock_toast))
                            }
                        })
                    }
                    medalStateInfo.medals.getOrNull(2)?.run {
                        txtTitle2.text = name
                        txtActiveTime2.text = activeTime
                        img2.loadImageWithPlaceholder(icon, ResUtils.getDrawable(R.drawable.icon_teen_ladder_medal_empty))
                        coverTop2.isActivated = isActive
                        coverBottom2.isActivated = isActive
                        txtTitle2.isActivated = isActive
                        txtActiveTime2.isActivated = isActive
                        item2.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
                            AnalysisApi.trackItem("", "teenagerMedal")
                            if (isActive) {
                                openMedalDialog(this)
                            } else {
                                AHToastUtils.showPlainToast(getString(R.string.teen_ladder_medal_unlock_toast))
                            }

                        })
                    }
                    // Runs after the listeners are attached. When the wall is not the signed-in
                    // user's, disabled items do not deliver those clicks, so another user's wall
                    // is view-only.
                    item0.isEnabled = isOwnWall
                    item1.isEnabled = isOwnWall
                    item2.isEnabled = isOwnWall
                }
            }
        }
    }

    /**
     * Inflates a fresh detail layout and shows a new dialog on every call. It fills the layout
     * from the medal's icon, name, intra text and active time.
     */
    fun openMedalDialog(medalInfo: MedalInfo) {
        with(DorbeLorMedalDetailBinding.inflate(layoutInflater)) {
            ivMedalImage.loadImage(medalInfo.icon)
            tvMedalName.text = medalInfo.name
            tvContent.text = medalInfo.intra
            tvTime.text = medalInfo.activeTime
            val dialog = CancelDialog(requireContext(), R.style.Dialog, root)
            // The window is taken from the dialog before show(), and hideSystemBars is applied to
            // that window.
            dialog.window?.hideSystemBars()
            // The close button is the only dismiss path wired here, and it plays the click sound
            // through the tracking listener.
            ivClose.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                dialog.dismiss()
            })
            dialog.show()
        }
    }

    /**
     * Checked against the session on every read. If no user info is present, the comparison is
     * null == userId, which is false, so the wall counts as not owned.
     */
    private val isOwnWall: Boolean
        get() = UserSession.getInstance().getUserInfo()?.userId?.toLong() == userId

    companion object {

        /**
         * Stores both ids under the same keys that the delegated properties read. Creating the
         * fragment this way is what gives loadData real ids instead of the 0L defaults.
         */
        fun newInstance(ladderId: Long, userId: Long) = IndividualMedalWallFragment().apply {
            arguments = Bundle().apply {
                putLong("ladderId", ladderId)
                putLong("userId", userId)
            }
        }
    }
}
