/*
 * Routes entry into the music screen. Static helpers build an Intent for the music activity with a
 * destination code and up to three data extras, and handleIntent reads them back and adds the
 * matching fragment. The meaning of the extras depends on the destination: KEY_DATA_1 is the type
 * key wherever a helper sets it, KEY_DATA_2 is an index for DEST_DATA_INDEX, and KEY_DATA_3 is a
 * PageType name for the page-type and type-key routes. A missing or unknown destination falls back
 * to the home fragment.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment

import android.content.Context
import android.content.Intent
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.music.ui.MusicActivity
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType

class MusicNavigator {
    companion object {
        const val DEST_HOME = 0
        const val DEST_PAGE_TYPE = 1
        const val DEST_TYPE_KEY = 2
        const val DEST_DATA_INDEX = 3
        const val DEST_WEST_MUSIC = 4

        const val KEY_DESTINATION = "destination"
        const val KEY_DATA_1 = "DATA_KEY_1"
        const val KEY_DATA_2 = "DATA_KEY_2"
        const val KEY_DATA_3 = "DATA_KEY_3"

        @JvmStatic
        fun start(context: Context) = context.startActivity(
            Intent(context, MusicActivity::class.java)
        )

        fun startWithPageType(ctx: Context, typeKey: String?, pageType: PageType? = null) {
            ctx.startActivity(
                Intent(ctx, MusicActivity::class.java).apply {
                    putExtra(KEY_DESTINATION, DEST_PAGE_TYPE)
                    putExtra(KEY_DATA_1, typeKey)
                    // The enum travels as its name and is rebuilt with PageType.valueOf in
                    // handleIntent; a null pageType leaves the extra null.
                    putExtra(KEY_DATA_3, pageType?.name)
                }
            )
        }

        /**
         * Unlike startWithPageType, this route defaults the page type to west music.
         */
        fun startWithTypeKey(ctx: Context, typeKey: String?, pageType: PageType? = PageType.PAGE_WEST_MUSIC) {
            ctx.startActivity(
                Intent(ctx, MusicActivity::class.java).apply {
                    putExtra(KEY_DESTINATION, DEST_TYPE_KEY)
                    putExtra(KEY_DATA_1, typeKey)
                    putExtra(KEY_DATA_3, pageType?.name)
                }
            )
        }

        fun startWithIndex(ctx: Context, typeKey: String?, index: Int) {
            ctx.startActivity(
                Intent(ctx, MusicActivity::class.java).apply {
                    putExtra(KEY_DESTINATION, DEST_DATA_INDEX)
                    putExtra(KEY_DATA_1, typeKey)
                    putExtra(KEY_DATA_2, index)
                }
            )
        }

        fun startWithData(ctx: Context, typeKey: String?) {
            ctx.startActivity(
                Intent(ctx, MusicActivity::class.java).apply {
                    putExtra(KEY_DESTINATION, DEST_WEST_MUSIC)
                    putExtra(KEY_DATA_1, typeKey)
                }
            )
        }
    }

    fun handleIntent(activity: MusicActivity) {
        val supportFragmentManager = activity.supportFragmentManager

        // The default 0 equals DEST_HOME, so start() without extras opens the home page.
        val destination = activity.intent.getIntExtra(KEY_DESTINATION, 0)
        val data1 = activity.intent.getStringExtra(KEY_DATA_1)
        // -1 marks an absent index, and DEST_DATA_INDEX then returns without adding any fragment.
        val data2 = activity.intent.getIntExtra(KEY_DATA_2, -1)

        val fragment = when (destination) {
            DEST_PAGE_TYPE -> {
                // valueOf throws IllegalArgumentException for a name that is not a PageType
                // constant.
                val data3 = activity.intent.getStringExtra(KEY_DATA_3)?.let { PageType.valueOf(it) }
                MusicBillboardFragment.newInstance(data3, data1)
            }
            DEST_TYPE_KEY -> {
                // Without a type key, this route returns before any fragment is added.
                if (data1 == null) {
                    return
                }

                val data3 = activity.intent.getStringExtra(KEY_DATA_3)?.let { PageType.valueOf(it) }

                // An absent page type falls back to west music, which matches the default in
                // startWithTypeKey.
                MusicDetailFragment.newInstanceWithPageType(data1, true, data3 ?: PageType.PAGE_WEST_MUSIC)
            }
            DEST_DATA_INDEX -> {
                if (data2 == -1) {
                    return
                }
                MusicalClassificationFragment.newInstance(PageType.PAGE_WEST_MUSIC, data2, data1)
            }
            DEST_WEST_MUSIC -> {
                MusicianBillboardFragment.newInstance(PageType.PAGE_WEST_MUSIC, data1)
            }
            DEST_HOME -> MusicHomeFragment.newInstance()
            else -> MusicHomeFragment.newInstance()
        }

        // Uses add on fragmentContainer, and the commit runs asynchronously after this method
        // returns.
        supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment).commit()
    }
}
