/*
 * Gives typed access to the views of the cell_ladder_my_achievement_statistical_data layout, whose
 * root is a LinearLayout. inflate creates the layout and hands the root to bind, which runs
 * twenty-three lookups by ID in field order. The binding is built only if every lookup succeeds;
 * the first child not found ends the search and is named in a NullPointerException. Six cover
 * views and three gap views are kept as plain View with no cast, while the rest are cast to
 * TextView or TimeHourMinuteView. Fields are final and set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.TimeHourMinuteView;

/**
 * The root type is LinearLayout, so getRoot returns and bind casts to that type rather than
 * ConstraintLayout.
 */
public final class CellLadderMyAchievementStatisticalDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The cover and gap fields are typed as plain View, so bind applies no cast to them and a view
   * of any class carrying these IDs is accepted.
   */
  @NonNull
  public final View coverAbsorb;

  @NonNull
  public final View coverAllTest;

  @NonNull
  public final View coverAsk;

  @NonNull
  public final View coverLearnTime;

  @NonNull
  public final View coverPractice;

  @NonNull
  public final View coverWrongBook;

  @NonNull
  public final View gap1;

  @NonNull
  public final View gap2;

  @NonNull
  public final View gap3;

  /**
   * Typed as TimeHourMinuteView, like tvLearnTimeNumber; bind casts the found view to that class,
   * so the layout must declare it with that type.
   */
  @NonNull
  public final TimeHourMinuteView tvAbsorbNumber;

  @NonNull
  public final TextView tvAbsorbPoints;

  @NonNull
  public final TextView tvAllTest;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvAskNew;

  @NonNull
  public final TextView tvAskNumber;

  @NonNull
  public final TextView tvLearnTime;

  @NonNull
  public final TimeHourMinuteView tvLearnTimeNumber;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvPracticeNew;

  @NonNull
  public final TextView tvPracticeNumber;

  @NonNull
  public final TextView tvTestNumber;

  @NonNull
  public final TextView tvWrongBook;

  @NonNull
  public final TextView tvWrongBookNumber;

  /**
   * Takes all twenty-three child views in field order plus the root and stores them unchecked;
   * bind is the path that ensures none is null.
   */
  public CellLadderMyAchievementStatisticalDataBinding(@NonNull LinearLayout rootView,
      @NonNull View coverAbsorb, @NonNull View coverAllTest, @NonNull View coverAsk,
      @NonNull View coverLearnTime, @NonNull View coverPractice, @NonNull View coverWrongBook,
      @NonNull View gap1, @NonNull View gap2, @NonNull View gap3,
      @NonNull TimeHourMinuteView tvAbsorbNumber, @NonNull TextView tvAbsorbPoints,
      @NonNull TextView tvAllTest, @NonNull TextView tvAsk, @NonNull TextView tvAskNew,
      @NonNull TextView tvAskNumber, @NonNull TextView tvLearnTime,
      @NonNull TimeHourMinuteView tvLearnTimeNumber, @NonNull TextView tvPractice,
      @NonNull TextView tvPracticeNew, @NonNull TextView tvPracticeNumber,
      @NonNull TextView tvTestNumber, @NonNull TextView tvWrongBook,
      @NonNull TextView tvWrongBookNumber) {
    this.rootView = rootView;
    this.coverAbsorb = coverAbsorb;
    this.coverAllTest = coverAllTest;
    this.coverAsk = coverAsk;
    this.coverLearnTime = coverLearnTime;
    this.coverPractice = coverPractice;
    this.coverWrongBook = coverWrongBook;
    this.gap1 = gap1;
    this.gap2 = gap2;
    this.gap3 = gap3;
    this.tvAbsorbNumber = tvAbsorbNumber;
    this.tvAbsorbPoints = tvAbsorbPoints;
    this.tvAllTest = tvAllTest;
    this.tvAsk = tvAsk;
    this.tvAskNew = tvAskNew;
    this.tvAskNumber = tvAskNumber;
    this.tvLearnTime = tvLearnTime;
    this.tvLearnTimeNumber = tvLearnTimeNumber;
    this.tvPractice = tvPractice;
    this.tvPracticeNew = tvPracticeNew;
    this.tvPracticeNumber = tvPracticeNumber;
    this.tvTestNumber = tvTestNumber;
    this.tvWrongBook = tvWrongBook;
    this.tvWrongBookNumber = tvWrongBookNumber;
  }

  /**
   * Returns the LinearLayout root passed to the constructor, narrowing the ViewBinding return
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  /**
   * Each successful lookup nests one level deeper, and the only return sits at the innermost
   * level, so the binding exists only when all twenty-three children are found below rootView.
   */
  @NonNull
  public static CellLadderMyAchievementStatisticalDataBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails it still holds the ID that was being
    // searched for.
    int id;
    id = R.id.cover_absorb;
    // No cast here: findChildViewById already returns a View, and any class with this ID is
    // accepted.
    View coverAbsorb = ViewBindings.findChildViewById(rootView, R.id.cover_absorb);
    if (coverAbsorb != null) {
      id = R.id.cover_all_test;
      View coverAllTest = ViewBindings.findChildViewById(rootView, R.id.cover_all_test);
      if (coverAllTest != null) {
        id = R.id.cover_ask;
        View coverAsk = ViewBindings.findChildViewById(rootView, R.id.cover_ask);
        if (coverAsk != null) {
          id = R.id.cover_learn_time;
          View coverLearnTime = ViewBindings.findChildViewById(rootView, R.id.cover_learn_time);
          if (coverLearnTime != null) {
            id = R.id.cover_practice;
            View coverPractice = ViewBindings.findChildViewById(rootView, R.id.cover_practice);
            if (coverPractice != null) {
              id = R.id.cover_wrong_book;
              View coverWrongBook = ViewBindings.findChildViewById(rootView, R.id.cover_wrong_book);
              if (coverWrongBook != null) {
                id = R.id.gap1;
                View gap1 = ViewBindings.findChildViewById(rootView, R.id.gap1);
                if (gap1 != null) {
                  id = R.id.gap2;
                  View gap2 = ViewBindings.findChildViewById(rootView, R.id.gap2);
                  if (gap2 != null) {
                    id = R.id.gap3;
                    View gap3 = ViewBindings.findChildViewById(rootView, R.id.gap3);
                    if (gap3 != null) {
                      id = R.id.tv_absorb_number;
                      // Throws ClassCastException if tv_absorb_number is declared in the layout
                      // with a type other than TimeHourMinuteView.
                      TimeHourMinuteView tvAbsorbNumber = (TimeHourMinuteView) ViewBindings.findChildViewById(rootView, R.id.tv_absorb_number);
                      if (tvAbsorbNumber != null) {
                        id = R.id.tv_absorb_points;
                        TextView tvAbsorbPoints = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_absorb_points);
                        if (tvAbsorbPoints != null) {
                          id = R.id.tv_all_test;
                          TextView tvAllTest = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_all_test);
                          if (tvAllTest != null) {
                            id = R.id.tv_ask;
                            TextView tvAsk = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ask);
                            if (tvAsk != null) {
                              id = R.id.tv_ask_new;
                              TextView tvAskNew = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ask_new);
                              if (tvAskNew != null) {
                                id = R.id.tv_ask_number;
                                TextView tvAskNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ask_number);
                                if (tvAskNumber != null) {
                                  id = R.id.tv_learn_time;
                                  // tvLearnTime is a TextView while tvLearnTimeNumber just below
                                  // is a TimeHourMinuteView; the two casts differ.
                                  TextView tvLearnTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_learn_time);
                                  if (tvLearnTime != null) {
                                    id = R.id.tv_learn_time_number;
                                    TimeHourMinuteView tvLearnTimeNumber = (TimeHourMinuteView) ViewBindings.findChildViewById(rootView, R.id.tv_learn_time_number);
                                    if (tvLearnTimeNumber != null) {
                                      id = R.id.tv_practice;
                                      TextView tvPractice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_practice);
                                      if (tvPractice != null) {
                                        id = R.id.tv_practice_new;
                                        TextView tvPracticeNew = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_practice_new);
                                        if (tvPracticeNew != null) {
                                          id = R.id.tv_practice_number;
                                          TextView tvPracticeNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_practice_number);
                                          if (tvPracticeNumber != null) {
                                            id = R.id.tv_test_number;
                                            TextView tvTestNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_test_number);
                                            if (tvTestNumber != null) {
                                              id = R.id.tv_wrong_book;
                                              TextView tvWrongBook = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_wrong_book);
                                              if (tvWrongBook != null) {
                                                id = R.id.tv_wrong_book_number;
                                                TextView tvWrongBookNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_wrong_book_number);
                                                if (tvWrongBookNumber != null) {
                                                  // The root cast throws ClassCastException if the
                                                  // view passed to bind is not a LinearLayout.
                                                  return new CellLadderMyAchievementStatisticalDataBinding((LinearLayout) rootView, coverAbsorb, coverAllTest, coverAsk, coverLearnTime, coverPractice, coverWrongBook, gap1, gap2, gap3, tvAbsorbNumber, tvAbsorbPoints, tvAllTest, tvAsk, tvAskNew, tvAskNumber, tvLearnTime, tvLearnTimeNumber, tvPractice, tvPracticeNew, tvPracticeNumber, tvTestNumber, tvWrongBook, tvWrongBookNumber);
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only the first missing view is reported. Example: if tv_practice_new and tv_wrong_book are
    // both absent, the eighteen views before tv_practice_new are found, id stays
    // R.id.tv_practice_new, and tv_wrong_book is never checked, so its error appears only once
    // tv_practice_new is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CellLadderMyAchievementStatisticalDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLadderMyAchievementStatisticalDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false builds layout params from parent while returning the layout root,
    // which bind needs; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.cell_ladder_my_achievement_statistical_data, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws with the root already inside
    // parent.
    return bind(root);
  }
}
