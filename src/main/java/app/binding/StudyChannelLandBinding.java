/*
 * Wraps the item_study_channel_land layout as a ViewBinding exposing a channel RecyclerView and a
 * title TextView under a LinearLayout root. inflate creates the view tree, optionally attaches it,
 * and hands the root to bind; bind can also be called on an existing root. bind looks up the list
 * first and then the title, and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyChannelLandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerChannel;

  @NonNull
  public final TextView txtTitle;

  public StudyChannelLandBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerChannel,
      @NonNull TextView txtTitle) {
    this.root = root;
    this.recyclerChannel = recyclerChannel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyChannelLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyChannelLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so attaching is done by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_study_channel_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyChannelLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error path names the right view; if
      // recyclerView_channel is absent, the block breaks with that id and txt_title is never
      // looked up.
      id = R.id.recyclerView_channel;
      RecyclerView recyclerChannel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChannel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings here, this layout's root is cast to
      // LinearLayout, and any other root type throws ClassCastException.
      return new StudyChannelLandBinding((LinearLayout) rootView, recyclerChannel, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
