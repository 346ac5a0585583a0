/*
 * Shows a praise-count dialog built from a view binding. The message differs for the owner,
 * depending on the parsed count, and for another user, where the user name is inserted.
 */
package app.praise

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import app.binding.PraiseDialogBinding
import com.folioreader.R

class PraiseDialog(
    context: Context,
    praiseNum: String,
    isOwner: Boolean = true,
    userName: String = ""
) : AppCompatDialog(context, R.style.Theme_DLS_DialogWithoutBg) {
    init {
        val binding = PraiseDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The count is shown as given, so non-numeric text still appears in the label.
        binding.praiseNumText.text = String.format("获赞数 %s", praiseNum)
        if (isOwner) {
            try {
                // A count of "12" picks tip2, while "0" or "-3" picks tip1.
                if (praiseNum.toInt() > 0) {
                    binding.contentText.text = context.getString(com.brimemex.dls.marble.R.string.praise_dialog_owner_tip2)
                } else {
                    binding.contentText.text = context.getString(com.brimemex.dls.marble.R.string.praise_dialog_owner_tip1)
                }
            } catch (e: NumberFormatException) {
                // Text that fails to parse as an integer, such as "1.2k", is treated like a
                // positive count and also picks tip2.
                binding.contentText.text = context.getString(com.brimemex.dls.marble.R.string.praise_dialog_owner_tip2)
            }
        } else {
            // userName is passed as a format argument, and it defaults to an empty string.
            binding.contentText.text = context.getString(com.brimemex.dls.marble.R.string.praise_dialog_user_tip1, userName)
        }
        binding.closeText.setOnClickListener { (dismiss()) }
    }
}
