/*
 * Maps each tab position to the ContentStats count matching its label. Labels outside the six
 * known ones get no entry, so SparseIntArray.get returns 0 for them. For example, tabs of "视频" and
 * an unknown label give only {0: videoNum}.
 */
package app.insight

import android.util.SparseIntArray
import app.community.ContentStats

/**
 * Description: 创建一个SparseIntArray，用于存储各个标签的计数信息。
 */
fun ContentStats.buildTabCounts(tabs: Array<String>): SparseIntArray {
    val tabCounts = SparseIntArray(tabs.size)
    for ((index, label) in tabs.withIndex()) {
        when (label) {
            "文章" -> tabCounts.put(index, this.articleNum)
            "视频" -> tabCounts.put(index, this.videoNum)
            "洞察" -> tabCounts.put(index, this.insightNum)
            "点赞" -> tabCounts.put(index, this.likeNum)
            "评论" -> tabCounts.put(index, this.commentNum)
            "帖子" -> tabCounts.put(index, this.postNum)
        }
    }
    return tabCounts
}
