/*
 * Inflates and binds a painter list layout holding a header image, name, time and painter index
 * text, a row container, a custom arrow text group, separator lines, a click area, an empty-state
 * image and a ConstraintLayout Group. Both inflate overloads pass the inflated view to bind, which
 * checks all twelve required children in a fixed order. The first one not found ends the checks
 * and is named in the exception; otherwise the constructor receives every view. The binding's
 * fields are set once and never changed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.fineArts.ArrowTextViewGroup;

/**
 * Groups the list layout's views under one object so callers reach them by field rather than by
 * id.
 */
public final class FineArtsPainterListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Group is a helper that refers to other views in the same layout rather than
   * containing them; it still has its own id and is looked up like any view.
   */
  @NonNull
  public final Group groupIsNull;

  @NonNull
  public final ImageView imHead;

  @NonNull
  public final LinearLayout linPainter;

  @NonNull
  public final View painterLine;

  @NonNull
  public final ArrowTextViewGroup textViewGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaintName;

  @NonNull
  public final TextView tvPainterIndex;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView viewArticleIsNull;

  @NonNull
  public final View viewClickPainterIndex;

  @NonNull
  public final View viewPainterLine;

  /**
   * Stores the thirteen references as passed, with no checks; bind is what verifies them first.
   */
  public FineArtsPainterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupIsNull, @NonNull ImageView imHead, @NonNull LinearLayout linPainter,
      @NonNull View painterLine, @NonNull ArrowTextViewGroup textViewGroup,
      @NonNull TextView tvName, @NonNull TextView tvPaintName, @NonNull TextView tvPainterIndex,
      @NonNull TextView tvTime, @NonNull ImageView viewArticleIsNull,
      @NonNull View viewClickPainterIndex, @NonNull View viewPainterLine) {
    this.root = rootView;
    this.groupIsNull = groupIsNull;
    this.imHead = imHead;
    this.linPainter = linPainter;
    this.painterLine = painterLine;
    this.textViewGroup = textViewGroup;
    this.tvName = tvName;
    this.tvPaintName = tvPaintName;
    this.tvPainterIndex = tvPainterIndex;
    this.tvTime = tvTime;
    this.viewArticleIsNull = viewArticleIsNull;
    this.viewClickPainterIndex = viewClickPainterIndex;
    this.viewPainterLine = viewPainterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FineArtsPainterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FineArtsPainterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to the parent
    // without adding it to the parent.
    View root = inflater.inflate(R.layout.list_fine_arts_painter, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FineArtsPainterListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The twelve lookups run top to bottom and id is set before each one; if im_head is found but
    // lin_painter is not, the block is left with id equal to R.id.lin_painter, and no later view
    // is searched.
    missingId: {
      id = R.id.group_is_null;
      Group groupIsNull = ViewBindings.findChildViewById(rootView, id);
      if (groupIsNull == null) {
        break missingId;
      }

      id = R.id.im_head;
      ImageView imHead = ViewBindings.findChildViewById(rootView, id);
      if (imHead == null) {
        break missingId;
      }

      id = R.id.lin_painter;
      LinearLayout linPainter = ViewBindings.findChildViewById(rootView, id);
      if (linPainter == null) {
        break missingId;
      }

      id = R.id.painter_line;
      View painterLine = ViewBindings.findChildViewById(rootView, id);
      if (painterLine == null) {
        break missingId;
      }

      id = R.id.text_view_group;
      ArrowTextViewGroup textViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_paint_name;
      TextView tvPaintName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintName == null) {
        break missingId;
      }

      id = R.id.tv_painter_index;
      TextView tvPainterIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPainterIndex == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_article_is_null;
      ImageView viewArticleIsNull = ViewBindings.findChildViewById(rootView, id);
      if (viewArticleIsNull == null) {
        break missingId;
      }

      id = R.id.view_click_painter_index;
      View viewClickPainterIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewClickPainterIndex == null) {
        break missingId;
      }

      id = R.id.view_painter_line;
      View viewPainterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPainterLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast requires the layout's root
      // to be a ConstraintLayout.
      return new FineArtsPainterListBinding((ConstraintLayout) rootView, groupIsNull, imHead,
          linPainter, painterLine, textViewGroup, tvName, tvPaintName, tvPainterIndex, tvTime,
          viewArticleIsNull, viewClickPainterIndex, viewPainterLine);
    }
    // The readable resource name makes the message point at the exact view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
