/*
 * Holds typed references to the views of the activity_appeal layout: a LinearLayout root, an
 * EditText, a TopbarLayout and two TextViews. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child id in a fixed order and either returns a binding
 * holding all four children or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppealActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etAppealReason;

  @NonNull
  public final TopbarLayout topbarAppeal;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCounter;

  public AppealActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etAppealReason,
      @NonNull TopbarLayout topbarAppeal, @NonNull TextView tvCommit, @NonNull TextView tvCounter) {
    this.rootView = rootView;
    this.etAppealReason = etAppealReason;
    this.topbarAppeal = topbarAppeal;
    this.tvCommit = tvCommit;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppealActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppealActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so the inflater uses parent only to size the root
    // and does not attach it; the addView below does the attaching. A true flag with a null parent
    // fails at that addView.
    View root = inflater.inflate(R.layout.activity_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppealActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. A break out of this labelled block therefore leaves it
    // pointing at the missing view, and the code after the block reports that id.
    missingId: {
      id = R.id.et_appeal_reason;
      EditText etAppealReason = ViewBindings.findChildViewById(rootView, id);
      if (etAppealReason == null) {
        break missingId;
      }

      id = R.id.topbar_appeal;
      TopbarLayout topbarAppeal = ViewBindings.findChildViewById(rootView, id);
      if (topbarAppeal == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppealActivityBinding((LinearLayout) rootView, etAppealReason, topbarAppeal,
          tvCommit, tvCounter);
    }
    // getResourceName returns a name in the package:type/entry form. For example, if tv_commit is
    // absent, the message ends with the package name followed by ":id/tv_commit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
