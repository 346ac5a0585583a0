/*
 * Adapts a list of book page images to one section of a grouped RecyclerView. Each row shows one
 * image through BookImageViewHolder. Tapping a row opens a full-screen image browser over all the
 * image URLs, starting at the tapped image, and then logs an analytics click.
 */
package app.dorledor.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.browseimage.BrowseImageBuilder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.dorleDor.bean.AncientBookImage

class AncientBooksAdapter(private val activity: AppCompatActivity, private val originals: List<AncientBookImage>)
    : GroupItem<BookImageViewHolder>() {

    /**
     * Filled once in init in the same order as originals, so a row position is also the browser's
     * start index into this list.
     */
    private val originalUrls = ArrayList<String>()

    init {
        for (original in originals) {
            originalUrls.add(original.url)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BookImageViewHolder {
        return BookImageViewHolder(parent, R.layout.item_ancient_book)
    }

    override fun getItemCount(): Int {
        return originals.size
    }

    override fun onBindViewHolder(holder: BookImageViewHolder, position: Int) {
        holder.bind(originals[position])
        holder.setClickListener(View.OnClickListener {
            openImage(position, it)
        })
    }

    private fun openImage(position: Int, view: View) {
        BrowseImageBuilder.fromActivity(activity)
                .setUrlList(originalUrls)
                .setFirstPosition(position)
                .setPageName("fullScreenImage-book")
                .show()
        // Logged after the browser is launched, reporting the URL of the tapped image.
        AnalysisApi.clickModItem(activity, "bookPic",
                "result", "mediaURL", originals[position].url)
    }

}
