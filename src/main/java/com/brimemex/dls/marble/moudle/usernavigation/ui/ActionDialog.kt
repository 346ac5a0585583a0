/*
 * Shows a non-cancelable dialog with a number and two buttons: close, or open the given url
 * through SchemeHandler. Both buttons dismiss the dialog and finish the host activity.
 */
package com.brimemex.dls.marble.moudle.usernavigation.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.DialogNavigationNewUserBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.router.SchemeHandler

@StabilityInferred(parameters = 1)
class ActionDialog(context: Context, url : String?, testNumber:String?) : AppCompatDialog(context, R.style.Theme_DLS_DialogWithoutBg) {
    init {
        val binding = DialogNavigationNewUserBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)


        // Casting the dialog's context means the dialog must be built with a BaseActivity; any
        // other context throws when either button is tapped.
        binding.ivClose.setOnClickListener {
            dismiss()
            (context as BaseActivity).finish()
        }

        binding.tvDayNumber.text = testNumber ?:""

        binding.ivGotoTest.setOnClickListener {
            dismiss()
            SchemeHandler.getInstance().handleUrl(url)
            (context as BaseActivity).finish()
        }

        // Back presses and outside taps can't close the dialog, so the two buttons are the only
        // ways out.
        setCancelable(false)
    }
}
