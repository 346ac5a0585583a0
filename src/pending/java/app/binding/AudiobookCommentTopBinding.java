package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

/**
 * Views of layout_audiobook_comment_top. txt_view_more is the only required child.
 */
public final class AudiobookCommentTopBinding implements w7.b_2 {
  @d.o0_2
  public final FrameLayout rootView;

  @d.o0_2
  public final TextView txtViewMore;

  public AudiobookCommentTopBinding(@d.o0_2 FrameLayout rootView,
      @d.o0_2 TextView txtViewMore) {
    this.rootView = rootView;
    this.txtViewMore = txtViewMore;
  }

  @Override
  @d.o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @d.o0_2
  public static AudiobookCommentTopBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static AudiobookCommentTopBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always this layout's root, which bind then
    // casts to FrameLayout.
    View root = inflater.inflate(R.layout.layout_audiobook_comment_top, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static AudiobookCommentTopBinding bind(@d.o0_2 View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.txt_view_more;
      TextView txtViewMore = w7.c_2.a(rootView, id);
      if (txtViewMore == null) {
        break missingId;
      }

      return new AudiobookCommentTopBinding((FrameLayout) rootView, txtViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
