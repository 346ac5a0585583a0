/*
 * One share target: its drawable icon, its title text and its platform type.
 */
package com.brimemex.dls.marble.moudle.studyplan.popupWindow

import androidx.annotation.DrawableRes
import com.brimemex.dls.marble.moudle.share.social.PlatformType

class SharePlatformItem(
    @DrawableRes val icon:Int,val name:String,val platformType: PlatformType
)
