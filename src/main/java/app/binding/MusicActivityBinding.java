/*
 * Binds a layout whose root is a MultiApplyWindowFrameLayout holding a FragmentContainerView,
 * giving callers typed access to both. inflate creates the view tree and passes its root to bind.
 * bind looks up the fragment container and throws a NullPointerException naming its id when it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowFrameLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MusicActivityBinding implements ViewBinding {


    @NonNull public final MultiApplyWindowFrameLayout rootView;

    @NonNull public final MultiApplyWindowFrameLayout content;

    @NonNull public final FragmentContainerView fragmentVideo;

    public MusicActivityBinding(@NonNull MultiApplyWindowFrameLayout rootView,
            @NonNull MultiApplyWindowFrameLayout content, @NonNull FragmentContainerView fragmentVideo) {
        this.rootView = rootView;
        this.content = content;
        this.fragmentVideo = fragmentVideo;
    }

    @Override
    @NonNull
    public MultiApplyWindowFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards only when asked; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // content is the root itself rather than a looked-up child, so content and rootView
            // refer to the same view. A root of another type fails here with ClassCastException.
            MultiApplyWindowFrameLayout content = (MultiApplyWindowFrameLayout) rootView;

            id = R.id.fragment_video;
            // findChildViewById searches only below the root. The container must therefore be a
            // descendant with id fragment_video; a root carrying that id would not be found.
            FragmentContainerView fragmentVideo = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVideo == null) {
                break missingId;
            }

            return new MusicActivityBinding((MultiApplyWindowFrameLayout) rootView, content,
                    fragmentVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
