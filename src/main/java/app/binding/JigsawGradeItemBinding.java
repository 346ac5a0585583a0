/*
 * Wraps the jigsaw grade item, a FrameLayout root with one TextView for the grade, in a typed
 * binding. Either inflate overload funnels into bind, which requires the tv_grade child and throws
 * with its resource name when it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JigsawGradeItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvGrade;

  public JigsawGradeItemBinding(@NonNull FrameLayout root, @NonNull TextView tvGrade) {
    this.root = root;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static JigsawGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches, so the caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JigsawGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jigsaw_grade, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JigsawGradeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      return new JigsawGradeItemBinding((FrameLayout) rootView, tvGrade);
    }
    // Reached only through the break above, so id is always tv_grade here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
