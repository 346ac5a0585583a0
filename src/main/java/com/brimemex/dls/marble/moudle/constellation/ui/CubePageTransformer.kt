/*
 * Turns each page around its vertical axis as it slides, for a cube-like swipe.
 */
package com.brimemex.dls.marble.moudle.constellation.ui

import app.util.ResUtils

import android.view.View

class CubePageTransformer : androidx.viewpager.widget.ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Pages at or beyond ±1 are reset flat. Example: with a short side of 1080 and position
        // 0.5, asin(−0.211) ≈ −12.2°, so cameraDistance ≈ 0.977×2560 ≈ 2502.
        val pos = if (position >= 1 || position <= -1) 0f else position
        page.rotationY = Math.toDegrees(
            Math.asin(
                ResUtils.getScreenShortSide() * -pos / 2560.0
            )
        ).toFloat()
        val realRotation = Math.abs(page.rotationY)
        val cos = Math.cos(Math.toRadians(realRotation.toDouble()).toFloat().toDouble()).toFloat()
        page.cameraDistance = cos * 2560
    }
}
