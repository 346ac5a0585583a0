/*
 * Binds the record screen's layout, exposing a back button, a controller bar, a refresh layout
 * with a record list, and the clear-all, delete, edit, title and time text views as typed fields.
 * Inflation reads activity_record, optionally adds the result to a parent, and hands it to bind.
 * Bind looks up the nine children one by one, in field order. It builds the binding once every
 * lookup succeeds and otherwise throws with the first missing view's resource name. The object
 * holds references only and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout <code>activity_record.xml</code>.
 */
public final class RecordActivityBinding implements ViewBinding {
  /** Root view of this layout. */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout controller;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  @NonNull
  public final TextView clearAllText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topTimeText;

  /**
   * Plain assignment of all ten views; nothing here checks that they belong to one tree.
   */
  public RecordActivityBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView backButton,
      @NonNull LinearLayout controller,
      @NonNull RecyclerView recordList,
      @NonNull SimpleRefreshLayout refreshLayout,
      @NonNull TextView clearAllText,
      @NonNull TextView deleteText,
      @NonNull TextView editText,
      @NonNull TextView titleText,
      @NonNull TextView topTimeText) {
    this.root = root;
    this.backButton = backButton;
    this.controller = controller;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
    this.clearAllText = clearAllText;
    this.deleteText = deleteText;
    this.editText = editText;
    this.titleText = titleText;
    this.topTimeText = topTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /** Inflates a new instance of {@code RecordActivityBinding} from the given layout inflater. */
  @NonNull
  public static RecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, as for an activity's content view, where the root
    // needs no container params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code RecordActivityBinding} from the given layout inflater.
   * Also attach to root if {@code true}.
   */
  @NonNull
  public static RecordActivityBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent, if any, only shapes the root's layout params here; attaching is left to the
    // check below.
    View rootView = inflater.inflate(R.layout.activity_record, root, false);
    if (attachToRoot) {
      // attachToRoot set with a null parent throws at this call, so callers pair true with a real
      // container.
      root.addView(rootView);
    }
    // The root is bound in both cases, so the binding is returned whether or not it was attached.
    return bind(rootView);
  }

  /** Binds an existing instance of {@code RecordActivityBinding} to the given root view. */
  @NonNull
  public static RecordActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id first, so breaking out of this block tells the code below
    // exactly which view was missing, and later views are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.srl_record;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_clear;
      TextView clearAllText = ViewBindings.findChildViewById(rootView, id);
      if (clearAllText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Unlike the other IDs, this one is read from com.folioreader.R, so the title view in
      // activity_record must carry that class's ID value.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_top_time;
      TextView topTimeText = ViewBindings.findChildViewById(rootView, id);
      if (topTimeText == null) {
        break missingId;
      }

      // The root cast happens after all nine lookups; a root that is not a LinearLayout raises
      // ClassCastException, not the missing-view error.
      return new RecordActivityBinding((LinearLayout) rootView, backButton, controller, recordList,
          refreshLayout, clearAllText, deleteText, editText, titleText, topTimeText);
    }
    // For example, if srl_record is absent, the loop of checks stops there, id holds
    // R.id.srl_record, and the thrown message ends with its full resource name, even if later
    // views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
