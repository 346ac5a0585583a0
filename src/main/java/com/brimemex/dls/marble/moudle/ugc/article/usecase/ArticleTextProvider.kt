/*
 * Supplies the user-facing strings for the article posting editor. Most getters return a fixed
 * string resource through ResUtils. Five getters first try a text from the current value of
 * AppInitManager.configLiveData. They fall back to a resource when the config value, its
 * appTextInfo or the field itself is null. No state is cached, so these five can return different
 * text once the config has been loaded.
 */
package com.brimemex.dls.marble.moudle.ugc.article.usecase

import com.brimemex.dls.marble.R
import app.prefs.config.AppInitManager
import app.util.ResUtils

class ArticleTextProvider {

    fun getAddInspirationText(): String {
        return ResUtils.getString(R.string.posting_article_add_inspiration)
    }

    fun getAddNatureText(): String {
        return ResUtils.getString(R.string.posting_article_add_nature)
    }

    fun getAddRuleText(): String {
        return ResUtils.getString(R.string.posting_article_add_rule)
    }

    // Texts from the app config win; the local string is the fallback.
    fun getEditorNoteTail(): String {
        // LiveData.value is read at call time. Before any config has been posted it is null, and
        // the end resource is returned. Only null triggers the fallback, so any non-null config
        // text is used as it is.
        return (AppInitManager.configLiveData.value)?.appTextInfo?.textOfArticleEditorNoteTail
            ?: ResUtils.getString(R.string.article_editor_explanation_end)
    }

    fun getEditorNoteContent(): String {
        // The fallback is the middle resource; the title uses start and the tail uses end.
        return (AppInitManager.configLiveData.value)?.appTextInfo?.textOfArticleEditorNoteContent
            ?: ResUtils.getString(R.string.article_editor_explanation_middle)
    }

    fun getEditorNoteTitle(): String {
        return (AppInitManager.configLiveData.value)?.appTextInfo?.textOfArticleEditorNoteTitle
            ?: ResUtils.getString(R.string.article_editor_explanation_start)
    }

    fun getCreateInspirationText(): String {
        return ResUtils.getString(R.string.posting_article_create_inspiration)
    }

    fun getCreateNatureText(): String {
        return ResUtils.getString(R.string.posting_article_create_nature)
    }

    fun getCreateRuleText(): String {
        return ResUtils.getString(R.string.posting_article_create_rule)
    }

    fun getCreateInspirationHint(): String {
        return ResUtils.getString(R.string.posting_article_create_inspiration_hint)
    }

    fun getCreateNatureHint(): String {
        return ResUtils.getString(R.string.posting_article_create_nature_hint)
    }

    fun getOriginalArticleHint(): String {
        // Follows the same config-first rule as the editor note texts. The original and repost
        // hints each have their own config field and their own fallback resource.
        return (AppInitManager.configLiveData.value)?.appTextInfo?.textOfOriginalArticle
            ?: ResUtils.getString(R.string.posting_article_original_chosen_hint)
    }

    fun getRePostArticleHint(): String {
        // If the config has no text for reposts, the reproduction resource string is used.
        return (AppInitManager.configLiveData.value)?.appTextInfo?.textOfRePostArticle
            ?: ResUtils.getString(R.string.posting_article_reproduction_chosen_hint)
    }

    fun getCreateRuleHint(): String {
        return ResUtils.getString(R.string.posting_article_create_rule_hint)
    }

    fun getFailedAndRetryText(): String {
        return ResUtils.getString(R.string.posting_article_failed_and_retry)
    }

    fun getContentNotEnoughText(): String {
        return ResUtils.getString(R.string.posting_article_failed_content_not_enough)
    }

    fun getTitleEmptyText(): String {
        return ResUtils.getString(R.string.posting_article_failed_title_empty)
    }
}
