/*
 * Flow collector for a TTS button's token response. On data it builds a TtsSession and shares it
 * through both the button's reference and the view model. It then switches the Lottie view to the
 * looping playing animation and installs ResetAndShowAction, so finishing restores the icon and
 * clears both references. A response without data only logs the network-error message and leaves
 * the button idle.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.util.ResUtils as ResourceUtils
import logger.Logger as LogUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.R
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import app.certificate.ShareTextInfo

internal class SetUpResultCollector(
    private val ref: Ref.ObjectRef<TtsViewModel.TtsSession>,
    private val model: TtsViewModel,
    private val view: LottieAnimationView,
    private val animation: String,
    private val iconRes: Int,
) : FlowCollector<NetBaseBean<ShareTextInfo>> {
    override suspend fun emit(value: NetBaseBean<ShareTextInfo>) {
        handleSetUpResult(value)
    }

    private suspend fun handleSetUpResult(value: NetBaseBean<ShareTextInfo>) {
        value.data?.let {
            // initializedSession is null when engine initialization failed, so the ref stays empty
            // and the next click retries the fetch.
            ref.element = model.TtsSession(it.texts, it.token).initializedSession
            model.ttsSession = ref.element
            // Only a started session switches the icon. An infinite repeat count loops the
            // animation until onFinished restores the static icon.
            ref.element?.let { session ->
                view.setImageDrawable(null)
                view.cancelAnimation()
                view.setAnimation(animation)
                view.setRepeatCount(LottieDrawable.INFINITE)
                view.playAnimation()
                session.onFinished = ResetAndShowAction(ref, model, view, iconRes)
            }
        } ?: LogUtils.e(ResourceUtils.getString(R.string.teen_ladder_network_error_toast))
    }
}
