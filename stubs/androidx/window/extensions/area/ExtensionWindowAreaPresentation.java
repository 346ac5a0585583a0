// Stand-in for the window extensions interface (androidx.window.extensions.area), which the device provides and no
// registry serves: only the members this app names.
package androidx.window.extensions.area;

import android.content.Context;
import android.view.View;

public interface ExtensionWindowAreaPresentation {
    Context getPresentationContext();

    void setPresentationView(View view);
}
