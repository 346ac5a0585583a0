package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

/**
 * Holds item_ladder_tab_group_title: a group title with its subtitle.
 */
public final class ItemLadderTabGroupTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  private ItemLadderTabGroupTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.title = title;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLadderTabGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLadderTabGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ladder_tab_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing is named in the exception. */
  @NonNull
  public static ItemLadderTabGroupTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new ItemLadderTabGroupTitleBinding((ConstraintLayout) rootView, title, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
