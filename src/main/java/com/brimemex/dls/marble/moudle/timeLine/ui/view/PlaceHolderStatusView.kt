/*
 * Shows one of three placeholder states in a centred vertical column: a text message, an error
 * image with text, or a loading spinner with optional text. Each state setter rebuilds the
 * children through the overridden removeAllViews, which also makes the view visible, so hide is
 * the only way back to GONE. Added text views use the textColor read from styled attributes at
 * construction.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.brimemex.dls.marble.R
import styledattrs.ContextColorUtils
import app.util.ResUtils

class PlaceHolderStatusView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var textColor = 0

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        val array: TypedArray? = context?.obtainStyledAttributes(attrs, R.styleable.PlaceHolderStatusView)
        // Reads the first PlaceHolderStatusView styleable attribute; white is used when it is
        // absent.
        textColor = array?.getColor(0, ResUtils.getColor(R.color.white))!!
        array?.recycle()
    }

    private fun addTextView(text: String, marginTop: Float) {
        val tv = TextView(context)
        tv.setTextColor(textColor)
        tv.textSize = 15f
        tv.text = text
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = ResUtils.dpToPx(marginTop).toInt()
        }
        addView(tv, lp)
    }

    fun hide() {
        visibility = GONE
    }

    fun showLoading() {
        setLoading("")
    }

    /**
     * Any caller of removeAllViews, including every setter here, also forces the view to VISIBLE.
     */
    override fun removeAllViews() {
        visibility = VISIBLE
        if (childCount > 0) {
            super.removeAllViews()
        }
    }

    fun setEmpty(text: String) {
        removeAllViews()
        addTextView(text, 0f)
    }

    fun setEmptyOffect(off: Boolean) {
        // Only acts when the lone child is a TextView, which is the layout setEmpty produces; an
        // error or loading state is left alone.
        if (childCount == 1 && getChildAt(0) is TextView) {
            if (off) {
                // Lifts the text by half the measured height less 20dp. With height 600 px and
                // 20dp = 60 px, the text moves to -240 over 200 ms.
                val off1 = (measuredHeight / 2 - ResUtils.dpToPx(20f)).toFloat()
                val childAt = getChildAt(0)
                val animator = ValueAnimator.ofFloat(0f, -off1)
                animator.duration = 200
                animator.interpolator = DecelerateInterpolator()
                animator.addUpdateListener {
                    childAt.translationY = it.animatedValue.toString().toFloat()
                }
                animator.start()
            } else {
                getChildAt(0).translationY = 0f
            }
        }
    }

    fun setErro(text: String) {
        removeAllViews()
        val iv = ImageView(context)
        iv.setImageResource(R.drawable.share_long_photo_btn_erro)
        // The listener is attached only when the image is created, so setErroClickListener must be
        // called before setErro to take effect.
        if (onclick != null) {
            iv.setOnClickListener(onclick)
        }
        addView(iv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addTextView(text, 16f)
    }

    var onclick: OnClickListener? = null
    fun setErroClickListener(onclick: OnClickListener) {
        this.onclick = onclick
    }

    @SuppressLint("ResourceType")
    fun setLoading(text: String) {
        removeAllViews()
        val progressBar = ProgressBar(context)
        // The indeterminate drawable comes from an animation resource, hence the ResourceType lint
        // suppression.
        progressBar.setIndeterminateDrawable(ContextColorUtils.getDrawable(context, R.anim.share_photo_loading))
        addView(progressBar, LayoutParams(ResUtils.dpToPx(24f).toInt(), ResUtils.dpToPx(24f).toInt()))
        // Empty text shows the 24dp spinner alone; showLoading relies on this.
        if (text.isNotEmpty()) addTextView(text, 12f)
    }
}
