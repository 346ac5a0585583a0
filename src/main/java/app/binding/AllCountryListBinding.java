/*
 * Binds the views of the activity_all_country_list layout to typed final fields, so callers reach
 * its app bar, index bar, top bar, two RecyclerViews and title texts without repeated lookups.
 * Either inflate overload builds the view tree and passes it to bind. bind resolves each required
 * child by id in a fixed order and builds the binding only when every one is found. If any child
 * is absent, it throws a NullPointerException naming the first missing id instead of returning a
 * partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.IndexBar;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AllCountryListBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns, so the layout must start with a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final LinearLayout topGroup;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final RecyclerView recommendCountries;

  @NonNull
  public final TopbarLayout topBar;

  @NonNull
  public final TextView countriesListTitle;

  @NonNull
  public final TextView hotCountriesTitle;

  @NonNull
  public final TextView indexBottomTitle;

  @NonNull
  public final TextView indexTopTitle;

  @NonNull
  public final TextView indexName;

  public AllCountryListBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appBar,
      @NonNull IndexBar indexBar, @NonNull LinearLayout topGroup,
      @NonNull RecyclerView countryList, @NonNull RecyclerView recommendCountries,
      @NonNull TopbarLayout topBar, @NonNull TextView countriesListTitle,
      @NonNull TextView hotCountriesTitle, @NonNull TextView indexBottomTitle,
      @NonNull TextView indexTopTitle, @NonNull TextView indexName) {
    this.root = root;
    this.appBar = appBar;
    this.indexBar = indexBar;
    this.topGroup = topGroup;
    this.countryList = countryList;
    this.recommendCountries = recommendCountries;
    this.topBar = topBar;
    this.countriesListTitle = countriesListTitle;
    this.hotCountriesTitle = hotCountriesTitle;
    this.indexBottomTitle = indexBottomTitle;
    this.indexTopTitle = indexTopTitle;
    this.indexName = indexName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AllCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attaching is always left to the code below. With
    // attachToRoot true, inflate would return the parent rather than the inflated root, and the
    // cast in bind would then get the wrong view.
    View root = inflater.inflate(R.layout.activity_all_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllCountryListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup failed.
    int id;
    missingId: {
      // Lookups stop at the first miss. If the app bar is found but the index bar is not, id is
      // left at indexbar_allcountries and only that name is reported, even if later views are also
      // missing.
      id = R.id.appbar_allcountries;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.indexbar_allcountries;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.ll_allcountries_topgroup;
      LinearLayout topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.rv_allcountries_countrylist;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.rv_allcountries_recommendCountries;
      RecyclerView recommendCountries = ViewBindings.findChildViewById(rootView, id);
      if (recommendCountries == null) {
        break missingId;
      }

      id = R.id.topbar_allcountries;
      TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_allcountries_countrieslist;
      TextView countriesListTitle = ViewBindings.findChildViewById(rootView, id);
      if (countriesListTitle == null) {
        break missingId;
      }

      id = R.id.tv_allcountries_hotcountries;
      TextView hotCountriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotCountriesTitle == null) {
        break missingId;
      }

      id = R.id.tv_allcountries_index_bottomtitle;
      TextView indexBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_allcountries_index_toptitle;
      TextView indexTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_allcountries_indexname;
      TextView indexName = ViewBindings.findChildViewById(rootView, id);
      if (indexName == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type fails here
      // with a ClassCastException after all children were found.
      return new AllCountryListBinding((LinearLayout) rootView, appBar, indexBar, topGroup,
          countryList, recommendCountries, topBar, countriesListTitle, hotCountriesTitle,
          indexBottomTitle, indexTopTitle, indexName);
    }
    // getResourceName turns the int id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
