package app.music.ui2

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout
import com.folioreader.R

class TopbarTitleStyler(topBarLayout: TopbarLayout) {
    init {
        with(topBarLayout) {
            tv_mainTitle.setTextColor(ResUtils.getColor(R.color.text_3))
            // Size is given in pixels, converted from 16sp.
            tv_mainTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResUtils.spToPx(16f).toFloat())
            tv_mainTitle.letterSpacing = 0f
            // The cast requires the top bar to sit in a ConstraintLayout; its top and bottom are
            // constrained to the title's id and the top margin is cleared.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = tv_mainTitle.id
                bottomToBottom = tv_mainTitle.id
                topMargin = 0
            }
        }
    }
}
