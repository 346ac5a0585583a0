package report

import android.view.View
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.report.ContentType

/**
 * Marks a menu view with the content type that a report made from it is about.
 */
object ReportTagHelper {
    @JvmStatic
    fun bindReportTag(type: ContentType, view: View?) {
        view?.setTag(R.id.report_content_type, type.type)
    }
}
