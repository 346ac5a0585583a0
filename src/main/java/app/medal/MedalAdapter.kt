/*
 * Binds medal items into a recycler list. For each row it colors the name and status texts by the
 * adapter-wide style, fills in the name, picks an earned-or-pending label from isStatus, and loads
 * the icon through ImageLoader with a placeholder.
 */
package app.medal

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IntDef
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.user.medal.bean.Medal
import app.util.ResUtils
import image3.ImageLoader

class MedalAdapter(layoutId: Int) :
	PreloadingRecyclerAdapter<Medal?>(layoutId) {

	/**
	 * Read on every bind, so a change affects only rows that are bound afterwards.
	 */
	@StyleMarker
	var style: Int = STYLE_DEFAULT

	override fun viewBindData(
		helper: RecyclerViewHolder?,
		medal: Medal?,
		position: Int
	) {
		val tvName = helper!!.getView<TextView>(R.id.tv_name)
		val tvTime = helper.getView<TextView>(R.id.tv_time)

		when (style) {
			STYLE_DEFAULT -> {
				tvName.setTextColor(ResUtils.getColor(R.color.white))
				// A raw ARGB int, unlike the resource colors used in the other places.
				tvTime.setTextColor(0x7FFFFFFF)
			}

			STYLE_ALT -> {
				tvName.setTextColor(ResUtils.getColor(R.color.white))
				tvTime.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_8D949E))
			}
		}

		tvName.text = medal!!.name
		// Picks one of two fixed status labels. Both branches set the text, so a recycled row
		// never keeps an old label.
		if (medal!!.isStatus){
			tvTime.text = "已获得"
		}else{
			tvTime.text = "待点亮"
		}

		val ivIcon = helper.getView<ImageView>(com.folioreader.R.id.iv_icon)
		ImageLoader.newRequest(ivIcon.context)
			.load(medal.icon)
			.centerCrop()
			.placeholder(R.drawable.icon_medal_placeholder)
			.into(ivIcon)
			.start();
	}

	@IntDef(STYLE_DEFAULT, STYLE_ALT)
	@Retention(AnnotationRetention.SOURCE)
	annotation class StyleMarker

	companion object {
		const val STYLE_DEFAULT: Int = 0
		const val STYLE_ALT: Int = 1
	}
}
