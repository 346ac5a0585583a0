/*
 * Binds item_knowledge_tree_nodelist_summary, a ConstraintLayout holding four images, top and
 * bottom line views, a dotted line, content and line containers, and title, description, tags and
 * time-description texts. bind looks up these thirteen children in a fixed order using
 * com.brimemex.dls.marble.R ids and throws on the first missing one. The inflate overloads build
 * the layout and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is a descendant of rootView set once by the constructor; through bind, none of them
 * is null.
 */
public final class RentaFenNodeSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView importanceImage;

  @NonNull
  public final ImageView lastBrowseImage;

  @NonNull
  public final ImageView lastReadImage;

  @NonNull
  public final ImageView nodeImage;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView dottedLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView tagsText;

  @NonNull
  public final TextView timeDescText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor only assigns; the order of its parameters matches the order in which bind
   * finds the views.
   */
  public RentaFenNodeSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView importanceImage, @NonNull ImageView lastBrowseImage,
      @NonNull ImageView lastReadImage, @NonNull ImageView nodeImage, @NonNull View bottomLine,
      @NonNull TextView dottedLine, @NonNull View topLine, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout lineLayout, @NonNull TextView describeText, @NonNull TextView tagsText,
      @NonNull TextView timeDescText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.importanceImage = importanceImage;
    this.lastBrowseImage = lastBrowseImage;
    this.lastReadImage = lastReadImage;
    this.nodeImage = nodeImage;
    this.bottomLine = bottomLine;
    this.dottedLine = dottedLine;
    this.topLine = topLine;
    this.contentLayout = contentLayout;
    this.lineLayout = lineLayout;
    this.describeText = describeText;
    this.tagsText = tagsText;
    this.timeDescText = timeDescText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentaFenNodeSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentaFenNodeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent, while
    // keeping the returned view as the layout root.
    View root = inflater.inflate(R.layout.item_knowledge_tree_nodelist_summary, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four image lookups come first, then the three line views, the two containers and the four
   * texts. The first null ends the search.
   */
  @NonNull
  public static RentaFenNodeSummaryBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.img_importance;
      ImageView importanceImage = ViewBindings.findChildViewById(rootView, id);
      if (importanceImage == null) {
        break missingId;
      }

      id = R.id.img_lastBrowse;
      ImageView lastBrowseImage = ViewBindings.findChildViewById(rootView, id);
      if (lastBrowseImage == null) {
        break missingId;
      }

      id = R.id.img_lastRead;
      ImageView lastReadImage = ViewBindings.findChildViewById(rootView, id);
      if (lastReadImage == null) {
        break missingId;
      }

      id = R.id.img_node;
      ImageView nodeImage = ViewBindings.findChildViewById(rootView, id);
      if (nodeImage == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // line_Dotted is read as a TextView, while line_top and line_bottom are plain Views. The
      // layout must therefore use a TextView or a subclass for the dotted line, or the implicit
      // cast throws ClassCastException.
      id = R.id.line_Dotted;
      TextView dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.line_top;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // ll_line and ll_content are both narrowed to LinearLayout, so each must be a LinearLayout
      // or subclass in the layout.
      id = R.id.ll_line;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.txt_describe;
      TextView describeText = ViewBindings.findChildViewById(rootView, id);
      if (describeText == null) {
        break missingId;
      }

      id = R.id.txt_tags;
      TextView tagsText = ViewBindings.findChildViewById(rootView, id);
      if (tagsText == null) {
        break missingId;
      }

      id = R.id.txt_timeDesc;
      TextView timeDescText = ViewBindings.findChildViewById(rootView, id);
      if (timeDescText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new RentaFenNodeSummaryBinding((ConstraintLayout) rootView, importanceImage,
          lastBrowseImage, lastReadImage, nodeImage, bottomLine, dottedLine, topLine, contentLayout,
          lineLayout, describeText, tagsText, timeDescText, titleText);
    }
    // If all lookups through txt_tags succeed and txt_timeDesc fails, id holds txt_timeDesc here,
    // and getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
