package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import w7.b_2;

/**
 * root and pager are the same ViewPager2 instance, because the layout's root view is the pager
 * itself.
 */
public final class EventListPageBinding implements b_2 {
  @o0_2
  public final ViewPager2 root;

  @o0_2
  public final ViewPager2 pager;

  public EventListPageBinding(@o0_2 ViewPager2 root, @o0_2 ViewPager2 pager) {
    this.root = root;
    this.pager = pager;
  }

  @Override
  @o0_2
  public ViewPager2 getRoot() {
    return root;
  }

  @o0_2
  public static EventListPageBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static EventListPageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_nodel_event_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup happens here. A null root is the only case checked before the cast, and a root
   * that is not a ViewPager2 throws ClassCastException.
   */
  @o0_2
  public static EventListPageBinding bind(@o0_2 View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager2 view = (ViewPager2) rootView;
    return new EventListPageBinding(view, view);
  }
}
