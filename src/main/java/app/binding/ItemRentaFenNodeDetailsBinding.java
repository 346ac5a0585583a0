/*
 * Binds the item_knowledge_tree_nodelist_details layout to fourteen typed child references plus
 * the root. inflate creates the view tree and calls bind, which looks each child up by id in a
 * fixed order, stops at the first one that is absent, and otherwise passes all of them to the
 * constructor. The resulting object holds only final references, so it stays paired with the tree
 * it was created from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRentaFenNodeDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgImportance;

  @NonNull
  public final ImageView imgLastBrowse;

  @NonNull
  public final ImageView imgLastRead;

  @NonNull
  public final ImageView imgNode;

  /**
   * lineBottom and lineTop are held as plain View, so any view type at those ids is accepted.
   */
  @NonNull
  public final View lineBottom;

  /**
   * Declared as a TextView, so the view with id line_Dotted must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView lineDotted;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final RoundImageView rivCoverImage;

  @NonNull
  public final TextView txtDescribe;

  @NonNull
  public final TextView txtTags;

  @NonNull
  public final TextView txtTimeDesc;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters follow the same order as the lookups in bind, which passes them positionally;
   * reordering one side without the other would silently swap same-typed views such as the four
   * ImageViews.
   */
  public ItemRentaFenNodeDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imgImportance, @NonNull ImageView imgLastBrowse,
      @NonNull ImageView imgLastRead, @NonNull ImageView imgNode, @NonNull View lineBottom,
      @NonNull TextView lineDotted, @NonNull View lineTop, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLine, @NonNull RoundImageView rivCoverImage,
      @NonNull TextView txtDescribe, @NonNull TextView txtTags, @NonNull TextView txtTimeDesc,
      @NonNull TextView txtTitle) {
    this.root = root;
    this.imgImportance = imgImportance;
    this.imgLastBrowse = imgLastBrowse;
    this.imgLastRead = imgLastRead;
    this.imgNode = imgNode;
    this.lineBottom = lineBottom;
    this.lineDotted = lineDotted;
    this.lineTop = lineTop;
    this.llContent = llContent;
    this.llLine = llLine;
    this.rivCoverImage = rivCoverImage;
    this.txtDescribe = txtDescribe;
    this.txtTags = txtTags;
    this.txtTimeDesc = txtTimeDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRentaFenNodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentaFenNodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root that bind casts; attachToParent true
    // must come with a non-null parent.
    View root = inflater.inflate(R.layout.item_knowledge_tree_nodelist_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentaFenNodeDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_importance;
      ImageView imgImportance = ViewBindings.findChildViewById(rootView, id);
      if (imgImportance == null) {
        break missingId;
      }

      id = R.id.img_lastBrowse;
      ImageView imgLastBrowse = ViewBindings.findChildViewById(rootView, id);
      if (imgLastBrowse == null) {
        break missingId;
      }

      id = R.id.img_lastRead;
      ImageView imgLastRead = ViewBindings.findChildViewById(rootView, id);
      if (imgLastRead == null) {
        break missingId;
      }

      id = R.id.img_node;
      ImageView imgNode = ViewBindings.findChildViewById(rootView, id);
      if (imgNode == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // line_Dotted is looked up as a TextView; any other type at that id throws
      // ClassCastException at this assignment rather than reaching the missing-view message.
      id = R.id.line_Dotted;
      TextView lineDotted = ViewBindings.findChildViewById(rootView, id);
      if (lineDotted == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.riv_coverImage;
      RoundImageView rivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (rivCoverImage == null) {
        break missingId;
      }

      id = R.id.txt_describe;
      TextView txtDescribe = ViewBindings.findChildViewById(rootView, id);
      if (txtDescribe == null) {
        break missingId;
      }

      id = R.id.txt_tags;
      TextView txtTags = ViewBindings.findChildViewById(rootView, id);
      if (txtTags == null) {
        break missingId;
      }

      id = R.id.txt_timeDesc;
      TextView txtTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the remaining arguments go in
      // constructor order.
      return new ItemRentaFenNodeDetailsBinding((ConstraintLayout) rootView, imgImportance,
          imgLastBrowse, imgLastRead, imgNode, lineBottom, lineDotted, lineTop, llContent, llLine,
          rivCoverImage, txtDescribe, txtTags, txtTimeDesc, txtTitle);
    }
    // Lookups run top to bottom, so if img_lastRead and txt_tags are both absent, id holds
    // img_lastRead's value when the block is left and only that name is reported; the second gap
    // shows up only once the first view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
