/*
 * Bundles a user's study plan data and chooses which certificate the banner starts on.
 */
package app.study

data class StudyPlanResult(
    val calendarState: Boolean,
    val certificates: List<CertificateItem>,
    val rankState: Boolean,
    val studyStatistics: StudyStatistics,
    val userCourses: List<UserCourse>,
    val userPlan: UserPlan,
    val userId: Int
) {

    /**
     * 选中最近一次获得的证书 或 默认为第一个
     */
    fun getSelectedBannerPosition(): Int {
        // The index of the first latestAcquired certificate is returned; with no match or an empty
        // list the result is 0.
        val firstOrSelected = certificates.firstOrNull { it.latestAcquired }
        if (firstOrSelected != null) {
            return certificates.indexOf(firstOrSelected)
        }

        return 0
    }
}
