/*
 * Stacks one full-size ImageView per frame URL in this layout and loads each URL into its view
 * through ImageLoader. Assigning avatarFrames drives everything. A non-empty list goes to
 * loadFrames. A null or empty list removes the current views and, if defaultFrameRes is positive,
 * shows that drawable instead. defaultFrameRes is read only inside that setter, so it must be set
 * before avatarFrames. frameViews keeps the views added last time so the next assignment can
 * remove them.
 */
package com.brimemex.dls.marble.ahcommon.useravatar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import image3.ImageLoader

@StabilityInferred(parameters = 0)
class AvatarFrameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var frameViews: List<ImageView>? = null

    var defaultFrameRes: Int? = null

    var avatarFrames: List<String>? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) {
                loadFrames()
            } else {
                frameViews?.forEach {
                    removeView(it)
                }
                // Null and zero are treated alike, so with no default resource the view stays
                // empty.
                if ((defaultFrameRes ?: 0) > 0) {
                    frameViews = mutableListOf<ImageView>().apply {
                        val imageView = ImageView(context)
                        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                        imageView.setImageResource(defaultFrameRes!!)
                        add(imageView)
                    }
                }
            }
        }


    fun loadFrames() {
        // An empty list removes the old views and adds none.
        val frames = avatarFrames ?: return

        frameViews?.forEach {
            removeView(it)
        }

        // Views are added in list order, so in this FrameLayout later URLs are drawn above earlier
        // ones.
        frameViews = frames.map {
            ImageView(context).also { imageView ->
                addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }

        // The indexes line up because frameViews was just built from the same frames list.
        frames.forEachIndexed { index, url ->
            ImageLoader.newRequest(context)
                .url(url)
                .into(frameViews?.get(index))
                .load()
        }
    }

}
