/*
 * Gives typed access to the item_chinese_musicians_title layout, whose whole content is a single
 * TextView at the root. inflate detaches, optionally attaches, then calls bind. bind has no
 * children to look up, so it only checks the root for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class ChineseMusiciansTitleBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public ChineseMusiciansTitleBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ChineseMusiciansTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseMusiciansTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chinese_musicians_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseMusiciansTitleBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource name to report, so a null root fails here with
    // the plain message "rootView" rather than the missing-view message used by the other
    // bindings.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ChineseMusiciansTitleBinding((TextView) rootView);
  }
}
