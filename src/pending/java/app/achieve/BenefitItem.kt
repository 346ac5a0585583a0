package app.achieve

import androidx.annotation.DrawableRes

/** One privilege row of the achievement level page: its icon, title and description. */
data class BenefitItem(
    @DrawableRes val iconRes: Int,
    val title: String,
    val desc: String,
)
