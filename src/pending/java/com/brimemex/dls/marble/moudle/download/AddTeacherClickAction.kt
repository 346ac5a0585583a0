package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.x2_2
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem

class AddTeacherClickAction(
    private val query: x2_2<String>
) : () -> Unit {
    override fun invoke() = resetAndShowPopup()

    /**
     * The text is read before it is cleared, otherwise handleLink2 would receive "". If
     * handleLink2 throws, the text stays.
     */
    fun resetAndShowPopup() {
        trackItem(AnalysisApi, "addSalesPopup", "addTeacher")
        handleLink2(MaterialsDownloadActivity.readContentRootText(query))
        MaterialsDownloadActivity.writeContentRootText(query, "")
    }
}
