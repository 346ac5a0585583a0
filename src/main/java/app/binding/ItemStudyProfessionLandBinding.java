/*
 * Binds the item_study_profession_land layout: a LinearLayout root holding one horizontal refresh
 * layout, one RecyclerView, a title text and a view-more text. It follows the same flow as the
 * other bindings. Both inflate overloads inflate the layout and call bind, and bind looks up four
 * ids in order. It returns an instance when all are found and throws a NullPointerException naming
 * the first missing id otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.refreshHorizontal.SimpleHorizontalRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStudyProfessionLandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view under id hrl, of the imported SimpleHorizontalRefreshLayout type; the view in the
   * layout must be that class for the assignment to hold.
   */
  @NonNull
  public final SimpleHorizontalRefreshLayout refreshLayout;

  /**
   * The RecyclerView under id recyclerView; adapter and layout manager are left to the code
   * holding this binding.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewMoreText;

  /**
   * titleText and viewMoreText share the type TextView and are matched by position, so their order
   * in a call must not be swapped.
   */
  public ItemStudyProfessionLandBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleHorizontalRefreshLayout refreshLayout, @NonNull RecyclerView list,
      @NonNull TextView titleText, @NonNull TextView viewMoreText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.list = list;
    this.titleText = titleText;
    this.viewMoreText = viewMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyProfessionLandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root, so its layout_ attributes are lost
    // until the caller adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyProfessionLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout-param creation here because attachToRoot is false; attaching is
    // done below on request.
    View root = inflater.inflate(R.layout.item_study_profession_land, parent, false);
    // If this flag is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyProfessionLandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The lookups run hrl, recyclerView, txt_title, txt_view_more; a missing hrl ends the block at
    // once, and hrl is then reported without the other three being checked.
    missingId: {
      id = R.id.hrl;
      SimpleHorizontalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_view_more;
      TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemStudyProfessionLandBinding((LinearLayout) rootView, refreshLayout, list,
          titleText, viewMoreText);
    }
    // Resolves the int id left by the break into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
