/*
 * Gives typed access to the item_ghn_recommend_a layout, a ConstraintLayout with a cover image and
 * four text views for author, column, time and title. inflate creates the tree, either detached or
 * added to a parent, and passes the root to bind, which resolves the five children in a fixed
 * order and builds the binding only once all are found. A binding does not change after it is
 * made: every view is a public final field set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class RecommendItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtColumn;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  public RecommendItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCover,
      @NonNull TextView txtAuthor, @NonNull TextView txtColumn, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.txtAuthor = txtAuthor;
    this.txtColumn = txtColumn;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that fit parent, while
    // addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.item_ghn_recommend_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    // Lookup order decides which id a failure reports: with txt_author and txt_time both absent,
    // img_cover is found, then txt_author comes back null, so the message names txt_author and the
    // later ids are never searched.
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txt_column;
      TextView txtColumn = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (txtColumn == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // five children were found.
      return new RecommendItemBinding((ConstraintLayout) rootView, imgCover, txtAuthor, txtColumn,
          txtTime, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
