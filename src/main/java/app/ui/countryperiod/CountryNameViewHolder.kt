/*
 * Holds one row of the nested period list and keeps the bound PeriodItem, so deferred layout work
 * can check that the row still shows the same item.
 */
package app.ui.countryperiod

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CountryPeriodItemBinding
import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.viewmodel.PeriodItem

class CountryNameViewHolder(
	containerView: View,
) : RecyclerView.ViewHolder(containerView) {

	val binding: CountryPeriodItemBinding = CountryPeriodItemBinding.bind(containerView)

	var data: PeriodItem? = null

	init {
		// Lets link spans in the name text respond to taps.
		binding.tvName.movementMethod = LinkMovementMethod.getInstance()
	}
}
