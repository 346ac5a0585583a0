package app.stairs

/**
 * Every field defaults to null, so any value may be absent and callers must null-check.
 */
data class AuthorInfo(
    var avatar: String? = null,  //头像
    var avatarFrame: String? = null, //头像框
    var background: String? = null,  //背景图
    var grade: Int? = null, //段位
    var id: Int? = null,  //个人id
    var identification: String? = null,  //身份验证
    var name: String? = null, //姓名
    var phone: String? = null, //手机
    var signature: String? = null,
    var userAllHistoryType: Int? = null
)
