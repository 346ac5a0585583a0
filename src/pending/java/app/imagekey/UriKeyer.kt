package app.imagekey

import android.net.Uri
import coil.request.m_2

class UriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: m_2): String {
        // Only android.resource URIs get a configuration-derived suffix; other URIs key by their
        // string.
        return if (data.scheme == "android.resource") data.toString() + "-" + coil.util.m_2.s(
            options.g().resources.configuration
        ) else
            data.toString()
    }
}
