/*
 * Click handler that records the "addTeacher" item under "addSalesPopup", passes the current query
 * text to handleLink2, then clears the query.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem

class AddTeacherClickAction(
    private val query: MutableState<String>
) : () -> Unit {
    override fun invoke() = resetAndShowPopup()

    fun resetAndShowPopup() {
        AnalysisApi.trackItem("addSalesPopup", "addTeacher")
        handleLink2(query.value)
        // The query is cleared only after handleLink2 has read its value.
        query.value = ""
    }
}
