/*
 * Holds one country card: it wires the nested period list to a vertical LinearLayoutManager, a
 * NestedPeriodAdapter and the pool shared by all cards, and builds a rounded colour swatch drawn
 * left of the country name. The scroll flags and itemHeightArray are set by CountryPeriodAdapter
 * and read by its StickyHeaderScrollListener. After each row is laid out, NestedPeriodAdapter
 * records its height and may mark a run of rows without period ids as selected.
 */
package app.ui.countryperiod

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CountryPeriodCountryBinding
import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.viewmodel.CountryItem
import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.viewmodel.PeriodItem

class CountryPeriodViewHolder(
	containerView: View,
	pool: RecyclerView.RecycledViewPool,
) : RecyclerView.ViewHolder(containerView) {

	val binding: CountryPeriodCountryBinding = CountryPeriodCountryBinding.bind(containerView)
	val nestedAdapter: CountryPeriodAdapter2 = NestedPeriodAdapter(containerView.context)
	val recyclerView: RecyclerView = binding.recyclerViewPeriod
	val headerText: TextView = binding.tvTipPeriodName
	val background = GradientDrawable()
	val countryNameView: TextView = binding.textCountryName

	lateinit var data: CountryItem
	var nextScrollPending = false
	var prevScrollPending = false
	lateinit var itemHeightArray: IntArray

	init {
		recyclerView.layoutManager = LinearLayoutManager(containerView.context)
		recyclerView.adapter = nestedAdapter
		recyclerView.setHasFixedSize(true)
		recyclerView.setRecycledViewPool(pool)

		val marginRadius = Dimens.marginDp
		// Eight values, an x and y radius for each of the four corners.
		background.cornerRadii =
			floatArrayOf(
				marginRadius,
				marginRadius,
				marginRadius,
				marginRadius,
				marginRadius,
				marginRadius,
				marginRadius,
				marginRadius,
			)
		// The side is twice the radius, so the rounded shape draws as a circle.
		background.setSize(
			(marginRadius + marginRadius).toInt(),
			(marginRadius + marginRadius).toInt(),
		)

		binding.textCountryName.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null)
	}

	inner class NestedPeriodAdapter(context: Context) : CountryPeriodAdapter2(context) {
		override fun bindItemView(holder: CountryNameViewHolder, item: PeriodItem, position: Int) {
			super.bindItemView(holder, item, position)

			// Measures only rows not yet measured or not selected; the post waits until layout
			// gives the row a height.
			if (itemHeightArray[position] <= 0 || !item.selected) {
				holder.itemView.post {
					// Skipped if the row was rebound to another item before the post ran.
					if (holder.data !== item) {
						return@post
					}
					if (position >= itemHeightArray.size) {
						return@post
					}
					itemHeightArray[position] = holder.itemView.height
					if (!data[position].hasPrevious) {
						return@post
					}
					// Measure the run of items without period ids that ends at this position
					var fastPosition = position
					var height = 0
					for (i in position downTo 0) {
						if (data[i].periodIds != null) {
							break
						}
						height += itemHeightArray[i]
						fastPosition = i
					}
					var endPosition = 0
					for (i in position until data.size) {
						if (data[i].periodIds != null) {
							endPosition = i
							break
						}
					}

					// A run taller than half the visible extent, or spanning 6 or more positions,
					// is selected from fastPosition (from 1 when it is 0) up to endPosition; if
					// endPosition stays 0, nothing is selected.
					if (
						height > recyclerView.computeVerticalScrollExtent() / 2 ||
						endPosition - fastPosition >= 6
					) {
						for (i in (fastPosition - 1).coerceAtLeast(0) + 1 until endPosition) {
							data[i].selected = true
						}
					}
				}
			}
		}
	}
}
