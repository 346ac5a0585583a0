package app.timeline2

import app.channel2.AxisInfo.AxisItem
import app.channel2.CountryLine

/**
 * Pairs one axis item with its country lines.
 */
class AxisEntryList(val axis: AxisItem, val entries: List<CountryLine?>)
