/*
 * Shows the ladder plan's message box as an image dialog fragment when one exists, is not recorded
 * by checkShowed and is not yet flagged in the caller's BooleanRef; the dialog is built from the
 * box's fields, and the flag is then set.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.State
import app.certificate.checkShowed
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.DorbeLorImageDialogFragment
import kotlin.jvm.internal.Ref
import app.learning.LadderPlanInfo

suspend fun messageBoxSuspend(
    hasShownMessageBox: Ref.BooleanRef,
    activity: QLadderHomePageActivity,
    ladderInfo: State<LadderPlanInfo?>
) {
    if (ladderInfo.value?.messageBox != null) {
        ladderInfo.value?.messageBox?.apply {
            // The box shows at most once per hasShownMessageBox holder, and only if
            // checkShowed has not recorded it as shown.
            if (!checkShowed() && !hasShownMessageBox.element) {
                // Null fields fall back to an empty image URL, false for clientSaveShowed and an
                // empty ladder id, while a null id becomes the string "null".
                activity.addFragment(
                    DorbeLorImageDialogFragment.create(
                        ladderInfo.value?.messageBox?.id.toString(),
                        ladderInfo.value?.messageBox?.imageUrl ?: "",
                        ladderInfo.value?.messageBox?.clientSaveShowed ?: false,
                        ladderInfo.value?.messageBox?.linkUrl,
                        ladderId = ladderInfo.value?.ladderId?.toString() ?: ""
                    ),
                    false
                )
                // The flag is set after the fragment is added, so later calls with the same holder
                // skip the dialog.
                hasShownMessageBox.element = true
            }
        }
    }
}
