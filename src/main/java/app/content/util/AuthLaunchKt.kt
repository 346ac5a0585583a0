/*
 * Opens the auth screen from a context, an activity or a fragment; the fragment variant does
 * nothing when the fragment has no context.
 */
package app.content.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity

fun Context.launchAuthFromContext() {
    AuthActivity.start(this)
}
fun AppCompatActivity.launchAuthFromActivity() {
    AuthActivity.start(this)
}
fun Fragment.launchAuthFromFragment() {
    context?.launchAuthFromContext()
}
