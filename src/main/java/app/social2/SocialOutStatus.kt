package app.social2

/**
 * 列表页需要的状态，和UI无关，
 * 数据指标无非就是，点赞。评论
 */
data class SocialOutStatus(
    val numComment: Int,// 评论数
    val numLike: Int,  //点赞和取消点赞
) {

}
