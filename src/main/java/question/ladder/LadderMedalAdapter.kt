/*
 * Binds LadderMedal entries into inflated item rows, marking the current medal and choosing the
 * active or gray icon and the earned text according to whether the medal is active.
 */
package question.ladder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LadderMedalItemBinding
import com.brimemex.dls.marble.common.im.BaseBindingAdapter
import com.brimemex.dls.marble.common.im.BaseBindingModHolder
import com.brimemex.dls.marble.moudle.question.entity.LadderMedal
import imageloader.ImageLoader

class LadderMedalAdapter : BaseBindingAdapter<LadderMedalItemBinding, LadderMedal>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LadderMedalItemBinding {
        // Passing false leaves attaching the row to the list; parent is used only for its layout
        // params.
        return LadderMedalItemBinding.inflate(inflater, parent, false)
    }

    override fun viewBindingData(
        holder: BaseBindingModHolder<LadderMedalItemBinding>,
        item: LadderMedal,
        position: Int
    ) {
        holder.binding.apply {
            llRect.isCurrent = item.currentMedal
            // isActive is nullable, and null counts as inactive here and in the two checks below.
            llRect.isActive = item.isActive == true

            ivMedal.let {
                ImageLoader.withView(it)
                    .load(if (item.isActive == true) item.activeIcon else item.grayIcon)
                    .into(it)
            }
            tvGotDesc.visibility = if (item.isActive == true) {
                View.VISIBLE
            } else {
                // INVISIBLE keeps the text's space, so the row's layout does not change between
                // states.
                View.INVISIBLE
            }
            tvMedalTitle.text = item.name
        }
    }
}
