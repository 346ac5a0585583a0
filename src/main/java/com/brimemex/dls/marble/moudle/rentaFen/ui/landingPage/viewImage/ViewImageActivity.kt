/*
 * Shows a swipeable, full-screen gallery of MediaBean images passed in through the Intent, and
 * reports back to the caller how the viewer was left. initDatas reads the image list, start index
 * and view-more flag, and initViews then binds them to a ViewPager2 through a preloading adapter.
 * Each page change refreshes the counter, title and author header from the same images list, using
 * the same index the adapter uses. Tapping a photo slides the top and bottom bars out of view or
 * back in. Leaving through back returns the current position; leaving through view-more returns
 * RESULT_CLOSE.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.viewImage

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.binding.SectionStepItem
import app.util.BarUtils
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.CircleProgressView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.view.photoView.PhotoViewForViewPager2
import com.brimemex.dls.marble.moudle.music.model.bean.net.MediaBean
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import image3.ImageLoader
import image3.*
import listener.ImageLoadListener2

class ViewImageActivity : BaseViewBindActivity<SectionStepItem>() {
    private var viewMoreEnabled = false
    private var startIndex = 0
    private var images  = arrayListOf<MediaBean>()
    /**
     * Holds the state the next tap moves away from. toggleControls flips it as soon as the
     * animation starts, not when it ends.
     */
    private var controlsVisible = true
    /**
     * Replaced on every toggle, so only the newest show or hide animation can be cancelled.
     */
    private var controlsAnimator = AnimatorSet()

    companion object {
        const val RESULT_CLOSE = 1
        const val RESULT_CLICK_POSITION = 2
        const val TYPE_SINGLE = 1
        const val TYPE_MULTI = 2
        const val TYPE_PREVIEW = 3

        // Applies the alpha_in enter transition after starting. fragmentActionStartForResult
        // starts the viewer without that transition.
        @JvmStatic
        fun actionStart(
            activity: Activity,
            images: ArrayList<MediaBean>,
            index: Int,
            enableViewMore: Boolean,
            reqCode: Int
        ) {
            activity.startActivityForResult(
                Intent(activity, ViewImageActivity::class.java)
                    .putExtra("imageInfos", images)
                    .putExtra("enableViewMore", enableViewMore)
                    .putExtra("index", index),
                reqCode
            )
            activity.overridePendingTransition(R.anim.alpha_in, 0)
        }

        @JvmStatic
        fun fragmentActionStartForResult(
            starter: ActivityContext,
            images: ArrayList<MediaBean>,
            index: Int,
            enableViewMore: Boolean,
            reqCode: Int
        ) {
            starter.startActivityForResult(
                Intent(starter.context, ViewImageActivity::class.java)
                    .putExtra("imageInfos", images)
                    .putExtra("enableViewMore", enableViewMore)
                    .putExtra("index", index),
                reqCode
            )
        }
    }



    private val imageAdapter: PreloadingRecyclerAdapter<MediaBean> = object : PreloadingRecyclerAdapter<MediaBean>(
        R.layout.item_viewimage
    ) {
        // Each bind restarts the progress ring at 1 and loads info.url. The listener then tracks
        // progress, hides the ring on success, and leaves it visible at a fixed value on failure.
        override fun viewBindData(holder: RecyclerViewHolder, info: MediaBean, position: Int) {
            val photoView: PhotoViewForViewPager2 = holder.getView(R.id.photoView)
            val progressBar: CircleProgressView = holder.getView(R.id.progressBar)

            progressBar.setProgress(1)
            progressBar.setVisibility(View.VISIBLE)

            ImageLoader.newRequest(this@ViewImageActivity.context)
                .load(info.url)
                .listener(object : ImageLoadListener2 {
                    override fun onLoadFail(errorDrawable: Drawable?) {
                        progressBar.setVisibility(View.VISIBLE)
                        progressBar.setProgress(5)
                    }

                    override fun onLoadSuccess(drawable: Drawable) {
                        progressBar.setVisibility(View.INVISIBLE)
                    }

                    override fun onProgress(progress: Int) {
                        progressBar.setVisibility(View.VISIBLE)
                        progressBar.setProgress(progress)
                    }
                })
                .into(photoView)
                .start()
        }

        // Listeners are attached once per holder, not on every bind. Linking the photo view to
        // bind.viewPager is done here too, and any tap on a photo toggles the bars.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            val holder: RecyclerViewHolder = super.onCreateViewHolder(parent, viewType)
            val photoView: PhotoViewForViewPager2 = holder.getView(R.id.photoView)
            photoView.setViewPager2(bind.viewPager)
            photoView.setOnClickListener(View.OnClickListener { v: View? -> toggleControls() })
            return holder
        }
    }






    override fun initDatas(bundle: Bundle?) {
        val intent = intent
        // Callers must supply "imageInfos". Without it, the non-null cast throws.
        images = intent.getSerializableExtra("imageInfos") as ArrayList<MediaBean>
        viewMoreEnabled = intent.getBooleanExtra("enableViewMore", false)
        startIndex = intent.getIntExtra("index", 0)
    }





    override fun initViews(bundle: Bundle?) {
        BarUtils.makeStatusBarTransparentLight(window)
        // Keeps two pages on each side of the current one bound, so their images start loading
        // before the user swipes to them.
        bind.viewPager.setOffscreenPageLimit(2)
        bind.viewPager.setAdapter(imageAdapter)
        imageAdapter.updateAll(images)

        bind.loadMoreContainer.setViewMoreEnable(viewMoreEnabled)

        // The callback is registered before setCurrentItem below, so the jump to startIndex can
        // reach it and fill the header.
        bind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(pos: Int) {
                // The counter is one-based. For example, pos 2 with five items is formatted as 3
                // and 5.
                bind.indexText.setText(
                    ResUtils.getFormattedString(
                        R.string.index,
                        pos + 1,
                        imageAdapter.itemCount
                    )
                )
                bind.titleText.setText(images.get(pos).title)


                val info: MediaBean = images.get(pos)

                ImageLoader.newRequest(this@ViewImageActivity.context)
                    .load(info.authorUrl)
                    .placeholder(R.drawable.placeholder_artist_icon)
                    .into(bind.authorAvatar)
                    .setCache(true, true)
                    .start()

                bind.authorName.text = info.authorName

            }
        });

        // The jump is made without animation, so the viewer opens directly on the chosen image.
        bind.viewPager.setCurrentItem(startIndex, false)

        bind.loadMoreContainer.setOnViewMoreBlock {
            setResult(RESULT_CLOSE);
            finish()
        }

        bind.authorInfo.setOnClickListener { v: View? ->
            val mediaBean: MediaBean = images.get(bind.viewPager.getCurrentItem())
            // Only a userStatus of exactly "ACTIVE" opens the profile. Any other value, including
            // null, shows the prohibition toast.
            if ("ACTIVE" == mediaBean.userStatus) {
                PersonV2Activity.actionStart(
                    context,
                    mediaBean.authorId.toString()
                )
            } else {
                AHToastUtils.showFormattedResToast(R.string.user_prohibition_nick)
            }
        }

        // Returns the page being shown, so the caller can line up with it. onBackPressed sends the
        // same result.
        bind.backButton.setOnClickListener { v: View? ->
            setResult(
                RESULT_CLICK_POSITION, Intent().putExtra(
                    "clickPos", bind.viewPager.getCurrentItem()
                )
            )
            finish()
        }
    }

    public override fun getTopbarID(): Int {
        return 0
    }

    private fun toggleControls() {
        // Cancelling first means a second quick tap starts from the bars' current translationY
        // instead of racing the earlier animation. Each animator reads its start value from the
        // live translation for the same reason.
        controlsAnimator.cancel()
        controlsAnimator = AnimatorSet()
        if (controlsVisible) {
            // Hiding moves each bar off screen by its own height. For example, a 56-pixel top bar
            // goes from 0 to -56, and the bottom bar moves downward by its height.
            val topAnim = ObjectAnimator.ofFloat(
                bind.topBarLayout, "translationY",
                bind.topBarLayout.translationY, -bind.topBarLayout.height.toFloat()
            )
            topAnim.addListener(VisibilityAnimatorListener(bind.topBarLayout, false))

            val botAnim = ObjectAnimator.ofFloat(
                bind.bottomBar, "translationY",
                bind.bottomBar.translationY, bind.bottomBar.height.toFloat()
            )
            controlsAnimator.playTogether(topAnim, botAnim)
            botAnim.addListener(VisibilityAnimatorListener(bind.bottomBar, false))

            controlsVisible = false
        } else {
            val topAnim = ObjectAnimator.ofFloat(
                bind.topBarLayout, "translationY",
                bind.topBarLayout.translationY, 0f
            )
            topAnim.addListener(VisibilityAnimatorListener(bind.topBarLayout, true))

            val botAnim = ObjectAnimator.ofFloat(
                bind.bottomBar, "translationY",
                bind.bottomBar.translationY, 0f
            )
            botAnim.addListener(VisibilityAnimatorListener(bind.bottomBar, true))

            controlsAnimator.playTogether(topAnim, botAnim)

            controlsVisible = true
        }

        controlsAnimator.setDuration(300)
        controlsAnimator.start()
    }

    /**
     * Sets the same position result as the back button before the default back handling finishes
     * the activity.
     */
    override fun onBackPressed() {
        setResult(
            RESULT_CLICK_POSITION, Intent().putExtra(
                "clickPos", bind.viewPager.getCurrentItem()
            )
        )
        super.onBackPressed()
    }

    override fun onFinish() {
        super.onFinish()
        // Pairs with the alpha_in used by actionStart, so the viewer fades out as it closes.
        overridePendingTransition(0, R.anim.alpha_out)
    }


    /**
     * A true flag makes the view visible as the animation starts. A false flag makes it invisible
     * once the animation ends. When an animation is cancelled, its view keeps whatever visibility
     * it had.
     */
    private inner class VisibilityAnimatorListener(
        private val view: View,
        private val hideOnEnd: Boolean
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            if (hideOnEnd) {
                view.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!hideOnEnd) {
                view.visibility = View.INVISIBLE
            }
        }

        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
    }
}
