package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Holds the views of the card_square_topic_posts_title layout, looked up once in bind.
 */
public final class TopicPostsTitleBinding implements b_2 {
  @o0_2
  public final ConstraintLayout root;

  @o0_2
  public final View background;

  @o0_2
  public final ImageView enterImage;

  @o0_2
  public final RoundImageView cover;

  @o0_2
  public final TextView summary;

  @o0_2
  public final TextView title;

  public TopicPostsTitleBinding(@o0_2 ConstraintLayout root, @o0_2 View background,
      @o0_2 ImageView enterImage, @o0_2 RoundImageView cover, @o0_2 TextView summary,
      @o0_2 TextView title) {
    this.root = root;
    this.background = background;
    this.enterImage = enterImage;
    this.cover = cover;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @o0_2
  public static TopicPostsTitleBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to the parent afterwards. attachToParent true with a
   * null parent fails in addView.
   */
  @o0_2
  public static TopicPostsTitleBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_square_topic_posts_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five ids are checked in field order. The first one not found is named in the
   * NullPointerException, even if later ones are missing too.
   */
  @o0_2
  public static TopicPostsTitleBinding bind(@o0_2 View rootView) {
    // The id of the first child view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.bg;
      View background = c_2.a(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.img_enter;
      ImageView enterImage = (ImageView) c_2.a(rootView, id);
      if (enterImage == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView cover = (RoundImageView) c_2.a(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = (TextView) c_2.a(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // This id comes from com.folioreader.R rather than the app's R. The title view in the layout
      // must carry that same id, or the lookup returns null.
      id = com.folioreader.R.id.tv_title;
      TextView title = (TextView) c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Its cast runs only after every child is found.
      return new TopicPostsTitleBinding((ConstraintLayout) rootView, background, enterImage, cover,
          summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
