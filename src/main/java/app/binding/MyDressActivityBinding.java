/*
 * Exposes the views of the activity_common_my_dress layout, a ConstraintLayout root, as typed
 * fields: image, frame and linear layout views, a plain View, text views, a RecyclerView and a
 * UserAvatarView. inflate turns the layout into a view tree and passes it to bind. bind finds
 * twelve children by id in a fixed order and returns a binding only when all are present;
 * otherwise it throws, naming the first id that was not found. The fields are final, so one
 * instance stays tied to one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyDressActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgHeader;

  /**
   * Typed as plain View, so bind accepts any view class under bg_info.
   */
  @NonNull
  public final View bgInfo;

  @NonNull
  public final FrameLayout bottomBar;

  /**
   * btnAction is a TextView and btnBack an ImageView; bind casts to these types, so changing the
   * widget class of either id in the layout must be matched here.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView btnBack;

  /**
   * emptyView and ivEmpty are both required; bind throws if either is absent from the layout,
   * whatever the screen shows later.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvDressList;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvDurationTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UserAvatarView uavPreview;

  /**
   * Takes the views in field order; bind passes them by position, and several share a type, so
   * swapping two arguments of the same type would still compile.
   */
  public MyDressActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgHeader,
      @NonNull View bgInfo, @NonNull FrameLayout bottomBar, @NonNull TextView btnAction,
      @NonNull ImageView btnBack, @NonNull LinearLayout emptyView, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvDressList, @NonNull LinearLayout topBar,
      @NonNull TextView tvDurationTime, @NonNull TextView tvName,
      @NonNull UserAvatarView uavPreview) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.bgInfo = bgInfo;
    this.bottomBar = bottomBar;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.rvDressList = rvDressList;
    this.topBar = topBar;
    this.tvDurationTime = tvDurationTime;
    this.tvName = tvName;
    this.uavPreview = uavPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied as layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attachToRoot false keeps the returned view as the
    // layout root; attaching with addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_my_dress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; if empty_view and uav_preview are both missing, only empty_view is
   * reported, since it is checked sixth and uav_preview last.
   */
  @NonNull
  public static MyDressActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bg_header;
      ImageView bgHeader = ViewBindings.findChildViewById(rootView, R.id.bg_header);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.bg_info;
      View bgInfo = ViewBindings.findChildViewById(rootView, R.id.bg_info);
      if (bgInfo == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, R.id.btn_action);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_dress_list;
      RecyclerView rvDressList = ViewBindings.findChildViewById(rootView, R.id.rv_dress_list);
      if (rvDressList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_duration_time;
      TextView tvDurationTime = ViewBindings.findChildViewById(rootView, R.id.tv_duration_time);
      if (tvDurationTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.uav_preview;
      // The lookup relies only on the id, so the custom UserAvatarView needs nothing beyond
      // uav_preview being set in the layout; another class under that id throws ClassCastException
      // here.
      UserAvatarView uavPreview = ViewBindings.findChildViewById(rootView, R.id.uav_preview);
      if (uavPreview == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new MyDressActivityBinding((ConstraintLayout) rootView, bgHeader, bgInfo, bottomBar,
          btnAction, btnBack, emptyView, ivEmpty, rvDressList, topBar, tvDurationTime, tvName,
          uavPreview);
    }
    // id still holds the lookup that failed, so the message carries that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
