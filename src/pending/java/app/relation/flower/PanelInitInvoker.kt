/*
 * Bundles seventeen captured views and objects into a one-argument function. When invoked with an
 * EntryIntro, it passes them to onEntryIntroChanged in the order they were captured, followed by
 * that intro, and returns the result unchanged. fragmentRef and layoutManagerRef are mutable
 * Ref.ObjectRef holders, so the callee sees whatever element they hold at call time rather than a
 * value fixed at construction.
 */
package app.relation.flower

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.scrollRelated.NoOverFlingNestedScrollView
import com.bratelor.dls.marble.baseui.view.ExpandableTextView
import com.brimemex.dls.marble.moudle.entry.model.bean.EntryIntro
import com.brimemex.dls.marble.moudle.drareTecNative.StarDrareTecActivity
import com.brimemex.dls.marble.moudle.drareTecNative.ext.onEntryIntroChanged
import entry.ui.PanelCallbacks
import kotlin.jvm.internal.Ref

/** 收到 [EntryIntro] 后，连同捕获的视图一起转交给 [onEntryIntroChanged]。 */
class PanelInitInvoker(
    val paramMap: HashMap<*, *>,
    val fragmentRef: Ref.ObjectRef<*>,
    val scrollView: NoOverFlingNestedScrollView,
    val introTextView: ExpandableTextView,
    val titleTextView: TextView,
    val contentLayout: LinearLayout,
    val entranceList: RecyclerView,
    val entranceContainer: View,
    val entranceAdapter: EntranceAdapter,
    val panelCallbacks: PanelCallbacks,
    val layoutManagerRef: Ref.ObjectRef<*>,
    val detailTextView: TextView,
    val headerView: View,
    val footerView: View,
    val activity: StarDrareTecActivity,
    val extraTextView: TextView,
    val extraView: View,
) : Function1<Any?, Any?> {

    /**
     * Implements Function1, so an instance can stand in for a lambda that takes any value.
     */
    override fun invoke(p1: Any?): Any? {
        // The cast throws if p1 is null or not an EntryIntro, and it does so before
        // onEntryIntroChanged runs.
        val result = onEntryIntroChanged(
            paramMap,
            fragmentRef,
            scrollView,
            introTextView,
            titleTextView,
            contentLayout,
            entranceList,
            entranceContainer,
            entranceAdapter,
            panelCallbacks,
            layoutManagerRef,
            detailTextView,
            headerView,
            footerView,
            activity,
            extraTextView,
            extraView,
            p1 as EntryIntro
        )
        return result
    }
}
