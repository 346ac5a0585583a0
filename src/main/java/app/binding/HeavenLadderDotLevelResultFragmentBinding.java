/*
 * Binds the fragment_heaven_ladder_dot_level_result layout. It holds a RecyclerView of results, a
 * next row made of an icon, a text and a view, plus a line view and a bottom view, under a
 * ConstraintLayout root. bind resolves each child by id in declared order and also exposes the
 * root as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeavenLadderDotLevelResultFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView dotLevelList;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View nextView;

  public HeavenLadderDotLevelResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView nextIcon, @NonNull View lineView, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView dotLevelList, @NonNull TextView nextText, @NonNull View bottomView,
      @NonNull View nextView) {
    this.rootView = rootView;
    this.nextIcon = nextIcon;
    this.lineView = lineView;
    this.contentLayout = contentLayout;
    this.dotLevelList = dotLevelList;
    this.nextText = nextText;
    this.bottomView = bottomView;
    this.nextView = nextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeavenLadderDotLevelResultFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeavenLadderDotLevelResultFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a non-null parent only sets layout parameters. Attaching happens
    // below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_heaven_ladder_dot_level_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeavenLadderDotLevelResultFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Six ids are looked up in order, with the root cast placed between them. The cast does not
    // touch id, and each lookup sets id right before its check. So if rv_dot_level_result is
    // missing, the message names rv_dot_level_result and not the earlier line id.
    missingId: {
      id = R.id.iv_next;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      // The line id comes from com.folioreader.R rather than the app's R, so the layout's line
      // view must carry that id.
      id = com.folioreader.R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a looked-up child, so it cannot trigger the
      // missing-view exception. A non-ConstraintLayout root fails here with ClassCastException
      // before the list lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_dot_level_result;
      RecyclerView dotLevelList = ViewBindings.findChildViewById(rootView, id);
      if (dotLevelList == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.v_next;
      View nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      // The first and fourth constructor arguments are the same object, because contentLayout was
      // cast from rootView.
      return new HeavenLadderDotLevelResultFragmentBinding((ConstraintLayout) rootView, nextIcon,
          lineView, contentLayout, dotLevelList, nextText, bottomView, nextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
