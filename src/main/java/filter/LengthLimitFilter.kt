package filter

import android.text.InputFilter
import android.text.Spanned
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils

/** Caps an input at [max] characters; unless [showToast] is false, a toast says so when an edit goes over. */
class LengthLimitFilter @JvmOverloads constructor(
    private val maxLength: Int,
    private val showToast: Boolean = true
) : InputFilter.LengthFilter(maxLength) {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val length = dest.length - (dend - dstart) + (end - start)
        if (showToast && length > maxLength) {
            AHToastUtils.showPlainToast(String.format(ResUtils.getString(R.string.edit_text_number_limit), maxLength))
        }
        return super.filter(source, start, end, dest, dstart, dend)
    }
}
