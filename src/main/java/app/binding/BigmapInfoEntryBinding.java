/*
 * Holds typed references to the views of the bigmap info entry layout, so callers reach its name,
 * description, location, time-map and entrance views without their own lookups. Either inflate
 * overload builds the layout and passes its root to bind, and bind can also be called alone on a
 * root that is already inflated. bind looks up thirteen child views in a fixed order and throws
 * with the resource name of the first one it cannot find. When all are found, it returns an
 * instance whose fields are final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

/**
 * A view binding for fragment_bigmap_info_entry.xml, a layout file found in
 * [res/layout][com.brimemex.dls.marble.R.layout].
 */
public final class BigmapInfoEntryBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerEntrances;

  @NonNull
  public final RoundImageView imgEntryIcon;

  @NonNull
  public final LinearLayout layoutLoc;

  @NonNull
  public final LinearLayout layoutViewTimeMap;

  @NonNull
  public final HorizontalScrollView scrollviewEntrances;

  @NonNull
  public final ScrollView scrollviewEntryDesc;

  @NonNull
  public final View tmp;

  @NonNull
  public final TextView tvDisambiguation;

  @NonNull
  public final AHLinkTextView tvEntryDesc;

  @NonNull
  public final TextView tvEntryLoc;

  @NonNull
  public final TextView tvEntryLocTitle;

  @NonNull
  public final TextView tvEntryName;

  @NonNull
  public final TextView tvViewTimeMap;

  /**
   * Only assigns its arguments and performs no checks or lookups; bind is the path that verifies
   * each view exists.
   */
  public BigmapInfoEntryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerEntrances, @NonNull RoundImageView imgEntryIcon,
      @NonNull LinearLayout layoutLoc, @NonNull LinearLayout layoutViewTimeMap,
      @NonNull HorizontalScrollView scrollviewEntrances, @NonNull ScrollView scrollviewEntryDesc,
      @NonNull View tmp, @NonNull TextView tvDisambiguation, @NonNull AHLinkTextView tvEntryDesc,
      @NonNull TextView tvEntryLoc, @NonNull TextView tvEntryLocTitle,
      @NonNull TextView tvEntryName, @NonNull TextView tvViewTimeMap) {
    this.rootView = rootView;
    this.containerEntrances = containerEntrances;
    this.imgEntryIcon = imgEntryIcon;
    this.layoutLoc = layoutLoc;
    this.layoutViewTimeMap = layoutViewTimeMap;
    this.scrollviewEntrances = scrollviewEntrances;
    this.scrollviewEntryDesc = scrollviewEntryDesc;
    this.tmp = tmp;
    this.tvDisambiguation = tvDisambiguation;
    this.tvEntryDesc = tvEntryDesc;
    this.tvEntryLoc = tvEntryLoc;
    this.tvEntryLocTitle = tvEntryLocTitle;
    this.tvEntryName = tvEntryName;
    this.tvViewTimeMap = tvViewTimeMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigmapInfoEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigmapInfoEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a parent, when given, only supplies layout params
    // for the root. Attaching is left to addView below, so the returned view is the layout root.
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bigmap_info_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root is already added to the parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static BigmapInfoEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below, with
    // id still holding the lookup that failed. For example, if container_entrances, img_entryIcon
    // and layout_loc are found but layout_viewTimeMap is not, id is R.id.layout_viewTimeMap, the
    // remaining views are never searched, and the message names that resource.
    missingId: {
      id = R.id.container_entrances;
      // findChildViewById searches below the root, not the root itself; if rootView is not a
      // ViewGroup, nothing is found and this first lookup breaks out.
      LinearLayout containerEntrances = ViewBindings.findChildViewById(rootView, id);
      if (containerEntrances == null) {
        break missingId;
      }

      id = R.id.img_entryIcon;
      RoundImageView imgEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEntryIcon == null) {
        break missingId;
      }

      id = R.id.layout_loc;
      LinearLayout layoutLoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoc == null) {
        break missingId;
      }

      id = R.id.layout_viewTimeMap;
      LinearLayout layoutViewTimeMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewTimeMap == null) {
        break missingId;
      }

      id = R.id.scrollview_entrances;
      HorizontalScrollView scrollviewEntrances = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewEntrances == null) {
        break missingId;
      }

      id = R.id.scrollview_entryDesc;
      ScrollView scrollviewEntryDesc = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewEntryDesc == null) {
        break missingId;
      }

      // This id comes from a different R class than every other lookup here, so the layout's view
      // must carry that class's tmp id to be found.
      id = com.folioreader.R.id.tmp;
      View tmp = ViewBindings.findChildViewById(rootView, id);
      if (tmp == null) {
        break missingId;
      }

      id = R.id.tv_disambiguation;
      TextView tvDisambiguation = ViewBindings.findChildViewById(rootView, id);
      if (tvDisambiguation == null) {
        break missingId;
      }

      id = R.id.tv_entryDesc;
      AHLinkTextView tvEntryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryDesc == null) {
        break missingId;
      }

      id = R.id.tv_entryLoc;
      TextView tvEntryLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryLoc == null) {
        break missingId;
      }

      id = R.id.tv_entryLocTitle;
      TextView tvEntryLocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryLocTitle == null) {
        break missingId;
      }

      id = R.id.tv_entryName;
      TextView tvEntryName = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryName == null) {
        break missingId;
      }

      id = R.id.tv_viewTimeMap;
      TextView tvViewTimeMap = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTimeMap == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all thirteen lookups have passed.
      return new BigmapInfoEntryBinding((LinearLayout) rootView, containerEntrances, imgEntryIcon,
          layoutLoc, layoutViewTimeMap, scrollviewEntrances, scrollviewEntryDesc, tmp,
          tvDisambiguation, tvEntryDesc, tvEntryLoc, tvEntryLocTitle, tvEntryName, tvViewTimeMap);
    }
    // Reached only through a break, so bind never returns null: it either returns a complete
    // binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
