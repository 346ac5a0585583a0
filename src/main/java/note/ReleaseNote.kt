package note

/**
 * Release note of a data pack, stored as JSON and shown in the upgrade dialog once per version.
 */
class ReleaseNote {
    var version: Long = 0
    var title: String? = null
    var notes: String? = null
    var backgroundImage: String? = null
    var button: Button? = null

    class Button {
        /** 1: the button opens [linkUrl]. */
        var type: Int = 0
        var linkUrl: String? = null
        var text: String? = null
        var textColor: String? = null
        var bgColor: String? = null
    }
}
