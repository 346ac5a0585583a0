/*
 * Shows products as selectable cards with a name, subtitle, struck-through original price,
 * two-size sale price, discount label and cover image. Selection lives on each Product's
 * isSelected flag, not in the adapter. A tap on a card only forwards the product and its position
 * to itemClickListener. The flag changes only through selectItem or toggleSelected, and each
 * change is posted as a partial update carrying the select-state payload, so viewBindData swaps
 * just the card background. getSelectedItems reads the flags back.
 */
package app.order.ui

import app.view.inflateView
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DensityUtils
import app.order2.Product
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.setBackgroundRes
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter

class ProductIntroductionAdapter() :
    BaseImAdapter<Product>() {

    var itemClickListener: ItemClickEvent<Product>? = null

    /**
     * Returns the adapter itself so the call can be chained after construction.
     */
    fun bindItemClickListener(its: ItemClickEvent<Product>?): ProductIntroductionAdapter {
        itemClickListener = its
        return this

    }

    fun toggleSelected(product: Product) {
        // A product not found in the list gives NO_POSITION, and then neither its flag nor any row
        // changes.
        val position = getItemPosition(product)
        if (position != RecyclerView.NO_POSITION) {
            product.isSelected = !product.isSelected
            // viewBindData reacts only to this exact payload string.
            notifyItemChanged(position, "PAYLOADS_SELECT_STATE")
        }
    }

    //点击了 更新了状态 要更新其他所有的状态为 false
    fun selectItem(product: Product, position: Int) {
        // Because this toggles rather than sets, tapping a product that is already selected
        // deselects it and leaves nothing selected; deselectOthers then skips every entry whose id
        // matches the tapped one.
        toggleSelected(product)
        deselectOthers(product)
    }

    fun deselectOthers(selectedProduct: Product) {
        mDatas.forEach {
            // Entries are matched by id, not identity, so other entries sharing the selected
            // product's id keep their state.
            if (!(it.id.equals(selectedProduct.id))) {
                if (it.isSelected) {
                    toggleSelected(it)
                }
            }
        }
    }

    override fun viewBindData(
        holder: RecyclerViewHolder?,
        data: Product?,
        position: Int,
        payloads: List<Any>
    ) {
        // Only the select-state payload is handled; any other payload leaves the views as they
        // are, and a null holder skips the update.
        data ?: return
        payloads.forEach { payload ->
            if (payload == "PAYLOADS_SELECT_STATE" && holder != null) {
                holder.getViewTry<ConstraintLayout>(R.id.cl_product_introduction)?.let { cl ->
                    if (data.isSelected) {
                        //选中
                        cl.setBackgroundResource(R.drawable.background_roundcorners_5dp_solid_fff2f2)
                    } else {
                        cl.setBackgroundResource(R.drawable.background_roundcorners_5dp_stroke_cccccc)
                    }
                }

            }
        }

    }

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = parent.inflateView(R.layout.item_view_product_introduction)
        return ModuleItemHolder(view, parent.context, "productIntroduction_show", HashMap())
    }

    fun getSelectedItems(): List<Product>? {
        // An empty selection returns null rather than an empty list, so callers must treat null as
        // nothing chosen.
        val selectedProducts = mDatas?.filter { product -> product.isSelected }
        return if (selectedProducts.isNullOrEmpty()) null else selectedProducts.toList()
    }


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Full bind. Most branches below write only when a value is present, so null fields leave
        // their views as last bound.
        val itemData = mDatas[position] ?: return

        var cl = holder.getViewTry<ConstraintLayout>(R.id.cl_product_introduction)
        cl?.apply {

            //获取是否需要默认选中
            if (itemData.isSelected) {
                setBackgroundRes(R.drawable.background_roundcorners_5dp_solid_fff2f2)
            } else {
                setBackgroundRes(R.drawable.background_roundcorners_5dp_stroke_cccccc)
            }
            setOnClickListener {


                // The position passed on is the one from this bind.
                itemClickListener?.onItemClicked(itemData, position)
            }
        }



        holder.getViewTry<TextView>(R.id.tv_product_name)?.apply {
            if (itemData.name != null) {
                itemData.name?.let {
                    text = it
                }
            }
        }

        holder.getViewTry<TextView>(R.id.tv_product_brief)?.apply {
            if (itemData.subtitle != null) {
                itemData.subtitle?.let {
                    text = it
                }
            }
        }

        holder.getViewTry<TextView>(R.id.tv_product_origin_price)?.apply {
            var originPriceNote = itemData.originPriceNote
            val originPriceNum = itemData.originPrice
            // A null hasDiscount leaves visibility untouched; the original price shows only when
            // hasDiscount is true, originPrice is present and it differs from salePrice.
            itemData.hasDiscount?.let {
                if (it) {

                    if (itemData.originPrice != null && itemData.originPrice != itemData.salePrice) {
                        //原价不等于活动价 才设置
                        visibility = View.VISIBLE

                        //设置中横线
                        val centerLineMatrix: TextPaint = this.paint
                        // The strike-through flag is added here and never removed in this adapter,
                        // so the view keeps it on later binds.
                        centerLineMatrix.flags = centerLineMatrix.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        // Prices are divided by 100 into yuan; an originPrice of 1990 reaches the
                        // format string as 19.9.
                        text = ResUtils.getFormattedString(R.string.product_origin_price, originPriceNote, originPriceNum?.div(100.0f))
                    } else {
                        visibility = View.GONE
                    }


                } else {
                    //没有优惠 隐藏这个组件
                    visibility = View.GONE
                }
            }
        }

        holder.getViewTry<TextView>(R.id.tv_product_sale_price_note)?.apply {
            if (itemData.salePriceNote != null) {
                itemData.salePriceNote?.let {
                    text = it
                }
                // Visibility is set only when a note exists; a null note leaves both the text and
                // the visibility unchanged.
                visibility = View.VISIBLE
            }
        }

        holder.getViewTry<TextView>(R.id.tv_product_sale_price)?.apply {
            //定义一个SpannableStringBuilder对象，供用户设置字符串的风格
            val sp = SpannableStringBuilder(
                ResUtils.getFormattedString(
                    R.string.product_sale_price,
                    itemData.salePrice?.div(100.0f)//interms of yuan.
                )
            )

            //将字号为15的字体大小应用到TextView的第一个字符
            sp.setSpan(
                AbsoluteSizeSpan(
                    DensityUtils.spToPx(
                        context,
                        15f
                    )
                ), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val span = AbsoluteSizeSpan(
                DensityUtils.spToPx(
                    context,
                    35f
                )
            )
            // The first character keeps the 15sp size and normal weight, while everything from
            // index 1 to the end is bold at 35sp; for example, a salePrice of 990 formats 9.9 into
            // the string and all text after its first character becomes large.
            sp.setSpan(StyleSpan(Typeface.BOLD), 1, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.setSpan(span, 1, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = sp
        }

        holder.getViewTry<TextView>(R.id.tv_product_discount)?.apply {
            itemData.displayLabel?.let {
                // A null label leaves visibility unchanged, while an empty one hides the view.
                if (it.isNotEmpty()) {
                    visibility = View.VISIBLE
                    text = itemData.displayLabel
                } else {
                    visibility = View.GONE

                }
            }
        }

        holder.getViewTry<ShapeableImageView>(R.id.iv_product_cover)?.apply {
            loadBigPic(itemData.coverImage)
        }
    }
}
