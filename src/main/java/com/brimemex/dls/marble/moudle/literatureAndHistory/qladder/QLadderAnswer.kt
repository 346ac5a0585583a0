package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

/**
 * 答题结果：答对后的音效赏析、作品赏析课件与学习进度
 */
class QLadderAnswer(
    val questionSign: Int,
    val songInfo: QLadderSongInfo?,
    val courseware: QLadderCourseware?,
    val studyProgress: QLadderStudyProcess?,
)

class QLadderSongInfo(val songName: String?)

class QLadderCourseware(val videoUrl: String?)

class QLadderStudyProcess(val progressText: String?)

/**
 * 答题跳转页面数据：randomScreenAnim 时全屏播放 animName
 */
class QLadderRouteParam(val randomScreenAnim: Boolean = false, val animName: String = "")
