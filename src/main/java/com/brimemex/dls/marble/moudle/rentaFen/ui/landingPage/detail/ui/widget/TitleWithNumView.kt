/*
 * A RelativeLayout that inflates a title-and-number layout into itself and fills its texts. setNum
 * updates only the number text, keeping the visibility and click handler set by setData.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.RentaFenNodeTitleNumBinding

@StabilityInferred(parameters = 0)
class TitleWithNumView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: RentaFenNodeTitleNumBinding

    init {
        // Passing this as the parent attaches the inflated views directly to this layout.
        binding =
            RentaFenNodeTitleNumBinding.inflate(LayoutInflater.from(context), this)
    }


    /**
     * Each call replaces the number's click listener, so only the latest onMoreClick runs.
     */
    fun setData(title: String, num: CharSequence, visible: Boolean, onMoreClick: () -> Unit) {
        binding.tvName.text = title
        binding.tvNum.text = num
        binding.tvNum.visibility = if (visible) VISIBLE else GONE
        binding.tvNum.setOnClickListener {
            onMoreClick.invoke();
        }
    }

    fun setNum(num: CharSequence) {
        binding.tvNum.text = num
    }
}
