/*
 * Binds the post_search_layout views, an EditText and a tip TextView, inside a parent the caller
 * supplies. inflate attaches the layout to parent and then binds against parent itself, so the
 * holder's root is that parent. bind finds et_search, then tv_search_tip, and throws, naming
 * whichever is absent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostSearchBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final EditText search;

    @NonNull
    public final TextView searchTip;

    public PostSearchBinding(@NonNull View rootView, @NonNull EditText search, @NonNull TextView searchTip) {
        this.rootView = rootView;
        this.search = search;
        this.searchTip = searchTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PostSearchBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with the message parent before inflating, since the layout is
        // attached straight into it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent; its return value is dropped because bind
        // works from parent.
        inflater.inflate(R.layout.post_search_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static PostSearchBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        // If et_search is missing, tv_search_tip is never looked up and the message names
        // et_search.
        missingId: {
            id = R.id.et_search;
            EditText search = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.tv_search_tip;
            TextView searchTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (searchTip == null) {
                break missingId;
            }

            // No root cast is made, so the root may be any View.
            return new PostSearchBinding(rootView, search, searchTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
