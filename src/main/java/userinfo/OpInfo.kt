package userinfo

/** The onboarding choices the server offers a new user: career (identity) tags and interest tags. */
class OpInfo {
    var careerTags: List<String>? = null
    var interestTags: List<String>? = null
}
