/*
 * Shows a Compose-drawn dialog with a title and two buttons, one to navigate and one to retry,
 * each running a callback supplied by the caller. The caller passes the text and callbacks to
 * showWith. It stores them, removes any dialog already registered under TAG, then shows this one.
 * onCreateView builds a ComposeView that draws Content only while param is set. param is cleared
 * in onDestroy and is not put into saved state, so an instance the system recreates draws nothing.
 */
package com.brimemex.dls.marble.moudle.aiLadder.basevideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brimemex.dls.marble.common.dialog.BaseDialogFragment
import com.brimemex.dls.marble.compose.HSpace
import com.brimemex.dls.marble.compose.VSpace
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.textButton

class RetryDialog : BaseDialogFragment() {

    /**
     * Holds the text and callbacks. onNavigate defaults to a no-op, while onRetry has no default
     * and must always be given.
     */
    data class RetryDialogParam(
        val title: String = "网络走丢了，请重新试一试",
        val navigateText: String = "回首页",
        val retryText: String = "重试",
        val onNavigate: () -> Unit = {
        },
        val onRetry: () -> Unit
    )

    companion object {
        const val TAG = "RetryDialog"

        // Returns true only when a fragment is registered under TAG, is a DialogFragment and has
        // showsDialog set. A missing fragment or a fragment of another type gives false.
        fun isShowing(fragmentManager: FragmentManager): Boolean {
            val dialog = fragmentManager.findFragmentByTag(TAG) as? DialogFragment
            return dialog?.showsDialog ?: false
        }
    }

    /**
     * Set only by showWith and cleared in onDestroy, so it is null before showWith and after
     * destruction.
     */
    private var param: RetryDialogParam? = null

    @Composable
    private fun Content(param: RetryDialogParam) {

        // Every size is multiplied by getScreenScale(). For example, a scale of 1.5 gives a corner
        // radius of 21dp and buttons of 222 by 51dp.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape((getScreenScale() * 14).dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title's width is capped at 300 times the scale, with 36 times the scale of
                // padding on each side. It has no bottom padding because VSpace(18) follows.
                Text(
                    text = param.title,
                    modifier = Modifier
                        .widthIn(max = (300 * getScreenScale()).dp)
                        .padding(
                            start = (getScreenScale() * 36).dp,
                            top = (18 * getScreenScale()).dp,
                            end = (36 * getScreenScale()).dp
                        ),
                    color = Color(0xFF121212).copy(alpha = 0.87f),
                    fontSize = scaledSp(14),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
                VSpace(18)
                Row(
                    modifier = Modifier.padding(horizontal = (14 * getScreenScale()).dp)
                ) {
                    textButton(
                        modifier = Modifier
                            .width((getScreenScale() * 148).dp)
                            .height((getScreenScale() * 34).dp)
                            .clickWithSound {
                                // The dialog is dismissed with state loss allowed, so a tap that
                                // arrives after the host has saved its state does not throw. The
                                // callback then runs with the param captured by this composition.
                                dismissAllowingStateLoss()
                                param.onNavigate()
                            },
                        brush = Brush.horizontalGradient(listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC))),
                        text = param.navigateText,
                        textColor = Color(0xFF34C759),
                        fontSize = scaledSp(14),
                        fontWeight = FontWeight.Bold
                    )
                    HSpace(12)
                    textButton(
                        modifier = Modifier
                            .width((148 * getScreenScale()).dp)
                            .height((34 * getScreenScale()).dp)
                            .clickWithSound {
                                // Same order as the navigate button: dismiss first, then run the
                                // retry callback.
                                dismissAllowingStateLoss()
                                param.onRetry()
                            },
                        brush = Brush.horizontalGradient(listOf(Color(0xFF8FE6A4), Color(0xFF34C759))),
                        text = param.retryText,
                        textColor = Color.White,
                        fontSize = scaledSp(14),
                        fontWeight = FontWeight.Bold
                    )
                }

                VSpace(18)
            }
        }
    }

    /**
     * param must be stored before show, because onCreateView reads it when the view is built.
     */
    fun showWith(fragmentManager: FragmentManager, param: RetryDialogParam) {
        this.param = param
        // Dismiss a dialog already shown under the same tag before showing this one
        val existing = fragmentManager.findFragmentByTag(TAG)
        if (existing is DialogFragment) {
            // dismissNow removes the old fragment synchronously, so it is gone before show adds
            // this one under the same tag and findFragmentByTag returns only the new dialog.
            existing.dismissNow()
        }
        show(fragmentManager, TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireActivity throws if the fragment is not attached.
        val context = this.requireActivity()
        return ComposeView(context).apply {
            setContent {
                // When param is null, the ComposeView stays empty instead of failing.
                param?.let {
                    Content(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the callbacks, which may hold objects belonging to the caller.
        param = null
    }

}
