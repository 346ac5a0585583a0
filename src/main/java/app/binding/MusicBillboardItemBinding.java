/*
 * Holds references to one billboard list item: a rounded image and five text views under a
 * ConstraintLayout root. inflate builds the layout, optionally adds it to a parent and hands it to
 * bind. bind checks the six children in a fixed order and builds the binding only when all exist;
 * otherwise it throws, naming the first missing id. The root itself is not looked up but cast, so
 * it must be a ConstraintLayout or the cast throws ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.folioreader.R;

public final class MusicBillboardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  public MusicBillboardItemBinding(@NonNull ConstraintLayout root, @NonNull RoundImageView icon,
      @NonNull TextView count, @NonNull TextView desc, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView type) {
    this.root = root;
    this.icon = icon;
    this.count = count;
    this.desc = desc;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MusicBillboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout root has no container to derive
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicBillboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_more_music_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicBillboardItemBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // ViewBindings.findChildViewById searches below rootView, so an id set on the root itself
      // would not match here.
      RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new MusicBillboardItemBinding((ConstraintLayout) rootView, icon, count, desc, time,
          title, type);
    }
    // getResourceName turns the stored int into a full resource name such as package:id/tv_count,
    // so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
