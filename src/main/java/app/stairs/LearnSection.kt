/*
 * Holds mutable, nullable data for one learning section: its ids and numbering, point counts, its
 * points, its topics, the next point to learn, exam details and vip info. A LearnTopic carries its
 * own list of points along with progress fields, which convert2LearnPoint copies into a
 * LearnPoint. ExamInfo groups the section's exam fields. Almost every field defaults to null or a
 * simple value, so callers must handle missing data.
 */
package app.stairs

import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo

class LearnSection {
    data class LearnTopic(
        var id: String? = null,
        var points: ArrayList<LearnPoint>? = null,
        var title: String? = null,
        var type: Int? = 0,

        var progress: Int? = 0,
        var progressText: String? = "",
        var isCompleted: Boolean? = false,
        var isObtainAward: Boolean? = false
    ) {
        /**
         * Lists every constructor field by hand. Because LearnPoint is not a data class, the
         * points entries print with the default object form, not their contents.
         */
        override fun toString(): String {
            return "Topic(id=$id, points=$points, title=$title, type=$type, progress=$progress, progressText=$progressText, isCompleted=$isCompleted, isObtainAward=$isObtainAward)"
        }
    }

    class ExamInfo {
        var examId: Long? =null

        var examLinkUrl: String? = null
        var examStatus: Int? = null
        var moduleType: Int? = 0
        var pickType: Int? = 0
        /**
         * Starts as an empty list, unlike examId and the other exam fields, which start as null.
         */
        var pickIds: ArrayList<String>? =ArrayList()              //默认

        var examScore: Double? = null
        var isFullMarks: Boolean? = null
    }


    var sectionId: String? = null
    var title: String? = null
    var levelNo: Int? = null
    var sectionNo: Int? = null
    var stageNo: Int? = null
    var stageSectionNo: Int? = null
    var beginLearnLinkUrl: String? = null


    var hasLearnedAllPoints: Boolean? = null
    /**
     * Defaults to false, while hasLearnedAllPoints defaults to null.
     */
    var hasViewedAllPoints: Boolean? =false  //该章节是不是全部观看完毕

    var learnedPointNum: Int? =  null
    var passedPointNum: Int? = null
    var totalPointNum: Int? = null

    var points: List<LearnPoint>? = null

    var topics: ArrayList<LearnTopic>? = null

    var nextLearnPoint: LearnPoint? = null

    var examInfo: ExamInfo? = null

    var vip: KSVipInfo? = null
    var ladderId: Long? = 0L

    class LearnPoint {

        var pointId: String? = null

        var title: String? = null
        var subject: String? = null
        var subTitle: String? = null
        var topicId: String? = null

        var type: Int? = 0
        var linkUrl: String? = null
        var pointNo: Int? = null
        var topicTitle: String? = null
        var topImage: String? = null

        var pointLearnedStatus: Int? = null

        var progress: Int? = 0
        var progressText: String? = ""


        var isPassed: Boolean? = false
        var isCompleted: Boolean? = false
        var isObtainAward: Boolean? = false
        /**
         * The only non-nullable flag on a point, so it always holds true or false.
         */
        var isViewed: Boolean = false

    }


}
