/*
 * Inflates one tag view per TagBean for a FlowLayout and picks the icon, icon margin and text
 * visibility from the bean's type. Type 0x001 shows only a gender icon: the female icon when value
 * is "女", the male icon for any other value. Types 0x002 and 0x003 show an icon followed by the
 * value text.
 */
package app.profile.adapter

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

class ProfileTagAdapter(beans: MutableList<TagBean> ) : FlowLayoutAdapter<TagBean>(beans) {
    override fun getView(parent: FlowLayout, position: Int, t: TagBean): View {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_profile_tag, parent, false)
        val ivType = view.findViewById<ImageView>(R.id.iv_type)
        val tvValue = view.findViewById<TextView>(R.id.tv_value)
        // There is no else branch, so any other type returns the freshly inflated layout with no
        // changes.
        when (t.type) {
            0x001 -> {
                // The margin is reset to 0 because the icon stands alone with no text beside it.
                ivType.setMargins(0)
                tvValue.isVisible = false
                ivType.setImageResource(if (t.value == "女") R.drawable.icon_profile_female else R.drawable.icon_profile_male)
            }

            0x002 -> {
                tvValue.isVisible = true
                ivType.setMargins(ResUtils.dpToPxInt(4f))
                ivType.setImageResource(R.drawable.icon_profile_location)
                tvValue.text = t.value
            }

            0x003 -> {
                tvValue.isVisible = true
                ivType.setMargins(ResUtils.dpToPxInt(3f))
                ivType.setImageResource(R.drawable.icon_mine_identification)
                tvValue.text = t.value
            }
        }
        return view
    }
}
