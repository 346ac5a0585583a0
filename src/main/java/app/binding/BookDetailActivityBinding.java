/*
 * Binds the activity_book_detail layout, whose root must be a DrawerLayout. Both inflate overloads
 * inflate the tree and pass its root to bind. bind resolves thirteen child views by id in a fixed
 * order and stops at the first absent one, throwing a NullPointerException that carries its
 * resource name. Otherwise it returns an object holding the root and every resolved view as final
 * fields. The root is stored twice, as root and as rootDrawer, so both fields name the same
 * DrawerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class BookDetailActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as rootDrawer.
   */
  @NonNull
  public final DrawerLayout root;

  @NonNull
  public final View buttomVerticalDivider;

  @NonNull
  public final ConstraintLayout copyrightTip;

  /**
   * Not a child lookup: bind fills it from the cast of rootView itself.
   */
  @NonNull
  public final DrawerLayout rootDrawer;

  @NonNull
  public final ImageView favorIcon;

  @NonNull
  public final LinearLayout favorLayout;

  @NonNull
  public final FrameLayout startReadLayout;

  @NonNull
  public final RelativeLayout bookLayout;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final RecyclerView catalogueList;

  @NonNull
  public final TopbarLayout topBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView favorText;

  @NonNull
  public final TextView readTipText;

  @NonNull
  public final TextView startReadText;

  /**
   * Stores the references as given without checking them; bind is the path that ensures each one
   * was found.
   */
  public BookDetailActivityBinding(@NonNull DrawerLayout root,
      @NonNull View buttomVerticalDivider, @NonNull ConstraintLayout copyrightTip,
      @NonNull DrawerLayout rootDrawer, @NonNull ImageView favorIcon,
      @NonNull LinearLayout favorLayout, @NonNull FrameLayout startReadLayout,
      @NonNull RelativeLayout bookLayout, @NonNull RecyclerView bookList,
      @NonNull RecyclerView catalogueList, @NonNull TopbarLayout topBar,
      @NonNull TextView titleText, @NonNull TextView favorText, @NonNull TextView readTipText,
      @NonNull TextView startReadText) {
    this.root = root;
    this.buttomVerticalDivider = buttomVerticalDivider;
    this.copyrightTip = copyrightTip;
    this.rootDrawer = rootDrawer;
    this.favorIcon = favorIcon;
    this.favorLayout = favorLayout;
    this.startReadLayout = startReadLayout;
    this.bookLayout = bookLayout;
    this.bookList = bookList;
    this.catalogueList = catalogueList;
    this.topBar = topBar;
    this.titleText = titleText;
    this.favorText = favorText;
    this.readTipText = readTipText;
    this.startReadText = startReadText;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * and nothing is attached.
   */
  @NonNull
  public static BookDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: parent, when given, only supplies layout params, and attaching is
    // done by hand below. A true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // Ids are checked in constructor-argument order, so when several views are absent only the
      // earliest is reported.
      id = R.id.buttom_vertical_divider;
      View buttomVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttomVerticalDivider == null) {
        break missingId;
      }

      id = R.id.copyright_tip;
      ConstraintLayout copyrightTip = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTip == null) {
        break missingId;
      }

      DrawerLayout rootDrawer = (DrawerLayout) rootView;

      id = R.id.iv_favor;
      ImageView favorIcon = ViewBindings.findChildViewById(rootView, id);
      if (favorIcon == null) {
        break missingId;
      }

      id = R.id.ll_favor;
      LinearLayout favorLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorLayout == null) {
        break missingId;
      }

      id = R.id.ll_start_read;
      FrameLayout startReadLayout = ViewBindings.findChildViewById(rootView, id);
      if (startReadLayout == null) {
        break missingId;
      }

      id = R.id.rl_book;
      RelativeLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.rv_book;
      RecyclerView bookList = ViewBindings.findChildViewById(rootView, id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.rv_catalogue;
      RecyclerView catalogueList = ViewBindings.findChildViewById(rootView, id);
      if (catalogueList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_favor;
      TextView favorText = ViewBindings.findChildViewById(rootView, id);
      if (favorText == null) {
        break missingId;
      }

      id = R.id.tv_read_tip;
      TextView readTipText = ViewBindings.findChildViewById(rootView, id);
      if (readTipText == null) {
        break missingId;
      }

      id = R.id.tv_start_read;
      TextView startReadText = ViewBindings.findChildViewById(rootView, id);
      if (startReadText == null) {
        break missingId;
      }

      // Reaching here means all thirteen lookups succeeded. rootView is cast again for root,
      // giving the same object as rootDrawer.
      return new BookDetailActivityBinding((DrawerLayout) rootView, buttomVerticalDivider,
          copyrightTip, rootDrawer, favorIcon, favorLayout, startReadLayout, bookLayout, bookList,
          catalogueList, topBar, titleText, favorText, readTipText, startReadText);
    }
    // id still holds the last value assigned before the break. For example, it is R.id.rv_book
    // when bookList was the first absent view, so the message ends with id/rv_book.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
