/*
 * Binds the fragment_level_finish layout to typed fields. The ConstraintLayout root holds four
 * plain Views, a PressEffectButton, a LinearLayout, a RecyclerView and a TextView. inflate creates
 * the tree and passes the inflated root to bind. bind looks up each of the eight required children
 * in declaration order, and only when every one is present does it build the binding. Otherwise it
 * throws a NullPointerException with the resource name of the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LevelFinishFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * background, backgroundHead, backgroundPoints and boundary are typed as plain View, so a view
   * of any class with these ids passes the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final View backgroundHead;

  @NonNull
  public final View backgroundPoints;

  @NonNull
  public final View boundary;

  /**
   * PressEffectButton is an app class. The lookup result is cast to it when assigned in bind, so a
   * different view class under btn_start fails with ClassCastException.
   */
  @NonNull
  public final PressEffectButton btnStart;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvLevelComplete;

  public LevelFinishFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull View backgroundHead, @NonNull View backgroundPoints,
      @NonNull View boundary, @NonNull PressEffectButton btnStart, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvLevelComplete) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundHead = backgroundHead;
    this.backgroundPoints = backgroundPoints;
    this.boundary = boundary;
    this.btnStart = btnStart;
    this.llTop = llTop;
    this.recyclerview = recyclerview;
    this.tvLevelComplete = tvLevelComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelFinishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelFinishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, and bind needs that root. parent is used
    // here only for layout params.
    View root = inflater.inflate(R.layout.fragment_level_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelFinishFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are eight lookups in declaration order. When all are present the block ends at the
    // return; otherwise the id of the first absent view survives the break. For example, if only
    // btn_start is missing, background through boundary are found, id holds R.id.btn_start, and
    // ll_top, recyclerview and tv_level_complete are never looked up.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_head;
      View backgroundHead = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHead == null) {
        break missingId;
      }

      id = R.id.background_points;
      View backgroundPoints = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPoints == null) {
        break missingId;
      }

      id = R.id.boundary;
      View boundary = ViewBindings.findChildViewById(rootView, id);
      if (boundary == null) {
        break missingId;
      }

      id = R.id.btn_start;
      PressEffectButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_level_complete;
      TextView tvLevelComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelComplete == null) {
        break missingId;
      }

      return new LevelFinishFragmentBinding((ConstraintLayout) rootView, background, backgroundHead,
          backgroundPoints, boundary, btnStart, llTop, recyclerview, tvLevelComplete);
    }
    // This is reached only through a break. It turns id into a resource name so that the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
