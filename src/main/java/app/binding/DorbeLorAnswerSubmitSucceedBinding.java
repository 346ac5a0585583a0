/*
 * Wraps a ConstraintLayout-rooted layout and exposes an icon view and two TextViews found inside
 * it. inflate builds the view tree without attaching it, adds it to the parent only on request,
 * then hands it to bind. bind resolves the three ids in order and either returns a fully populated
 * binding or throws NullPointerException naming the first id it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lihang.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The layout comes from com.brimemex.dls.marble.R while icon's id comes from com.lihang.R. The lookup
 * finds a view only if the layout carries that exact id value.
 */
public final class DorbeLorAnswerSubmitSucceedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View icon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public DorbeLorAnswerSubmitSucceedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View icon, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorbeLorAnswerSubmitSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorAnswerSubmitSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the layout's own root, which bind casts; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_teen_ladder_answer_submit_succeed,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorAnswerSubmitSucceedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so an
      // icon id placed on the root view would not match.
      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The two text lookups run only after the icon is found; a missing icon reports that id even
      // if both text views are also absent.
      id = com.brimemex.dls.marble.R.id.txt_subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DorbeLorAnswerSubmitSucceedBinding((ConstraintLayout) rootView, icon, subTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
