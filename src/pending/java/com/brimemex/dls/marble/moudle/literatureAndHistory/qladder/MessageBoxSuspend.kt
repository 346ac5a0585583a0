package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.State
import certificate.CertificateManager
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.DorbeLorImageDialogFragment
import com.brimemex.dls.marble.common.extensions.showFragment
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
            // CertificateManager has not recorded it as shown.
            if (!CertificateManager.checkShowed(this) && !hasShownMessageBox.element) {
                activity.showFragment(
                    DorbeLorImageDialogFragment.create(
                        ladderInfo.value?.messageBox?.id.toString(),
                        ladderInfo.value?.messageBox?.imageUrl ?: "",
                        ladderInfo.value?.messageBox?.clientSaveShowed ?: false,
                        ladderInfo.value?.messageBox?.linkUrl,
                        ladderId = ladderInfo.value?.ladderId?.toString() ?: ""
                    )
                )
                // Set after showing, so later calls with the same holder skip the dialog even when
                // the info changes.
                hasShownMessageBox.element = true
            }
        }
    }
}
