package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import d.o0_2;
import d.q0_2;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.RoundRectLayout;
import w7.b_2;
import w7.c_2;

/**
 * Holds the item_person_circle layout. root and layout are the same RoundRectLayout instance.
 */
public final class PersonCircleItemBinding implements b_2 {
  @o0_2
  public final RoundRectLayout root;

  @o0_2
  public final RoundImageView cover;

  @o0_2
  public final RoundRectLayout layout;

  @o0_2
  public final TextView memberCount;

  @o0_2
  public final TextView memberSuffix;

  @o0_2
  public final TextView post;

  @o0_2
  public final TextView postSuffix;

  @o0_2
  public final TextView title;

  @o0_2
  public final View divider;

  public PersonCircleItemBinding(@o0_2 RoundRectLayout root, @o0_2 RoundImageView cover,
      @o0_2 RoundRectLayout layout, @o0_2 TextView memberCount,
      @o0_2 TextView memberSuffix, @o0_2 TextView post, @o0_2 TextView postSuffix,
      @o0_2 TextView title, @o0_2 View divider) {
    this.root = root;
    this.cover = cover;
    this.layout = layout;
    this.memberCount = memberCount;
    this.memberSuffix = memberSuffix;
    this.post = post;
    this.postSuffix = postSuffix;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @o0_2
  public RoundRectLayout getRoot() {
    return root;
  }

  @o0_2
  public static PersonCircleItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds to the parent only when asked. A null parent with
   * attachToParent true fails in addView.
   */
  @o0_2
  public static PersonCircleItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_person_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is cover, then the root cast, then five children. The first null lookup is named in the
   * exception.
   */
  @o0_2
  public static PersonCircleItemBinding bind(@o0_2 View rootView) {
    // The id of the first child view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.riv_cover;
      RoundImageView cover = (RoundImageView) c_2.a(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The root itself serves as layout, without a lookup. Because this cast comes after the
      // cover check, a missing cover is reported before a wrong root type.
      RoundRectLayout layout = (RoundRectLayout) rootView;

      id = R.id.tv_member;
      TextView memberCount = (TextView) c_2.a(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.tv_member_suffix;
      TextView memberSuffix = (TextView) c_2.a(rootView, id);
      if (memberSuffix == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView post = (TextView) c_2.a(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.tv_post_suffix;
      TextView postSuffix = (TextView) c_2.a(rootView, id);
      if (postSuffix == null) {
        break missingId;
      }

      // This id is taken from com.folioreader.R, not the app's R. The layout's title view must use
      // it.
      id = com.folioreader.R.id.tv_title;
      TextView title = (TextView) c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type with this id satisfies it.
      id = R.id.view_divider;
      View divider = c_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // layout is passed twice, filling both root and the layout field with the same object.
      return new PersonCircleItemBinding(layout, cover, layout, memberCount,
          memberSuffix, post, postSuffix, title, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
