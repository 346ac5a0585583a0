/*
 * Pairs a topic axis location with its timeline entries, which may be null.
 */
package app.timeline2

import app.channel2.TopicAxisLocation
import com.brimemex.dls.marble.moudle.timeLine.model.bean.TimeLine

class AxisTimeLineList(val axis: TopicAxisLocation, val datas: List<TimeLine?>)
