/*
 * Binds the evolve-details item, a NestedScrollView containing a recommendation block with its
 * RecyclerView, a link text summary, a next-event title and read, read-next and total-words text
 * views. bind uses the root itself as the scroll view and looks the other seven children up by id
 * in declaration order. inflate only creates the detached layout and hands it to bind. Any absent
 * child ends bind with a NullPointerException naming that child's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class EvolveDetailsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  /**
   * Always the same object as root, because bind passes the cast rootView for both constructor
   * parameters.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout recommendLayout;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final AHLinkTextView eventSummary;

  @NonNull
  public final TextView nextEventTitle;

  @NonNull
  public final TextView read;

  @NonNull
  public final TextView readNext;

  @NonNull
  public final TextView totalWords;

  public EvolveDetailsBinding(@NonNull NestedScrollView root,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout recommendLayout,
      @NonNull RecyclerView recommendList, @NonNull AHLinkTextView eventSummary,
      @NonNull TextView nextEventTitle, @NonNull TextView read, @NonNull TextView readNext,
      @NonNull TextView totalWords) {
    this.root = root;
    this.scrollView = scrollView;
    this.recommendLayout = recommendLayout;
    this.recommendList = recommendList;
    this.eventSummary = eventSummary;
    this.nextEventTitle = nextEventTitle;
    this.read = read;
    this.readNext = readNext;
    this.totalWords = totalWords;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static EvolveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvolveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand afterwards, so parent must be non-null
    // whenever attachToParent is true. The one-argument inflate passes null and false.
    View view = inflater.inflate(R.layout.item_evolve_details, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EvolveDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a NestedScrollView fails with
      // ClassCastException before any missing child can be reported.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Lookups run in field order. If both the recommend layout and the summary are absent, only
      // the recommend layout's id is named, because the first failure breaks out.
      id = R.id.rll_recommend;
      RelativeLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.rv_recommend_read;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.tv_event_summary;
      AHLinkTextView eventSummary = ViewBindings.findChildViewById(rootView, id);
      if (eventSummary == null) {
        break missingId;
      }

      id = R.id.tv_nextevent_title;
      TextView nextEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.tv_read_next;
      TextView readNext = ViewBindings.findChildViewById(rootView, id);
      if (readNext == null) {
        break missingId;
      }

      id = R.id.tv_total_words;
      TextView totalWords = ViewBindings.findChildViewById(rootView, id);
      if (totalWords == null) {
        break missingId;
      }

      return new EvolveDetailsBinding((NestedScrollView) rootView, scrollView, recommendLayout,
          recommendList, eventSummary, nextEventTitle, read, readNext, totalWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
