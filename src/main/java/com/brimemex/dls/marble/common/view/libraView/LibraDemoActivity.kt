/*
 * Demo screen that fills its LibraView with one left text and one right text, then attaches a
 * LibraDemoListener; other screens open it through the companion launch function.
 */
package com.brimemex.dls.marble.common.view.libraView

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.binding.LibraDemoBinding

import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.moudle.question.QuestionViewModel2

import libra.LibraTextData

class LibraDemoActivity : BaseVMActivity<LibraDemoBinding, QuestionViewModel2>() {
    override fun initViews(savedInstanceState: Bundle?) {
        bind.libraView.bindData(
            LibraTextData().apply {
                setLeftText("我支持左边，右边个jj你个xx")
                setRightText("我支持右边，左边xx你个jj")
            }
        )

        // The listener's callbacks have empty bodies, so drag, lift and confirm events cause no
        // action on this screen.
        bind.libraView.libraListener = LibraDemoListener()
    }

    override fun createViewModel(): QuestionViewModel2 {
        return QuestionViewModel2()
    }

    companion object {
        /**
         * Starts the activity with a plain explicit intent that carries no extras.
         */
        fun launch(context: Context) {
            context.startActivity(
                Intent(context, LibraDemoActivity::class.java)
            )
        }
    }
}
