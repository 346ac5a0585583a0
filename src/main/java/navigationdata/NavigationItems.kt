package navigationdata

/** An interest tag offered in onboarding; several can be selected. */
class HobbyItem {
    var tagName: String? = null
    var selected: Boolean = false
}

/** A career (identity) tag offered in onboarding; one is selected. */
class AgeItem {
    var value: String? = null
    var selected: Boolean = false
}
