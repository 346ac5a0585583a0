/*
 * Mutable holder for one learning point, with nullable fields for its text, links, media, notes
 * and resources. It also records its level, stage and section numbers, its previous and next
 * points, and its practice, ask, score and exam entries.
 */
package app.stairs

import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem
import api3.CreationPage

class LearningPoint2 {

    /**
     * These are the values for pointType; ESSENCE is the type the existing comment on pointType
     * describes.
     */
    companion object {
        const val NORMAL = 1
        const val ESSENCE = 2
        const val METHOD = 3
    }

    var pointId: String? = null
    var sortNo: Int? = null
    /**
     * The default of 0 matches none of the constants below.
     */
    var pointType: Int? = 0 //2:精华知识点

    var title: String? = null
    var subTitle: String? = null
    var linkUrl: String? = null
    /**
     * Unlike linkUrl, which starts as null, this starts as an empty string.
     */
    var linkUrlH5: String? = ""
    var summary: String? = null
    var musicInfo: MusicInfo? = null
    /**
     * Starts as an empty list, not null.
     */
    var videoList: ArrayList<VideoItem>? = arrayListOf()

    //学长笔记
    var materialTitle: String? = null
    var materialList: ArrayList<ProfileFeedItem>? = null
    var ladderId: Long? = 0

    //修炼手册
    var mainResourceId: String? = ""

    //修炼手册type
    var mainResourceType: String? = ""

    /**
     * These position numbers default to 0 until they are set.
     */
    var levelNo: Int? = 0
    var stageNo: Int? = 0
    var stageSectionNo: Int? = 0

    var prevPoint: PointBrief? = null
    var nextPoint: PointBrief? = null

    var topImage: MediaInfo2? = null
    var topImageTitle: String? = null
    var topImageSubTitle: String? = null
    var topImageLabel: String? = null
    var topImageLinkUrl: String? = null
    var subject: String? = null

    var extensionTitle: String? = null
    var extensionFeed: CreationPage? = null

    var practice: PracticeEntry? = null

    var ask: AskEntry? = null

    //已经掌握了这个等级的全部知识点
    var hasPassedAllPointsOfThisLevel: Boolean? = null

    //已经查看了这个等级的全部知识点
    var hasViewedAllPointsOfThisLevel: Boolean? = null
    var userScoreInfo: PointReview? = null

    var examInfo: ExamModuleInfo? = null
}
