package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

/**
 * Binding for item_teen_activity, holding an image and two text lines, all required.
 */
public final class TeenActivityItemBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout root;

  @d.o0_2
  public final ImageView activityImage;

  @d.o0_2
  public final TextView firstLine;

  @d.o0_2
  public final TextView secondLine;

  public TeenActivityItemBinding(@d.o0_2 ConstraintLayout root,
      @d.o0_2 ImageView activityImage, @d.o0_2 TextView firstLine, @d.o0_2 TextView secondLine) {
    this.root = root;
    this.activityImage = activityImage;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
  }

  @Override
  @d.o0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @d.o0_2
  public static TeenActivityItemBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static TeenActivityItemBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_teen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static TeenActivityItemBinding bind(@d.o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.iv_activity;
      ImageView activityImage = (ImageView) w7.c_2.a(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      // Unlike its neighbours, this id comes from com.lihang.R, while line2 below uses the app's
      // R. The lookup succeeds only if the layout's line1 carries this same id value.
      id = com.lihang.R.id.line1;
      TextView firstLine = (TextView) w7.c_2.a(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView secondLine = (TextView) w7.c_2.a(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      return new TeenActivityItemBinding((ConstraintLayout) rootView, activityImage, firstLine,
          secondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
