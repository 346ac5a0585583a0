/*
 * Binds the medal wall title row, a LinearLayout with stage name and stage number text views. bind
 * looks up txt_stage_name then txt_stage_num and throws, naming the first absent id, before any
 * binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MedalWallTitleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found under the id txt_stage_name; the field uses a tv prefix, so searching layouts for
   * tv_stage_name will not find it.
   */
  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final TextView tvStageNum;

  public MedalWallTitleItemBinding(@NonNull LinearLayout root, @NonNull TextView tvStageName,
      @NonNull TextView tvStageNum) {
    this.root = root;
    this.tvStageName = tvStageName;
    this.tvStageNum = tvStageNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MedalWallTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; the caller is responsible for adding getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalWallTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medal_wall_title, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalWallTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both ids were absent, id would still hold txt_stage_name at the break, so only that one
      // appears in the message.
      id = R.id.txt_stage_name;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.txt_stage_num;
      TextView tvStageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStageNum == null) {
        break missingId;
      }

      return new MedalWallTitleItemBinding((LinearLayout) rootView, tvStageName, tvStageNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
