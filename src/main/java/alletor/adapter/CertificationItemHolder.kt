/*
 * Shows a certification row in a RecyclerView with two name fields and an optional arrow, and
 * reports the trimmed pair of names to a listener supplied by the caller. bindData looks up the
 * views and fills them. It then swaps in fresh text watchers that pass every edit on to
 * onInputChanged. setNames later pushes names in from outside. setNames reads the lateinit fields,
 * so bindData must run first or that access throws.
 */
package alletor.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.alleTor.bean.ExchangeItem

class CertificationItemHolder(
    rv: RecyclerView,
    private val onClickCallback: (() -> Unit)? = null
) : SingleViewAdapter(rv, R.layout.item_star_exchange_certification) {

    /**
     * Kept across binds, so a later bindData without onChanged leaves the earlier listener in
     * place. Both watchers read this field when they fire rather than capturing a copy.
     */
    private var onInputChanged: ((String, String) -> Unit)? = null

    private lateinit var cnNameInput: EditText
    private lateinit var enNameInput: EditText
    /**
     * Stored so the next bindData can detach the previous watcher before adding a new one. Without
     * that step, each rebind would stack another watcher and the listener would fire once per
     * bind.
     */
    private var cnWatcher: TextWatcher? = null
    private var enWatcher: TextWatcher? = null

    fun bindData(themeType: Int, item: ExchangeItem, cnName: String? = null, enName: String? = null,
                 clickable: Boolean = true, onChanged: ((String, String) -> Unit)? = null){
        if (onChanged != null){
            this.onInputChanged = onChanged
        }

        cnNameInput = findViewById(R.id.et_name)
        // Both fields are made non-focusable, so they can't take input focus. Their text arrives
        // through bindData or setNames.
        cnNameInput.isFocusable = false
        enNameInput= findViewById(R.id.et_en_name)
        enNameInput.isFocusable = false

        findViewById<ImageView>(R.id.iv_arrow).apply {
            setImageResource(if (themeType == 18) R.drawable.icon_teen_arrow_right else R.drawable.icon_ws_arrow_right)
            visibility = if (clickable) View.VISIBLE else View.GONE
        }

        // A null name leaves the field's current text as it is rather than clearing it. Any text
        // that is set puts the caret at its end.
        if (cnName != null){
            cnNameInput.setText(cnName)
            cnNameInput.setSelection(cnName.length)
        }
        if (enName != null){
            enNameInput.setText(enName)
            enNameInput.setSelection(enName.length)
        }

        cnWatcher?.let { cnNameInput.removeTextChangedListener(it) }
        cnNameInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each watcher reads the other field live and sends both fields, so the listener
                // always gets the current trimmed pair. For example, " Li " typed here reports
                // "Li" together with whatever the English field holds.
                onInputChanged?.invoke(s.toString().trim(), enNameInput.text.toString().trim())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        }.also { cnWatcher = it })
        enWatcher?.let { enNameInput.removeTextChangedListener(it) }
        enNameInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onInputChanged?.invoke(cnNameInput.text.toString().trim(), s.toString().trim())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        }.also { enWatcher = it })

        // The listener is attached even when clickable is false, and the flag is checked on each
        // click, so a non-clickable row ignores the tap. The ?. call skips attaching when the
        // layout has no clicker view.
        findViewById<View>(R.id.clicker)?.setOnClickListener {
            if (clickable) onClickCallback?.invoke()
        }
    }

    /**
     * setText here also triggers the watchers added in bindData, which report to onInputChanged
     * with trimmed text. The final explicit call then reports the names exactly as given.
     */
    fun setNames(cnName: String, enName: String){
        cnNameInput.setText(cnName)
        cnNameInput.setSelection(cnName.length)
        enNameInput.setText(enName)
        enNameInput.setSelection(enName.length)
        onInputChanged?.invoke(cnName, enName)
    }
}
