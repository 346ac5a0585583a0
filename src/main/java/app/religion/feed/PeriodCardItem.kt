/*
 * Binds a period header card showing the node's title with optional left and right images. The
 * images are stored on this item instance through setImages, not read from the node, so every row
 * bound by one instance shows the same pair. On each side, bind shows either the image view or the
 * fallback view, never both.
 */
package app.religion.feed

import android.view.View
import android.widget.ImageView
import app.religion.model.FeedEntry
import app.religion.model.TreeNode
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.religion.bean.Image
import image3.ImageLoader

class PeriodCardItem  : CardBase<TreeNode<FeedEntry>>() {
    override fun getLayoutRes(): Int {
        return R.layout.card_period
    }
    var leftImage:Image?=null
    var rightImage:Image?=null

    override fun bind(
        holder: RecyclerViewHolder,
        item: TreeNode<FeedEntry>,
        pos: Int
    ) {
        holder.setText(R.id.tv_period_title,item.title)
        val ivLeft = holder.getView(R.id.iv_left) as ImageView
        val ivRight = holder.getView(R.id.iv_right) as ImageView

        val viewLeft = holder.getView<View>(R.id.view_left)
        val viewRight = holder.getView<View>(R.id.view_right)

        // A null image hides the ImageView and shows view_left in its place.
        if (leftImage!=null){
            ivLeft.visibility=View.VISIBLE
            viewLeft.visibility=View.GONE
            // The !! is needed because a mutable property can't be smart-cast; the null check just
            // above is what makes it hold.
            ImageLoader.newRequest(ivLeft.context).url(leftImage!!.url).into(ivLeft).load()
        }else{
            ivLeft.visibility=View.GONE
            viewLeft.visibility=View.VISIBLE
        }

        if (rightImage!=null){
            ivRight.visibility=View.VISIBLE
            viewRight.visibility=View.GONE
            ImageLoader.newRequest(ivLeft.context).url(rightImage!!.url).into(ivRight).load()

        }else{
            ivRight.visibility=View.GONE
            viewRight.visibility=View.VISIBLE
        }



    }

    /**
     * bind reads both fields on every call, so new images appear only when a row is next bound.
     */
    fun setImages(leftImage: Image?, rightImage: Image?){
        this.leftImage=leftImage
        this.rightImage=rightImage
    }
}
