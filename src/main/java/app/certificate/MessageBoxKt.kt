/*
 * Reports an image link as shown only when its client flag and its saved "message_box_"+id
 * preference are both true.
 */
package app.certificate

import app.util.PrefsUtils
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.DorbeLorImageDialogFragment

fun ImageLink.checkShowed(): Boolean {
  return clientSaveShowed && PrefsUtils.getBoolean(DorbeLorImageDialogFragment.spFile(), "message_box_" + id, false)
}
