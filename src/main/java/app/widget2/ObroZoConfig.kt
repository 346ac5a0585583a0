/*
 * Holds two pixel margins, defaulting to 15dp and 30dp, through the intPref delegate. It answers
 * PsychologyVmCallback with a fixed title, and on retry passes itself to
 * PsychologyVmUtils.showTitle.
 */
package app.widget2

import app.util.ResUtils
import com.brimemex.dls.marble.moudle.psychology.vm.PsychologyVmCallback
import com.brimemex.dls.marble.moudle.psychology.vm.PsychologyVmUtils
import com.brimemex.dls.marble.moudle.psychology.vm.intPref

class ObroZoConfig : PsychologyVmCallback {
    var marginStart by intPref(ResUtils.dpToPxInt(15F))
    var marginBottom by intPref(ResUtils.dpToPxInt(30F))
    override fun getTitle() = "ObroZoConfig"

    override fun onRetry() {
        PsychologyVmUtils.showTitle(this)
    }
}
