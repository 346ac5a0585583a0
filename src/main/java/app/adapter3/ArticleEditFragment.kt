/*
 * Drives the settings step before publishing an article: it collects the article type, cover,
 * quote, source and edit permission, then submits the article through UgcEditViewModel. loadData
 * must run first, since it unpacks the RichConfig arguments into jsonArgs, articleType and newest,
 * which initViews then uses to prefill and lock the form. Publishing runs U0, which checks the
 * form and fills the shared ArticleDraft. The uploader's onSuccess then adds the title and body
 * and calls submitUgc. The view model's LiveData feeds the outcome back into onUploadError or
 * onArticleCreated.
 */
package app.adapter3

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.PostTreeArticleFragmentBinding
import app.community.article.ArticleDraft
import app.community.article.ArticleIdentity
import app.community.article.CoverUploadEvent
import app.article2.UgcEditViewModel
import app.core.ServerUrls
import app.loading.LoadingDialogManager
import app.page.BaseUserNavigationPage
import launcher.RichPostLauncher
import app.util.KeyboardUtils
import app.util.ResUtils
import app.util.StringUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.rich.PostStart
import com.brimemex.dls.marble.ahcommon.rich.upload.UploadListener
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.rich.config.RichConfig
import com.brimemex.dls.marble.moudle.community.bean.PostResult
import com.brimemex.dls.marble.moudle.photo.ChoseCoverImageActivity
import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorActivity
import com.brimemex.dls.marble.moudle.user.content.ContentActivity
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArticleEditFragment :
    BaseUserNavigationPage<PostTreeArticleFragmentBinding>() {
    lateinit var jsonArgs: JSONObject

    lateinit var richConfig: RichConfig

    var articleType = 0

    var thumbUrl: String? = null
    var articleId: String? = null

    /**
     * Chooses what onArticleCreated does after a save. Only 0, 1 and 2 have their own branch, and
     * -1 is the value before loadData assigns it.
     */
    private var newest = -1

    lateinit var viewModel: UgcEditViewModel

    /**
     * Filled field by field in U0 and serialized whole in the uploader's onSuccess, so both must
     * act on this same instance.
     */
    var article = ArticleDraft()

    private fun onBackClick(v: View?) {
        activity?.onBackPressed()
    }

    private fun onHelpClick(v: View?) {
        H5Builder.from(this).url(
            ServerUrls.getInstance().getServerUrl() + "/staticpage/articleHelp"
        ).mainTitle(getString(R.string.help)).start()
    }

    private fun onPublishClick(v: View?) {
        U0()
    }

    private fun onCoverPickClick(v: View?) {
        ChoseCoverImageActivity.actionStart(requireActivity())
    }

    /**
     * v is the delete icon. Clearing thumbUrl means the next U0 sends a null thumb.
     */
    private fun onCoverRemoveClick(v: View) {
        v.visibility = View.GONE
        thumbUrl = null
        bind.imCover.setImageResource(0)
    }

    private fun onRepostChecked(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rd_reprint) {
            bind.sourceGroup.visibility = View.VISIBLE
        } else {
            bind.sourceGroup.visibility = View.GONE
        }
    }

    private fun onUploadError(message: String?) {
        if (message == null) return
        AHToastUtils.showPlainToast("提交失败，请稍后重试")
        LoadingDialogManager.close()
        EventBus.getDefault().post(PostResult(false))
    }

    /**
     * Requires the host to be an ArticleEditorActivity, because the cast throws otherwise. A null
     * value, such as the reset in onDestroyView, is ignored.
     */
    private fun onArticleCreated(data: ArticleIdentity?) {
        if (data == null) return
        articleId = data.id.toString()
        LoadingDialogManager.close()
        (activity as ArticleEditorActivity).clearEditor()
        RichPostLauncher.dispatch(PostStart.create(richConfig))

        // Since getIntValue turns a missing "newest" key into 0, such configs take the tab-one
        // path. A value such as 3 matches no branch and leaves the success layout hidden.
        if (newest != -1) {
            if (newest == 0 || newest == 1) {
                ContentActivity.startAtTabOne(requireActivity())
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.post_success))
                requireActivity().finish()
            } else if (newest == 2) {
                bind.successLayout.root.visibility = View.VISIBLE
                bind.successLayout.btnWriteOne.visibility = View.GONE
                bind.successLayout.btnBack.text = ResUtils.getString(R.string.back_article)
            }
        } else {
            bind.successLayout.root.visibility = View.VISIBLE
        }
    }

    private fun onUserContentClick(v: View) {
        ContentActivity.startAtTabOne(v.context)
        requireActivity().finish()
    }

    private fun onNoOpClick(v: View?) {
    }

    private fun onCancelClick(v: View?) {
        requireActivity().finish()
    }

    /**
     * Null or empty input keeps the current cover. Otherwise the URL is stored for U0, the delete
     * icon is shown and a cropped 87x74 dp version is loaded.
     */
    fun loadThumb(thumb: String?) {
        if (TextUtils.isEmpty(thumb))
            return
        thumbUrl = thumb
        bind.imDel.visibility = View.VISIBLE
        ImageLoader.withFragmentActivity(requireActivity())
            .load(
                image3.ImageLoader.buildCropUrl(
                    thumbUrl,
                    ResUtils.dpToPx(87f).toInt(),
                    ResUtils.dpToPx(74f).toInt(), true
                )
            )
            .into(bind.imCover)
    }

    override fun getUploader(): UploadListener? {
        return object : UploadListener {


            override fun onFailure(msg: String?) {
                LoadingDialogManager.close()
                AHToastUtils.showPlainToast(msg)
            }

            /**
             * The draft is round-tripped through JSON to get a mutable JSONObject. The parsed body
             * array is nested as detail.detail next to an empty innerLinks array, and the result
             * is sent with the createType taken from the launch arguments.
             */
            override fun onSuccess(title: String?, detail: String?) {
                article.title = title
                val articleArg = JSON.parseObject(JSON.toJSONString(article))
                val detailMap = JSONObject()
                detailMap["detail"] = JSON.parseArray(detail);
                detailMap["innerLinks"] = JSONArray()
                articleArg["detail"] = detailMap
                val imm = activity?.currentFocus?.windowToken
                KeyboardUtils.hideSoftInput(imm)
                viewModel.submitUgc(
                    articleArg,
                    jsonArgs.getIntValue("createType")
                )
            }

        }
    }

    /**
     * Cancels any in-flight submit and drops the loading dialog. If the success layout is already
     * showing, the article was saved, so the activity is closed as well.
     */
    override fun Q0() {
        viewModel.ugcCall?.cancel()
        LoadingDialogManager.close()
        if (bind.successLayout.root.visibility == View.VISIBLE) {
            requireActivity().finish()
        }
    }

    override fun U0() {
        // A source is only required when "reprint" is selected, but a quote is always required.
        // Either failure shows a toast and returns before the draft is touched or the dialog is
        // shown.
        val source = bind.source.text.toString()
        if (bind.reprintRadio.isChecked && StringUtils.isEmpty(source)) {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.input_source_text))
            return
        }

        val quote = bind.quote.text.toString()
        if (StringUtils.isEmpty(quote)) {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.input_quote_text))
            return
        }

        article.id = jsonArgs.getString("id")
        // 0: original, 1: reprint
        if (bind.originalRadio.isChecked) {
            article.articleType = 0
        } else {
            article.articleType = 1
        }
        article.ugcId = jsonArgs.getString("ugcId")
        article.itemId = jsonArgs.getString("itemId")
        article.thumb = thumbUrl

        // 2: others may edit, 1: only me
        if (bind.allowRadio.isChecked) {
            article.editType = 2
        } else {
            article.editType = 1
        }

        article.referenceReason = quote

        article.source = source

        // The dialog is shown before super.U0(). It is closed again by onUploadError,
        // onArticleCreated, the uploader's onFailure or Q0.
        LoadingDialogManager.show()
        super.U0()
    }

    override fun initViews(parent: View?, savedInstanceState: Bundle?) {

        bind.imBack.setOnClickListener {
            onBackClick(it)
        }

        bind.imHelp.setOnClickListener {
            onHelpClick(it)
        }

        bind.tvPost.setOnClickListener {
            onPublishClick(it)
        }
        bind.addPic.setOnClickListener {
            onCoverPickClick(it)

        }
        bind.imDel.setOnClickListener {
            onCoverRemoveClick(it)
        }
        bind.quote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The counter turns to the warning color only at exactly 140 characters, so 139
                // still shows the normal color.
                bind.tvQuoteNumber.text = "${s?.length}/140"

                if (s?.length?:0==140){
                    bind.tvQuoteNumber.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_FF7963))
                }else{
                    bind.tvQuoteNumber.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_1E1E1E))
                }
            }
        })

        bind.source.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The counter turns to the warning color only at exactly 50 characters.
                bind.tvSourceNumber.text = "${s?.length}/50"

                if (s?.length?:0==50){
                    bind.tvSourceNumber.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_FF7963))
                }else{
                    bind.tvSourceNumber.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_1E1E1E))
                }
            }
        })

        // The listener is attached before the radios are preset below. Checking reprintRadio
        // therefore fires onRepostChecked and shows the source fields right away.
        bind.articleTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            onRepostChecked(group, checkedId)
        }

        if (articleType == 0) {
            bind.originalRadio.isChecked = true
        } else {
            bind.reprintRadio.isChecked = true
        }
        bind.allowRadio.isChecked = true
        // When the config has an index, the article type is fixed: both radios are disabled and
        // the unselected one gets the unavailable drawable.
        if (richConfig.index != null) {
            bind.originalRadio.isEnabled = false
            bind.reprintRadio.isEnabled = false
            if (articleType == 0) {
                bind.reprintRadio.setButtonDrawable(R.drawable.post_tree_unselected_not_available)
            } else {
                bind.originalRadio.setButtonDrawable(R.drawable.post_tree_unselected_not_available)
            }
            bind.tvArticleType.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_801E1E1E))
        }

        var thumb = jsonArgs.getString("thumb")
        if (thumb != null) {
            loadThumb(thumb)
        }
        var source = jsonArgs.getString("source")
        if (source != null) {
            bind.source.setText(source)
        }
        var reference = jsonArgs.getString("referenceReason")
        if (reference != null) {
            bind.quote.setText(reference)
        }

        // A value of 1 selects "only me". A value of 2 locks "others may edit" on. Any other
        // value, including 0 for a missing key, keeps the default set above.
        when (jsonArgs.getIntValue("editType")) {
            1 -> {
                bind.onlyMeRadio.isChecked = true
            }
            2 -> {
                bind.allowRadio.isChecked = true
                bind.allowRadio.isEnabled = false
                bind.onlyMeRadio.isEnabled = false
                bind.onlyMeRadio.setButtonDrawable(R.drawable.post_tree_unselected_not_available)
                bind.tvAllowEdit.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_801E1E1E))
            }
        }



        bind.successLayout.btnViewArticle.setOnClickListener {
            onUserContentClick(it)
        }
        bind.successLayout.btnWriteOne.setOnClickListener {
            onNoOpClick(it)
        }
        bind.successLayout.btnBack.setOnClickListener {
            onCancelClick(it)
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        val args = requireArguments()
        // Reads back the config stored by create(). A missing config makes the cast throw.
        richConfig = args.getSerializable("rich_config") as RichConfig
        jsonArgs = JSON.parseObject(richConfig.args)
        articleType = jsonArgs.getIntValue("articleType")
        newest = jsonArgs.getIntValue("newest")

        val activity = requireActivity()
        // Scoped to the activity, so the view model and its pending results outlive this
        // fragment's view.
        viewModel = ViewModelProvider(activity).get(UgcEditViewModel::class.java)

        viewModel.errorMessage.observeInView(this) { this.onUploadError(it) }
        viewModel.ugcResult.observeInView(this) { this.onArticleCreated(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both values keeps a recreated view from re-running the last error or success.
        // The observers skip nulls.
        viewModel.errorMessage.value = null
        viewModel.ugcResult.value = null
    }

    /**
     * Delivered on the main thread because loadThumb touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUploadCover(message: CoverUploadEvent) {
        val imageUrl: String = message.imageUrl
        loadThumb(imageUrl)
    }

    override fun useEventBus(): Boolean {
            return true
        }

    companion object {
        @JvmStatic
        fun create(config: RichConfig?): ArticleEditFragment {
            val fragment = ArticleEditFragment()
            val args = Bundle()
            args.putSerializable("rich_config", config)
            fragment.arguments = args
            return fragment
        }
    }
}
