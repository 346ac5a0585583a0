/*
 * Builds a PopupWindow from a ViewBinding factory and lets the caller configure it once through
 * block.
 */
package popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding

class BindingPopupWindow<Binding: ViewBinding>(
    context: Context,
    createBinding: (inflater: LayoutInflater) -> Binding,
    val block: ((Binding, BindingPopupWindow<Binding>) -> Unit)
) : PopupWindow(context) {
    private var binding: Binding = createBinding.invoke(LayoutInflater.from(context))

    init {
        contentView = binding.root
        // block runs after the content is set but before the three defaults below, so those
        // defaults override anything block sets for them.
        block(binding, this)
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
