/*
 * Extends the platform length filter so that an edit going past maxLength also shows a toast with
 * the limit. The truncation itself still comes from LengthFilter.
 */
package com.brimemex.dls.marble.common.extensions

import android.text.InputFilter
import android.text.Spanned
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils

internal class MaxLengthFilter(private val maxLength: Int) :
    InputFilter.LengthFilter(maxLength) {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Gives the length after the edit: dest minus the replaced range plus the inserted range.
        // For example, 8 chars with 2 replaced by 5 gives 11.
        val keep = dest.length - (dend - dstart) + (end - start)
        if (keep > maxLength) {
            AHToastUtils.showPlainToast(String.format(ResUtils.getString(R.string.edit_text_number_limit),maxLength))
        }
        return super.filter(source, start, end, dest, dstart, dend)
    }
}
