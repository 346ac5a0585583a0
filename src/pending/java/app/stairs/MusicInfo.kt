package app.stairs

/** The track attached to a knowledge point (LearningPoint2, PointDetail2): played through MusicPlayer. */
class MusicInfo {
    var id: String? = null
    var name: String? = null
    var musicianName: String? = null
    var musicUrl: String? = null
    var musicCover: String? = null
    // 时长（秒）及其展示文本
    var duration: Int? = null
    var durationStr: String? = null
}
