/*
 * Shows a splash image taken from the home page data in the activity's view model, and leaves when
 * the root view is tapped. A tap sets the shared loading flag to true and calls goBack. When there
 * is no home page data, or the image fails to load, the fragment clicks its own root view, so the
 * splash is skipped the same way.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.LadderSplashBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.CustomHomePageViewModel
import teen.fragment.BaseTeenFragment

internal class LadderSplashFragment : BaseTeenFragment<LadderSplashBinding>() {


    /**
     * Shared with the host activity, so loadingLiveData and homePageLiveData are the activity's
     * values.
     */
    val viewModel: CustomHomePageViewModel by activityViewModels()


    private fun onRootClick(view: View) {
        viewModel.loadingLiveData.value = true
        goBack()
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Programmatic performClick calls go through this same debounced listener with its click
        // sound.
        bind.root.setOnClickListener(
            TrackingDebouncedClickListener(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.sound_click,
                ::onRootClick
            )
        )
        // Reads the current value once, and later changes are not observed.
        val value = viewModel.homePageLiveData.value
        value?.let {
            Glide.with(this).asDrawable().load(it.flashImage)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        bind.imgSplash.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                    
                    // 图片加载失败时直接跳过闪屏
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Posting moves the click out of the Glide callback and onto the main
                        // thread queue.
                        bind.root.post {
                            performRootClick()
                        }
                    }
                    
                }) ?: bind.root.performClick()
        } ?: run {
            // With no home page data, the splash is skipped at once.
            bind.root.performClick()
        }

    }

    private fun performRootClick() {
        bind.root.performClick()
    }
    
    /**
     * Nothing to load, since initViews drives the image.
     */
    override fun loadData(savedInstanceState: Bundle?) {
    }

}
