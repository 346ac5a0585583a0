/*
 * Defines the numeric relationship categories and maps them to and from string codes and localized
 * labels. It also declares the abstract members a concrete style implements to create, index,
 * expand and lay out views inside a FlowerView. The companion helpers need no instance, while the
 * abstract members supply per-style geometry values and view callbacks.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.flower

import android.view.View
import com.brimemex.dls.marble.R
import app.util.ResUtils

abstract class FlowerStyle {
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_PARENTS = 1
        const val TYPE_KIDS = 2

        const val TYPE_FAMILY = 3
        const val TYPE_LOVE = 4
        const val TYPE_FRIENDSHIP = 5

        const val TYPE_CAREER = 6
        const val TYPE_ACHIEVEMENT = 7
        const val TYPE_TEACH = 8
        const val TYPE_EXPERIENCE = 9
        const val TYPE_ATTRIBUTION = 10

        const val TYPE_STUDENTS = 11

        const val TYPE_INFLUENCE = 12
        const val TYPE_BEINFLUENCED = 13

        const val TYPE_OTHER = 14

        /**
         * Categories 1 to 14 in numeric order, with TYPE_NONE left out.
         */
        private val TYPE_IDS = arrayOf(
            TYPE_PARENTS, TYPE_KIDS, TYPE_FAMILY, TYPE_LOVE, TYPE_FRIENDSHIP,
            TYPE_CAREER,
            TYPE_ACHIEVEMENT, TYPE_TEACH, TYPE_EXPERIENCE, TYPE_ATTRIBUTION,
            TYPE_STUDENTS,
            TYPE_INFLUENCE, TYPE_BEINFLUENCED, TYPE_OTHER
        )

        // 将关系类型转换为对应的TYPE索引
        fun getTypeIndex(type: String): Int {
            // Matching is exact and case-sensitive, so any other string, including a lowercase
            // code, maps to TYPE_OTHER and TYPE_NONE is never returned.
            return when (type) {
                "PARENTS" -> TYPE_PARENTS
                "KIDS" -> TYPE_KIDS
                "FAMILY" -> TYPE_FAMILY
                "LOVE" -> TYPE_LOVE
                "FRIENDSHIP" -> TYPE_FRIENDSHIP
                "CAREER" -> TYPE_CAREER
                "ACHIEVEMENT" -> TYPE_ACHIEVEMENT
                "EXPERIENCE" -> TYPE_EXPERIENCE
                "ATTRIBUTION" -> TYPE_ATTRIBUTION
                "STUDENTS" -> TYPE_STUDENTS
                "INFLUENCE" -> TYPE_INFLUENCE
                "BEINFLUENCED" -> TYPE_BEINFLUENCED
                "TEACH" -> TYPE_TEACH
                else -> TYPE_OTHER
            }
        }

        /**
         * Returns the companion's own array rather than a copy, so a caller's writes change what
         * later calls see.
         */
        fun getTypeIds(): Array<Int> {
            return TYPE_IDS
        }

        // 获取TYPE对应的显示标签
        fun getTypeLabel(typeIndex: Int): String {
            // Each label is resolved through ResUtils on every call, and TYPE_NONE or any unknown
            // index falls back to the same string as TYPE_OTHER.
            return when (typeIndex) {
                TYPE_PARENTS -> ResUtils.getString(R.string.parents)
                TYPE_KIDS -> ResUtils.getString(R.string.kids)

                // TYPE_FAMILY is shown with the R.string.kindship resource.
                TYPE_FAMILY -> ResUtils.getString(R.string.kindship)
                TYPE_LOVE -> ResUtils.getString(R.string.love)
                TYPE_FRIENDSHIP -> ResUtils.getString(R.string.friendship)

                TYPE_CAREER -> ResUtils.getString(R.string.career)
                TYPE_ACHIEVEMENT -> ResUtils.getString(R.string.achievement)
                TYPE_TEACH -> ResUtils.getString(R.string.teach)
                TYPE_EXPERIENCE -> ResUtils.getString(R.string.experience)
                TYPE_ATTRIBUTION -> ResUtils.getString(R.string.attribution)

                TYPE_STUDENTS -> ResUtils.getString(R.string.student)

                TYPE_INFLUENCE -> ResUtils.getString(R.string.influence)
                TYPE_BEINFLUENCED -> ResUtils.getString(R.string.beinfluenced)

                TYPE_OTHER -> ResUtils.getString(R.string.other)
                else -> ResUtils.getString(R.string.other)
            }
        }
    }

    abstract val baseAngle: Double
    abstract val radiusStep: Double

    /**
     * Per-style members that work on a FlowerView container or on an existing child view with its
     * index, expanded state or size.
     */
    abstract fun mapLevel(level: Int): Int

    abstract fun createView(container: FlowerView): View

    abstract fun createViewAt(container: FlowerView, level: Int, recentIndex: Int): View

    abstract fun setViewIndex(view: View, index: Int)

    abstract fun setViewExpanded(view: View, expanded: Boolean)

    abstract fun layoutView(view: View, expanded: Boolean, width: Int, height: Int)
}
