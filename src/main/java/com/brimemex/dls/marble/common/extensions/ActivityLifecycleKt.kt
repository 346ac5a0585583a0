/*
 * Adds a lifecycle observer so that when this activity stops and the tracker no longer reports it
 * as the current activity, it finishes itself.
 */
package com.brimemex.dls.marble.common.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.common.base.BaseActivity
import activity.ActivityTracker

// 页面停止时若已不是当前页面则自动关闭
fun BaseActivity.finishWhenNotTop(){
    lifecycle.addObserver(object : DefaultLifecycleObserver{
        override fun onStop(owner: LifecycleOwner) {
            // The check compares by reference, so an activity that is stopped but still current
            // stays alive.
            if (ActivityTracker.getInstance().getCurrentActivity() != this@finishWhenNotTop){
                finish()
            }
        }
    })
}
