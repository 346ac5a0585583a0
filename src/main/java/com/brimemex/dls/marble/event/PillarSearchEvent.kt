package com.brimemex.dls.marble.event

/**
 * Posted when a search result of the time column is picked: the time column scrolls to the
 * event when type is a node, else to the year.
 */
class PillarSearchEvent(val eventId: Long, val year: Int, val type: String?)
