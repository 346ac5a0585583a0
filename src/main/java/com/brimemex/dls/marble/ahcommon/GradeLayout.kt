/*
 * Compound view that inflates a grade badge into itself and applies two optional styled
 * attributes: a background for the number badge and a colour for the level name. showLevel then
 * fills in the badge number and the name.
 */
package com.brimemex.dls.marble.ahcommon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GradeLayoutBinding
import com.brimemex.dls.marble.R

class GradeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val bind: GradeLayoutBinding =
        GradeLayoutBinding.inflate(LayoutInflater.from(this.context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradeLayout)
        // A 0 result means the attribute is absent, so the layout's own value stays; a colour that
        // is exactly 0 is skipped the same way.
        val levelBg = typedArray.getResourceId(1, 0)
        if (levelBg != 0)
            bind.tvGradeNumberBg.setBackgroundResource(levelBg)
        val gradeTextColor = typedArray.getColor(0, 0)
        if (gradeTextColor != 0)
            bind.tvGradeText.setTextColor(gradeTextColor)
        typedArray.recycle()
    }

    fun showLevel(level: Int, levelName: String) {
        // For level 5 the badge reads Lv5.
        bind.tvGradeNumber.text = "Lv" + level
        bind.tvGradeText.text = levelName
    }

    fun setLevelBg(drawable: Int) {
        bind.tvGradeNumberBg.setBackgroundResource(drawable)
    }
}
