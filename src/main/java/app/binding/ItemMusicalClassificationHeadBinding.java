/*
 * Gives typed access to the item_musicalclassification_head layout, rooted in a LinearLayout. The
 * inflate methods build the tree and pass its root to bind, which looks up nine required children
 * by id. One of them, the container under layout_playAll, is wrapped by MusicPlayAllBinding.bind,
 * so playAllLayout holds a nested binding rather than a view. A missing child makes bind throw a
 * NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.ExpandableTextView2;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class ItemMusicalClassificationHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView2 expandableDesc;

  /**
   * Nested binding made by MusicPlayAllBinding.bind from the view found under layout_playAll, so
   * this field is not a View.
   */
  @NonNull
  public final MusicPlayAllBinding playAllLayout;

  @NonNull
  public final RoundImageView rivMusicalClassificationHead;

  /**
   * A ViewStub removes itself from its parent when inflated. After that, this field still points
   * at the detached stub rather than at the inflated content.
   */
  @NonNull
  public final ViewStub stubListEmpty;

  @NonNull
  public final AHLinkTextView tvText;

  @NonNull
  public final TextView txtMusicalClassificationHeadETitle;

  @NonNull
  public final TextView txtMusicalClassificationHeadExpand;

  @NonNull
  public final TextView txtMusicalClassificationHeadTime;

  @NonNull
  public final TextView txtMusicalClassificationHeadTitle;

  /**
   * Stores the views and the nested binding as passed, without checks.
   */
  public ItemMusicalClassificationHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView2 expandableDesc, @NonNull MusicPlayAllBinding playAllLayout,
      @NonNull RoundImageView rivMusicalClassificationHead, @NonNull ViewStub stubListEmpty,
      @NonNull AHLinkTextView tvText, @NonNull TextView txtMusicalClassificationHeadETitle,
      @NonNull TextView txtMusicalClassificationHeadExpand,
      @NonNull TextView txtMusicalClassificationHeadTime,
      @NonNull TextView txtMusicalClassificationHeadTitle) {
    this.rootView = rootView;
    this.expandableDesc = expandableDesc;
    this.playAllLayout = playAllLayout;
    this.rivMusicalClassificationHead = rivMusicalClassificationHead;
    this.stubListEmpty = stubListEmpty;
    this.tvText = tvText;
    this.txtMusicalClassificationHeadETitle = txtMusicalClassificationHeadETitle;
    this.txtMusicalClassificationHeadExpand = txtMusicalClassificationHeadExpand;
    this.txtMusicalClassificationHeadTime = txtMusicalClassificationHeadTime;
    this.txtMusicalClassificationHeadTitle = txtMusicalClassificationHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicalClassificationHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicalClassificationHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // The addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.item_musicalclassification_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicalClassificationHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it holds the missing view's id. If
    // stub_list_empty is missing, the message names it and the five lookups after it never run.
    missingId: {
      id = R.id.expandableTextView_desc;
      ExpandableTextView2 expandableDesc = ViewBindings.findChildViewById(rootView, id);
      if (expandableDesc == null) {
        break missingId;
      }

      id = R.id.layout_playAll;
      // Found as a plain View and checked for null before it is handed to
      // MusicPlayAllBinding.bind.
      View layoutPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayAll == null) {
        break missingId;
      }
      // Called only after the null check, so a missing container is still reported through the
      // missingId path. Any exception thrown inside this call propagates as is, not through the
      // message below.
      MusicPlayAllBinding playAllLayout = MusicPlayAllBinding.bind(layoutPlayAll);

      id = R.id.riv_musicalClassification_head;
      RoundImageView rivMusicalClassificationHead = ViewBindings.findChildViewById(rootView, id);
      if (rivMusicalClassificationHead == null) {
        break missingId;
      }

      id = R.id.stub_list_empty;
      ViewStub stubListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stubListEmpty == null) {
        break missingId;
      }

      // This id is taken from a different R class than the other lookups.
      id = com.folioreader.R.id.tv_text;
      AHLinkTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.txt_musicalClassification_head_eTitle;
      TextView txtMusicalClassificationHeadETitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMusicalClassificationHeadETitle == null) {
        break missingId;
      }

      id = R.id.txt_musicalClassification_head_expand;
      TextView txtMusicalClassificationHeadExpand = ViewBindings.findChildViewById(rootView, id);
      if (txtMusicalClassificationHeadExpand == null) {
        break missingId;
      }

      id = R.id.txt_musicalClassification_head_time;
      TextView txtMusicalClassificationHeadTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMusicalClassificationHeadTime == null) {
        break missingId;
      }

      id = R.id.txt_musicalClassification_head_title;
      TextView txtMusicalClassificationHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMusicalClassificationHeadTitle == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout and happens only after all nine lookups
      // succeed.
      return new ItemMusicalClassificationHeadBinding((LinearLayout) rootView, expandableDesc,
          playAllLayout, rivMusicalClassificationHead, stubListEmpty, tvText,
          txtMusicalClassificationHeadETitle, txtMusicalClassificationHeadExpand,
          txtMusicalClassificationHeadTime, txtMusicalClassificationHeadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
