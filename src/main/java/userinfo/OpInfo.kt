package userinfo

/** The onboarding choices the server offers a new user: career (identity) tags and interest tags. */
class OpInfo {
    var careerTags: List<String>? = null
    var interestTags: List<String>? = null
}

/** The user's onboarding answers: gender, one career tag and the interest tags. */
class AnswerItem {
    var gender: String? = null
    var careerTag: String? = null
    var interestTag: MutableList<String>? = mutableListOf()
}
