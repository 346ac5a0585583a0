/*
 * Shows a home card with a description and up to three entries from countryPeriodItems, each drawn
 * as a 64x64 image and a name. A tap sends the card's url to SchemeHandler. The views are found
 * once in the constructor. bind first resets all three slots and then fills them in list order, so
 * values from a previous bind do not remain.
 */
package app.home.viewholder

import android.view.ViewGroup
import android.widget.TextView
import app.homepage.list.HomepageViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.HomeCard
import image3.ImageRequestBuilder

class ArticleListViewHolder constructor(parent: ViewGroup) : HomepageViewHolder(parent, R.layout.item_home_page_article_list) {
    private val descText: TextView
    private val pic1Image: RoundImageView
    private val pic2Image: RoundImageView
    private val pic3Image: RoundImageView
    private val title1Text: TextView
    private val title2Text: TextView
    private val title3Text: TextView


    init {
        descText = itemView.findViewById(R.id.tv_desc)
        pic1Image = itemView.findViewById(R.id.img_pic1)
        pic2Image = itemView.findViewById(R.id.img_pic2)
        pic3Image = itemView.findViewById(R.id.img_pic3)
        title1Text = itemView.findViewById(R.id.tv_listTitle1)
        title2Text = itemView.findViewById(R.id.tv_listTitle2)
        title3Text = itemView.findViewById(R.id.tv_listTitle3)
    }

    override fun bind(item: HomeCard) {
        // Only indexes 0 to 2 fill a slot and later entries are ignored. With fewer than three
        // entries, or a null list, the unused slots are cleared to the placeholder and an empty title.
        listOf(pic1Image, pic2Image, pic3Image).forEach { it.setImageResource(R.drawable.shape_solid_f6f7f9) }
        listOf(title1Text, title2Text, title3Text).forEach { it.text = null }
        // The branches differ only in their target views. For example, with two entries, index 0
        // fills pic1Image and title1Text and index 1 fills pic2Image and title2Text. The third
        // slot keeps the placeholder and null text set just above.
        item.countryPeriodItems?.forEachIndexed { index, countryPeriod ->
            when (index) {
                0 -> {
                    ImageRequestBuilder(itemView.context).url(countryPeriod.itemAvatar)
                            .placeholderRes(R.drawable.shape_solid_f6f7f9)
                            .thumbnailSize(64, 64)
                            .into(pic1Image)
                            .load()
                    title1Text.text = countryPeriod.itemName
                }
                1 -> {
                    ImageRequestBuilder(itemView.context).url(countryPeriod.itemAvatar)
                            .placeholderRes(R.drawable.shape_solid_f6f7f9)
                            .thumbnailSize(64, 64)
                            .into(pic2Image)
                            .load()
                    title2Text.text = countryPeriod.itemName
                }
                2 -> {
                    ImageRequestBuilder(itemView.context).url(countryPeriod.itemAvatar)
                            .placeholderRes(R.drawable.shape_solid_f6f7f9)
                            .thumbnailSize(64, 64)
                            .into(pic3Image)
                            .load()
                    title3Text.text = countryPeriod.itemName
                }
            }
        }

        // The description is set whether the list is null, empty or full.
        descText.text = item.desc
    }

    override fun onClick() {
        // The url, the flag true and the code 23 are passed as they stand; this holder does no
        // check on url first.
        SchemeHandler.getInstance().handleLink(item.url, true, 23)
    }
}
