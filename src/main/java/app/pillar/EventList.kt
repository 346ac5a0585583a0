/*
 * Holds a read-only list of event nodes as one value.
 */
package app.pillar

import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode

class EventList(val events: List<EventNode>)
