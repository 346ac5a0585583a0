/*
 * Chooses the binder implementation for a music detail page from its PageType, passing each one
 * the same item view and callback.
 */
package app.music.detail

import android.view.View

import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType

class MusicDetailBinderFactory {

    companion object {

        @JvmStatic
        fun create(pageType: PageType, itemView: View?, callback: MusicDetailCallback): MusicDetailBinder {
            // Only PAGE_CHINESE_MUSIC gets MusicDetailViewHolder; every other page type, present
            // or added later, falls through to MusicDetailViewHolder2.
            return when(pageType) {
                PageType.PAGE_CHINESE_MUSIC -> MusicDetailViewHolder(itemView, callback)
                else -> MusicDetailViewHolder2(itemView, callback)
            }
        }
    }
}
