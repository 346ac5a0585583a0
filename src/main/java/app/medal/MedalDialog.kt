/*
 * Shows one category's medals in a bottom-sheet grid. Construction sets the layout, and the
 * overridden setContentView then styles the window and titles the sheet from categoryTitle. It
 * also creates the adapter, asks the activity-scoped MedalViewModel to load that category, and
 * starts observing its medalList. The observer pushes each delivered list into the adapter, and
 * dismiss detaches it again.
 */
package app.medal

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.user.medal.bean.Medal
import app.medal2.MedalViewModel
import app.view.inflateView

class MedalDialog(activity: FragmentActivity, categoryId: Int) :
    BottomSheetDialog(activity) {
    lateinit var adapter: MedalAdapter
    var recyclerView: RecyclerView? = null
    var titleView: TextView? = null

    val activity: FragmentActivity
    val categoryId: Int
    /**
     * Keyed by category, so each category gets its own ViewModel in the activity's store, and that
     * ViewModel is reused when the dialog is opened again for the same id.
     */
    var viewModel: MedalViewModel =
        ViewModelProvider(activity).get("MedalDialog:$categoryId", MedalViewModel::class.java)

    /**
     * Declared before init so it exists when setContentView starts observing. It touches adapter
     * only when a list is delivered, which happens after the adapter is assigned.
     */
    var medalObserver: Observer<List<Medal>> =
        Observer { adapter.updateAll(it) }

    init {
        this.activity = activity
        this.categoryId = categoryId
        setContentView(R.layout.dialog_medal)
    }

    private fun observeMedals() {
        viewModel.medalList
            .observe(activity, medalObserver)
    }

    /**
     * Removing the observer stops further deliveries. Without it, the activity-bound observer
     * would keep updating this dialog's adapter after dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        viewModel.medalList
            .removeObserver(medalObserver)
    }

    val categoryTitle: String
        get() {
            when (categoryId) {
                0 -> return "全画作"
                1 -> return "全古籍"
                2 -> return "科技史"
                3 -> return "中国史"
                4 -> return "全战争"
                5 -> return "电影史"
                6 -> return "全音乐"
                7 -> return "全古迹"
                8 -> return "关系图谱"
                9 -> return "时空地图"
                10 -> return "穿越历史今天"
                11 -> return "世界史"
                12 -> return "美术史"
                13 -> return "AB路径"
                14 -> return "疆域变迁"
                15 -> return "置顶"
                16 -> return "全顾规律"
                17 -> return "历史进行时"
                18 -> return "实时播报"
                22 -> return "全宗教"
                -5 -> return "新版知识树"
                -4 -> return "知识树"
                -3 -> return "文章"
                -2 -> return "社区"
                -102 -> return "首页推广"
            }
            // Ids not listed fall through to an empty title, so the heading shows only the suffix.
            return ""
        }

    override fun setContentView(view: View) {
        setContentView(view, null)
    }

    override fun setContentView(layoutResId: Int) {
        setContentView(context.inflateView(layoutResId), null)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)

        window?.setWindowAnimations(R.style.MedalDialog)
        // Assumes the view has a parent once super.setContentView returns; the cast throws
        // otherwise.
        val parent = view.parent as ViewGroup
        parent.setBackgroundColor(Color.TRANSPARENT)

        recyclerView = view.findViewById(R.id.rv_medal)
        titleView = view.findViewById(com.folioreader.R.id.tv_title)

        titleView?.let { it.text = categoryTitle + "勋章墙" }

        adapter = MedalAdapter(R.layout.item_dialog_medal)

        recyclerView?.also {
            it.layoutManager = GridLayoutManager(activity, 4)
            it.adapter = adapter
        }

        // Every setContentView call replaces the adapter and registers the observer again.
        viewModel.loadChannelMedals(categoryId)
        observeMedals()
    }
}
