/*
 * Collects a user report or feedback about one piece of content and sends it through
 * ReportViewModel. The "type" extra read in onCreate selects the layout, the reason list, the
 * fields that are sent and the analytics page, so it must be set before super.onCreate. initViews
 * uses viewModel and extraParam, so initDatas has to run before it. On submit, the selected
 * reasons, the description, any picked image URLs and, for some types, the contact text are packed
 * into a ReportBean. The reportStatus LiveData then drives the loading dialog and the move to
 * ReportResultActivity.
 */
package com.brimemex.dls.marble.moudle.report

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loading.LoadingDialogManager
import app.util.ResUtils
import app.util.StringUtils
import app.grid.GridSpacingItemDecoration
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.community.bean.ReportPayload
import image3.ImageLoader
import reportbean.ReportBean
import app.report.ReportType

class ReportActivity : BaseActivity() {

    /**
     * The full actionStart fills only one of contentId and itemId, depending on the content type;
     * initDatas turns the missing one into an empty string, and submitReport sends both.
     */
    private lateinit var contentId: String
    private lateinit var itemId: String
    /**
     * Assigned in onCreate before super.onCreate, with appFeedback as the default, because
     * getContentViewID and everything after it compare against it.
     */
    private lateinit var type: String
    private var serverTitle = ""
    /**
     * Passed through unchanged: parsed as a ReportPayload JSON for COMMUNITY_DETAIL and Personal,
     * compared with "read" for BOOK, and sent as categoryType for PAINTING_CATEGORY.
     */
    private var extraParam = ""
    /**
     * Set in onResume; it stays empty when the type has no analytics page, and onBackPressed then
     * skips the cancel event.
     */
    private var analysisPage = ""

    /**
     * populateReasons picks one of these three arrays by type, and each string becomes one
     * selectable ReportType in the grid.
     */
    private val appReasons = arrayOf("性能体验", "功能异常", "产品建议", "内容错误")
    private val communityReasons =
        arrayOf("色情低俗", "人身攻击", "垃圾广告", "涉嫌侵权", "违法涉政", "其他")
    private val personalReasons =
        arrayOf("不实错误信息", "色情低俗", "垃圾广告", "违法涉政", "涉嫌侵权", "诱导赞同、关注等行为", "冒用他人账号", "其他反馈")

    /**
     * Replaced with the adapter's current selection on every change; if it is empty at submit
     * time, submitReport sends one fallback category instead.
     */
    private var reportItems: List<ReportType> = java.util.ArrayList()
    private lateinit var viewModel: ReportViewModel
    private lateinit var adapter: ReportTypeAdapter
    /**
     * Holds the URLs of the attached images; onActivityResult and the delete button keep it at no
     * more than four entries.
     */
    private lateinit var picAdapter: PreloadingRecyclerAdapter<String>

    lateinit var iv_back: ImageView
    var authorImage: ImageView? = null
    var authorView: TextView? = null

    lateinit var iv_add_picture: ImageView

    lateinit var tv_title: TextView
    var createTimeView: TextView? = null

    lateinit var tv_commit: TextView
    lateinit var tv_counter: TextView
    lateinit var et_question_desc: EditText
    var contactWayEdit: EditText? = null

    lateinit var rv_report: RecyclerView
    lateinit var rv_picture: RecyclerView

    companion object {

        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, ReportActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun actionStart(
            context: Context,
            contentType: ContentType,
            contentId: String,
            serverTitle: String,
            extraParam: String
        ) {
            val intent = Intent()
            intent.setClass(context, ReportActivity::class.java)
            intent.putExtra("type", contentType.type)
            // These four types send the id as itemId and all others send it as contentId. For
            // example, MusicianLanding arrives as itemId and onResume reports it under musicianID.
            if (ContentType.TIME_MAP == contentType || ContentType.ENTRY == contentType || ContentType.PAINTING_ARTIST == contentType || ContentType.MusicianLanding == contentType) {
                intent.putExtra("itemId", contentId)
            } else {
                intent.putExtra("contentId", contentId)
            }
            intent.putExtra("serverTitle", serverTitle)
            intent.putExtra("extraParam", extraParam)
            context.startActivity(intent)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(savedInstanceState: Bundle?) {
        iv_back = findViewById(R.id.iv_back)
        authorImage = findViewById(R.id.img_author)
        iv_add_picture = findViewById(R.id.iv_add_picture)
        tv_title = findViewById(R.id.tv_title)
        authorView = findViewById(R.id.tv_author)
        createTimeView = findViewById(R.id.tv_create_time)
        tv_commit = findViewById(R.id.tv_commit)
        tv_counter = findViewById(R.id.tv_counter)
        et_question_desc = findViewById(R.id.et_question_desc)
        contactWayEdit = findViewById(R.id.et_contact_way)
        rv_report = findViewById(R.id.rv_report)
        rv_picture = findViewById(R.id.rv_picture)

        iv_back.setOnClickListener {
            finish()
        }

        // Only these two types use the header that shows the reported item, so only they parse
        // extraParam into title, author, time and avatar.
        if (type == ContentType.COMMUNITY_DETAIL.type || type == ContentType.Personal.type) {
            val infoBean = JSON.parseObject(extraParam, ReportPayload::class.java)
            tv_title.text = infoBean.title
            authorView?.text = infoBean.author
            createTimeView?.text = infoBean.time
            ImageLoader.newRequest(this).load(infoBean.img)
                .circleCrop()
                .placeholder(R.drawable.default_other_user_profile)
                .into(authorImage)
                .start()
        }

        // For personal reports, a non-empty serverTitle replaces the activity title.
        if (type == ContentType.Personal.type && serverTitle.isNotEmpty()) {
            title = serverTitle
        }

        adapter = ReportTypeAdapter()
        // The adapter tracks selection itself; this callback only copies the current selection so
        // submitReport can read it later.
        adapter.setListener(object : ReportTypeAdapter.SelectionListener {
            override fun onSelected() {
                reportItems = adapter.getSelectedItems()
            }
        })
        rv_report.visibility = View.VISIBLE
        rv_report.isNestedScrollingEnabled = false
        // Four reasons per row, with 4dp spacing added by the decoration below.
        rv_report.layoutManager = GridLayoutManager(this, 4)
        rv_report.addItemDecoration(
            GridSpacingItemDecoration(
                ResUtils.roundDpToPx(4f),
                false
            )
        )
        rv_report.adapter = adapter

        picAdapter =
            object : PreloadingRecyclerAdapter<String>(R.layout.item_report_picture) {
                override fun viewBindData(holder: RecyclerViewHolder?, data: String?, position: Int) {
                    // Each cell loads its URL at 68dp square and wires a delete button for that
                    // cell.
                    val uploadPicView = holder!!.getView<ImageView>(R.id.iv_upload_pic)
                    val deleteView = holder.getView<ImageView>(R.id.iv_delete_pic)
                    ImageLoader.newRequest(this@ReportActivity).load(data).setSize(
                        ResUtils.dpToPx(68f).toInt(),
                        ResUtils.dpToPx(68f).toInt()
                    ).into(uploadPicView).start()
                    deleteView.setOnClickListener {
                        // The position captured here is the one from the last bind.
                        // notifyDataSetChanged rebinds every cell, so the remaining listeners get
                        // their new positions. Dropping below four images shows the add button
                        // again.
                        picAdapter.data.removeAt(position)
                        picAdapter.notifyDataSetChanged()
                        if (picAdapter.data.size < 4) {
                            iv_add_picture.visibility = View.VISIBLE
                        }
                    }
                }
            }
        // A horizontal row that cannot scroll, so only the cells that fit across the screen are
        // visible.
        rv_picture.layoutManager =
            object : androidx.recyclerview.widget.LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            ) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
        rv_picture.adapter = picAdapter

        iv_add_picture.setOnClickListener({
            // The picked image comes back through onActivityResult with result code 101.
            UploadPicturesActivity.launch(this)
        })

        tv_commit.setOnClickListener {
            // Submission needs a non-empty description; with an empty field the tap does nothing.
            if (!TextUtils.isEmpty(et_question_desc.text)) {
                submitReport()
            }
        }

        // On press, the parent is told not to intercept touches, so dragging inside the multi-line
        // field scrolls its text instead of the page. The lock is released on lift, and returning
        // false lets the EditText still handle the event.
        et_question_desc.setOnTouchListener(OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            } else if (MotionEvent.ACTION_UP == event.action) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        })

        et_question_desc.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    // The commit button colour shows whether the description is non-empty, which
                    // is the same test the click handler uses.
                    tv_commit.setTextColor(ResUtils.getColor(R.color.text_color_important))
                } else {
                    tv_commit.setTextColor(ResUtils.getColor(R.color.text_color_unable))
                }
                // Shows the current length against 200, e.g. 37 characters gives "37/200"; this
                // only displays the count and does not stop input beyond 200.
                tv_counter.text = String.format("%s/200", s!!.length)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Observers are attached before the reason list is filled and before the view model
        // request is made.
        observe()
        populateReasons()

        viewModel.getReportTypeList_2()
    }

    /**
     * The reason list follows type: Personal and COMMUNITY_DETAIL have their own lists, and every
     * other type gets the app feedback reasons. Each name becomes one ReportType.
     */
    fun populateReasons() {
        val reasonItems = ArrayList<ReportType>()
        val hints: Array<String> =
            if (type == ContentType.Personal.type) {
                personalReasons
            } else if (type == ContentType.COMMUNITY_DETAIL.type) {
                communityReasons
            } else {
                appReasons
            }
        for (hint in hints) {
            val item = ReportType()
            item.setName(hint)
            reasonItems.add(item)
        }
        adapter.updateAll(reasonItems)
    }

    fun submitReport() {
        // Collects the reason names as plain strings, one per selected ReportType, in the
        // adapter's selection order.
        val items = ArrayList<String>()
        if (reportItems.isEmpty()) {
            // Used when nothing is selected; it is the same text as the last personal reason.
            items.add("其他反馈")
        } else {
            for (item in reportItems) {
                items.add(item.getName())
            }
        }
        val reportBean = ReportBean()
        // Both ids are set every time, and the one that was not passed at launch is an empty
        // string.
        reportBean.setItemId(itemId)
        reportBean.setContentId(contentId)
        reportBean.setTitle(serverTitle)
        reportBean.setContentType(type)
        reportBean.setReportCategory(items)
        reportBean.setLanguage("cn")
        // The description is sanitized before it is sent; the raw EditText text is not stored
        // anywhere else.
        reportBean.setDesc(StringUtils.sanitize(et_question_desc.text.toString()))
        if (picAdapter.data != null) {
            reportBean.setImages(picAdapter.data)
        }
        // Contact text is sent only for types other than COMMUNITY_DETAIL and Personal, the two
        // types that use activity_report2.
        if (ContentType.COMMUNITY_DETAIL.type != type) {
            if (ContentType.Personal.type != type) {
                reportBean.setAddress(contactWayEdit!!.text.toString())
            }
        }
        viewModel.report(reportBean)
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // Null extras become empty strings, so the lateinit ids are always initialized here and
        // submitReport can read them.
        val intent = intent
        contentId = intent.getStringExtra("contentId") ?: ""
        itemId = intent.getStringExtra("itemId") ?: ""
        serverTitle = intent.getStringExtra("serverTitle") ?: ""
        extraParam = intent.getStringExtra("extraParam") ?: ""
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)
    }

    fun observe() {
        // Status codes: -1 closes the dialog and shows a failure toast, 0 shows the loading
        // dialog, and 1 closes it, opens the result screen and finishes this activity. Any other
        // value is ignored.
        viewModel.reportStatus.observe(this) { status ->
            when (status) {
                -1 -> {
                    dismissLoading()
                    AHToastUtils.showPlainToast(resources.getString(R.string.commit_failure))
                }
                0 -> showLoading9()
                1 -> {
                    hideLoading()
                    ReportResultActivity.actionStart(this)
                    finish()
                }
            }
        }

        // Same mapping as reportStatus, but it only shows or closes the loading dialog, with no
        // toast or navigation.
        viewModel.pageStatus.observe(this) { status ->
            when (status) {
                -1 -> {
                    dismissLoading()
                }
                0 -> {
                    showLoading9()
                }
                1 -> {
                    hideLoading()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate, because that call leads to getContentViewID, which
        // reads type.
        type = intent.getStringExtra("type") ?: "appFeedback"
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Each type maps to one analytics page name, and some send an extra key and id with it.
        // analysisPage keeps the name for onBackPressed.
        when (type) {
            ContentType.BOOK.type -> {
                // A book report reached from the reader passes "read" in extraParam and is logged
                // as text correction; any other value counts as book correction.
                if (extraParam == "read") {
                    analysisPage = "textCorrection"
                } else {
                    analysisPage = "bookCorrection"
                }
                AnalysisApi.showPage(
                    this,
                    analysisPage
                )
            }
            ContentType.TERRITORY_CHANGE.type -> {
                analysisPage = "correctMapC"
                AnalysisApi.showPage(
                    this,
                    analysisPage
                )
            }
            ContentType.TERRITORY_TIMEMAP.type -> {
                analysisPage = "correctMap"
                AnalysisApi.showPage(
                    this,
                    analysisPage
                )
            }
            ContentType.PAINTING.type -> {
                analysisPage = "paintCorrection"
                AnalysisApi.showPage(
                    this,
                    analysisPage,
                    "PaintingID",
                    contentId
                )
            }
            // The category page sends both the category id and extraParam as its type.
            ContentType.PAINTING_CATEGORY.type -> {
                analysisPage = "categoryCorrection"
                AnalysisApi.showPage(
                    this,
                    analysisPage,
                    "categoryID",
                    contentId,
                    "categoryType",
                    extraParam
                )
            }
            ContentType.PAINTING_BILLBOARD.type -> {
                analysisPage = "paintBillboardCorrection"
                AnalysisApi.showPage(
                    this,
                    analysisPage,
                    "listID",
                    contentId
                )
            }
            ContentType.ARTIST_BILLBOARD.type -> {
                analysisPage = "artBillboardCorrection"
                AnalysisApi.showPage(
                    this,
                    analysisPage,
                    "listID",
                    contentId
                )
            }
            // PAINTING_ARTIST and MusicianLanding are launched with itemId, so they report itemId
            // here rather than contentId.
            ContentType.PAINTING_ARTIST.type -> {
                analysisPage = "artistCorrection"
                AnalysisApi.showPage(
                    this,
                    analysisPage,
                    "itemID",
                    itemId
                )
            }
            ContentType.Music.type -> {
                analysisPage = "musicCorrection"
                AnalysisApi.showPage(
                    this,
                    analysisPage,
                    "musicID",
                    contentId
                )
            }
            ContentType.MusicBillboard.type -> {
                analysisPage = "musicBillboardCorrection"
                AnalysisApi.showPage(
                    this,
                    analysisPage,
                    "listID",
                    contentId
                )
            }
            ContentType.MusicianBillboard.type -> {
                analysisPage = "musicianBillboardCorrection"
                AnalysisApi.showPage(
                    this,
                    analysisPage,
                    "listID",
                    contentId
                )
            }
            ContentType.MusicianLanding.type -> {
                analysisPage = "musicianLandingCorrection"
                AnalysisApi.showPage(
                    this,
                    analysisPage,
                    "musicianID",
                    itemId
                )
            }
            ContentType.COMMUNITY_DETAIL.type -> {
                analysisPage = "correctCommunity"
                AnalysisApi.showPage(
                    this,
                    analysisPage
                )
            }
            ContentType.TREE_NODE.type -> {
                analysisPage = "treeCorrection"
                AnalysisApi.showPage(
                    this,
                    analysisPage
                )
            }
            ContentType.ARTICLE_UGC.type -> {
                analysisPage = "ugcArticleCorrection"
                AnalysisApi.showPage(
                    this,
                    analysisPage
                )
            }
            else -> {
                // Clearing the name stops onBackPressed from logging a cancel event for untracked
                // types.
                analysisPage = ""
            }
        }
    }

    fun showLoading9() {
        LoadingDialogManager.show()
    }

    /**
     * hideLoading and dismissLoading both close the same shared dialog; the observers call one or
     * the other depending on the status.
     */
    fun hideLoading() {
        LoadingDialogManager.close()
    }

    fun dismissLoading() {
        LoadingDialogManager.close()
    }

    override fun getContentViewID(): Int {
        // The two types with an item header use activity_report2, and all others use
        // activity_report.
        return if (type == ContentType.Personal.type || type == ContentType.COMMUNITY_DETAIL.type)
            R.layout.activity_report2
        else R.layout.activity_report
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun onTopbarLeftClick() {
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the result code this handler accepts from the picture upload screen. A non-empty
        // imageUrl is appended to the end of the list, and the add button is hidden once four
        // images are attached.
        if (resultCode == 101) {
            val bundle = data?.extras
            val mUrl = bundle?.getString("imageUrl")
            if (!TextUtils.isEmpty(mUrl)) {
                picAdapter.insertItem(picAdapter.data.size, mUrl)
                if (picAdapter.data.size == 4) {
                    iv_add_picture.visibility = View.GONE
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed runs first, then the cancel click is logged only if onResume set a
        // page name and the type is not territoryChange.
        if (!TextUtils.isEmpty(analysisPage) && type != "territoryChange") {
            AnalysisApi.clickModItem(this, "topBar", "cancel")
        }
    }

}
