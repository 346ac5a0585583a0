/*
 * Shows the full list of entries related to a search keyword in a four-column staggered grid,
 * loaded in one request. start() packs the keyword and size into the intent, initDatas reads them
 * back, and initViews sets the title, grid and divider decoration before calling loadInfers.
 * loadInfers asks InferModel for page 1 with the given size, shows a loading state on subscribe,
 * then switches to the list or to the error view; retry repeats the same request. Refresh and
 * load-more are empty, so no further pages are requested here. Tapping an entry logs a click and
 * opens its detail page.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api2.MarbleApiService
import app.netrx.BaseObserver
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import app.search.overall.InferCard
import app.search.overall.InferQuery
import app.util.DisplayUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity
import com.brimemex.dls.marble.moudle.list.ListBaseActivity
import image3.ImageLoader
import request.RequestTransformer
import io.reactivex.Observable as Observable2

class InferMoreActivity : ListBaseActivity<InferCard.InferEntry>() {

    /**
     * Set only in initDatas; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var keyword: String
    /**
     * Requested page size; it is 0 when the intent carries no "size" extra, and it is sent to the
     * server unchanged.
     */
    private var size = 0
    private val model: InferModel = InferModel()

    override fun initDatas(savedInstanceState: Bundle?) {
        // The !! throws if the activity was started without a "keyword" extra, which start()
        // supplies.
        keyword = intent.getStringExtra("keyword")!!
        size = intent.getIntExtra("size",0)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val topbar = topbar
        topbar.setMainTitle(keyword)
        // Four spans, matching the spacing of 4 given to DividerDecoration, so dividers fall
        // before positions 4, 8, 12 and so on.
        recyclerView.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.addItemDecoration(DividerDecoration(4))
        loadInfers(keyword,size)
    }

    override fun getRecyclerViewId(): Int = R.id.rv
    override fun getRefreshLayoutId(): Int = 0

    override fun getContentViewID(): Int {
        return R.layout.activity_searchresult_overall_infer
    }


    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun onRefresh() {
    }

    override fun onLoadMore() {
    }

    override fun onResume() {
        // Logs the page view with the keyword as tagName each time the page returns to the
        // foreground, before the base class runs.
        AnalysisApi.showPage(this, "searchList-infer", "tagName", keyword)
        super.onResume()
    }

    override fun onTopbarLeftClick() {
        AnalysisApi.clickModItem(this, "topBar", "back")
        super.onTopbarLeftClick()
    }

    override fun getAdapter2(): AdapterOperations<*> {
        return PersonAdapter()
    }

    override fun onRetry() {
        loadInfers(keyword,size)
    }

    override fun reloadData() = onRetry() // the error view's retry (BaseActivity's status view, shown by showError())

    fun loadInfers(keyword: String, size: Int) {
        // bindToLifecycle ties the subscription to the activity lifecycle, and doOnSubscribe puts
        // up the loading view before the request starts.
        model.fetchInfers(keyword, 1, size).compose<List<InferCard.InferEntry>>(bindToLifecycle())
            .doOnSubscribe { showLoading() }
            .subscribe(object : BaseObserver<List<InferCard.InferEntry>>() {
                override fun onNext(result: List<InferCard.InferEntry>) {
                    showContent(); updateList(result, true) // the loading showLoading() put over the page gives way
                }

                // Any failure that reaches this observer shows the error view instead of the list.
                override fun onError(e: NetworkException) {
                    showError()
                }
            })
    }

    /**
     * Binds each entry to a grid cell: a circle-cropped image, the name, and a click that opens
     * the entry's detail.
     */
    inner class PersonAdapter:
        PreloadingRecyclerAdapter<InferCard.InferEntry>(R.layout.item_searchresult_overall2_inferagg) {
        override fun viewBindData(holder: RecyclerViewHolder, person: InferCard.InferEntry, position: Int) {
            // errorText hands the loader the entry's name and id for its failure case.
            ImageLoader.newRequest(holder.context)
                .load(person.imageUrl)
                .circleCrop()
                .errorText(person.name,person.id)
                .into(holder.getView<ImageView>(R.id.img))
                .start()
            holder.setTextVisible(R.id.tv, person.name)
            holder.setOnClickListener { _ ->
                openDetail(this@InferMoreActivity, person, holder)
            }
        }

        /**
         * Logs the click with the entry id and the current keyword as tagName, then opens the
         * detail page for that id.
         */
        private fun openDetail(activity: InferMoreActivity, person: InferCard.InferEntry, holder: RecyclerViewHolder) {
            AnalysisApi.clickModItem(activity, "infer", "result", "itemID", person.id, "tagName", activity.keyword)
            RentaFenNodeDetailActivity.actionStart(holder.context, person.id, 162)
        }
    }

    /**
     * Turns a keyword, page and size into a request on the search service's listFamilyRels call.
     */
    class InferModel : RepositoryPresenter() {
        fun fetchInfers(keyword: String, page: Int, size: Int): Observable2<List<InferCard.InferEntry>> {
            val query = InferQuery().also {
                it.language = "cn"
                it.keyword = keyword
                it.page = page
                it.size = size
            }
            // The transformers apply in this order: error resume first, then unwrapping to the
            // entry list, then the request transformer, and finally the scheduler switch, so the
            // chain ends typed as a plain list of entries.
            return mRepositoryManager
                .getService(MarbleApiService.SearchApi::class.java)
                .listFamilyRels(query)
                .compose(ErrorResumeTransformer.create())
                .compose(DataUnwrapTransformer.create())
                .compose(RequestTransformer.getInstance())
                .compose(SchedulersTransformer.create())
        }
    }

    /**
     * Reserves a 1dp strip under each item and paints a full-width divider above the first item of
     * each group of spacing items.
     */
    class DividerDecoration(var spacing: Int) : ItemDecoration() {
        private val dividerHeight: Int
        var paint: Paint = Paint()

        init {
            dividerHeight = DisplayUtils.dpToPx(1F)
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#fff7f8fb")
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            // Only the bottom offset is set, so every item, including the last, gets 1dp of space
            // below it.
            outRect.bottom = dividerHeight
        }

        // Draws a divider above every item that starts a new group, except the first and the last item.
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: State) {
            super.onDrawOver(canvas, parent, state)

            // This is the total number of items in the adapter, used to leave out the last one;
            // with no adapter or no items it is 0 and drawing stops early.
            val childCount: Int
            val adapter: RecyclerView.Adapter<*>? = parent.adapter
            childCount = adapter?.itemCount ?: 0
            if(childCount == 0){
                return;
            }
            // This is the number of child views currently laid out, not a column count.
            val columnCount = parent.childCount
            for (i in 0 until columnCount) {
                val child = parent.getChildAt(i)
                // A child with no adapter position gets NO_POSITION (-1), and -1 % 4 is -1, so
                // that child is skipped.
                val adapterPosition = parent.getChildAdapterPosition(child)
                // With spacing 4 and 10 items, positions 4 and 8 get a divider; with 9 items,
                // position 8 is the last and gets none.
                if(adapterPosition % spacing != 0 || adapterPosition == 0 || adapterPosition == childCount -1){
                    continue;
                }
                // The rect spans the parent's width inside its padding, not just the child's
                // column, and covers the dividerHeight pixels directly above the child's top.
                canvas.drawRect(parent.paddingLeft.toFloat(), child.top.toFloat() - dividerHeight, (parent.width - parent.paddingRight).toFloat(), child.top.toFloat(), paint);
            }
        }
    }

    companion object {
        /**
         * These extra keys must match the ones initDatas reads.
         */
        fun start(context: Context, keyword: String, size: Int) {
            val intent = Intent(context, InferMoreActivity::class.java).also {
                it.putExtra("keyword", keyword)
                it.putExtra("size", size)
            }
            context.startActivity(intent)
        }
    }
}
