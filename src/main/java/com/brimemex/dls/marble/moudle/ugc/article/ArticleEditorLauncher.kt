package com.brimemex.dls.marble.moudle.ugc.article

import android.content.Context
import com.brimemex.dls.marble.ahcommon.rich.PostStart
import com.brimemex.dls.marble.moudle.ugc.article.model.UGCArticleContentType
import com.brimemex.dls.marble.moudle.ugc.article.web.WebArticleEditorActivity
import cache.EditorCache

/**
 * 统一管理文章编辑模块暴露对外的构建入口
 */
class ArticleEditorLauncher {
    companion object {

        /**
         * 判断是否有已保存的原生草稿
         */
        fun hasSavedDraft():Boolean {
            val draft = EditorCache.read(PostStart.cacheKey(null))
            // A non-empty cached draft counts as a saved draft; an empty one means none.
            return if (draft.isNotEmpty()) {
                true
            } else {
                false
            }
        }

        /**
         *
         * @param context **context**
         * @param articleId 文章 ID
         * @param auditId   审核 ID
         * @param extraId   额外 ID
         * @param originalArticleId 知识点 ID
         * @param keepOrder 是否保持顺序
         * @param contentType 文章类型，为 null 时，跟随草稿状态，不为 null 时，会尊重 contentType，如果是 html，强制进入 web editor
         */
        fun launch(context: Context, articleId: String? = null, auditId: String? = null, extraId: String? = null, originalArticleId: String? = null, keepOrder: Boolean = false, contentType: String? = null, isEdit: Boolean = false) {
            // A contentType other than text or html launches nothing at all.
            if (contentType != null) {
                if (contentType == UGCArticleContentType.CONTENT_TYPE_TEXT.type) {
                    //文章类型是原文，但是走富文本
                    PostStart.newInstance().attach(context).launchArticleEditor(articleId, auditId, fromDetailEdit = isEdit)
                } else if (contentType == UGCArticleContentType.CONTENT_TYPE_HTML.type) {
                    WebArticleEditorActivity.startEditorWithArgs(context, articleId, auditId, isFromEdit = isEdit)
                }
            } else {
                // Without a contentType, a saved native draft opens the rich text editor;
                // otherwise the web editor opens.
                val hasDraft = hasSavedDraft()
                if (hasDraft) {
                    PostStart.newInstance().attach(context).launchArticleEditor(articleId, auditId, fromDetailEdit = isEdit)
                } else {
                    WebArticleEditorActivity.startEditorWithArgs(context, articleId, auditId, isFromEdit = isEdit)
                }
            }

        }

        /** Opens the editor for an existing article ([isEdit]: from its detail page). */
        fun start(context: Context, articleId: String?, auditId: String?, isEdit: Boolean = false, contentType: String? = null) {
            launch(context, articleId, auditId, contentType = contentType, isEdit = isEdit)
        }
    }
}
