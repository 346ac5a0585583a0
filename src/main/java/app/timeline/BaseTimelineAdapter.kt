/*
 * Gives timeline group items a shared way to set the corners of an item view's background, plus
 * abstract accessors for an id per position, a first index and a count. Each corner method calls
 * mutate() before changing the view's existing GradientDrawable, so other views sharing that
 * drawable's state keep their corners. Any other or missing background is replaced by a new
 * GradientDrawable filled with backgroundColor, and the earlier background is dropped.
 */
package app.timeline

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R

abstract class BaseTimelineAdapter<H : RecyclerView.ViewHolder> : GroupItem<H>() {
    /**
     * Corner radius in pixels, taken once per adapter instance from ResUtils.dpToPx(1f).
     */
    private val cornerRadius = ResUtils.dpToPx(1f)
    private val backgroundColor = ResUtils.getColor(R.color.white)

    fun applyTopCornerRadius(view: View) {
        val background = view.background
        // cornerRadii holds x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
        // This array rounds only the bottom two corners and leaves the top ones square.
        if (background != null && background is GradientDrawable) {
            (background.mutate() as GradientDrawable).apply {
                cornerRadii = floatArrayOf(
                    0f, 0f, 0f, 0f,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius
                )
            }
        } else {
            val gd = GradientDrawable()
            gd.cornerRadii =
                floatArrayOf(
                    0f, 0f, 0f, 0f,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius
                )
            gd.setColor(backgroundColor);
            view.background = gd
        }
    }

    fun clearCornerRadius(view: View) {
        val background = view.background
        // All eight radii are zero, so every corner is square. It uses the same reuse-or-replace
        // choice as the other two methods.
        if (background != null && background is GradientDrawable) {
            (background.mutate() as GradientDrawable).apply {
                cornerRadii = floatArrayOf(
                    0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f
                )
            }
        } else {
            val gd = GradientDrawable()
            gd.cornerRadii = floatArrayOf(
                0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f
            )
            gd.setColor(backgroundColor);
            view.background = gd
        }
    }

    fun applyBottomCornerRadius(view: View) {
        val background = view.background
        // Here the radii round top-left and top-right and leave the bottom two corners square.
        if (background != null && background is GradientDrawable) {
            (background.mutate() as GradientDrawable).apply {
                cornerRadii = floatArrayOf(
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    0f, 0f, 0f, 0f
                )
            }
        } else {
            val gd = GradientDrawable()
            gd.cornerRadii =
                floatArrayOf(
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    0f, 0f, 0f, 0f
                )
            gd.setColor(backgroundColor);
            view.background = gd
        }
    }

    /**
     * Implementations may return null. TimelineAdapter returns null once position reaches its
     * entry count or when the entry is null.
     */
    abstract fun getIdAt(position: Int): String?
    abstract fun getFirstIndex(): Int
    abstract fun getCount(): Int
}
