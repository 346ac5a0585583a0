package app.imagekey

import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

class UriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        // Only android.resource URIs get a configuration-derived suffix; other URIs key by their
        // string.
        return if (data.scheme == "android.resource") data.toString() + "-" + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) else
            data.toString()
    }
}
