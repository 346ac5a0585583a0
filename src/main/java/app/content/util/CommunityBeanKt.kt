/*
 * Treats a post block whose type is the string "-1" as invalid.
 */
package app.content.util

import com.brimemex.dls.marble.moudle.community.bean.PostBlock

fun PostBlock.isInvalidType() = type == "-1"
