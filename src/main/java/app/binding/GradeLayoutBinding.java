/*
 * Binds grade_layout by inflating it straight into a caller-supplied parent rather than into a
 * detached root, then reading four required children from that parent. getRoot therefore returns
 * the parent passed to inflate, not a view created here. bind also works on any view that already
 * contains the four ids, and it reports the first missing one by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GradeLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imGradeIcon;

  @NonNull
  public final TextView tvGradeNumber;

  @NonNull
  public final View tvGradeNumberBg;

  @NonNull
  public final TextView tvGradeText;

  public GradeLayoutBinding(@NonNull View rootView, @NonNull ImageView imGradeIcon,
      @NonNull TextView tvGradeNumber, @NonNull View tvGradeNumberBg,
      @NonNull TextView tvGradeText) {
    this.rootView = rootView;
    this.imGradeIcon = imGradeIcon;
    this.tvGradeNumber = tvGradeNumber;
    this.tvGradeNumberBg = tvGradeNumberBg;
    this.tvGradeText = tvGradeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null from a Java caller is turned into a
    // NullPointerException named parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no flag, inflate attaches the inflated views to parent, which is
    // why bind(parent) can find them there. Calling this twice on one parent adds a second set of
    // children.
    inflater.inflate(R.layout.grade_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GradeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.im_grade_icon;
      ImageView imGradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imGradeIcon == null) {
        break missingId;
      }

      id = R.id.tv_grade_number;
      TextView tvGradeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeNumber == null) {
        break missingId;
      }

      id = R.id.tv_grade_number_bg;
      View tvGradeNumberBg = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeNumberBg == null) {
        break missingId;
      }

      id = R.id.tv_grade_text;
      TextView tvGradeText = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeText == null) {
        break missingId;
      }

      return new GradeLayoutBinding(rootView, imGradeIcon, tvGradeNumber, tvGradeNumberBg,
          tvGradeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
