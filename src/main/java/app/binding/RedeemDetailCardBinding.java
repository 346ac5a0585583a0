/*
 * Inflates the redeem detail card item and binds a privilege RecyclerView plus subtitle and title
 * TextViews onto a LinearLayout root. bind runs its lookups in the order privilege list, subtitle,
 * title, so when two views are missing the error names the earlier one. Any missing child stops
 * construction with a NullPointerException. A root that is not a LinearLayout fails the cast
 * instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RedeemDetailCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView privilegeList;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public RedeemDetailCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView privilegeList, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.privilegeList = privilegeList;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_redeem_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_sub_title is absent, the break leaves id equal to R.id.tv_sub_title, and the
    // message reads "Missing required view with ID: " followed by that resource's full name.
    missingId: {
      id = R.id.rv_privilege_list;
      RecyclerView privilegeList = ViewBindings.findChildViewById(rootView, id);
      if (privilegeList == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Unlike the other two ids, the title id resolves through com.folioreader.R.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RedeemDetailCardBinding((LinearLayout) rootView, privilegeList, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
