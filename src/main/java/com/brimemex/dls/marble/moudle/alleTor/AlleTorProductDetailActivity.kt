/*
 * Shows the detail page for one redeemable product, identified by the product id passed in the
 * launching intent. initViews sets up the top bar, the list and a fragment-result listener, and
 * initDatas asks the view model for the product and observes its page status and product item.
 * When the item arrives, three single-view adapters for the header, the name and price, and the
 * tips, description and images are appended to a concat adapter, and the exchange button is
 * configured. Tapping the button opens a parent verification dialog, and a positive result from it
 * opens the order page. The nested adapters render description entries and detail images, and each
 * image is sized to its own aspect ratio.
 */
package com.brimemex.dls.marble.moudle.alleTor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.StarCoinProductDetailBinding
import app.core.UserSession
import app.price.ContentItem
import app.util.ResUtils
import util.DensityUtil.dpToPx
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.ParentVerificationDialog
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import image3.ImageLoader
import image3.*

class AlleTorProductDetailActivity : BaseVMActivity<StarCoinProductDetailBinding, AlleTorViewModel>() {

    companion object {
        const val PRODUCT_ID = "productId"
        /**
         * The contentMonths list is stored in the intent and is read again only when the order
         * page is opened.
         */
        fun launch(context : Activity, productId : Long, contentMonths: ArrayList<String>? = null) {
            context.startActivity(Intent(context, AlleTorProductDetailActivity::class.java).apply {
                putExtra(PRODUCT_ID, productId)
                putStringArrayListExtra("contentMonths", contentMonths)
            })
        }
        /**
         * No contentMonths extra is put here, so the order page opened from this screen gets an
         * empty list.
         */
        fun startFromContext(context : Context, productId : Long) {
            context.startActivity(Intent(context, AlleTorProductDetailActivity::class.java).apply {
                putExtra(PRODUCT_ID, productId)
            })
        }
    }

    // The value is looked up under PRODUCT_ID with 0L as the default, and it is used for both the
    // initial load and reloadData.
    private val productId by typedKeyWithValue(PRODUCT_ID, 0L)
    // The adapter is created lazily on first use, which happens in setupRecyclerView during
    // initViews.
    val adapterGroup: ConcatAdapter2 by lazy { ConcatAdapter2() }

    override fun isFullScreen(): Boolean {
        return true
    }

    private fun setupRecyclerView() {
        bind.detail.layoutManager = LinearLayoutManager(this)
        // The decoration receives 8 dp rounded to pixels as its third argument.
        bind.detail.addItemDecoration(SpaceItemDecoration(0, 0, ResUtils.roundDpToPx(8f)))
        bind.detail.adapter = adapterGroup
    }

    override fun initDatas(bundle: Bundle?) {
        viewModel.getProductDetail(productId)
        viewModel.pageStatusLiveData.observe(this) {
            // The status codes map as 1 for loading, 0 for content, -1 for error and 2 for empty;
            // any other value leaves the page unchanged.
            when (it) {
                1 -> showLoading()
                0 -> showContent()
                -1 -> showError()
                2 -> showEmpty()
            }
        }
        viewModel.exchangeItemLiveData.observe(this) {
            // The pageType parameter is "1" for deliverType 1 and "2" for every other deliverType.
            AnalysisApi.bindOwnerParams(this, "pageType", if (it.deliverType == 1) "1" else "2")
            // deliverType 1 uses the virtual-product header, which shows the avatar, while other
            // types use an image header that loads coverImage into iv_header.
            val header = if(it.deliverType == 1) {
                SingleViewAdapter(bind.detail, R.layout.item_star_coin_virtual_product_detail_header).apply {
                    val headPortrait = findViewById<UserAvatarView>(R.id.uav_preview)
                    headPortrait.bindAvatar(
                        runCatching {
                            if (UserSession.getInstance().hasUserInfo()) {
                                UserSession.getInstance().getUserInfo()?.image
                            } else {
                                null
                            }
                        }.getOrNull(), it.coverImage)
                }
            } else {
                SingleViewAdapter(bind.detail, R.layout.item_star_coin_product_detail_header).apply {
                    ImageLoader.newRequest(this@AlleTorProductDetailActivity)
                        .load(it.coverImage).into(findViewById<ImageView>(R.id.iv_header)).start()
                }
            }
            // The adapters are appended in the order header, info, detailInfo, which sets their
            // top-to-bottom order in the list. Each emission appends another three, and nothing
            // here removes the earlier ones.
            adapterGroup.addAdapter(header)
            val info = SingleViewAdapter(bind.detail, R.layout.item_star_coin_product_info).apply {
                val title = findViewById<TextView>(R.id.tv_title)
                val price = findViewById<TextView>(R.id.tv_price)
                title.text = it.name
                price.text = it.formatExchangeItemNumber()
                // the star coin icon is hidden for exchange type 1
                val img = findViewById<View>(R.id.iv_star_coin)
                img.isVisible = it.exchangeType != 1
            }
            adapterGroup.addAdapter(info)
            val detailInfo = SingleViewAdapter(bind.detail, R.layout.item_star_coin_product_detail_info).apply {
                val tCaution = findViewById<TextView>(R.id.tv_caution)
                val ivCaution = findViewById<ImageView>(R.id.iv_caution)
                // A null or empty buyTips hides both the caution text and its icon. Otherwise both
                // become visible, so a reused layout is reset either way.
                if (it.buyTips.isNullOrEmpty()) {
                    tCaution.isVisible = false
                    ivCaution.isVisible = false
                } else {
                    tCaution.text = it.buyTips
                    tCaution.isVisible = true
                    ivCaution.isVisible = true
                }

                // With no contents, rv_desc_content keeps no adapter and shows nothing.
                if (!it.contents.isNullOrEmpty()) {
                    val descRecycler = findViewById<RecyclerView>(R.id.rv_desc_content)
                    descRecycler.layoutManager = LinearLayoutManager(this@AlleTorProductDetailActivity)
                    val adapter = DescContentAdapter()
                    adapter.updateAll(it.contents)
                    descRecycler.adapter = adapter
                }
                val imageRecycler = findViewById<RecyclerView>(R.id.rv_images)
                imageRecycler.layoutManager = LinearLayoutManager(this@AlleTorProductDetailActivity)
                val imgAdapter = ImageAdapter()
                imgAdapter.updateAll(it.detailImages)
                imageRecycler.adapter = imgAdapter
            }
            adapterGroup.addAdapter(detailInfo)
            // The button is enabled only when hasEnoughStar is true, and its label switches
            // between the two texts on the same flag.
            bind.exchange.isEnabled = it.hasEnoughStar
            bind.exchange.text = if (it.hasEnoughStar) "立即兑换" else "星星币不足"
            bind.exchange.setOnClickListener {
                AnalysisApi.trackItem("","redeemImmediately")
                // The dialog's outcome comes back through the "key_verify_result" listener
                // registered in initViews.
                ParentVerificationDialog.showDialog(supportFragmentManager)
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        bind.topbar.setOnTopbarClickListener { finish() }
        setupRecyclerView()
        // opens the order page once the verification dialog reports success
        supportFragmentManager.setFragmentResultListener("key_verify_result", this) { _, bundle ->
            if (bundle.getBoolean("result", false)) {
                // A missing "result" flag counts as false, and a null contentMonths extra falls
                // back to an empty list.
                StarCoinPlaceOrderActivity.start(this, productId, intent.getStringArrayListExtra("contentMonths") ?: arrayListOf())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking is bound again on every resume, not only on first creation.
        AnalysisApi.bindOwnerTracking(this, "starCurrencySalePage")
    }

    // This repeats the initial request with the same productId.
    override fun reloadData() {
        viewModel.getProductDetail(productId)
    }

    override fun createViewModel(): AlleTorViewModel =
        AlleTorViewModel()

    // Each item is an image URL string bound into iv_image.
    class ImageAdapter : PreloadingRecyclerAdapter<String>(R.layout.item_star_exchange_detail_image) {

        override fun viewBindData(holder: RecyclerViewHolder?, item: String?, index: Int) {
            // A null holder skips binding entirely.
            val holder = holder ?: return
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                // Only the first image gets a 10 dp top margin. The others are set to 0
                // explicitly, so a recycled first-row view loses its margin.
                it.topMargin = dpToPx(if (index == 0) 10f else 0f)
                holder.itemView.layoutParams = it
            }
            // The request stored as a tag under R.id.iv_image is cleared before a new one starts,
            // so a recycled view does not receive an image from a stale load.
            val imgView = holder.getView<ImageView>(R.id.iv_image)
            (imgView.getTag(R.id.iv_image) as? Target<*>)?.let { Glide.with(holder.context).clear(it) }
            val request = Glide.with(holder.context)
                .load(item)
                .listener(ImageSizeListener(imgView))
                .submit()
            imgView.setTag(R.id.iv_image, request)
        }

        class ImageSizeListener(
            private val view: ImageView,
        ) : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean,
            ): Boolean {
                // Returning true marks the failure as handled, so nothing is shown and the view
                // keeps whatever it had.
                return true
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                (view.layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        // For example, a 1080×720 drawable gives "1080:720", so the
                        // ConstraintLayout keeps that aspect ratio for the view.
                        dimensionRatio = "${resource?.intrinsicWidth}:${resource?.intrinsicHeight}"
                    }.also {
                        view.layoutParams = it
                    }
                view.setImageDrawable(resource)
                // Returning true tells Glide the listener has consumed the resource, so the target
                // itself is not updated.
                return true
            }

        }
    }

    class DescContentAdapter : PreloadingRecyclerAdapter<ContentItem>(R.layout.item_star_coin_product_detail_desc_content) {

        /**
         * The title and content of each ContentItem fill the two text views of one row.
         */
        override fun viewBindData(holder: RecyclerViewHolder, item: ContentItem, index: Int) {
            holder.setText(R.id.tv_content_title, item.title)
            holder.setText(R.id.tv_content_content, item.content)
        }

    }

}
