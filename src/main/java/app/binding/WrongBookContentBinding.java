/*
 * Gives typed access to fragment_ws_question_wrong_book_content: a ConstraintLayout root holding
 * an AlphaEffectButton, a FrameLayout, a RecyclerView, a SimpleRefreshLayout and a TextView.
 * inflate creates the tree and passes the root to bind. bind looks up the five ids in a fixed
 * order, and the first that is not found ends the search with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

public final class WrongBookContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnGoToExam must be an AlphaEffectButton or a subclass. Another view type under btn_go_to_exam
   * raises a ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final AlphaEffectButton btnGoToExam;

  @NonNull
  public final FrameLayout flFinish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleRefreshLayout srl;

  @NonNull
  public final TextView tvTest;

  /**
   * The constructor only stores references. bind is the path that ensures they were all found
   * under one root.
   */
  public WrongBookContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaEffectButton btnGoToExam, @NonNull FrameLayout flFinish,
      @NonNull RecyclerView recyclerView, @NonNull SimpleRefreshLayout srl,
      @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.btnGoToExam = btnGoToExam;
    this.flFinish = flFinish;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, and parent only supplies layout
    // params. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ws_question_wrong_book_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookup order matches the constructor's parameter order: btn_go_to_exam, fl_finish,
      // recyclerView, srl, tv_test.
      id = R.id.btn_go_to_exam;
      AlphaEffectButton btnGoToExam = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToExam == null) {
        break missingId;
      }

      id = R.id.fl_finish;
      FrameLayout flFinish = ViewBindings.findChildViewById(rootView, id);
      if (flFinish == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SimpleRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // Example: a layout with every view except tv_test passes four checks and breaks here, so
      // the message names tv_test.
      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups succeed.
      return new WrongBookContentBinding((ConstraintLayout) rootView, btnGoToExam, flFinish,
          recyclerView, srl, tvTest);
    }
    // getResourceName resolves the failed id to a name of the form package:id/entry, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
