/*
 * Binds a painting card that pages through the card's paintings in a ViewPager, using a vertical
 * or a normal layout chosen by the constructor flag. The init block registers a scroll listener
 * and a page transformer once per holder. bind shows or hides the section, writes the first
 * painting's texts, fixes the description height and installs a PaintingPagerAdapter. While the
 * user swipes, the listener swaps the name, author and description to the nearer page and fades
 * them through the midpoint. Clicks do nothing.
 */
package app.home.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.homepage.list.HomepageViewHolder
import app.util.ResUtils
import app.util.StringUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.HomeCard

/**
 * 首页名画（_ViewPager）
 */
class PaintingPagerViewHolder constructor(parent: ViewGroup, isVertical: Boolean) :
    HomepageViewHolder(parent, if (isVertical) R.layout.item_home_page_paint_pager_vertical else R.layout.item_home_page_paint_pager) {
    private val paintStyle: TextView = itemView.findViewById(R.id.tv_paint_style)
    private val paintingName: TextView = itemView.findViewById(R.id.tv_paintingName)
    private val paintingAuthor: TextView = itemView.findViewById(R.id.tv_paintingAuthor)
    private val desc: TextView = itemView.findViewById(R.id.tv_desc)
    private val viewPager: ViewPager = itemView.findViewById(R.id.view_pager)

    companion object {
        // Pages shrink with distance from the centre. Offset 0 keeps scale 1, and a neighbour at
        // offset 1 or -1 is drawn at 0.92.
        private fun transformPage(page: View, offset: Float) {
            page.pivotX = (page.width / 2).toFloat()
            page.pivotY = (page.width / 2).toFloat()
            val scale = 1 - Math.abs(offset * 0.08f)
            page.scaleX = scale
            page.scaleY = scale
        }
    }

    init {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The listener reads item when the scroll happens, so it uses the card bound most
                // recently. A positive offset means the drag is between position and position + 1.
                if (positionOffset > 0) {
                    // Past the halfway point, the texts already describe the incoming page at
                    // position + 1.
                    if (positionOffset > 0.5f) {
                        paintingName.text = item.paintings[position + 1].name
                        paintingAuthor.text = item.paintings[position + 1].authors.reduce { acc, s -> acc + "," + s }
                        desc.text = item.paintings[position + 1].desc
                    } else {
                        paintingName.text = item.paintings[position].name
                        paintingAuthor.text = item.paintings[position].authors.reduce { acc, s -> acc + "," + s }
                        desc.text = item.paintings[position].desc
                    }

                    // Alpha drops to 0 at the midpoint and returns to 1 at either end: offset 0.25
                    // gives 0.5, offset 0.5 gives 0, and offset 0.9 gives 0.8.
                    val scale = 2 * Math.abs(positionOffset - 0.5f)
                    paintingName.alpha = scale
                    desc.alpha = scale
                    paintingAuthor.alpha = scale
                } else {
                    paintingName.alpha = 1f
                    desc.alpha = 1f
                    paintingAuthor.alpha = 1f
                }
            }
        })

        viewPager.setPageTransformer(false) { page: View, offset: Float -> transformPage(page, offset) }
        // Keeps two pages on each side of the current one alive, where the default keeps one.
        viewPager.offscreenPageLimit = 2
    }

    override fun bind(item: HomeCard) {
//        description is optional
        if (item.desc.isNullOrEmpty()) {
            paintStyle.visibility = View.GONE
        } else {
            paintStyle.visibility = View.VISIBLE
            paintStyle.text = item.desc
        }

        if (item.paintings.isNullOrEmpty()) {
            viewPager.visibility = View.GONE
            paintingName.visibility = View.GONE
            paintingAuthor.visibility = View.GONE
            desc.visibility = View.GONE
        } else {
            viewPager.visibility = View.VISIBLE
            paintingName.visibility = View.VISIBLE
            paintingAuthor.visibility = View.VISIBLE
            desc.visibility = View.VISIBLE
            // Alpha is reset because a reused holder could keep a faded value left by the
            // listener.
            paintingName.alpha = 1f
            paintingAuthor.alpha = 1f
            desc.alpha = 1f

            paintingName.text = item.paintings[0].name
            paintingAuthor.text = item.paintings[0].authors.reduce { acc, s -> acc + "," + s }
            // Each description is measured at 14sp across the screen's short side minus 64dp. The
            // largest line count is applied with setLines, so the description box keeps one height
            // while the pager changes texts.
            var lineCount = 0
            item.paintings.forEach {
                lineCount = Math.max(
                    lineCount,
                    StringUtils.countLines(
                        it.desc, (ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(64f)), ResUtils.spToPx(14f).toFloat()
                    )
                )
            }
            desc.text = item.paintings[0].desc
            desc.setLines(lineCount)

            viewPager.adapter = PaintingPagerAdapter(item.paintings!!)
        }
    }

    override fun onClick() = Unit
}
