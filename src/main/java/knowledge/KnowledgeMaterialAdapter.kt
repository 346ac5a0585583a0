package knowledge

import androidx.lifecycle.LifecycleOwner
import app.profile.feed2.ProfileMaterialDelegate
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * 知识点详情的「消化」材料列表：每条材料一张整行卡片，点击与曝光带上所属阶梯和知识点。
 */
class KnowledgeMaterialAdapter(owner: LifecycleOwner, pointId: String?, ladderId: Long?) :
    ListDelegationAdapter<List<ProfileFeedItem>>() {

    init {
        delegatesManager.addDelegate(ProfileMaterialDelegate(owner, ladderId, pointId))
        items = arrayListOf<ProfileFeedItem>()
    }

    /** Replaces the whole list and redraws it. */
    fun updateAll(list: List<ProfileFeedItem>) {
        val all = items as MutableList
        all.clear()
        all.addAll(list)
        notifyDataSetChanged()
    }

    fun clearAll() {
        (items as MutableList).clear()
        notifyDataSetChanged()
    }
}
