package app.stairs

import com.brimemex.dls.marble.moudle.stairs.bean.MedalWallSectionMedalAndExam

/**
 * The medal wall of a ladder: its header (title, subtitle, top medal icon) and its stages, each
 * with its medals and their exams.
 */
class MedalWallBean {
    var title: String? = null
    var subTitle: String? = null
    var topActiveIcon: String? = null
    var stages: List<Stage> = emptyList()

    class Stage {
        var stageNo: Int = 0
        var stageName: String? = null
        var medalList: List<MedalWallSectionMedalAndExam> = emptyList()
    }
}
