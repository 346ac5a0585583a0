/*
 * Holds one share row entry: icon drawable, label and target platform.
 */
package app.praise

import androidx.annotation.DrawableRes
import com.brimemex.dls.marble.moudle.share.social.PlatformType

class SharePlatformItem(@DrawableRes val iconRes: Int, val name: String, val platformType: PlatformType) {
}
