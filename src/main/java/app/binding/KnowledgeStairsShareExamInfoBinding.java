/*
 * Gives typed access to a layout rooted in a SimpleOutlineLayout that contains a FlexboxLayout and
 * a TextView. The inflate overloads inflate the layout and pass the root to bind, which looks up
 * both children by id and throws a NullPointerException naming the first one it cannot find. The
 * root is kept in a field called rootView, the same name as bind's parameter; bind is static, so
 * inside it the name means only the passed view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KnowledgeStairsShareExamInfoBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootView;

  @NonNull
  public final FlexboxLayout flexBoxLayout;

  @NonNull
  public final TextView txtTitle;

  public KnowledgeStairsShareExamInfoBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull FlexboxLayout flexBoxLayout, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.flexBoxLayout = flexBoxLayout;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeStairsShareExamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeStairsShareExamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater uses parent only for layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_knowledge_stairs_share_examinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeStairsShareExamInfoBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, a break reports flexBoxLayout if it is missing and txt_title only when the
    // first was found.
    missingId: {
      id = R.id.flexBoxLayout;
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a SimpleOutlineLayout for this cast to succeed.
      return new KnowledgeStairsShareExamInfoBinding((SimpleOutlineLayout) rootView, flexBoxLayout,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
