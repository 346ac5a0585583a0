/*
 * Colors a run of text with one fixed resource color and keeps the PostTagBean it was built with
 * on the span as `tag`.
 */
package com.brimemex.dls.marble.ahcommon.rich.span

import android.text.style.ForegroundColorSpan
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.community.bean.PostTagBean

class PostTagSpan(val tag: PostTagBean) : ForegroundColorSpan(
    ResUtils.getColor(R.color.color_546EF7)
)
