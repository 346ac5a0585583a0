/*
 * Full-screen vertical pager of timeline images shown over a blurred snapshot of the launching
 * screen. actionStart draws the caller's window into a one-tenth-size bitmap and blurs it. It
 * passes that bitmap, the id list, the start position, the topic and optionally a selection
 * position as intent extras. initViews sets the bitmap as the background and builds one
 * TimeLineDetailFragment per id, while PageSelectListener broadcasts each page change. Opening and
 * closing both use fade transitions.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.binding.TimelineDetailBinding
import app.image.BitmapBlurUtils
import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPageAdapter
import app.util.BarUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity

class HomeTimeLineDetailActivity : BaseViewBindActivity<TimelineDetailBinding>() {

    companion object {
        @JvmStatic
        fun actionStart(context: Activity, topicId: Int, position: Int, ids: ArrayList<String>) {
            // The bitmap is a tenth of the screen in each dimension, and the canvas is scaled by
            // 0.1 from the origin so the whole decor view fits. For example, a 1080x1920 screen
            // gives a 108x192 bitmap. RGB_565 uses half the memory of ARGB_8888.
            val bitmap = Bitmap.createBitmap(ResUtils.getScreenShortSide() / 10, ResUtils.getScreenLongSide() / 10, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            canvas.scale(0.1f, 0.1f, 0f, 0f)
            context.window.decorView.draw(canvas)
            val blur = BitmapBlurUtils.blur(bitmap, 25, true)
            val intent = Intent(context, HomeTimeLineDetailActivity::class.java)
            intent.putStringArrayListExtra("ids", ids)
            intent.putExtra("position", position)
            intent.putExtra("bitmap", blur)
            intent.putExtra("topic", topicId)
            context.startActivity(intent)
            context.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
        }

        @JvmStatic
        fun actionStart(context: Activity, topicId: Int, position: Int, selectionPosition: Int, ids: ArrayList<String>){
            val bitmap = Bitmap.createBitmap(ResUtils.getScreenShortSide() / 10, ResUtils.getScreenLongSide() / 10, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            canvas.scale(0.1f, 0.1f, 0f, 0f)
            context.window.decorView.draw(canvas)
            val blur = BitmapBlurUtils.blur(bitmap, 25, true)
            val intent = Intent(context, HomeTimeLineDetailActivity::class.java)
            intent.putStringArrayListExtra("ids", ids)
            intent.putExtra("position", position)
            intent.putExtra("bitmap", blur)
            intent.putExtra("topic", topicId)
            intent.putExtra("selectionPosition", selectionPosition)
            context.startActivity(intent)
            context.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
        }
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun reloadData() {
    }

    /**
     * The extra is removed once read, so only the first call returns the stored value. Later
     * calls, and launches without the extra, return 0.
     */
    fun takeSelectionPosition(): Int{
        if(intent.hasExtra("selectionPosition")) {
            val selectionPosition = intent.getIntExtra("selectionPosition", 0)
            intent.removeExtra("selectionPosition")
            return selectionPosition
        }
        return 0
    }

    override fun initDatas(savedInstanceState: Bundle?) {
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        // Defaults to -1 when no position extra is present, while the ids extra must be present.
        val currentItem = intent.getIntExtra("position", -1)
        val imgUrls = intent.getStringArrayListExtra("ids")!!
        bind.imgBackground.setImageBitmap(intent.getParcelableExtra("bitmap"))
        val adapter = ImagePagerAdapter(imgUrls, this)
        bind.viewPager.viewpager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        bind.viewPager.viewpager2.adapter = adapter
        // Jumps straight to the requested page without a scroll animation. The page-change
        // callback is registered only after this jump.
        bind.viewPager.viewpager2.setCurrentItem(currentItem, false)
        bind.viewPager.viewpager2.registerOnPageChangeCallback(PageSelectListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar and lays content out underneath it. IMMERSIVE_STICKY lets a swipe
        // show the bars temporarily.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        BarUtils.makeStatusBarTransparentLight(window)
        BarUtils.clearStatusBarLightIcons(window)
    }

    /**
     * The fade on close mirrors the fade that actionStart uses on open.
     */
    override fun onFinish() {
        super.onFinish()
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
    }

    /**
     * Logs the page with the topic and the id at the launch position, not the id of the page
     * currently shown.
     */
    override fun onResume() {
        super.onResume()
        val position = intent.getIntExtra("position", -1)
        AnalysisApi.showPage(this, "homePage-image", "infoID",
            intent.getIntExtra("topic", -1).toString(), "objectID", intent.getStringArrayListExtra("ids")!![position])
    }

    /**
     * Each page is a TimeLineDetailFragment built from the id at that position, and imgUrls
     * exposes the same list.
     */
    internal class ImagePagerAdapter(private val ids: List<String>, fm: FragmentActivity) : FragmentPageAdapter(fm) {

        val imgUrls: List<String>
            get() = ids

        override fun getItemCount(): Int {
            return ids.size
        }

        override fun createFragment(position: Int): Fragment {
            return TimeLineDetailFragment.newInstance(ids[position])
        }
    }
}
