package com.brimemex.dls.marble.moudle.webview.ui

import android.os.Bundle
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

/**
 * The page fragment of a typed H5 screen: a WebFragment whose arguments carry the screen's H5 type
 * under H5Builder.KEY_H5TYPE, as H5Builder passes it to its fragments.
 */
class H5WebFragment : WebFragment() {

    companion object {
        @JvmStatic
        fun newInstance(h5Type: Int): H5WebFragment {
            val fragment = H5WebFragment()
            val args = Bundle()
            args.putInt(H5Builder.KEY_H5TYPE, h5Type)
            fragment.arguments = args
            return fragment
        }
    }
}
