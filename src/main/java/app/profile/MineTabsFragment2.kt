/*
 * Profile tab fragment that builds custom tab views, each with a title and an icon, and reads its
 * settings from fragment arguments set by newInstance. createTabView takes the title from tabs at
 * the given position and shows a lock icon on the liked or favored tab when the matching flag is
 * set.
 */
package app.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.PersonContentBinding
import app.model.state.ItemState
import com.lihang.R.id as ViewIds
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.fragmentArgument
import com.brimemex.dls.marble.moudle.homepage.mine.bean.TabData
import com.google.gson.Gson

class MineTabsFragment2 : BaseViewBindFragment<PersonContentBinding>() {
    /**
     * Entries are read by position in createTabView, so this list must hold an entry for every
     * index that is asked for.
     */
    val tabs = arrayListOf<ItemState>()
    val gson = Gson()
    var tabData: TabData? = null
    /**
     * newInstance writes bundle keys spelled the same as these delegated properties, and the
     * defaults here match its fallbacks.
     */
    private var isOwner by fragmentArgument(defaultValue = false)
    var tabsDataStr by fragmentArgument(defaultValue = "")
    private var userId by fragmentArgument(defaultValue = 0L)
    var favorOpen by fragmentArgument(defaultValue = true)
    var likeOpen by fragmentArgument(defaultValue = true)

    fun createTabView(i: Int):View  {
        // Inflated with a null parent and no attach, so the caller owns the view and must add it
        // to a container itself.
        var view = layoutInflater.inflate(R.layout.tab_text_left_icon_rigt, null, false)
        view.findViewById<ImageView>(ViewIds.icon).apply{
            // Only position 2 (when favorOpen) and position 1 (when likeOpen) get the lock icon.
            // Every other tab keeps the layout's default icon.
            if(favorOpen && i == TAB_FAVORED_INDEX){
                setImageResource(R.drawable.icon_mine_lock)
            }
            if(likeOpen && i == TAB_LIKED_INDEX){
                setImageResource(R.drawable.icon_mine_lock)
            }
        }
        view.findViewById<TextView>(ViewIds.text).apply {
            text = tabs[i].name
        }
        return view
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
    }

    companion object {
        const val TAB_TITLE_OWNER_WORKS = "我的创作"
        const val TAB_TITLE_OWNER_LIKES = "我的喜欢"
        const val TAB_TITLE_OWNER_FAVORITES = "我的收藏"

        const val TAB_TITLE_WORKS = "创作"
        const val TAB_TITLE_LIKES = "喜欢"
        const val TAB_TITLE_FAVORITES = "收藏"

        /**
         * Fixed tab positions that createTabView compares against its index argument to decide
         * where the lock icon goes.
         */
        const val TAB_CREATED_INDEX = 0
        const val TAB_LIKED_INDEX = 1
        const val TAB_FAVORED_INDEX = 2


        /**
         * Null arguments fall back to defaults, so newInstance(isOwner = null, favorOpen = null)
         * stores isOwner false and favorOpen true.
         */
        fun newInstance(
            isOwner:Boolean? = false, userId: Long? = 0, tabsDataStr: String = "",favorOpen:Boolean? = true,likeOpen:Boolean? = true):MineTabsFragment2{
            return MineTabsFragment2().apply {
                arguments = Bundle().apply {
                    putBoolean("isOwner",isOwner?:false)
                    putString("tabsDataStr",tabsDataStr)
                    putLong("userId",userId ?: 0L)
                    putBoolean("favorOpen",favorOpen ?: true)
                    putBoolean("likeOpen",likeOpen ?: true)
                }
            }
        }

    }

}
