/*
 * Shows the table of contents of an EPUB book held by the activity-scoped EpubDetailViewModel.
 * Each book-detail emission fills the title, chapter count, background tint, blurred cover and
 * chapter list. Tapping a chapter records an analytics click, then opens the reader or, when the
 * chapter has no URL, asks PurchaseStateResolver for the book's state and routes to purchase, a
 * VIP link or the reader. Each of these destinations first checks login and shows the transparent
 * auth screen when logged out.
 */
package com.brimemex.dls.marble.moudle.epub

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.epub.adapter.EpubCatalogueAdapter
import app.binding.EpubDetailBinding
import app.book2.BookInfo2
import app.core.UserSession
import app.purchase.PurchaseStateResolver
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.epub.bean.Chapter
import com.brimemex.dls.marble.moudle.epub.viewmodel.EpubDetailViewModel
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import image3.ImageLoader
import image3.*
import listener.ImageLoadListener

class CatalogueFragment : BaseViewBindFragment<EpubDetailBinding>(), StudyPlanAnalytics {
    companion object {
        fun newInstance() = CatalogueFragment()
    }

    /**
     * Shared with the host activity, so this fragment reads book data loaded elsewhere and
     * loadData stays empty.
     */
    private val viewModel by activityViewModels<EpubDetailViewModel>()

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        val adapter = EpubCatalogueAdapter(requireActivity(), ::handleChapterClick)
        bind.recyclerView.adapter = adapter

        // A malformed color string fails inside runCatching and yields null, so the mask keeps its
        // previous color instead of crashing. A null item clears the title and sends empty album
        // params.
        viewModel.bookDetailLiveData.observeInView(this) { item ->
            item?.background
                ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
                ?.let { bind.backgroundMask.setBackgroundColor(it) }
            anlsPageAddParams("albumID", item?.id ?: "", "albumName", item?.title ?: "")
            bind.tvBookName.text = item?.title
            if (item != null) {
                // Only a non-null item updates the count, so a null emission keeps the old text.
                bind.tvCatalogue.text = "作品目录 ${item.totalChapter}章"
            }
            ImageLoader.newRequest(requireActivity())
                .load(item?.cover)
                .listener(CoverLoadListener(this))
                .start()
            // A null chapter list leaves the adapter's existing rows in place.
            item?.chapter?.let { list ->
                adapter.updateAll(list)
            }
        }
        bind.topBar.findViewById<View>(R.id.division).visibility = View.GONE
        val imgTopbarLeft = bind.topBar.findViewById<ImageView>(R.id.img_topbar_left)
        imgTopbarLeft.setImageResource(R.drawable.icon_back_white)
        // The fragment hides itself by looking up its own tag, the canonical class name. If it was
        // added under another tag, or the lookup fails, runCatching returns null and the tap does
        // nothing.
        imgTopbarLeft.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            // 按 tag 找到自身，并把最大生命周期限制为 STARTED
            (requireActivity() as BaseActivity).run {
                runCatching { supportFragmentManager.findFragmentByTag(CatalogueFragment::class.java.canonicalName) as? CatalogueFragment }
                    .getOrNull()
                    ?.let {
                        // Capping the lifecycle at STARTED pauses the hidden fragment while it
                        // stays in the manager. Allowing state loss avoids an exception if the tap
                        // lands after the activity saved its state.
                        supportFragmentManager.beginTransaction()
                            .hide(it)
                            .setMaxLifecycle(it, Lifecycle.State.STARTED)
                            .commitAllowingStateLoss()
                    }
            }
        }))
    }

    private fun handleChapterClick(chapter: Chapter?) {
        // Until book detail has arrived, a chapter tap does nothing, not even the analytics event.
        viewModel.bookDetailLiveData?.value?.let { book ->
            anlsClick("bookChapter", "") { hashMap ->
                fillAnalyticsParams(chapter, book, hashMap)
            }

            // Availability depends only on a non-blank url, yet the reader is opened with href.
            // For example, a chapter whose url is "" goes to the purchase check.
            val isChapterAvailable = !chapter?.url.isNullOrBlank()
            if (isChapterAvailable) {
                openReader(chapter?.href)
            } else {
                val bookStateText = PurchaseStateResolver.resolveState(
                    isPurchased = book.isPurchase,
                    vipPurchased = book.isLadderVipContent,
                    free = book.isFree,
                    vipInfo = book.ladderVip
                )
                // States are compared as literal strings. Any other result, such as a free or
                // purchased book, opens the reader.
                when (bookStateText) {
                    "STATE_NOT_PURCHASED" -> {
                        // The product id goes through toInt() before being passed as text. A book
                        // without one does nothing on tap.
                        book.productId?.let { openPurchasePage(it.toInt().toString()) }
                    }

                    "STATE_VIP_NOT_PURCHASED" -> {
                        // Without ladder VIP info the tap is ignored.
                        book.ladderVip?.let { openUrlScheme(it.linkUrl) }
                    }

                    else -> openReader(chapter?.href)
                }
            }
        }
    }

    /**
     * 拼接埋点参数
     */
    private fun fillAnalyticsParams(
        chapter: Chapter?,
        book: BookInfo2,
        hashMap: HashMap<String, Any>
    ) {
        // Missing or false values are recorded as 0, true as 1.
        hashMap["isFree"] = if (chapter?.isFree == true) 1 else 0
        hashMap["purchase"] = if (book.isPurchase == true) 1 else 0
        hashMap["albumID"] = book.id.orEmpty()
        hashMap["albumName"] = book.title.orEmpty()
        hashMap["sourceMediaName"] = chapter?.title.orEmpty()
    }

    fun openReader(href: String?) {
        if (!UserSession.instance.isLoggedIn) {
            AuthActivity.startAuthTransparent(requireActivity())
            return
        }
        // Uses the current book's id and does nothing if it is absent. A null href is passed
        // through unchanged.
        viewModel.bookDetailLiveData?.value?.id?.let {
            EpubReaderActivity.startWithChapter(requireActivity(), it, href)
        }
    }

    private fun openPurchasePage(productId: String) {
        if (!UserSession.instance.isLoggedIn) {
            AuthActivity.startAuthTransparent(requireActivity())
            return
        }
        PaymentActivity.actionStartByProductId(requireActivity(), productId)
    }

    fun openUrlScheme(linkUrl: String) {
        if (!UserSession.instance.isLoggedIn) {
            AuthActivity.startAuthTransparent(requireActivity())
            return
        }
        SchemeHandler.getInstance().handleUrl(linkUrl)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including when returning from the reader or the payment screen.
        anlsPageShow("bookCatalog", "")
    }

    override fun anlsLifecycleOwner(): LifecycleOwner = this

    /**
     * Sets the loaded cover as the blur area's background, then refreshBlur recomputes the blur
     * from that new drawable.
     */
    class CoverLoadListener(private val fragment: CatalogueFragment) : ImageLoadListener {
        override fun onLoadSuccess(drawable: Drawable) {
            fragment.bind.blurArea.background = drawable
            fragment.bind.blurArea.refreshBlur()
        }

        override fun onLoadFail(drawable: Drawable?) {
            // 加载失败不处理
        }
    }

}
