/*
 * Shows the cover of a node list hosted by RentaFenNodeListActivity: a title, a description, a
 * blurred background image and reading progress. loadData reads the id from the arguments,
 * re-reads the host activity, shows loading and asks the host's presenter to load the tree detail.
 * The result comes back through bindTimeAxis, which fills the views, stores nodeNum and calls
 * updateProgress. updateProgress reads the host's readIds each time, so calling it again refreshes
 * progress after that collection changes.
 */
package app.rentafen.list

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.binding.FragmentRentaFenNodelistCoverBinding
import app.util.BitmapUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.rentaFen.ui.list.RentaFenNodeListActivity
import listener.ImageLoadListener
import image3.ImageLoader
import image3.*
import timeaxis.TimeAxisInfo

class RentaFenNodeListFragment : BaseViewBindFragment<FragmentRentaFenNodelistCoverBinding>() {
    /**
     * Taken from arguments in loadData; it becomes an empty string when the key is missing.
     */
    private lateinit var id: String
    /**
     * Set in newInstance and kept out of the Bundle; loadData takes it from the host again, so a
     * fragment that the system recreates has it too.
     */
    private lateinit var activity: RentaFenNodeListActivity
    /**
     * Stays 0 until bindTimeAxis runs.
     */
    private var nodeNum: Int = 0

    companion object {
        /**
         * Only the id goes into the Bundle, so it survives recreation.
         */
        fun newInstance(id: String, activity: RentaFenNodeListActivity): RentaFenNodeListFragment {
            val detailFragment = RentaFenNodeListFragment()
            detailFragment.activity = activity
            val bundle = Bundle()
            bundle.putString("id", id)
            detailFragment.arguments = bundle
            return detailFragment
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {

    }

    override fun loadData(savedInstanceState: Bundle?) {
        id = arguments?.getString("id") ?: ""
        // This cast throws if the fragment is hosted by any other activity.
        activity = requireActivity() as RentaFenNodeListActivity
        loadNodeDetail()
    }

    fun loadNodeDetail() {
        // Paired with showContent in bindTimeAxis.
        showLoading()
        activity.presenter.loadTreeDetail(id)
    }

    fun bindTimeAxis(timeAxis: TimeAxisInfo) {
        showContent()
        bind.txtRentaFenCoverTitle.text = timeAxis.getTitle()
        bind.txtRentaFenCoverDes.text = timeAxis.getTimeAxisDes()
        // A failed load falls back to a fixed drawable, and a successful load is blurred with
        // strength argument 20 before being set as the background.
        ImageLoader.newRequest(context)
            .load(timeAxis.getBackgroundImageUrl())
            .listener(object : ImageLoadListener {
                override fun onLoadFail(errorDrawable: Drawable?) {
                    bind.imgCoverBack.setBackgroundResource(R.drawable.back_knowledge_tree)
                }

                override fun onLoadSuccess(drawable: Drawable) {
                    val blurBitmap =
                        BitmapUtils.blurBitmap(context, ResUtils.drawableToBitmap(drawable), 20)
                    bind.imgCoverBack.background = BitmapDrawable(resources, blurBitmap)
                }
            })
            .start()
        nodeNum = timeAxis.getTimeAxisNodeNum()
        updateProgress()
    }

    fun updateProgress() {
        // A null readIds counts as zero visited nodes.
        val visitedSize = activity.readIds?.size ?: 0
        val processColor: Int
        // For example, 3 read of 12 gives 25 and the yellow style. With nodeNum 0, 0/0 gives NaN,
        // which becomes 0, and any positive count gives Int.MAX_VALUE.
        val progress = (visitedSize.toFloat() / nodeNum.toFloat() * 100).toInt()
        bind.txtProgress.text = ResUtils.getFormattedString(
            R.string.rentaFenNodeList_progress,
            visitedSize, nodeNum, progress
        )
        bind.progressBar.progress = progress
        // Progress below 10 is red, 10 to 49 is yellow, and 50 or more is green; each branch sets
        // both the text color and the bar drawable.
        when {
            progress < 10 -> {
                processColor = 0xFFF25060.toInt()
                bind.txtProgress.setTextColor(processColor)
                bind.progressBar.progressDrawable =
                    ResUtils.getDrawable(R.drawable.progress_red)
            }
            progress < 50 -> {
                processColor = 0xFFFFAC26.toInt()
                bind.txtProgress.setTextColor(processColor)
                bind.progressBar.progressDrawable =
                    ResUtils.getDrawable(R.drawable.progress_yellow)
            }
            else -> {
                processColor = 0xFFAEDC2E.toInt()
                bind.txtProgress.setTextColor(processColor)
                bind.progressBar.progressDrawable =
                    ResUtils.getDrawable(R.drawable.progress_green)
            }
        }
    }
}
