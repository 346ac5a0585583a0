/*
 * Binds the editor_fragment layout: a LinearLayout root holding a bottom view, an editor list and
 * an included sub-layout that gets its own nested binding. The inflate overloads inflate the
 * layout and delegate to bind. bind finds the children in order and wraps the included view in
 * EditorCircleLayoutBinding before it checks the list. It throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.editor.ui.BottomView;
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditorFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomView bottomView;

  /**
   * A nested binding, not a view; its root is the included view found under editor_circle_layout,
   * and its own children are reached through it.
   */
  @NonNull
  public final EditorCircleLayoutBinding editorCircleLayout;

  @NonNull
  public final EditorRecyclerView listView;

  public EditorFragmentBinding(@NonNull LinearLayout rootView, @NonNull BottomView bottomView,
      @NonNull EditorCircleLayoutBinding editorCircleLayout,
      @NonNull EditorRecyclerView listView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.editorCircleLayout = editorCircleLayout;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; the root is added to it below when
    // attachToParent is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.editor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_view;
      BottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View because its type is whatever that layout's
      // root is; the typed access comes from the nested binding made next.
      id = R.id.editor_circle_layout;
      View editorCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (editorCircleLayout == null) {
        break missingId;
      }
      // Runs only after the include is confirmed present, so a missing include is reported under
      // this layout's editor_circle_layout id rather than inside the nested bind.
      EditorCircleLayoutBinding binding_editorCircleLayout = EditorCircleLayoutBinding.bind(editorCircleLayout);

      // rv_list is checked after the nested binding is built, so the nested bind runs even when
      // this view later turns out to be missing.
      id = R.id.rv_list;
      EditorRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new EditorFragmentBinding((LinearLayout) rootView, bottomView,
          binding_editorCircleLayout, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
