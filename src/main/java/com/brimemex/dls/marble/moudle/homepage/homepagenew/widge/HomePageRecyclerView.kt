/*
 * Subclasses RecyclerView with only a code-time constructor. Its touch dispatch override passes
 * each event straight to the base class.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.widge

import android.content.Context
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class HomePageRecyclerView(
    context: Context
) : RecyclerView(context) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }
}
