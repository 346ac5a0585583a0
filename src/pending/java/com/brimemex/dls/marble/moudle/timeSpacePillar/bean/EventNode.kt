package com.brimemex.dls.marble.moudle.timeSpacePillar.bean

/**
 * An event on the pillar. [nodeLevel] runs from 1 (most important) to 3. [isRead] is kept on the device, not sent by the server.
 */
class EventNode : BaseNode() {
    var labelId: Int = 0
    var nodeLevel: Int = 0
    var periodId: Int = 0
    var veinId: Int = 0
    var imgUrl: String = ""
    var subjectIds: List<Int>? = null
    var relations: List<Relation>? = null
    var isRead: Boolean = false
}
