/*
 * Binds the history_item_hot_channel_item layout: a ConstraintLayout root holding a RoundImageView
 * and three TextViews. inflate creates the tree and passes it to bind, which resolves the four
 * children in a fixed order and constructs the binding only when all of them exist. If any child
 * is absent, bind throws a NullPointerException naming that id, so callers never receive a partly
 * filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotChannelItemBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundImageView ivHotChannelPic;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  public HotChannelItemBinding3(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundImageView ivHotChannelPic, @NonNull TextView tvDesc, @NonNull TextView tvLabel,
      @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.ivHotChannelPic = ivHotChannelPic;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HotChannelItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotChannelItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater itself never attaches, so the explicit
    // addView below is the one place the view joins the parent.
    View root = inflater.inflate(R.layout.history_item_hot_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotChannelItemBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first gap. If tv_desc and tv_label were both
    // missing, id would still hold R.id.tv_desc when the block is left, and only that name would
    // appear in the message.
    missingId: {
      id = R.id.iv_hot_channel_pic;
      RoundImageView ivHotChannelPic = ViewBindings.findChildViewById(rootView, R.id.iv_hot_channel_pic);
      if (ivHotChannelPic == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new HotChannelItemBinding3((ConstraintLayout) rootView, ivHotChannelPic, tvDesc,
          tvLabel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
