/*
 * Span that multiplies the text size, turns on fake bold and moves the baseline by a fixed amount,
 * applying the same changes when measuring and drawing. It can be parceled as a float followed by
 * an int and leaves the line height unchanged.
 */
package com.bratelor.dls.marble.baseui.textRelated.span

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import android.text.style.LineHeightSpan
import android.text.style.MetricAffectingSpan

class RelativeSizeAndDownSpan : MetricAffectingSpan, Parcelable, LineHeightSpan {

    val relativeSize: Float

    val downShift: Int

    constructor(relativeSize: Float, downShift: Int) {
        this.relativeSize = relativeSize
        this.downShift = downShift
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    constructor(source: Parcel) {
        relativeSize = source.readFloat()
        downShift = source.readInt()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Multiplies rather than sets: 0.5 on 20px text gives 10px, and it compounds with
        // enclosing size spans.
        ds.textSize *= relativeSize
        ds.isFakeBoldText = true
        // Adds to any existing shift; a positive downShift moves text lower.
        ds.baselineShift += downShift
    }

    /**
     * Mirrors updateDrawState so measured widths match what is drawn.
     */
    override fun updateMeasureState(ds: TextPaint) {
        ds.textSize *= relativeSize
        ds.isFakeBoldText = true
        ds.baselineShift += downShift
    }

    override fun describeContents() = 0

    // Line height is left unchanged.
    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        top: Int,
        bottom: Int,
        fm: Paint.FontMetricsInt) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(relativeSize)
        dest.writeInt(downShift)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RelativeSizeAndDownSpan> = object :
            Parcelable.Creator<RelativeSizeAndDownSpan> {
            override fun createFromParcel(source: Parcel) = RelativeSizeAndDownSpan(source)
            override fun newArray(size: Int) = arrayOfNulls<RelativeSizeAndDownSpan>(size)
        }
    }
}
