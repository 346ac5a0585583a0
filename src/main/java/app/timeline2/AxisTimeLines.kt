/*
 * Pairs a subject summary with its timeline entries, which may be null.
 */
package app.timeline2

import app.channel2.SubjectSummary
import com.brimemex.dls.marble.moudle.timeLine.model.bean.TimeLine

class AxisTimeLines(val axis: SubjectSummary, val datas: List<TimeLine?>)
