/*
 * Binds the activity_posting layout, a ConstraintLayout root, to typed references for its child
 * views and a nested binding built from the header_editor subtree. inflate builds the tree and
 * calls bind. bind resolves the children in order, delegates the header to
 * TopbarArticleEditorBinding.bind, and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.rich.EditorPanel;

public final class PostingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditorPanel editorPanel;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Not a view: this is the binding returned by TopbarArticleEditorBinding.bind for the
     * header_editor view.
     */
    @NonNull
    public final TopbarArticleEditorBinding headerEditor;

    @NonNull
    public final View viewLine;

    public PostingBinding(@NonNull ConstraintLayout root, @NonNull EditorPanel editorPanel,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull TopbarArticleEditorBinding headerEditor, @NonNull View viewLine) {
        this.root = root;
        this.editorPanel = editorPanel;
        this.fragmentContainer = fragmentContainer;
        this.headerEditor = headerEditor;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PostingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Created against parent without attaching, so layout params come from parent. An
        // attachToParent of true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_posting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before every lookup, so after a break it identifies the view that was not
        // found. If editor_panel is absent, the message names editor_panel even when view_line is
        // also missing.
        missingId: {
            id = R.id.editor_panel;
            EditorPanel editorPanel = ViewBindings.findChildViewById(rootView, id);
            if (editorPanel == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.header_editor;
            // Found as a plain View and wrapped next; the field keeps only the nested binding.
            View headerEditor = ViewBindings.findChildViewById(rootView, id);
            if (headerEditor == null) {
                break missingId;
            }
            // Called before view_line is searched, so a failure inside the nested bind is raised
            // ahead of a missing view_line.
            TopbarArticleEditorBinding binding_headerEditor = TopbarArticleEditorBinding.bind(headerEditor);

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new PostingBinding((ConstraintLayout) rootView, editorPanel, fragmentContainer,
                    binding_headerEditor, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
