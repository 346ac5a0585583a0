/*
 * Binds a note card screen: a finish button inside a FrameLayout, plus an included card layout
 * that gets its own nested binding. bind finds the button and the frame by id, then finds the
 * include's root view and builds a LadderCardBinding from it, so that card's views are reached
 * through layoutNote. A missing id at this level throws a NullPointerException with the id's name;
 * otherwise the four parts are stored and getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderNoteCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AlphaEffectButton btnFinish;

  @NonNull
  public final FrameLayout flFinish;

  /**
   * A nested binding rather than a view; its root is the view with id layout_note.
   */
  @NonNull
  public final LadderCardBinding layoutNote;

  public LadderNoteCardBinding(@NonNull ConstraintLayout root,
      @NonNull AlphaEffectButton btnFinish, @NonNull FrameLayout flFinish,
      @NonNull LadderCardBinding layoutNote) {
    this.root = root;
    this.btnFinish = btnFinish;
    this.flFinish = flFinish;
    this.layoutNote = layoutNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderNoteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderNoteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates this screen's layout with attachToRoot false; the included card comes in as part of
    // it and is bound in bind.
    View root = inflater.inflate(R.layout.fragment_ws_ladder_note_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderNoteCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_finish;
      AlphaEffectButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.fl_finish;
      FrameLayout flFinish = ViewBindings.findChildViewById(rootView, id);
      if (flFinish == null) {
        break missingId;
      }

      id = R.id.layout_note;
      // Looked up as a plain View, because it is only used as the root to bind the included layout
      // against.
      View layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }
      // Built here, before this binding exists, so the outer binding is only made once the nested
      // one has been created.
      LadderCardBinding binding_layoutNote = LadderCardBinding.bind(layoutNote);

      // The root must be a ConstraintLayout or the cast throws.
      return new LadderNoteCardBinding((ConstraintLayout) rootView, btnFinish, flFinish,
          binding_layoutNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
