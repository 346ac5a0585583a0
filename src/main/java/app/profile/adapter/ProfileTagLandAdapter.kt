/*
 * Inflates tag views for a FlowLayout from layout_profile_tag_land. It picks icon and text
 * visibility by type and also styles the llt_bg background and the text color. Types 0x001 to
 * 0x003 share the same light background, and 0x001 shows only the gender icon, chosen by whether
 * value is "女". Type 0x004 hides the icon and shows the value in red text on a red-tinted
 * background.
 */
package app.profile.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.util.ResUtils
import app.view.setMargins
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayoutAdapter
import com.brimemex.dls.marble.R

class ProfileTagLandAdapter(beans: MutableList<TagBean>) : FlowLayoutAdapter<TagBean>(beans) {
    override fun getView(parent: FlowLayout, position: Int, t: TagBean): View {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_profile_tag_land, parent, false)
        val ivType = view.findViewById<ImageView>(R.id.iv_type)
        val tvValue = view.findViewById<TextView>(R.id.tv_value)
        val llt = view.findViewById<View>(R.id.llt_bg)
        // Types outside 0x001 to 0x004 match no branch and keep the inflated layout's defaults.
        when (t.type) {
            0x001 -> {
                ivType.setMargins(0)
                tvValue.isVisible = false
                // Every branch sets the icon's visibility itself, so no type depends on what the
                // inflated layout shows by default.
                ivType.isVisible = true
                ivType.setImageResource(if (t.value == "女") R.drawable.icon_profile_female else R.drawable.icon_profile_male)
                llt.setBackgroundColor(Color.parseColor("#F6F8F9"))
            }

            0x002 -> {
                tvValue.isVisible = true
                ivType.isVisible = true
                ivType.setMargins(start = ResUtils.dpToPxInt(2f), end = ResUtils.dpToPxInt(3f))
                ivType.setImageResource(R.drawable.icon_profile_location)
                tvValue.text = t.value
                tvValue.setTextColor(Color.parseColor("#212937"))
                llt.setBackgroundColor(Color.parseColor("#F6F8F9"))
            }

            0x003 -> {
                tvValue.isVisible = true
                ivType.isVisible = true
                ivType.setMargins(start = ResUtils.dpToPxInt(2f), end = ResUtils.dpToPxInt(8f))
                // The image comes from a color resource, which Android loads as a ColorDrawable
                // that fills the icon's bounds.
                ivType.setImageResource(R.color.color_ffa900)
                tvValue.text = t.value
                tvValue.setTextColor(Color.parseColor("#212937"))
                llt.setBackgroundColor(Color.parseColor("#F6F8F9"))
            }

            0x004 -> {
                // Color.parseColor reads this eight-digit value as ARGB, so it is the text's red
                // with a low alpha.
                llt.setBackgroundColor(Color.parseColor("#1AF44444"))
                tvValue.isVisible = true
                ivType.isVisible = false
                tvValue.setTextColor(Color.parseColor("#F44444"))
                // Only this branch adds side margins to the text, 6dp each side, since no icon
                // sits before it.
                tvValue.setMargins(
                    start = ResUtils.dpToPxInt(6f),
                    end = ResUtils.dpToPxInt(6f)
                )
                tvValue.text = t.value
            }

        }
        return view
    }
}
