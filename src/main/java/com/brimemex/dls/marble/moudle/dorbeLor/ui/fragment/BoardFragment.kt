/*
 * Shows a ranking board with three modes: the main board with a "rise" tab and an "all" tab, a
 * list of likes received, and a share view holding a screenshot of the board. View-model LiveData
 * is observed in loadData and cached in rankData, boardData and likeItems, so switching tabs or
 * modes only requests data that has not yet arrived. Tabs and modes change by toggling view
 * visibility in showTab and setMode, and currentType remembers the last tab so leaving share or
 * like mode restores it. Like taps mark items locally before the request returns, and the share
 * flow captures boardPanel to a bitmap that can be saved to MediaStore on an IO coroutine.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.AppHolder
import app.binding.FragmentTeenBoardBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.ViewScreenshot
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.typedPropertyKey
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.permission.PermissionUtils
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.dorbeLor.vm.BoardViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import app.util.ResUtils
import app.share.ShareListener
import app.share.ShareRequest
import teen.fragment.BaseTeenFragment
import dorbelor.BuildListener
import dorbelor.TeenBoardAdapter
import dorbelor.TeenBoardLikeBinder
import app.certificate.DescribedList
import app.certificate.LikeRecord
import app.certificate.RankResult
import app.certificate.RankUser
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 排行榜
 */
class BoardFragment : BaseTeenFragment<FragmentTeenBoardBinding>() {

    /**
     * Falls back to 0L when the argument is absent; initState falls back to typeMain the same way.
     */
    private val ladderId by typedPropertyKeyWithValue("ladderId", 0L)
    private val initState by typedPropertyKeyWithValue("initState", typeMain)
    /**
     * Only present when newInstance received a non-null userId; it is passed unchanged to the
     * like-list requests.
     */
    private val userId by typedPropertyKey<Long>("userId")

    private val viewModel: BoardViewModel by viewModels()
    /**
     * Cached result for the "all" tab; showTab(typeAll) requests data only while this is still
     * null.
     */
    private var rankData: RankResult? = null

    /**
     * Cached result for the "rise" tab; rankItemClick and the likeCountData observer mutate its
     * items in place and then notify rankAdapter by the same index.
     */
    private var boardData: DescribedList? = null //升星排行
    /**
     * Mirrors the rows held by likeAdapter, so an index from likeItemClick addresses the same
     * record here; it is replaced on a first load and appended to on load-more.
     */
    private val likeItems: MutableList<LikeRecord> = mutableListOf()

    private val headerAdapter by lazy { BuildListener() }
    private val rankAdapter: TeenBoardAdapter by lazy { TeenBoardAdapter() }
    private val likeAdapter: TeenBoardLikeBinder by lazy { TeenBoardLikeBinder() } //点赞界面
    /**
     * Needs bind.rvAll at construction, so it must not be touched before the view binding exists.
     */
    private val meAdapter: MeRankHolder by lazy {
        MeRankHolder(
            this,
            bind.rvAll
        )
    }//“我的排名”

    /**
     * meAdapter is added before headerAdapter, so the user's own rank row sits above the full
     * ranking in rvAll.
     */
    private val combinedAdapter by lazy {
        ConcatAdapter2().apply {
            addAdapter(meAdapter)
            addAdapter(headerAdapter)
        }
    }

    /**
     * Only ever holds typeNone or typeAll, because showTab guards the assignment; it survives mode
     * switches so setMode(typeMain) can reopen the same tab.
     */
    private var currentType: String = typeNone //typeNone 升星排行，typeAll 全部排行
    /**
     * Holds typeMain, typeLike or typeShare and decides what the close button does.
     */
    private var currentMode: String = typeMain

    /**
     * Screenshot of boardPanel used by both the share preview and the save or share actions.
     */
    private var shareBitmap: Bitmap? = null

    companion object {
        val typeNone = ""
        val typeAll = "all" //全部排行
        val typeLike = "like" //点赞页面
        val typeShare = "share" //分享页面
        val typeMain = "main" //主页

        /**
         * Example: newInstance(5L) stores ladderId 5, initState "main" and no userId key.
         */
        fun newInstance(ladderId: Long, initState: String = typeMain, userId: Long? = null) =
            BoardFragment().apply {
                arguments = Bundle().apply {
                    putLong("ladderId", ladderId)
                    putString("initState", initState)
                    userId?.let { putLong("userId", it) }
                }
            }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        setupRecyclerViews()
        // With initState typeLike the fragment was opened straight into the like list, so closing
        // always leaves. In main mode it also leaves, and from share or like mode it returns to
        // the main board instead.
        bind.btnClose.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            if (initState == typeLike) {
                openHome()
            } else if (currentMode == typeMain) {
                //关闭排行榜
                AnalysisApi.clickModItem(requireActivity(), "rankingListModule", "close")
                openHome()
            } else {
                val modName =
                    if (currentMode == typeShare) "rankingListShareModule" else "rankingListLikeModule"
                //关闭分享或点赞
                AnalysisApi.clickModItem(requireActivity(), modName, "close")
                setMode(typeMain)
            }
        })
        bind.btnShare.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            // The capture must happen before setMode(typeShare), because that call hides
            // boardPanel and shows the bitmap in imgShare.
            shareBitmap = ViewScreenshot.capture(bind.boardPanel)
            setMode(typeShare)
            //分享排行榜
            AnalysisApi.clickModItem(
                requireActivity(), "rankingListModule", "shareAndSave", "type",
                if (currentType == typeNone) "1" else if (currentType == typeAll) "2" else ""
            )
        })
        bind.tabUp.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            //查看升星排行
            showTab(typeNone)
            AnalysisApi.clickModItem(requireActivity(), "rankingListModule", "riseRankingList")
        })
        bind.tabAll.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            //查看全部排行
            showTab(typeAll)
            AnalysisApi.clickModItem(requireActivity(), "rankingListModule", "overallRankingList")
        })
        // The start mode follows initState. The like entry skips showTab, so no board request
        // starts from here.
        if (initState == typeLike) {
            setMode(typeLike)
        } else {
            showTab(typeNone)
        }

        bind.btnWx.setOnClickListener {
            shareToPlatform("")
        }
        bind.btnWxCircle.setOnClickListener {
            shareToPlatform("")
        }
        bind.btnWeibo.setOnClickListener {
            shareToPlatform("")
        }
        bind.btnQq.setOnClickListener {
            shareToPlatform("QQ")
        }
        bind.btnSave.setOnClickListener {
            shareToPlatform("")
        }
        // Only the rise tab has a rules page, and it shows boardData's description, or an empty
        // text while that data is missing.
        bind.llTips.setOnClickListener {
            if (currentType == typeNone) {
                AnalysisApi.clickModItem(requireActivity(), "rankingListModule", "rankingListExplanation")
                pushFragment(RuleFragment.create(boardData?.description ?: ""))
            }
        }
    }

    /**
     * An empty type takes the save-to-gallery path and returns early. Any other type is mapped to
     * a PlatformType and handed to ShareRequest with toast feedback for each outcome.
     */
    private fun shareToPlatform(type: String) {
        //分享渠道打点：0 微信，1 朋友圈，2 微博，3 QQ，4 保存图片
        val shareType = when (type) {
            "微信" -> "0"
            "朋友圈" -> "1"
            "微博" -> "2"
            "QQ" -> "3"
            "保存图片" -> "4"
            else -> ""
        }
        AnalysisApi.clickModItem(
            requireActivity(), "rankingListShareModule", "optionsButton", "shareType",
            shareType
        )
        // Reuses the bitmap captured by btnShare and only takes a new screenshot when none exists.
        if (shareBitmap == null) {
            shareBitmap = ViewScreenshot.capture(bind.boardPanel)
        }
        if (type == "") {
            // Quietly does nothing when the host is not a BaseActivity, because the permission
            // helper needs one.
            val pActivity: BaseActivity = (requireActivity() as? BaseActivity) ?: return
            pActivity.setPermissionAssistWindowParent(bind.root)
            PermissionUtils.requestPermissions(pActivity, emptyArray()) {
                // saveBitmap does blocking I/O, so it runs on Dispatchers.IO and only the toast
                // switches back to Main.
                CoroutineScope(Dispatchers.IO).launch {
                    var succ = false
                    // A recycled bitmap cannot be compressed, so succ stays false and the failure
                    // toast is shown.
                    if (shareBitmap != null && !shareBitmap!!.isRecycled) {
                        // A millisecond timestamp makes each saved file name distinct. recycle is
                        // false so the bitmap stays usable for the preview and later shares.
                        succ = saveBitmap(shareBitmap!!, "",
                            "teen_board_" + System.currentTimeMillis() + ".png", 100, false)
                    }
                    withContext(Dispatchers.Main) {
                        if (succ) {
                            AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveSuccess))
                        } else {
                            AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveFail))
                        }
                    }
                }
            }
            return
        }
        val platformType = when (type) {
            "QQ" -> PlatformType.QQ
            "" -> PlatformType.WECHAT
            "" -> PlatformType.WEIXIN_CIRCLE
            "" -> PlatformType.SINA_WB
            else -> null
        }
        // When the type has no mapping, nothing is shared, but the analytics click above has
        // already been sent.
        if (platformType != null) {
            val shareMedia = ShareMedia.Builder(ShareMedia.TYPE.IMAGE).bitmap(shareBitmap).build()
            val request = ShareRequest(shareMedia)
            request.setActivity(activity as BaseActivity)
            request.setListener(object : ShareListener {
                override fun onSuccess(type: PlatformType?) {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareSuccess))
                }

                override fun onError(type: PlatformType?, error: Throwable?) {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareFail))
                }

                override fun onCancel(type: PlatformType?) {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareCancel))
                }

                override fun onNotInstall(type: PlatformType?) {
                    // Names the missing app through the platform's appName, or an empty string
                    // when the callback gives no type.
                    AHToastUtils.showPlainToast(
                        ResUtils.getFormattedString(
                            R.string.notInstall,
                            type?.appName ?: ""
                        )
                    )
                }
            })
            request.setPlatform(platformType).share()
        }
    }

    /**
     * Requests the first data set only for a main-mode start, then registers observers that keep
     * the caches and adapters in sync with every emission.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        if (initState == typeMain) {
            if (currentType == typeNone) {
                viewModel.getBoardUpInfo(ladderId)
            } else if (currentType == typeAll) {
                viewModel.getBoardAllInfo(ladderId)
            }
        }
        // Feeds the "all" tab. The current user's row goes to meAdapter and the list goes to
        // headerAdapter.
        viewModel.boardData.observe(this) {
            rankData = it
            it?.currentUser?.also { it ->
                meAdapter.bindInfo(it)
            }
            headerAdapter.updateAll(rankData?.list)
            // isEmpty() != false is true for both a null list and an empty list, so either shows
            // the empty placeholder.
            updateEmptyView(it?.list?.isEmpty() != false, "")
        }
        viewModel.upInfoData.observe(this) {
            boardData = it
            rankAdapter.updateAll(boardData?.list)
            // Shows the rise list's update date in the tips text.
            bind.tvTips.text = "${it?.updatedDate}"
            updateEmptyView(it?.list?.isEmpty() != false, "")
        }
        // A first like-list page replaces everything in likeItems and in likeAdapter.
        viewModel.likeListData.observe(this) {
            likeItems.clear()
            likeItems.addAll(it?.list ?: emptyList())
            likeAdapter.updateAll(likeItems)
            // hasNext of null or 0 ends paging for good; for example, hasNext 1 only finishes the
            // current load-more so scrolling can fetch again.
            if ((it?.hasNext ?: 0) <= 0) {
                bind.srlLike.finishLoadMoreWithNoMoreData()
            } else {
                bind.srlLike.finishLoadMore()
            }
            updateEmptyView(it?.list?.isEmpty() != false, "")
        }
        // A load-more page is appended to both likeItems and the adapter so the indices stay
        // aligned.
        viewModel.likeListMoreData.observe(this) {
            likeItems.addAll(it?.list ?: emptyList())
            likeAdapter.addAll(it?.list ?: emptyList())
            if ((it?.hasNext ?: 0) <= 0) {
                bind.srlLike.finishLoadMoreWithNoMoreData()
            } else {
                bind.srlLike.finishLoadMore()
            }
        }
        // A positive emitted value is matched against each rise row's userId and each like
        // record's fromUserId. Every match not yet liked is flipped to liked and redrawn, which
        // covers the same user appearing in both lists.
        viewModel.likeCountData.observe(this) {
            if (it != null && it > 0) {
                AHToastUtils.showPlainToast("送出的赞越多，收获的赞越多～")
                boardData?.list?.forEachIndexed { index, item ->
                    if (item.userId == it && item.isLike == false) {
                        item.isLike = true
                        rankAdapter.notifyItemChanged(index)
                    }
                }
                likeItems.forEachIndexed { index, likeRecord ->
                    if (likeRecord.fromUserId == it && likeRecord.isLike == false) {
                        likeRecord.isLike = true
                        likeAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * rvAll holds the combined me and "all" list, rvUp the rise list and rvLike the like list
     * inside the srlLike refresh layout.
     */
    private fun setupRecyclerViews() {
        bind.rvAll.layoutManager = LinearLayoutManager(context)
        // The count check keeps a repeated setup from stacking a second spacing decoration.
        if (bind.rvAll.itemDecorationCount == 0) {
            bind.rvAll.addItemDecoration(
                SpaceItemDecoration(0, 0, R.dimen.dp_4.getDimen().toInt())
            )
        }
        bind.rvAll.adapter = combinedAdapter

        bind.rvUp.layoutManager = LinearLayoutManager(context)
        bind.rvUp.adapter = rankAdapter
        // rankItemClick and likeItemClick are initialised with the fragment, so they are ready by
        // the time the views are set up.
        rankAdapter.setOnLikeChanged(rankItemClick)

        bind.rvLike.layoutManager = LinearLayoutManager(context)
        if (bind.rvLike.itemDecorationCount == 0) {
            bind.rvLike.addItemDecoration(
                SpaceItemDecoration(0, 0, R.dimen.dp_4.getDimen().toInt())
            )
        }
        bind.rvLike.adapter = likeAdapter
        likeAdapter.onLikeChanged = likeItemClick
        bind.srlLike.setEnableLoadMore(true)
        // Load-more asks for the next like page, and the result arrives through likeListMoreData.
        bind.srlLike.setOnLoadMoreListener {
            viewModel.getBoardLikeListMore(ladderId, userId)
        }
    }

    /**
     * Records the mode, then shows or hides every tab, list, tip and preview view needed for it.
     * Main mode delegates to showTab with the remembered tab.
     */
    private fun setMode(mode: String) {
        currentMode = mode
        if (mode == typeLike) {
            bind.tabUp.visibility = View.GONE
            bind.tabAll.visibility = View.GONE
            bind.btnShare.visibility = View.GONE
            bind.llTips.visibility = View.VISIBLE
            bind.tvTips.text = "仅保留最近30天数据"
            bind.ivTips.visibility = View.GONE
            bind.ivTitle.setImageResource(R.drawable.icon_teen_board_title_like)
            // The like list is fetched only while it is empty, so re-entering like mode reuses the
            // loaded pages.
            if (likeItems.isEmpty()) {
                viewModel.getBoardLikeList(ladderId, userId)
            }
            bind.rvAll.visibility = View.GONE
            bind.rvUp.visibility = View.GONE
            bind.srlLike.visibility = View.VISIBLE
            bind.imgShare.visibility = View.GONE
            // In like mode boardPanel stays visible while its tabs and lists are hidden and only
            // srlLike shows.
            bind.boardPanel.visibility = View.VISIBLE
            bind.nsv.visibility = View.GONE
            updateEmptyView(likeItems?.isEmpty() ?: true, "")
            AnalysisApi.exposeMod(requireActivity(), "rankingListLikeModule")
        } else if (mode == typeShare) {
            bind.tabUp.visibility = View.GONE
            bind.tabAll.visibility = View.GONE
            bind.btnShare.visibility = View.GONE
            bind.llTips.visibility = View.GONE
            bind.tvTips.text = "仅保留最近30天数据"
            bind.ivTips.visibility = View.GONE
            bind.rvAll.visibility = View.GONE
            bind.rvUp.visibility = View.GONE
            bind.srlLike.visibility = View.GONE
            // Share mode hides the live board and shows the captured bitmap in imgShare inside
            // nsv.
            bind.boardPanel.visibility = View.GONE
            bind.imgShare.visibility = View.VISIBLE
            bind.imgShare.setImageBitmap(shareBitmap)
            bind.nsv.visibility = View.VISIBLE
            // The empty placeholder is always hidden in share mode, whatever the lists contain.
            updateEmptyView(false, "")

            AnalysisApi.exposeMod(requireActivity(), "rankingListShareModule")
        } else if (mode == typeMain) {
            showTab(currentType)
        }

    }

    /**
     * Sends tab analytics, restores the board panel and hides the share preview, then switches
     * lists. Data is requested only when that tab's cache is still null.
     */
    private fun showTab(type: String) {
        val settleType =
            if (type == typeNone) "1" else if (type == typeAll) "2" else ""
        AnalysisApi.exposeMod(
            requireActivity(), "rankingListModule", "type", settleType
        )
        bind.imgShare.visibility = View.GONE
        bind.nsv.visibility = View.GONE
        bind.boardPanel.visibility = View.VISIBLE
        // Any other value still runs the analytics and panel reset, but leaves currentType and the
        // tab views unchanged.
        if (type == typeNone || type == typeAll) {
            currentType = type
        }
        if (type == typeAll) {
            bind.tabUp.visibility = View.VISIBLE
            bind.tabAll.visibility = View.VISIBLE
            bind.btnShare.visibility = View.VISIBLE
            bind.llTips.visibility = View.GONE
            bind.tabUp.setImageResource(R.drawable.icon_teen_board_tab_up_inactive)
            bind.tabAll.setImageResource(R.drawable.icon_teen_board_tab_all_active)
            bind.ivTitle.setImageResource(R.drawable.icon_teen_board_title_all)
            //全部排行
            if (rankData == null) {
                viewModel.getBoardAllInfo(ladderId)
            }
            bind.rvAll.visibility = View.VISIBLE
            bind.rvUp.visibility = View.GONE
            bind.srlLike.visibility = View.GONE
            updateEmptyView(rankData?.list?.isEmpty() ?: true, "")
        } else if (type == typeNone) {
            //升星排行
            bind.tabUp.visibility = View.VISIBLE
            bind.tabAll.visibility = View.VISIBLE
            bind.btnShare.visibility = View.VISIBLE
            bind.llTips.visibility = View.VISIBLE
            bind.ivTips.visibility = View.VISIBLE
            bind.tabUp.setImageResource(R.drawable.icon_teen_board_tab_up_active)
            bind.tabAll.setImageResource(R.drawable.icon_teen_board_tab_all_inactive)
            bind.ivTitle.setImageResource(R.drawable.icon_teen_board_title_up)
            if (boardData == null) {
                viewModel.getBoardUpInfo(ladderId)
            } else {
                // With cached data the date is set here, because the upInfoData observer will not
                // fire again for data it already delivered.
                bind.tvTips.text = "${boardData?.updatedDate}"
            }
            bind.rvAll.visibility = View.GONE
            bind.rvUp.visibility = View.VISIBLE
            bind.srlLike.visibility = View.GONE
            updateEmptyView(boardData?.list?.isEmpty() ?: true, "")
        }
    }

    /**
     * text is written even when the view is being hidden.
     */
    private fun updateEmptyView(isEmpty: Boolean, text: String) {
        bind.ivEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        bind.tvEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        bind.tvEmpty.text = text
    }


    /**
     * isPosLike false means this row is not yet liked. The row is marked liked locally before the
     * request returns, and a second tap on the same row goes to the already-liked branch.
     */
    private val likeItemClick: (position: Int, isPosLike: Boolean) -> Unit = { index, isli ->
        if (!isli) {
            // The index must be valid for likeItems, which holds as long as likeAdapter is only
            // filled from the same lists.
            val itemLike = likeItems[index]
            //点赞
            viewModel.likeUser(ladderId, itemLike?.fromUserId ?: 0)
            //状态：1 点赞成功，2 已点赞
            itemLike.isLike = true
            likeAdapter.notifyItemChanged(index)
            AnalysisApi.clickModItem(
                requireActivity(),
                "rankingListLikeModule",
                "likeButton",
                "state",
                "1"
            )
        } else {
            AHToastUtils.showPlainToast("每天只能赞一次哦～")
            AnalysisApi.clickModItem(
                requireActivity(),
                "rankingListLikeModule",
                "likeButton",
                "state",
                "2"
            )
        }
    }

    /**
     * Same flow as likeItemClick, but for the rise list, and it reads boardData null-safely.
     */
    private val rankItemClick: (position: Int, isPosLike: Boolean) -> Unit = { index, isli ->
        if (!isli) {
            val rankLike = boardData?.list?.get(index)
            //点赞
            viewModel.likeUser(ladderId, rankLike?.userId ?: 0)
            //状态：1 点赞成功，2 已点赞
            rankLike?.isLike = true
            rankAdapter.notifyItemChanged(index)
            AnalysisApi.clickModItem(
                requireActivity(),
                "rankingListModule",
                "likeButton",
                "state",
                "1"
            )
        } else {
            AHToastUtils.showPlainToast("每天只能赞一次哦～")
            AnalysisApi.clickModItem(
                requireActivity(),
                "rankingListModule",
                "likeButton",
                "state",
                "2"
            )
        }
    }

    /**
     * Inserts a MediaStore image row named fileName, writes the bitmap into it as PNG and reports
     * whether the write finished without an IOException.
     */
    fun saveBitmap(
        bitmap: Bitmap,
        relativePath: String?,
        fileName: String?,
        quality: Int,
        recycle: Boolean
    ): Boolean {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.DESCRIPTION, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // From Android Q on, the row is inserted with IS_PENDING 1 so other apps do not see a
        // half-written file; it is cleared to 0 after the write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val resolver = AppHolder.getContext().contentResolver
        val insertUri =
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // A null URI means the row was not created, so the method returns false after the optional
        // recycle.
        if (insertUri == null) {
            if (recycle) {
                bitmap.recycle()
            }
            return false
        }
        var os: OutputStream? = null
        try {
            os = resolver.openOutputStream(insertUri)
            // PNG is lossless, so quality has no effect on the pixels written.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, os!!)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(insertUri, values, null, null)
            }
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            if (recycle) {
                bitmap.recycle()
            }
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A single-row adapter for the current user's summary at the top of rvAll. It holds the
     * fragment so a tap can switch it into like mode.
     */
    class MeRankHolder(private val fragment: BoardFragment, recycler: RecyclerView) :
        SingleViewAdapter(recycler, R.layout.item_teen_board_me) {
        /**
         * Looks the views up again on every bind, so each LiveData emission simply overwrites the
         * row's contents.
         */
        fun bindInfo(rankUser: RankUser) {
            val avatar = findViewById(R.id.iv_avatar) as UserAvatarView
            val tvName = findViewById(R.id.tv_name) as TextView
            val tvRank = findViewById(R.id.tv_rank) as TextView
            val tvStar = findViewById(R.id.tv_star_num) as TextView
            val tvDay = findViewById(R.id.tv_day_num) as TextView
            val tvMedal = findViewById(R.id.tv_medal_num) as TextView
            val tvLike = findViewById(R.id.tv_like_num) as TextView
            val vLike = findViewById<View>(R.id.v_like)

            avatar.bindAvatarFrames(
                rankUser.userAvatar,
                rankUser.avatarFrames,
                R.drawable.default_avatar_frame_white
            )
            tvName.text = rankUser.username
            tvStar.text = rankUser.starNum.toString()
            tvDay.text = rankUser.learnedDayNum.toString()
            tvMedal.text = rankUser.medalNum.toString()
            tvLike.text = rankUser.likeNum.toString()
            // Ranks of 999 and above are capped for display; for example, rank 1200 shows "999+"
            // and rank 42 shows "42".
            tvRank.text = "${if ((rankUser.rank?: 0) >= 999) "999+" else rankUser.rank}"
            // Tapping the like count opens the like-list mode in the same fragment and does not
            // start a new screen.
            vLike.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
                //点赞
                fragment.setMode(typeLike)
                AnalysisApi.clickModItem(
                    fragment.requireActivity(),
                    "rankingListModule",
                    "accumulatedLikes"
                )
            })
        }
    }
}
