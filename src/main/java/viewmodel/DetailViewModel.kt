package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import article.model.RelationItem
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel

/**
 * The state a detail page shares with its sliding panel and the popups in it: the relation tab
 * chosen, the node chosen, and the scroll callback of the popup now shown, which the panel uses
 * as its inner scroll sensor.
 */
class DetailViewModel : ViewModel() {

    val selectedRelation = MutableLiveData<RelationItem?>()

    private val selectedNode = MutableLiveData<RelationItem?>()

    val innerScrollSensor = MutableLiveData<SimpleSlidingPanel.PanelCallback?>()

    fun selectedRelation(): MutableLiveData<RelationItem?> = selectedRelation

    fun selectedNodeLiveData(): MutableLiveData<RelationItem?> = selectedNode

    fun currentPanelCallback(): MutableLiveData<SimpleSlidingPanel.PanelCallback?> = innerScrollSensor
}
