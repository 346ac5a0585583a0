/*
 * Gives typed access to the item_community_content_text layout, whose ConstraintLayout root holds
 * four required children: a Barrier, an ImageView, an AHLinkTextView and a TextView. inflate
 * creates the view tree and hands it to bind. bind checks the children one by one, in a fixed
 * order, against ids recorded before each lookup. The first missing child aborts the labelled
 * block and is named in the exception, so no partial binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class CommunityContentTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imgUl;

  @NonNull
  public final AHLinkTextView tvContent;

  @NonNull
  public final TextView tvOl;

  public CommunityContentTextBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull ImageView imgUl, @NonNull AHLinkTextView tvContent, @NonNull TextView tvOl) {
    this.root = root;
    this.barrier = barrier;
    this.imgUl = imgUl;
    this.tvContent = tvContent;
    this.tvOl = tvOl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommunityContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so it returns the inflated root, not parent; the
    // manual addView then honours the caller's flag, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_community_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityContentTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The Barrier is a constraint helper, but it is still required as a child here, so removing
      // it from the layout makes bind throw.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.img_ul;
      ImageView imgUl = ViewBindings.findChildViewById(rootView, id);
      if (imgUl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The lookup's generic result is cast on assignment, so a view with id tv_content that is
      // not an AHLinkTextView throws ClassCastException instead of being reported as missing.
      AHLinkTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ol;
      TextView tvOl = ViewBindings.findChildViewById(rootView, id);
      if (tvOl == null) {
        break missingId;
      }

      return new CommunityContentTextBinding((ConstraintLayout) rootView, barrier, imgUl,
          tvContent, tvOl);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_ol yields a message
    // ending in id/tv_ol; an id unknown to the resources would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
