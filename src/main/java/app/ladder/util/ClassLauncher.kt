/*
 * Opens the live classroom screen from any Context. The school, class, user and token values go
 * into a config built with the "live" scene. That config travels to the activity as a Parcelable
 * extra.
 */
package app.ladder.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.tcic.TCICClassConfig
import com.tencent.tcic.pages.TCICClassActivity

fun <T : Context> T.launchTcicClass(
    schoolId: Int,
    classId: Long,
    userId: String,
    token: String
) {
    val intent = Intent(this, TCICClassActivity::class.java)
    // NEW_TASK lets a non-activity Context such as an Application start the screen, and SINGLE_TOP
    // reuses the classroom activity when it is already on top.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    val bundle = Bundle()
    val tcicConfig = TCICClassConfig.Builder()
        .schoolId(schoolId)
        .classId(classId)
        .userId(userId)
        .token(token)
        .scene("live")
        .build()
    // The receiving activity reads the config back under this exact key, so both sides must use
    // the same string.
    bundle.putParcelable("tcic_init_config", tcicConfig)
    intent.putExtras(bundle)
    startActivity(intent)
}
