/*
 * A dismissible prompt that offers to turn on personalized recommendation. Pressing open fires
 * onOpenClick, hides the view at once, and asks AuthDataSource to save the setting as enabled in
 * the background. On success the app-wide recommend flag is set and onOpened fires; on failure
 * only a toast is shown. The close icon fires onCloseClick and hides the view without saving
 * anything.
 */
package com.brimemex.dls.marble.moudle.user.setting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIndividualityBinding
import app.prefs.config.AppInitManager
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.auth.viewmodel.AuthDataSource

class IndividualityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewIndividualityBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var model: AuthDataSource
    var onOpenClick: (() -> Unit)? = null
    var onOpened: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null

    init {
        // The layout editor preview skips creating the data source, so the click handlers rely on
        // it only at runtime.
        if (!isInEditMode) {
            model = AuthDataSource()
        }
        // A clickable, focusable root takes touches itself instead of letting them reach the views
        // underneath.
        binding.root.isFocusable = true
        binding.root.isClickable = true
        binding.open.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onOpenClick?.invoke()
                model.saveIndividuality2(true).setOnException { showEnableError(it) }
                    .async(onSuccess = { onEnableSuccess(this@IndividualityView, it) })
                // The view is hidden before the save finishes, so onOpened may run after the view
                // is already gone.
                visibility = View.GONE
            }
        })
        binding.closeIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onCloseClick?.invoke()
                visibility = View.GONE
            }
        })
    }

    private fun onEnableSuccess(
        individuality: IndividualityView,
        result: Unit?
    ) {
        AppInitManager.setOpenRecommend(true)
        individuality.onOpened?.invoke()
    }

    private fun showEnableError(it: NetworkException) {
        AHToastUtils.showPlainToast("开启个性化推荐失败")
    }

}
