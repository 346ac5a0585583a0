package philosophy.model

/**
 * The philosophy tour's data: all philosophers and the information bubbles placed between them.
 */
class ProfileModel {
    var phils: List<SmallProfileData> = ArrayList()
    var bubbles: List<LargeProfileData> = ArrayList()

    /**
     * An information bubble: its title and text, the side of the tour (originType "WEST" or
     * "EAST") and the year it is placed at (philYear, moved between its neighbours when laid out).
     */
    class LargeProfileData {
        var bubbleTitle: String? = null
        var bubbleDesc: String? = null
        var originType: String? = null
        var philYear: Float = 0f
    }
}
