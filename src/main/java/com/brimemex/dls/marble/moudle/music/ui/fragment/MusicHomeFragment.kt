/*
 * Hosts the three music home tabs in a ViewPager, where each tab pairs a title, a child page and a
 * full-screen background. onCreate fills the three lists in the same order before super.onCreate,
 * so index i in titles, fragments and backgroundResIds describes the same page. initViews then
 * wires the tab strip and pager and shows the first background. A page-change listener swaps the
 * background and sets the back icon, tab colours and status-bar icons to dark on page 1 and light
 * on the others. Decoded backgrounds are cached per resource id and recycled when the view is
 * destroyed.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.binding.MusicHomeBinding
import app.carousel.MusicHomepageFragment
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType
import entrance.EntranceViewBuilder
import app.util.BarUtils
import app.util.ResUtils

class MusicHomeFragment : MusicBaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = MusicHomeFragment()
    }

    private lateinit var entranceViewBuilder: EntranceViewBuilder
    lateinit var bind: MusicHomeBinding

    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()
    private val backgroundResIds = ArrayList<Int>()
    /**
     * Keyed by drawable resource id and holding half-resolution bitmaps, so each background is
     * decoded once per view lifetime.
     */
    val bitmapCache: SparseArray<Bitmap> = SparseArray()

    override fun getLayoutId() = R.layout.fragment_music_home

    override fun applyStatusBar() {
        // Page 1 gets dark status-bar icons to match the dark grey tint and tab text that
        // onPageSelected applies there; the other pages get light icons.
        if (bind.vpMusic.currentItem == 1) {
            BarUtils.setStatusBarLightIcons(mActivity.window)
        } else {
            BarUtils.clearStatusBarLightIcons(mActivity.window)
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // bind must be assigned before anything reads vpMusic or ivBack, including applyStatusBar.
        bind = MusicHomeBinding.bind(rootView)
        super.initViews(rootView, savedInstanceState)

        // backgroundResIds was filled in onCreate, so index 0 exists when the view is built.
        rootView.background = loadBitmapDrawable(backgroundResIds[0])
        bind.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
            AnalysisApi.clickModItem(this, "topBar", "back")
        }

        bind.tabMusic.setupWithViewPager(bind.vpMusic)
        // A limit of 2 keeps both neighbours of any page alive, so all three child pages stay
        // created.
        bind.vpMusic.offscreenPageLimit = 2
        bind.vpMusic.adapter = PrimaryFragmentPagerAdapter(
            childFragmentManager, fragments, titles.toTypedArray()
        )

        bind.vpMusic.addOnPageChangeListener(MusicHomePageChangeListener(rootView, this))
    }

    class MusicHomePageChangeListener(private val view: View, private val fragment: MusicHomeFragment) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(index: Int) {
            // index follows the order used in onCreate, so the background always matches the
            // selected tab.
            val resId = fragment.backgroundResIds[index]
            view.background = fragment.loadBitmapDrawable(resId)
            if (index == 1) {
                // 0xFF333333 is opaque dark grey; 0x99333333 is the same grey at about 60% alpha
                // (0x99 = 153 of 255), used for unselected tabs.
                fragment.bind.ivBack.setColorFilter(0xFF333333.toInt())
                fragment.bind.tabMusic.setTabTextColors(0x99333333.toInt(), 0xFF333333.toInt())
            } else {
                fragment.bind.ivBack.colorFilter = null
                fragment.bind.tabMusic.setTabTextColors(0xFFE0C9A5.toInt(), 0xFFFFFFFF.toInt())
            }

            fragment.applyStatusBar()
        }
    }

    private fun loadBitmapDrawable(resId: Int): Drawable {
        var bitmap: Bitmap? = bitmapCache.get(resId)
        if (bitmap == null) {
            // inSampleSize 2 halves width and height, so a 1080×1920 image decodes to 540×960, a
            // quarter of the pixels.
            val options = BitmapFactory.Options().apply { inSampleSize = 2 }
            bitmap = BitmapFactory.decodeResource(resources, resId, options)
            bitmapCache.put(resId, bitmap)
        }

        // Each call makes a new drawable, but it wraps the cached bitmap, so returning to a page
        // does not decode again.
        return BitmapDrawable(resources, bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        titles.add(ResUtils.getString(R.string.music_Western))
        titles.add(ResUtils.getString(R.string.music_China))
        titles.add(ResUtils.getString(R.string.music_World))

        fragments.add(MusicHomepageFragment.newInstance(PageType.PAGE_WEST_MUSIC))
        fragments.add(MusicHomepageFragment.newInstance(PageType.PAGE_CHINESE_MUSIC))
        fragments.add(MusicHomepageFragment.newInstance(PageType.PAGE_WORLD_NATIONAL_MUSIC))

        backgroundResIds.add(R.drawable.music_west_background)
        backgroundResIds.add(R.drawable.music_china_background)
        backgroundResIds.add(R.drawable.music_national_background)

        // Created before super.onCreate because onPause and onResume use it, and the lateinit must
        // be set before either runs.
        entranceViewBuilder = EntranceViewBuilder(requireActivity(), 6, this)
        entranceViewBuilder.build()

        super.onCreate(savedInstanceState)
    }

    override fun loadData(savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        // Recycling and clearing here makes a recreated view decode fresh bitmaps instead of
        // reusing recycled ones.
        val size = bitmapCache.size()
        for (i in 0 until size) {
            val bitmap = bitmapCache.valueAt(i)
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }

        bitmapCache.clear()

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        entranceViewBuilder.pause()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "allMusic")
        entranceViewBuilder.resume(true)
    }
}
