/*
 * Wraps the view tree inflated from layout_book_read_print_copy_bottom in an object whose final
 * fields hold its LinearLayout root and three required children. Both inflate overloads build the
 * tree unattached and then pass it to bind. bind looks up each child by id and either builds the
 * binding or throws, naming the first id it could not find. The same root object is stored twice,
 * as rootView and as rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookReadPrintCopyBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox chAddMark;

  @NonNull
  public final ImageView imPrintIndexs;

  @NonNull
  public final LinearLayout linAddMark;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child with this id.
   */
  @NonNull
  public final LinearLayout rootContainer;

  public BookReadPrintCopyBottomBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chAddMark, @NonNull ImageView imPrintIndexs,
      @NonNull LinearLayout linAddMark, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.chAddMark = chAddMark;
    this.imPrintIndexs = imPrintIndexs;
    this.linAddMark = linAddMark;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookReadPrintCopyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookReadPrintCopyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. Attaching
    // is done by the addView call below. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_book_read_print_copy_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookReadPrintCopyBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.ch_add_mark;
      CheckBox chAddMark = ViewBindings.findChildViewById(rootView, id);
      if (chAddMark == null) {
        break missingId;
      }

      id = R.id.im_print_indexs;
      ImageView imPrintIndexs = ViewBindings.findChildViewById(rootView, id);
      if (imPrintIndexs == null) {
        break missingId;
      }

      id = R.id.lin_add_mark;
      LinearLayout linAddMark = ViewBindings.findChildViewById(rootView, id);
      if (linAddMark == null) {
        break missingId;
      }

      // This cast, and the one in the constructor call, throw ClassCastException if the view
      // passed to bind is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new BookReadPrintCopyBottomBinding((LinearLayout) rootView, chAddMark, imPrintIndexs,
          linAddMark, rootContainer);
    }
    // id still holds the constant from the lookup that failed. getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
