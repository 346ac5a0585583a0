/*
 * Extension functions that turn timeline nodes and subjects into filter results, date text, flat
 * key/value tracking arrays, adapter view types, label-colored drawables and titles with a styled
 * year suffix. Several of them read the shared label and period lookups on
 * PillarTimeline.instance. buildLabelStyle can also overwrite the node's labelId, so later calls
 * such as toParamArray or getLabelPrefix see the substituted label. Negative years from
 * TimeFormatter.parseYear are shown as their absolute value followed by "BC".
 */
package app.timespace.filter

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import app.drawable2.DrawableFactory
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.timeSpacePillar.FilterDimension
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.BaseNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.DirectoryNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode
import app.timespace.model.Subject

/**
 * 判断指定维度的属性列表是否包含 attrId。
 * 对应列表为 null 时视为命中；SUBJECT 维度始终不命中。
 */
fun Subject.matchesFilter(filterDimension: FilterDimension, attrId: Int): Boolean = when (filterDimension) {
    // A null attribute list counts as a match, so subjects without that data are never filtered
    // out by it.
    FilterDimension.LOCATION         -> cultures?.contains(attrId) ?: true
    FilterDimension.CATEGORY         -> labelIds?.contains(attrId) ?: true
    FilterDimension.IMPORTANCE_LEVEL -> importLevels?.contains(attrId) ?: true
    FilterDimension.SUBJECT          -> false
}

fun <T : EventNode> T.formatEventTime(isHideBC: Boolean = false): String {
    var date = time.trim()
    val y = TimeFormatter.parseYear(date)
    // Drops the first character when the year is negative, so a leading minus does not give an
    // empty first segment and shift month and day off indices 1 and 2.
    if (y < 0) date = date.substring(1)

    if (date.isNotEmpty()) {
        val times = date.split("-")
        var month: Int? = null
        var day: Int? = null

        // A month of "00", a missing segment or a segment that is not a number leaves month null.
        // The result then falls through to year-only text.
        if (times.size > 1 && times[1] != "00") {
            month = times[1].toIntOrNull()
        }

        // Day is read only when a month was parsed. For example, "1949-00-05" gives year-only
        // text.
        if (times.size > 2 && month != null && times[2] != "00") {
            day = times[2].toIntOrNull()
        }
        // Traced with "1949-10-01": isHideBC false gives "10.1" and true gives "1949.10.1". With
        // "1949-10-00", the result is "10" followed by the month resource string.
        val sb = StringBuffer()
        if (isHideBC) {
            sb.append(y)
        }
        if (month != null) {
            if (isHideBC) {
                sb.append(".")
            }
            sb.append(month.toString())
        }

        if (day != null) {
            return sb.append(".$day").toString()
        }
        if (month != null) {
            return sb.append(ResUtils.getString(R.string.month)).toString()
        }

        // Reached only without a month. For example, a year of -500 yields "500BC".
        return if (y >= 0) {
            // 正数年
            "$y"
        } else {
            // 负数年
            "${-y}BC"
        }

    } else {
        return ""
    }
}

/**
 * Builds alternating key and value entries. Passing isShowSequel as true omits the period,
 * relation and vein pairs, while "area" is always included. Unknown label or period ids give empty
 * names.
 */
fun EventNode.toParamArray(
    isShowSequel:Boolean = false
): Array<String> {
    val params = ArrayList<String>()
    params.add("eventID")
    params.add(id.toString())
    params.add("eventName")
    params.add(name)
    params.add("sortID")
    params.add(labelId.toString())
    params.add("sortName")
    params.add(PillarTimeline.instance.labelsById[labelId]?.name ?: "")
    params.add("level")
    params.add(nodeLevel.toString())
    params.add("eventDate")
    params.add(time)
    if(!isShowSequel) {
        params.add("periodID")
        params.add(periodId.toString())
        params.add("periodName")
        params.add(PillarTimeline.instance.periodsById[periodId]?.name?:"")
    }
    params.add("area")

    params.add(culture.toString())
    if(!isShowSequel) {
        // Only the first relation is reported, and only when the list is non-null and non-empty.
        if (relations?.isNotEmpty() == true) {
            params.add("type")
            params.add(relations[0].relateType.toString())
            params.add("contentID")
            params.add(relations[0].relateId)
            params.add("contentName")
            params.add(relations[0].getTitle())
        }
        params.add("veinID")
        // A veinId of zero or less is sent as an empty value.
        params.add(if (veinId > 0) veinId.toString() else "")
    }
    return params.toTypedArray()
}

/**
 * 0 is a directory, 1 an event with an image, 3 an event with a null or empty imgUrl, and 2 any
 * other node. buildLabelStyle treats 3 as the text-only card.
 */
fun <T : BaseNode> T.nodeViewType(): Int = when (this) {
    is DirectoryNode -> 0
    is EventNode -> if (imgUrl.isNullOrEmpty()) 3 else 1
    else -> 2
}

fun <T : EventNode> T.buildLabelStyle(viewType: Int): CardRenderStyle {
    // 未知标签时回退到最后一个标签
    if(PillarTimeline.instance.labelsById.indexOfKey(labelId )<0 && PillarTimeline.instance.labelsById.size() > 0){
        // Rewrites this node's labelId to the key at the last index, which changes what later
        // label lookups on the node return.
        labelId = PillarTimeline.instance.labelsById.keyAt(PillarTimeline.instance.labelsById.size()-1)
    }
    val label = PillarTimeline.instance.labelsById[labelId]
    val leftBg: Drawable?
    var imgBg: Drawable? = null
    var textBg: Drawable? = null
    val labelTextColor: Int?
    val labelTextBgColor: Int?
    val text: String

    // label is null when the lookup has no entry for labelId, such as an empty map. Then every
    // drawable and color stays null and the text is empty.
    if (label != null) {
        val leftColors = TimeFormatter.parseColorRange(label.colorFrame)
        val textColors = TimeFormatter.parseColorRange(label.colorPadding)
        labelTextColor = TimeFormatter.parseColor(label.colorLabel)
        labelTextBgColor = TimeFormatter.parseColor(label.colorPoint)

        leftBg = DrawableFactory.createGradientDrawable(ResUtils.dpToPx(6f), leftColors.first, leftColors.second, GradientDrawable.Orientation.LEFT_RIGHT)//左侧背景格子是6dp
        // Text-only cards get one uniform 5dp radius. Other cards pass a per-corner radii array to
        // the factory.
        if (viewType == 3) {//纯文本的角是5dp

            textBg = DrawableFactory.createGradientDrawable(
                ResUtils.dpToPx(5f), textColors.first, textColors.second, GradientDrawable.Orientation.TOP_BOTTOM
            )
        } else {
            textBg = DrawableFactory.createGradientDrawableWithRadii(
                floatArrayOf(0f, ResUtils.dpToPx(5f), ResUtils.dpToPx(5f), 0f),
                textColors.first, textColors.second, GradientDrawable.Orientation.TOP_BOTTOM
            )
        }

        if (viewType == 3) {
            // Start and end are both labelTextColor, so this gradient is a single solid color.
            imgBg = DrawableFactory.createGradientDrawable(ResUtils.dpToPx(5f), labelTextColor, labelTextColor, GradientDrawable.Orientation.TOP_BOTTOM)
        } else {
            imgBg = DrawableFactory.createGradientDrawableWithRadii(
                floatArrayOf(ResUtils.dpToPx(5f), 0f, ResUtils.dpToPx(5f), 0f),
                labelTextColor, labelTextColor, GradientDrawable.Orientation.TOP_BOTTOM
            )
        }
        text = label.name ?: ""
    } else {
        leftBg = null
        textBg = null
        text = ""
        labelTextColor = null
        labelTextBgColor = null
    }
    return CardRenderStyle(
        leftBg,
        textBg,
        imgBg,
        labelTextColor,
        labelTextBgColor,
        text
    )
}

fun <T : BaseNode> T.parseYear(): Int =
    TimeFormatter.parseYear(time)

fun <T : BaseNode> T.formatYear(): String =
    TimeFormatter.parseYear(time).let { y -> if (y >= 0) "$y" else "${-y}BC" }

fun <T : BaseNode> T.buildTitleWithYear(): SpannableStringBuilder {
    // For example, "Tang(618)" or "Name(500BC)". Both spans run from the end of the name to the
    // end of the string, covering the parentheses and year in grey at 11dp.
    val full = "$name(${if (year >= 0) year else "${-year}BC"})"
    return SpannableStringBuilder(full).apply {
        setSpan(
            ForegroundColorSpan(ResUtils.getColor(R.color.color_8891a0)),
            this@buildTitleWithYear.name.length,
            length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        setSpan(
            AbsoluteSizeSpan(11, true),
            this@buildTitleWithYear.name.length,
            length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}

fun EventNode.toHttpsImageUrl(): String =
    if (imgUrl.startsWith("http://")) imgUrl.replace("http://", "https://") else imgUrl

/**
 * 根据节点的标签和级别，返回前缀编号，如：文化I 、科学II 
 * 未知标签时返回空字符串
 */
fun <T : EventNode> T.getLabelPrefix(): String {
    val labelName = PillarTimeline.instance.labelsById[labelId]?.name ?: ""
    if (labelName.isEmpty()) return ""
    // Levels outside 1 to 3 get no numeral, but the result still ends with the label name and a
    // trailing space.
    val levelRoman = when (nodeLevel) {
        1 -> "I"
        2 -> "II"
        3 -> "III"
        else -> ""
    }
    return "$labelName$levelRoman "
}

/** 将时间字符串格式化为展示文本 */
fun <T : EventNode> T.formatTimeText(): String =
    TimeFormatter.formatTime(time)
