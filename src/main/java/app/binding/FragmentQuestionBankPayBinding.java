/*
 * Holds typed references to the views of the fragment_question_bank_pay layout: a background
 * image, a buy button, close and title views, a content frame, a list and a top view. Both inflate
 * overloads route into bind. bind resolves seven children by id in a fixed order and builds the
 * binding only when every one is present. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

@SuppressWarnings("all")
public final class FragmentQuestionBankPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final AlphaEffectButton btnBuy;

  @NonNull
  public final View close;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final View imgTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View top;

  public FragmentQuestionBankPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView background, @NonNull AlphaEffectButton btnBuy, @NonNull View close,
      @NonNull FrameLayout flContent, @NonNull View imgTitle, @NonNull RecyclerView recyclerview,
      @NonNull View top) {
    this.rootView = rootView;
    this.background = background;
    this.btnBuy = btnBuy;
    this.close = close;
    this.flContent = flContent;
    this.imgTitle = imgTitle;
    this.recyclerview = recyclerview;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBankPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBankPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false makes inflate return this layout's root
    // instead of the parent.
    View root = inflater.inflate(R.layout.fragment_question_bank_pay, parent, false);
    // Attaching happens here rather than in inflate, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBankPayBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The labeled block gives every failed lookup one exit. The success path returns from inside
    // it, so reaching the code after it means some view was not found.
    missingId: {
      id = R.id.background;
      ImageFilterView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      AlphaEffectButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_title;
      View imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // This id is read from a library R class rather than the app's own, so the layout's top view
      // must carry that id for the lookup to succeed.
      id = com.lihang.R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException before any
      // binding is returned.
      return new FragmentQuestionBankPayBinding((ConstraintLayout) rootView, background, btnBuy,
          close, flContent, imgTitle, recyclerview, top);
    }
    // getResourceName turns the integer id into package:type/entry text, so the exception message
    // names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
