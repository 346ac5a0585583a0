/*
 * Shows a full-screen splash image for the current ladder and closes when tapped. The image
 * address comes from ladderInfo in the activity-scoped HomePageViewModel, and Glide loads it as a
 * bitmap into imgSplash. A tap, a failed load and missing ladder info all leave through the root's
 * click listener, which calls showTip and then goBack.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.activityViewModels
import app.binding.LadderSplashBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.moudle.dorbeLor.vm.HomePageViewModel
import teen.fragment.BaseTeenFragment

class LadderSplashFragment : BaseTeenFragment<LadderSplashBinding>() {

    val viewModel: HomePageViewModel by activityViewModels()

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.root.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            viewModel.showTip()
            goBack()
        })
        val ladderInfo = viewModel.ladderInfo.value
        // Without ladder info the splash is skipped right away
        val success = ladderInfo != null && Glide.with(this)
            .asBitmap().load(ladderInfo.flashImage)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    bind.imgSplash.setImageDrawable(resource.toDrawable(resources))
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Posted rather than clicked at once, so the tip-and-back path runs after
                    // Glide's callback has returned.
                    bind.root.post { bind.root.performClick() }
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            }) != null
        // Glide's into returns the target it was given, so this is false only when ladderInfo was
        // null.
        if (!success) {
            bind.root.performClick()
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {}
}
