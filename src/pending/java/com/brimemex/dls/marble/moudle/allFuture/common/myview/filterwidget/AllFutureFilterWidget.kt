/*
 * Shows a horizontal bar of filter options above a `filter_container` frame, and opens and closes
 * the filter panel tied to the chosen option. `initViews` must run after `fragment`, `optionItems`
 * and `overLayerArr` are set. It registers the two option providers and puts every non-full-screen
 * filter view into the container, hidden. `showFilter` opens `currentItem`: a full-screen filter
 * is started as a fragment with no back-stack entry, and any other filter fades the container in
 * while sliding its view down. `collapse` reverses this, clears `currentItem` and resets every
 * option's expanded flag. The overlay views are visible while a filter is open and collapse it on
 * click.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.myview.filterwidget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.R as MarbleR
import app.shared.core.lib.module.future.ui.view.filter.FilterItem
import app.shared.core.lib.module.future.ui.view.filter.OptionClickListener
import app.shared.core.lib.module.future.ui.view.filter.adapter.OptionAdapter
import app.shared.core.lib.module.future.ui.view.filter.item.OptionItem
import app.shared.core.lib.module.future.ui.view.filter.provider.OptionItemProvider
import app.shared.core.lib.module.future.ui.view.filter.provider.PrimaryOptionProvider
import app.shared.core.lib.module.future.ui.view.filter.provider.SecondaryOptionProvider
import app.util.ResUtils
import app.shared.core.lib.common.view.ViewUtils
import app.shared.core.lib.common.fragmentation.ExtraTransaction
import app.shared.core.lib.common.fragmentation.PopFragmentAction
import app.shared.core.lib.common.fragmentation.SupportFragment
import app.shared.core.lib.common.fragmentation.TransactionDelegate

/**
 * @Description :筛选控制器
 */
class AllFutureFilterWidget(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * `collapse` does nothing and returns false unless this is true.
     */
    @JvmField var expanded: Boolean = false

    /**
     * The option whose filter is open; `showFilter` reads it, `updateExpanded(true)` requires it
     * to be non-null, and `collapse` clears it.
     */
    var currentItem: OptionItem? = null
    /**
     * Host fragment whose `extraTransaction()` starts and pops full-screen filters; it must be set
     * before such a filter is shown or collapsed.
     */
    lateinit var fragment: SupportFragment
    var optionAdapter: OptionAdapter = OptionAdapter()

    /**
     * `initViews` assigns this same list to the adapter's data, so later edits show up after a
     * `notifyDataSetChanged`.
     */
    var optionItems: ArrayList<OptionItem> = ArrayList()

    /**
     * Views made visible while a filter is open; each one collapses the widget when clicked.
     */
    val overLayerArr = ArrayList<View>()

    @JvmField
    var viewCache: SparseArray<View>? = null

    init {
        orientation = VERTICAL
        ViewUtils.inflate(this, R.layout.layout_all_future_filter_widget, true)
    }


    /**
     * Saves only this view's own state, so child views neither save nor restore theirs.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }


    fun collapse(): Boolean {

        if (expanded) {
            expanded = false
            for (overLayer in overLayerArr) {
                overLayer.visibility = GONE
            }
            currentItem?.also {
                if (it.isFullScreen()) {
                    // A full-screen filter is closed by queuing a pop of its fragment, and
                    // `dontAddToBackStack` is set on the transaction record first.
                    val transaction = fragment.extraTransaction() as ExtraTransaction.ExtraTransactionImpl
                    transaction.transactionRecord.dontAddToBackStack = true
                    val filterView = it.filterView as SupportFragment
                    val supportDelegate: TransactionDelegate = transaction.transactionDelegate
                    val fragmentManager = transaction.fragmentManager

                    supportDelegate.enqueue(fragmentManager, PopFragmentAction(supportDelegate, 1, fragmentManager, fragmentManager, filterView, false))
                } else {
                    // This mirrors `showFilter` over 300 ms: the container fades from 1 to 0 while
                    // the filter view slides up by its `viewHeight`.
                    val animator1 = ObjectAnimator.ofFloat(
                        findViewCached(MarbleR.id.filter_container) as FrameLayout,
                        "alpha",
                        1f,
                        0f
                    )

                    val animator2 = ObjectAnimator.ofFloat(
                        it.filterView as View,
                        "translationY",
                        0f,
                        -it.filterView!!.viewHeight.toFloat()
                    )

                    AnimatorSet().apply {
                        playTogether(animator1, animator2)
                        duration = 300
                        interpolator = LinearInterpolator()
                        start()
                        addListener(FilterItem(this@AllFutureFilterWidget))
                    }
                }
            }
            // All options lose their expanded mark; returning true tells the caller that an open
            // filter was closed.
            updateExpanded(false)
            currentItem = null
            return true
        }
        return false
    }

    fun initViews() {
        (findViewCached(MarbleR.id.filter_container) as FrameLayout).visibility = GONE
        (findViewCached(MarbleR.id.filter_container) as FrameLayout).setOnClickListener(
            FilterClickListener(
                0,
                this
            )
        )

        (findViewCached(MarbleR.id.filter_option_rec) as RecyclerView).also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            var primaryProvider: OptionItemProvider = PrimaryOptionProvider()
            // Each provider gets its own click listener bound to this widget.
            primaryProvider.onItemClickListener = OptionClickListener(this)
            optionAdapter.providerDelegate.registerProvider(primaryProvider)
            var secondaryProvider: OptionItemProvider = SecondaryOptionProvider()
            secondaryProvider.onItemClickListener = OptionClickListener(this)
            optionAdapter.providerDelegate.registerProvider(secondaryProvider)

            optionAdapter.data=optionItems
            it.adapter = optionAdapter
            optionAdapter.notifyDataSetChanged()
            // With exactly three options, the bar gets 20 dp of padding on the left and right.
            if (optionItems.size == 3){
                ViewUtils.setPadding(
                    it,
                    ResUtils.roundDpToPx(20f),
                    0,
                    ResUtils.roundDpToPx(20f),
                    0
                )
            }

            // Full-screen filters are fragments and stay out of the container. Every other filter
            // view is added at full width (-1) and its own `viewHeight`, notified through
            // `onAdded`, then hidden until shown.
            for (item in optionItems) {

                if (!item.isFullScreen()) {
                    val view= item.filterView as View
                    (findViewCached(MarbleR.id.filter_container) as FrameLayout).addView(
                        view,
                        LayoutParams(-1, item.filterView!!.viewHeight)
                    )
                    item.filterView!!.onAdded()
                    view.visibility = GONE
                }
            }
            for (overLayer in overLayerArr) {
                overLayer.setOnClickListener(
                    FilterClickListener(1, this)
                )
            }
        }
    }

    /**
     * With expand true, only the option whose id matches `currentItem` is marked; for example,
     * with ids 1, 2 and 3 and a current id of 2, only option 2 is expanded. The whole bar is then
     * rebound.
     */
    fun updateExpanded(expand: Boolean) {

        if (expand) {
            for (item in optionItems) {
                item.isExpanded = (item.id == currentItem!!.id)
            }
        } else {
            for (item in optionItems) {
                item.isExpanded = false
            }
        }
        optionAdapter.notifyDataSetChanged()
    }

    /**
     * The first lookup of an id goes through `findViewById` and is stored. A null result is looked
     * up again on each call, and stored entries are never cleared.
     */
    fun findViewCached(id: Int): View? {
        var cache = viewCache
        if (cache == null) {
            cache = SparseArray()
            viewCache = cache
        }
        var viewCache = cache[id]
        if (viewCache == null) {
            viewCache = findViewById(id)
            cache.put(id, viewCache)
        }
        return viewCache
    }

    companion object {
        @JvmStatic
        fun showFilter(filterWidget: AllFutureFilterWidget, skipFadeIn: Boolean) {

            for (overLayer in filterWidget.overLayerArr) {
                overLayer.visibility = View.VISIBLE
            }
            filterWidget.currentItem?.also {
                if (it.isFullScreen()) {

                    val transaction = filterWidget.fragment.extraTransaction() as ExtraTransaction.ExtraTransactionImpl
                    transaction.transactionRecord.dontAddToBackStack = true
                    val filterView= it.filterView as SupportFragment
                    // The filter fragment takes the same transaction record, so the no-back-stack
                    // setting applies when it is started.
                    filterView.supportDelegate.transactionRecord = transaction.transactionRecord
                    transaction.transactionDelegate.dispatchStartTransaction(transaction.fragmentManager, transaction.fromFragment, filterView, 0, 0, 2)
                } else {
                    (filterWidget.findViewCached(MarbleR.id.filter_container) as FrameLayout).visibility = View.VISIBLE
                    (it.filterView as View).visibility = View.VISIBLE
                    it.filterView!!.onShow()

                    val animator1 = ObjectAnimator.ofFloat(
                        filterWidget.findViewCached(MarbleR.id.filter_container) as FrameLayout,
                        "alpha",
                        if (skipFadeIn) 1f else 0f,
                        1f
                    )

                    // The view slides down from above its final place; for example, with a
                    // `viewHeight` of 600 it moves from -600 to 0.
                    val animator2 = ObjectAnimator.ofFloat(
                        it.filterView as View,
                        "translationY",
                        -it.filterView!!.viewHeight.toFloat(),
                        0f
                    )
                    val animators = AnimatorSet()
                    with(animators) {
                        playTogether(animator1, animator2)
                        duration = 300
                        interpolator = LinearInterpolator()
                        start()
                    }
                }
            }
        }

        @JvmStatic
        fun hideFilterViews(filterLayoutV2: AllFutureFilterWidget) {
            (filterLayoutV2.findViewCached(MarbleR.id.filter_container) as FrameLayout).visibility = View.GONE
            for (item in filterLayoutV2.optionItems) {
                if (!item.isFullScreen()) {
                    (item.filterView as View).visibility = View.GONE
                }
            }
        }
    }

}
