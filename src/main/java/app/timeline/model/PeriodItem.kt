package app.timeline.model

import com.brimemex.dls.marble.moudle.psychology.bean.NodesBean

/**
 * A period of the psychology timeline: its name, the phase it belongs to with that phase's time
 * text, and its nodes.
 */
class PeriodItem {
    var periodId: Long = 0
    var periodName: String? = null
    var periodPhaseType: String? = null
    var periodTimeDesc: String? = null
    var nodes: MutableList<NodesBean> = ArrayList()
}
