/*
 * Loads medal icons through ImageLoader, bound to whichever activity ActivityTracker reports as
 * current, and does nothing when there is no such activity or it is already destroyed.
 * preloadMedalIcons fetches both the gray and the active icon of every medal so that later loads
 * can come from the cache. loadMedalIcon picks one of the two by the medal's state and hands the
 * drawable to MedalIconTarget, which puts it on the ImageView. One shared instance is reached
 * through instance.
 */
package com.brimemex.dls.marble.moudle.stairs.view

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import activity.ActivityTracker
import com.brimemex.dls.marble.moudle.stairs.bean.SectionMedal
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import imageloader.ImageLoader
import com.bumptech.glide.request.RequestOptions

class MedalIconLoader {
    companion object {
        /**
         * The synchronized lazy builds the single instance once, even if several threads read
         * instance first.
         */
        private val createInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MedalIconLoader() }
        val instance: MedalIconLoader
            get() = createInstance
    }

    // 预加载进缓存
    fun preloadMedalIcons(medals: List<SectionMedal?>) {
        val activity: Activity? = ActivityTracker.getInstance().getCurrentActivity()
        // No request is started without a live activity to bind it to.
        if (activity == null || activity.isDestroyed) return

        for (medal in medals) {
            // A null entry is skipped and the medals after it are still preloaded.
            if (medal == null) continue

            // 预加载两种状态
            ImageLoader.withActivity(activity)
                .load(medal.grayIcon)
                .apply(RequestOptions())
                .preload()

            ImageLoader.withActivity(activity)
                .load(medal.activeIcon)
                .apply(RequestOptions())
                .preload()
        }
    }

    fun loadMedalIcon(medal: SectionMedal, imageView: ImageView) {
        val activity = ActivityTracker.getInstance().getCurrentActivity()
        if (activity == null || activity.isDestroyed) return

        // An active medal shows activeIcon, and any other medal shows grayIcon.
        val iconUrl = if (medal.isActive) medal.activeIcon else medal.grayIcon
        ImageLoader.withActivity(activity)
            .asDrawable()
            .load(iconUrl)
            .apply(RequestOptions())
            .into(MedalIconTarget(imageView))
    }

    class MedalIconTarget(private val mImageView: ImageView) :
        CustomViewTarget<ImageView, Drawable>(
            mImageView
    ) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // The drawable is set through the view's message queue, so it is applied on a later
            // pass of the UI loop.
            mImageView.post { mImageView.setImageDrawable(resource) }
        }

        /**
         * Nothing is reset on clear or failure, so the view keeps its last drawable.
         */
        override fun onResourceCleared(placeholder: Drawable?) {}


        override fun onLoadFailed(errorDrawable: Drawable?) {}
    }

}
