/*
 * Runs the article options screen, where the user attaches three kinds of insight text
 * (inspiration, nature, rule), picks a topic, marks the article as original or reprint and submits
 * it. Almost all state lives in the activity-scoped ArticleEditorViewModel. Text watchers,
 * LiveData observers and onDestroyView keep writing the current insight entries and article type
 * back into it, so a recreated view can rebuild itself from it. onBindingCreated wires the views
 * first, then asks for cached insights, then starts observing. Clicks open bottom sheets after
 * storing the chosen insight category in the shared model, and category click events come back
 * through insightCategoryClick to focus the matching field.
 */
package com.brimemex.dls.marble.moudle.ugc.article.fragment

import android.text.Editable
import android.view.View
import android.widget.EditText

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels

import app.binding.PostArticleFragmentBinding

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.ui.TopicSheetDialogFragment
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.extensions.EmptyTextWatcher
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.setMaxLength
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.extensions.setTextIfNotEmpty
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import com.brimemex.dls.marble.moudle.studyplan.trackPageShowWithDefaults
import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorViewModel
import com.brimemex.dls.marble.moudle.ugc.article.model.ArticleType
import com.brimemex.dls.marble.moudle.ugc.article.model.InsightCategory
import com.brimemex.dls.marble.moudle.ugc.article.model.InsightPostingEntity
import com.brimemex.dls.marble.moudle.ugc.article.model.Refer
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight
import com.brimemex.dls.marble.moudle.ugc.article.model.UsingArticleType
import com.brimemex.dls.marble.moudle.ugc.article.usecase.ArticleTextProvider

@StabilityInferred(parameters = 0)
class PostArticleFragment : BaseVMFragment<PostArticleFragmentBinding, PostUgcArticleViewModel>() {
    /**
     * Scoped to the activity, so its values outlive this fragment's view and are shared with any
     * other fragment of the same activity that uses the same model type.
     */
    val articleViewModel: ArticleEditorViewModel by activityViewModels()
    /**
     * Picks the topic id to post. A non-null auditId wins outright. Otherwise the displayed topic
     * name is matched against webContent, which returns webTitle, and then against the first tag's
     * name, which returns that tag's topicId. Any other text gives null. For example, if
     * webContent is "A" and the row shows "A", webTitle is returned even when the first tag is
     * also named "A", because the when branches are checked in order.
     */
    private fun resolveTopicId(): String? {
        articleViewModel.auditId?.let { return it }
        val text = bind.layoutArticleTopic.tvTopicName.text?.toString()
        // A hidden topic row has empty text, so no topic is sent.
        if (text.isNullOrEmpty()) {
            return null
        }
        return when (text) {
            articleViewModel.webContent -> articleViewModel.webTitle
            articleViewModel.tags.value?.firstOrNull()?.topicName -> articleViewModel.tags.value?.firstOrNull()?.topicId
            else -> null
        }
    }

    private fun loadData() {
        articleViewModel.showCachedInsights()
    }

    private fun setTopicText(name: String) {
        val topicBinding = bind.layoutArticleTopic
        // An empty name hides the whole topic row. Clearing the tags hides the topic this way.
        topicBinding.llTopic.visibility = if (name.isNotEmpty()) View.VISIBLE else View.GONE
        topicBinding.tvTopicName.text = name
    }

    private fun showTopicSheet() {
        TopicSheetDialogFragment().showNow(childFragmentManager, TOPIC_SEARCH_SHEET_TAG)
    }

    /**
     * A non-null auditId locks the topic. Every change path (opening the sheet or clearing the
     * tags) goes through here, shows a toast instead of acting, and stays consistent with
     * resolveTopicId preferring auditId.
     */
    private fun guardTopicChange(action: () -> Unit) {
        if (articleViewModel.auditId != null) {
            AHToastUtils.showFormattedResToast(R.string.posting_article_topic_cannot_change)
            return
        }
        action()
    }

    private fun trackTopicClick() {
        // The tracked type is 1 when a topic name is currently shown and 0 otherwise.
        val hasTopic = bind.layoutArticleTopic.tvTopicName.text?.isNotEmpty() == true
        this@PostArticleFragment.trackClickWithDefaultsNoOwner("topicButton", "文章选项页添加话题点击", fillParams = {
            it.put("type", if (hasTopic) 1 else 0)
        })
    }

    private fun initView() = with(bind) {
        // The whole insight section is shown only when the shared model's insightFlag is set.
        groupInsight.visibility =
            if (articleViewModel.insightFlag) View.VISIBLE else View.GONE
        val inspirationTitle = layoutArticleInspiration.tvTitle
        inspirationTitle.text = viewModel.textUseCase.getAddInspirationText()
        inspirationTitle.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            this@PostArticleFragment.trackClickWithDefaultsNoOwner("enlightenButton", "文章选项页添加启迪点击", fillParams = {
                it.put("type", if (layoutArticleInspiration.edContent.text.isNotEmpty()) 1 else 0)
            })
            openInsightSheet(InsightCategory.INSPIRATION)
        }))

        layoutArticleInspiration.edContent.setMaxLength(MAX_LENGTH_A)
        // Each edit recomputes the entry list and stores it in the shared model, so the model
        // holds the field's state even if the user never submits.
        layoutArticleInspiration.edContent.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                articleViewModel.inspirationList = getInspirationEntries()
            }
        })

        layoutArticleNature.edContent.setMaxLength(MAX_LENGTH_A)
        layoutArticleNature.edContent.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                articleViewModel.natureList = getNatureEntries()
            }
        })

        layoutArticleRules.edContent.setMaxLength(MAX_LENGTH_A)
        layoutArticleRules.edContent.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                articleViewModel.ruleList = getRuleEntries()
            }
        })


        ivBack.setOnClickListener { activity?.onBackPressed() }

        val natureTitle = layoutArticleNature.tvTitle
        natureTitle.text = viewModel.textUseCase.getAddNatureText()
        natureTitle.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            this@PostArticleFragment.trackClickWithDefaultsNoOwner("natureButton", "文章选项页添加本质点击", fillParams = {
                it.put("type", if (layoutArticleNature.edContent.text.isNotEmpty()) 1 else 0)
            })
            openInsightSheet(InsightCategory.NATURE)
        }))

        val ruleTitle = layoutArticleRules.tvTitle
        ruleTitle.text = viewModel.textUseCase.getAddRuleText()
        ruleTitle.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            this@PostArticleFragment.trackClickWithDefaultsNoOwner("lawButton", "文章选项页添加规律点击", fillParams = {
                it.put("type", if (layoutArticleRules.edContent.text.isNotEmpty()) 1 else 0)
            })
            openInsightSheet(InsightCategory.RULE)
        }))

        val topicBinding = layoutArticleTopic
        // The initial topic is the second value of originInfo() when it is non-empty, otherwise
        // webContent, otherwise an empty string, which hides the row.
        val initialTopicText = articleViewModel.originInfo().second.takeIf { it.isNotEmpty() } ?: articleViewModel.webContent ?: ""
        setTopicText(initialTopicText)
        topicBinding.tvTitle.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            trackTopicClick()
            guardTopicChange { showTopicSheet() }
        }))
        topicBinding.llTopic.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            trackTopicClick()
            guardTopicChange { showTopicSheet() }
        }))
        // This path is neither throttled nor tracked. Clearing the tags makes the tags observer
        // below empty the row and null the post topic fields.
        topicBinding.ivClose.setOnClickListener {
            guardTopicChange { articleViewModel.clearTags() }
        }

        val articleTypeBinding = layoutArticleType

        // The reprint detail fields are shown only for the reprint radio. The note text is chosen
        // from that visibility, the selection is synced to the shared model, and the tracked
        // articleType is 2 for reprint and 1 for original.
        articleTypeBinding.articleTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            articleTypeBinding.articleTypeGroup.visibility =
                if (checkedId == R.id.rd_reprint) View.VISIBLE else View.GONE
            // The postArticleLoading observer can disable submit again while a post is in flight.
            tvSubmit.isEnabled = true

            val typeTextView = articleTypeBinding.sourceNoteText
            typeTextView.visibility = View.VISIBLE
            typeTextView.text =
                if (articleTypeBinding.articleTypeGroup.visibility == View.VISIBLE) viewModel.textUseCase.getRePostArticleHint() else viewModel.textUseCase.getOriginalArticleHint()
            articleViewModel.selectedArticleType = currentArticleType()
            this@PostArticleFragment.trackClickWithDefaultsNoOwner("articleType", "文章选项页文章类型点击", fillParams = {
                it.put(
                    "articleType",
                    if (articleTypeBinding.articleTypeGroup.visibility == View.VISIBLE) 2 else 1
                )
            })
        }
        // Runs after the radio listener above is attached, so restoring a checked radio there also
        // runs that listener, including its tracking call.
        setupArticleTypeViews()

        tvSubmit.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            this@PostArticleFragment.trackClickWithDefaultsNoOwner("submitReview", "文章选项页提交审核点击")
            // A reprint with all three source fields empty stops the post here. isInputValid has
            // already colored the note red.
            if (isInputValid()) {
                articleViewModel.postArticle(
                    resolveTopicId(),
                    currentArticleType(),
                    getInspirationEntries(),
                    getNatureEntries(),
                    getRuleEntries()
                )
            }
        }))
    }

    private fun observe() {
        // Category click events are routed to createNewInsightUI, which focuses the matching
        // field.
        articleViewModel.insightCategoryClick.observe(viewLifecycleOwner, EventObserver(::createNewInsightUI))
        // Only the first tag counts. An empty list hides the row and sets both postTopicId and
        // postTopicName to null.
        articleViewModel.tags.observe(viewLifecycleOwner) { data ->
            setTopicText(data.firstOrNull()?.topicName ?: "")
            articleViewModel.postTopicId = data.firstOrNull()?.topicId
            articleViewModel.postTopicName = data.firstOrNull()?.topicName
        }

        // After the chosen insight is bound into the field, the list is recomputed so the shared
        // model also picks up the insight's id, not just its text.
        articleViewModel.inspirationInsights.observe(viewLifecycleOwner, EventObserver<List<ResponseInsight>> { tags ->
            val editText = bind.layoutArticleInspiration.edContent
            bindInsightText(editText, tags)
            articleViewModel.inspirationList = getInspirationEntries()
        })
        articleViewModel.natureInsights.observe(viewLifecycleOwner, EventObserver<List<ResponseInsight>> { tags ->
            val editText = bind.layoutArticleNature.edContent
            bindInsightText(editText, tags)
            articleViewModel.natureList = getNatureEntries()
        })
        articleViewModel.ruleInsights.observe(viewLifecycleOwner, EventObserver<List<ResponseInsight>> { tags ->
            val editText = bind.layoutArticleRules.edContent
            bindInsightText(editText, tags)
            articleViewModel.ruleList = getRuleEntries()
        })

        articleViewModel.postArticleLoading.observe(viewLifecycleOwner) {
            // Submit stays disabled while a post is loading, which prevents double submission.
            bind.tvSubmit.isEnabled = !it
        }
    }

    /**
     * Always returns a one-element list. If the latest inspiration event's first insight has a
     * non-null id, the entry uses that id and the insight's own content, and the field text is
     * ignored. Otherwise the entry has a null id and the trimmed field text. For example, an
     * insight with id "7" and content "abc" gives ("7", "abc") even if the field now reads "abd".
     * With no insight and a field of " x ", it gives (null, "x").
     */
    fun getInspirationEntries(): List<InsightPostingEntity> {
        return articleViewModel.inspirationInsights.value
            ?.peekContent()
            ?.firstOrNull()?.let { entity ->
                entity.id?.let {
                    listOf(InsightPostingEntity(it, entity.content))
                } ?: let {
                    val content = bind.layoutArticleInspiration.edContent.text.toString().trim()
                    listOf(InsightPostingEntity(null, content))
                }
            } ?: listOf(InsightPostingEntity(null, bind.layoutArticleInspiration.edContent.text.toString().trim()))
    }

    /**
     * Same rules as getInspirationEntries, applied to natureInsights and the nature field.
     */
    fun getNatureEntries(): List<InsightPostingEntity> {
        return articleViewModel.natureInsights.value
            ?.peekContent()
            ?.firstOrNull()?.let { entity ->
                entity.id?.let {
                    listOf(InsightPostingEntity(it, entity.content))
                } ?: let {
                    val content = bind.layoutArticleNature.edContent.text.toString().trim()
                    listOf(InsightPostingEntity(null, content))
                }
            } ?: listOf(InsightPostingEntity(null, bind.layoutArticleNature.edContent.text.toString().trim()))
    }

    /**
     * Same rules as getInspirationEntries, applied to ruleInsights and the rule field.
     */
    fun getRuleEntries(): List<InsightPostingEntity> {
        return articleViewModel.ruleInsights.value
            ?.peekContent()
            ?.firstOrNull()?.let { entity ->
                entity.id?.let {
                    listOf(InsightPostingEntity(it, entity.content))
                } ?: let {
                    val content = bind.layoutArticleRules.edContent.text.toString().trim()
                    listOf(InsightPostingEntity(null, content))
                }
            } ?: listOf(InsightPostingEntity(null, bind.layoutArticleRules.edContent.text.toString().trim()))
    }

    /**
     * Listeners and watchers exist before the observers attach. LiveData hands an observer its
     * current value when it starts observing, so values set by loadData still reach observe().
     */
    override fun onBindingCreated(binding: PostArticleFragmentBinding) {
        initView()
        loadData()
        observe()
    }

    override fun createViewModel(): PostUgcArticleViewModel {
        // This fragment-level model only provides textUseCase, which is built from an
        // ArticleTextProvider and supplies the labels and hint strings used above.
        return PostUgcArticleViewModel(ArticleTextProvider())
    }

    fun openInsightSheet(category: InsightCategory) {
        // The category is stored in the shared model before the sheet opens. Nothing here passes
        // it to the sheet in any other way.
        articleViewModel.insightCategory = category
        showSearchSheet()
    }

    fun showSearchSheet() {
        PostingSearchSheetDialogFragment().show(childFragmentManager, SEARCH_SHEET_TAG)
    }

    /**
     * Maps a category to its field. Any other category returns early without clearing the
     * converted URLs.
     */
    fun createNewInsightUI(category: InsightCategory) {
        val editText = when (category) {
            InsightCategory.INSPIRATION -> bind.layoutArticleInspiration.edContent
            InsightCategory.NATURE -> bind.layoutArticleNature.edContent
            InsightCategory.RULE -> bind.layoutArticleRules.edContent
            else -> return
        }
        articleViewModel.clearConvertedUrls()
        focusEditText(editText)
    }

    fun focusEditText(editText: EditText) {
        // A disabled field is emptied and re-enabled before it gets focus. A field that is already
        // enabled keeps its text.
        if (!editText.isEnabled) {
            editText.setText("")
            editText.isEnabled = true
        }
        editText.visibility = View.VISIBLE
        editText.requestFocus()
    }

    fun bindInsightText(editText: EditText, tags: List<ResponseInsight>) {
        val text = tags.firstOrNull()?.content ?: ""
        // The flag passed along is true when there is no insight, or when the first insight's id
        // is null or empty. It is false only for a non-empty id.
        editText.setTextIfNotEmpty(text, tags.firstOrNull()?.id?.isEmpty() ?: true)
    }

    fun setupArticleTypeViews() {
        val articleTypeBinding = bind.layoutArticleType
        articleTypeBinding.authorEdit.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                articleViewModel.selectedArticleType = currentArticleType()
            }
        })
        articleTypeBinding.sourceLinkEdit.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                articleViewModel.selectedArticleType = currentArticleType()
            }
        })
        articleTypeBinding.websiteNameEdit.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                articleViewModel.selectedArticleType = currentArticleType()
            }
        })
        // Restores the saved type. For a reprint, filling the three source fields also fires their
        // watchers, which sync selectedArticleType. With no saved type, the detail group and the
        // note are hidden and the note text is cleared.
        articleViewModel.usingArticleType?.let { articleType ->
            articleTypeBinding.originalRadio.isChecked =
                articleType.articleType == ArticleType.ARTICLE_TYPE_ORIGINAL.type
            articleTypeBinding.reprintRadio.isChecked =
                articleType.articleType == ArticleType.ARTICLE_TYPE_REPRODUCE.type

            if (articleTypeBinding.reprintRadio.isChecked) {
                articleTypeBinding.articleTypeGroup.visibility = View.VISIBLE
                articleTypeBinding.authorEdit.setText(articleType.refer?.authorName)
                articleTypeBinding.sourceLinkEdit.setText(articleType.refer?.originalUrl)
                articleTypeBinding.websiteNameEdit.setText(articleType.refer?.websiteName)
            }
            articleTypeBinding.sourceNoteText.visibility = View.VISIBLE
            articleTypeBinding.sourceNoteText.text =
                if (articleTypeBinding.articleTypeGroup.visibility == View.VISIBLE) viewModel.textUseCase.getRePostArticleHint() else viewModel.textUseCase.getOriginalArticleHint()
        } ?: let {
            articleTypeBinding.articleTypeGroup.visibility = View.GONE
            articleTypeBinding.sourceNoteText.text = ""
            articleTypeBinding.sourceNoteText.visibility = View.GONE
        }
        // Syncs the shared selection once after either branch, even if no watcher fired.
        articleViewModel.selectedArticleType = currentArticleType()
    }

    /**
     * Builds the type from the radios alone. A checked reprint radio gives REPRODUCE with a Refer
     * made from the three trimmed fields. Every other state gives ORIGINAL with no Refer,
     * including the state where neither radio is checked.
     */
    fun currentArticleType(): UsingArticleType {
        val articleTypeBinding = bind.layoutArticleType
        val articleType: UsingArticleType
        if (articleTypeBinding.reprintRadio.isChecked) {
            val author = articleTypeBinding.authorEdit.text.toString().trim()
            val originalUrl = articleTypeBinding.sourceLinkEdit.text.toString().trim()
            val websiteName = articleTypeBinding.websiteNameEdit.text.toString().trim()
            val refer = Refer(author, originalUrl, websiteName)
            articleType =
                UsingArticleType(ArticleType.ARTICLE_TYPE_REPRODUCE.type, refer)
        } else {
            articleType =
                UsingArticleType(ArticleType.ARTICLE_TYPE_ORIGINAL.type, null)
        }
        return articleType
    }

    /**
     * Only a reprint can fail. It fails only when all three source fields are empty. The check
     * does not trim, so an author of "  " counts as filled.
     */
    fun isInputValid(): Boolean {
        val articleTypeBinding = bind.layoutArticleType
        if (!articleTypeBinding.reprintRadio.isChecked) {
            return true
        }
        val condition1 = articleTypeBinding.authorEdit.text.toString().isEmpty()
        val condition2 = articleTypeBinding.sourceLinkEdit.text.toString().isEmpty()
        val condition3 = articleTypeBinding.websiteNameEdit.text.toString().isEmpty()
        if (condition1 && condition2 && condition3) {
            // Only this failure path changes the note color. The valid path never resets it.
            articleTypeBinding.editNoteText.setTextColorRes(R.color.color_red_alert)
            return false
        }
        return true
    }

    /**
     * Saves the current type and the first entry of each insight list into the shared model, so a
     * later view can restore them through usingArticleType and showCachedInsights.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val currentArticleType = currentArticleType()
        articleViewModel.setArticleType(
            currentArticleType.articleType,
            currentArticleType.refer
        )
        articleViewModel.setInsights(
            getInspirationEntries().firstOrNull(),
            getNatureEntries().firstOrNull(),
            getRuleEntries().firstOrNull()
        )
    }

    companion object {
        const val SEARCH_SHEET_TAG = "SEARCH"
        const val TOPIC_SEARCH_SHEET_TAG = "TAG_TOPIC_SEARCH_DIALOG"
        const val MAX_LENGTH_B = 50
        /**
         * Caps each of the three insight fields at 50 characters.
         */
        const val MAX_LENGTH_A = 50
    }

    override fun onResume() {
        super.onResume()
        // Sends a page-show event on every resume, including returns from the bottom sheets or
        // other screens.
        trackPageShowWithDefaults("articleOptionsPage", "文章选项页曝光")
    }
}
