/*
 * Binds the item_book_desc layout, a LinearLayout holding an XTabLayout and an
 * AutoHeightViewPager. inflate builds the tree and passes it to bind, which looks up the tab
 * layout before the pager and throws with the missing ID's name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewpagerRelated.AutoHeightViewPager;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBookDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final AutoHeightViewPager descViewPager;

  public ItemBookDescBinding(@NonNull LinearLayout root, @NonNull XTabLayout tabLayout,
      @NonNull AutoHeightViewPager descViewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.descViewPager = descViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBookDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; a non-null parent only provides layout params.
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_book_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the ID being sought, so a break leaves it naming the first view not found.
    missingId: {
      id = R.id.tab_layout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_desc;
      AutoHeightViewPager descViewPager = ViewBindings.findChildViewById(rootView, id);
      if (descViewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the root of the layout, or a ClassCastException is
      // thrown.
      return new ItemBookDescBinding((LinearLayout) rootView, tabLayout, descViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
