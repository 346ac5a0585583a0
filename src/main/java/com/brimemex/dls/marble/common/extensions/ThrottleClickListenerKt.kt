@file:JvmName("ThrottleClickListenerKt")

package com.brimemex.dls.marble.common.extensions

import android.view.View

/**
 * [ThrottleClickListener] built from a trailing lambda, which the constructor would bind to its
 * interval parameter.
 */
fun ThrottleClickListener(intervalMillis: Long = 1000, onClick: (View?) -> Unit): ThrottleClickListener =
    ThrottleClickListener(View.OnClickListener { onClick(it) }, intervalMillis)
