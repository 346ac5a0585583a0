/*
 * Shows a ladder's bilingual home page: an introduction image above a list of lesson items, each
 * opening its link when tapped. The ladder id arrives as an intent extra, is read in initDatas and
 * is passed to the view model on every load. The homepage LiveData then fills the image and the
 * adapter together. Resuming after any pause fetches the same id again, and the sounds used by the
 * click listeners are preloaded under the "dorbeLor" group.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.english

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import app.binding.BilingualHomePageBinding
import app.binding.ItemDorbeLorBilingualBinding
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.BilingualViewModel
import app.certificate.ReminderItem
import sound.SoundManager

class BilingualHomePageActivity :
    BaseDorbeLorActivity<BilingualHomePageBinding, BilingualViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context, ladderId: Long) {
            val intent = Intent(context, BilingualHomePageActivity::class.java)
            // The key must match the one read in initDatas; a missing extra reads back as 0.
            intent.putExtra("ladderId", ladderId)
            context.startActivity(intent)
        }
    }

    private val adapter: LadderAdapter by lazy { LadderAdapter() }

    private var ladderId = 0L

    /**
     * Set on every pause and never cleared, so the first resume after creation skips the reload
     * (initDatas has already loaded), while every later resume reloads.
     */
    private var isPaused = false

    override fun createViewModel(): BilingualViewModel = BilingualViewModel()

    override fun getContainerView(hosting: Boolean): FragmentContainerView {
        return bind.fragmentContainerView
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        ladderId = intent.getLongExtra("ladderId", 0L)
        viewModel.getHomepageData(ladderId)
    }

    /**
     * Loads for the same ladder id as the first load; onResume calls it to fetch again.
     */
    override fun reloadData() {
        viewModel.getHomepageData(ladderId)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        executeCommonPageStatus()
        // The click sound is among those preloaded under the same "dorbeLor" group.
        bind.btnBack.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            onBackPressedDispatcher.onBackPressed()
        })
        bind.recyclerview.adapter = adapter
        // Each emission replaces the adapter's whole item list and reloads the header image, so a
        // reload redraws the page in full.
        viewModel.homepage.observe(this) {
            bind.imgIntroduction.loadImageWithPlaceholder(it.introductionImageUrl)
            adapter.updateAll(it.items)
        }
        preloadSounds()
    }

    private fun preloadSounds() {
        val soundList = listOf(
            R.raw.sound_click,
            R.raw.sound_scratch,
            R.raw.sound_point_complete,
            R.raw.sound_level_complete,
            R.raw.sound_get_starts,
            R.raw.sound_get_single_star,
            R.raw.certificate_got
        )
        // The list is copied into an ArrayList for SoundManager and filed under the "dorbeLor"
        // group, which the click listeners also name.
        SoundManager.getOrCreateConfig(ArrayList(soundList), "dorbeLor", this)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // The page view is reported on every resume, including the first.
        AnalysisApi.showPage(this, "englishCornerPage")
        if (isPaused) {
            reloadData()
        }
    }

    inner class LadderAdapter : PreloadingRecyclerAdapter<ReminderItem>(R.layout.item_teen_ladder_bilingual) {

        override fun viewBindData(holder: RecyclerViewHolder, item: ReminderItem, position: Int) {
            val binding = ItemDorbeLorBilingualBinding.bind(holder.itemView)
            // Hides the line leading down from the last row, so the chain of items ends at the
            // final one; for example, with 4 items only position 3 hides it, and INVISIBLE keeps
            // the row's layout unchanged.
            binding.connectingLine.visibility =
                if (position == mDatas.lastIndex) View.INVISIBLE else View.VISIBLE
            binding.txtTitle.text = item.title
            binding.imgCover.loadImageWithPlaceholder(item.coverImage)
            // Status 0 shows "to learn", 1 shows "learning", and any other value shows "learned".
            binding.tagLearningStatus.setImageResource(
                when (item.learningStatus) {
                    0 -> R.drawable.icon_en_learn_status_to_learn
                    1 -> R.drawable.icon_en_learn_status_learning
                    else -> R.drawable.icon_en_learn_status_learned
                }
            )
            binding.txtPublishDate.text = item.publishDateText
            // Only an explicit true shows the tag; null or false removes it from the layout.
            binding.tagNew.visibility = if (item.remindNew == true) View.VISIBLE else View.GONE

            binding.root.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
                // The click is recorded with the point id and learning status before any
                // navigation, so taps on items without a link are still tracked.
                AnalysisApi.trackItem(
                    "",
                    "courseModule",
                    "knowledgepointID",
                    item.pointId.toString(),
                    "state",
                    item.learningStatus.toString()
                )
                // Items with a null or empty link stay tappable but only record the click.
                if (!item.linkUrl.isNullOrEmpty()) {
                    item.linkUrl?.handleLink2()
                }
            })
        }

    }

}
