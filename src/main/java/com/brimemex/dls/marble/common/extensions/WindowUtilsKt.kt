/*
 * Window extensions that set or clear FLAG_SECURE to block or permit screenshots and screen
 * recording. They also hide or show the system bars through the compat insets controller.
 */
package com.brimemex.dls.marble.common.extensions

import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Window.disallowScreenCapture() {
    // setFlags takes a value and a mask. Passing FLAG_SECURE as both sets only that bit and leaves
    // the other window flags unchanged.
    setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
}

fun Window.allowScreenCapture() {
    clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

fun Window.hideSystemBars() {
    // The insets controller is tied to the decor view, so it needs the window's decor view.
    val controller = WindowCompat.getInsetsController(this, decorView)
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE  // 滑动时临时显示系统栏
    controller.hide(WindowInsetsCompat.Type.systemBars())  // 隐藏系统栏
}

fun Window.showSystemBars() {
    val controller = WindowCompat.getInsetsController(this, decorView)
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE  // 滑动时临时显示系统栏
    controller.show(WindowInsetsCompat.Type.systemBars())  // 显示系统栏
}
