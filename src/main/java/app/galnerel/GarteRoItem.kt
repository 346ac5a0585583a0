/*
 * Drives one TextView from a YearPresenter: a selected year is shown in grey with one message when
 * it is a listed year and another when it maps to an earlier one, while load errors show a themed
 * message that retries on tap.
 */
package app.galnerel

import android.widget.TextView
import app.util.ResUtils
import com.folioreader.R

class GarteRoItem(
    tv: TextView
) : YearPresenter({ year, floor ->
    tv.setTextColor(ResUtils.getColor(R.color.text_6D))
    if (year == floor) {
        tv.text = ResUtils.getFormattedString(com.brimemex.dls.marble.R.string.map_show_year, floor)
    } else {
        tv.text =
            ResUtils.getFormattedString(com.brimemex.dls.marble.R.string.not_exist_map_show_year, floor)
    }
    /**
     * Removes the retry click that showError may have set.
     */
    tv.setOnClickListener(null)
}
) {

    var textView: TextView = tv

    override fun showError() {
        textView.setTextColor(ResUtils.getColor(com.brimemex.dls.marble.R.color.themecolor))
        textView.text = ResUtils.getString(com.brimemex.dls.marble.R.string.map_year_error)
        textView.setOnClickListener {
            load(lastOnSuccess)
        }
    }


}
