/*
 * Base activity for video lessons that loads lesson detail, binds a cast service and sends back
 * presses to a fragment. Each onStart binds the cast service through release(), and onDestroy
 * unbinds it, both through the activity-scoped CastViewModel. initDatas runs the detail request in
 * lifecycleScope, which cancels it when the activity is destroyed.
 */
package com.brimemex.dls.marble.moudle.aiLadder.basevideo

import app.binding.BaseVideoProcessBinding
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.brimemex.dls.marble.common.extensions.finishWhenNotTop
import com.brimemex.dls.marble.moudle.dlna.DlnaPresenter
import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import kotlinx.coroutines.launch

/**
 * 视频播放基类
 * */
abstract class BaseVideoProcessActivity<VM : BaseVideoProcessViewModel<out VideoLessonInfo>> :
    BaseDorbeLorActivity<BaseVideoProcessBinding, VM>(), DlnaPresenter {

    private val onBackPressedCallback by lazy { BackPressedCallback(this) }

    override fun getCastViewModel(): CastViewModel {
        // ViewModelProvider on this activity returns the same CastViewModel on every call, so
        // binding and unbinding reach one instance.
        return ViewModelProvider(this).get(CastViewModel::class.java)
    }

    override fun release() {
        getCastViewModel().bindCastService(this)
    }

    override fun unbindCast() {
        getCastViewModel().unbindCastService(this)
    }

    override fun initDatas(bundle: Bundle?) {
        lifecycleScope.launch {
            viewModel.requestLearnInfoDetail()
        }
    }

    override fun initViews(bundle: Bundle?) {
        finishWhenNotTop()
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindCast()
    }

    override fun onStart() {
        super.onStart()
        release()
    }

    override fun getContainerView(animate: Boolean): FragmentContainerView {
        // The animate flag is ignored, and every fragment goes into the binding's container.
        return bind.container
    }

}
