/*
 * Shows one InfoData entry as a row inflated into this RelativeLayout: the key as its name, the
 * type-formatted value as text with clickable links, and an optional group name. setInfo can be
 * called again to rebind the same view.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.NodeDetailInfoBinding
import app.util.StringUtils
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.InfoData
import linktext.LinkTextUtils

@StabilityInferred(parameters = 0)
class InfoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle){

    private val binding = NodeDetailInfoBinding.inflate(LayoutInflater.from(context), this)

    fun formatInfoText(info: InfoData): String {
        // For example, a "multiple" entry whose text is ["a", "b"] gives "a\nb". An unknown type
        // gives an empty string. For the known types, a null in the chosen field throws
        // NullPointerException through !!.
        return when (info.type) {
            "single", "text", "multiple" -> StringUtils.join(info.text, "\n")!!
            "time" -> info.formatTime!!
            "location" -> info.location.desc!!
            else -> ""
        }
    }

    fun setInfo(info: InfoData) {
        binding.nameText.text = info.key
        // parseValidLinks splits the text into plain content and link items, and the link view
        // draws both.
        val result = LinkTextUtils.parseValidLinks(formatInfoText(info))
        binding.contentLinkText.setContentWithLinks(null,result.pureContent,result.linkItems)
        // A group name is shown only when it is non-empty, and it is hidden again otherwise, so a
        // rebound row doesn't keep a stale name.
        if (!info.groupName.isNullOrEmpty()){
            binding.groupNameText.text = info.groupName
            binding.groupNameText.visibility = VISIBLE
        }else{
            binding.groupNameText.visibility = GONE
        }
    }
}
