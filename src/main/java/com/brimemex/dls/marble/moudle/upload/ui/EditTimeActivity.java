/*
 * Lets the user edit a work's time: a free-text description with dynasty suggestions, and either a
 * single time point or a start/end period. Each date is shown as an AD/BC label plus "YYYY/MM/DD"
 * text, with a precision note picked from a spinner. initDatas reads the incoming WorkTime and
 * initViews binds views and pre-fills them from it. Picker dialogs rewrite the label and date
 * TextViews. Pressing done parses those TextViews back into a new WorkTime and returns it as the
 * "time" extra with RESULT_OK, while cancel finishes with no result.
 */
package com.brimemex.dls.marble.moudle.upload.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.view.wheelpicker.WheelPicker;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.DynastySuggestion;
import com.brimemex.dls.marble.moudle.upload.model.bean.WorkTime;
import com.brimemex.dls.marble.other.viewgroup.FocusableInputLayout;

import com.bratelor.dls.marble.baseui.viewgroup.ADPicker;
import com.bratelor.dls.marble.baseui.viewgroup.DatePicker;
import com.brimemex.dls.marble.ahcommon.util.time.AHDate;
import app.search.suggestion.SearchSuggestionPresenter;
import app.util.CollectionUtils;
import app.util.ResUtils;
import app.ui.calendar.LayoutUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.appcompat.widget.ListPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.netrx.BaseObserver;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

public class EditTimeActivity extends BaseActivity {
    /**
     * The three precision note strings; spinner positions index this array directly, and saved
     * notes are matched back to it by equals when the screen is pre-filled.
     */
    public static final String[] PRECISION_OPTIONS = {"准确", "约", "存疑"};
    @BindView(R.id.inputLayout_time)
    public FocusableInputLayout inputLayout_time;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.rb_timePoint)
    public RadioButton rb_timePoint;
    @BindView(R.id.layout_timePoint)
    public ViewGroup layout_timePoint;
    @BindView(R.id.tv_timePoint_AD)
    public TextView tv_timePoint_AD;
    @BindView(R.id.tv_timePoint_date)
    public TextView tv_timePoint_date;
    @BindView(R.id.spinner_timePoint)
    public Spinner spinner_timePoint;
    @BindView(R.id.layout_timePeriod)
    public ViewGroup layout_timePeriod;
    @BindView(R.id.tv_timePeriod_start_AD)
    public TextView tv_timePeriod_start_AD;
    @BindView(R.id.tv_timePeriod_start_date)
    public TextView tv_timePeriod_start_date;
    @BindView(R.id.tv_timePeriod_end_AD)
    public TextView tv_timePeriod_end_AD;
    @BindView(R.id.tv_timePeriod_end_date)
    public TextView tv_timePeriod_end_date;
    @BindView(R.id.spinner_timePeroid)
    public Spinner spinner_timePeroid;
    /**
     * The one list instance shared with SuggestionAdapter, so results are applied by clearing and
     * refilling it in place rather than replacing the reference.
     */
    public List<DynastySuggestion> suggestions = new ArrayList<>();
    public SearchSuggestionPresenter presenter;
    public WorkTime workTime;
    /**
     * Both notes start at the first option and are only changed by the spinner listeners; onClick
     * reads them when building the result.
     */
    public String pointNote = PRECISION_OPTIONS[0], periodNote = PRECISION_OPTIONS[0];

    /**
     * Both the popup and its adapter are created lazily on the first non-empty suggestion result
     * and reused afterwards.
     */
    public ListPopupWindow suggestPopup;
    public BaseAdapter suggestAdapter;

    @Override
    public int getContentViewID() {
        return R.layout.activity_upload_edit_time;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        presenter = new SearchSuggestionPresenter();
        // May be null when the caller passed no WorkTime; initViews then skips pre-filling.
        workTime = (WorkTime) getIntent().getSerializableExtra("workTime");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Builds the ButterKnife binding against the decor view, which fills the @BindView fields
        // and wires the @OnClick handler; every field use below depends on this running first.
        new EditTimeActivity_ViewBinding(this, getWindow().getDecorView());
        inputLayout_time.setInputChangeListener(inputChangeListener);
        // Point mode shows only the point layout and clears the radio button's margins; period
        // mode shows the period layout and gives rb_timePoint a 50dp bottom margin.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_timePoint) {
                    layout_timePoint.setVisibility(View.VISIBLE);
                    layout_timePeriod.setVisibility(View.GONE);
                    LayoutUtils.setMarginsIfChanged(rb_timePoint, 0, 0, 0, 0);
                } else if (checkedId == R.id.rb_timePeriod) {
                    layout_timePoint.setVisibility(View.GONE);
                    layout_timePeriod.setVisibility(View.VISIBLE);
                    LayoutUtils.setMarginsIfChanged(rb_timePoint, 0, 0, 0, ResUtils.roundDpToPx(50.0F));
                }
            }
        });
        // Checked after the listener is registered so the listener runs and sets the initial
        // visibility of both layouts.
        radioGroup.check(R.id.rb_timePoint);

        // A single adapter over PRECISION_OPTIONS serves both spinners, which keeps spinner
        // positions equal to array indexes.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, PRECISION_OPTIONS);
        spinner_timePoint.setAdapter(arrayAdapter);
        spinner_timePeroid.setAdapter(arrayAdapter);
        spinner_timePoint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pointNote = PRECISION_OPTIONS[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                pointNote = PRECISION_OPTIONS[0];
            }
        });
        spinner_timePeroid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                periodNote = PRECISION_OPTIONS[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                periodNote = PRECISION_OPTIONS[0];
            }
        });

        if (workTime != null) {
            inputLayout_time.setTextQuietly(workTime.getTimeDesc());
            // A missing end date marks the stored time as a point; any end date switches to period
            // mode.
            if (workTime.getEndDate() == null) {
                radioGroup.check(R.id.rb_timePoint);
                //时间点
                if (workTime.getStartDate() != null) {
                    // splitEraAndDate treats a single '-' in the formatted string as BC and
                    // normalises the date part through parseDate and formatDate.
                    String[] ret = splitEraAndDate(workTime.getStartDate().format("YYYY/MM/DD"));
                    if (ret != null && ret.length == 2) {
                        tv_timePoint_AD.setText(ret[0]);
                        tv_timePoint_date.setText(ret[1]);
                    }
                    //精度
                    if (!TextUtils.isEmpty(workTime.getStartNote())) {
                        for (int i = 0; i < PRECISION_OPTIONS.length; i++) {
                            if (workTime.getStartNote().equals(PRECISION_OPTIONS[i])) {
                                // Selecting with animation goes through the listener above, which
                                // is how pointNote picks up the restored note.
                                spinner_timePoint.setSelection(i, true);
                                break;
                            }
                        }
                    }
                }
            } else {
                radioGroup.check(R.id.rb_timePeriod);
                //时间段
                if (workTime.getStartDate() != null) {
                    String[] ret = splitEraAndDate(workTime.getStartDate().format("YYYY/MM/DD"));
                    if (ret.length == 2) {
                        tv_timePeriod_start_AD.setText(ret[0]);
                        tv_timePeriod_start_date.setText(ret[1]);
                    }
                }
                if (workTime.getEndDate() != null) {
                    String[] ret = splitEraAndDate(workTime.getEndDate().format("YYYY/MM/DD"));
                    if (ret.length == 2) {
                        tv_timePeriod_end_AD.setText(ret[0]);
                        tv_timePeriod_end_date.setText(ret[1]);
                    }
                }
                //精度
                if (!TextUtils.isEmpty(workTime.getStartNote())) {
                    for (int i = 0; i < PRECISION_OPTIONS.length; i++) {
                        if (workTime.getStartNote().equals(PRECISION_OPTIONS[i])) {
                            spinner_timePeroid.setSelection(i, true);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Feeds the suggestion popup; it reads the activity's current input text on every getView so
     * highlighting follows what was typed.
     */
    public class SuggestionAdapter extends BaseAdapter {

        public LayoutInflater inflater = null;
        public List<DynastySuggestion> suggestions;

        public SuggestionAdapter(Context context, List<DynastySuggestion> suggestions) {
            inflater = LayoutInflater.from(context);
            this.suggestions = suggestions;
        }

        @Override
        public int getCount() {
            return suggestions.size();
        }

        @Override
        public Object getItem(int position) {
            return suggestions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DynastySuggestion suggestion = suggestions.get(position);
            String key = inputLayout_time.getText();
            // Inflates only when the list offers no recycled row; a reused row has its text and
            // spans fully replaced below.
            if (convertView == null)
                convertView = inflater.inflate(R.layout.item_sug_text, null);
            TextView tv = (TextView) convertView.findViewById(R.id.tv_sug);
            SpannableString spannableString = new SpannableString(suggestion.getFullName());

            //按输入的原文高亮匹配部分
            Matcher matcher = Pattern.compile(Pattern.quote(key)).matcher(suggestion.getFullName());
            while (matcher.find()) {
                spannableString.setSpan(
                        new ForegroundColorSpan(ResUtils.getColor(R.color.themecolor)),
                        matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(spannableString);

            return convertView;
        }
    }

    public FocusableInputLayout.InputChangeListener inputChangeListener = new FocusableInputLayout.InputChangeListener() {
        @Override
        public void onFocusChanged(boolean hasFocus) {

        }

        // Non-empty text starts a suggestion query whose result is observed on the main thread and
        // dropped once the activity is destroyed; empty text only closes an open popup.
        @Override
        public void onTextChanged2(final String filterText) {
            if (!TextUtils.isEmpty(filterText)) {
                presenter.getDynastySuggestion(filterText)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(EditTimeActivity.this.<List<DynastySuggestion>>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new BaseObserver<List<DynastySuggestion>>() {
                               @Override
                               public void onNext(List<DynastySuggestion> suggestions) {
                                   // A result is applied only if it is non-empty and the input
                                   // still equals the text it was requested for. If the user typed
                                   // "Ta" then "Tan", a late answer for "Ta" is ignored.
                                   if (!CollectionUtils.isCollectionEmpty(suggestions) && inputLayout_time.getText().equals(filterText)) {
                                       EditTimeActivity.this.suggestions.clear();
                                       EditTimeActivity.this.suggestions.addAll(suggestions);
                                       if (suggestPopup == null) {
                                           // Built once, anchored to the input layout; width and
                                           // height of -2 are WRAP_CONTENT.
                                           suggestPopup = new ListPopupWindow(EditTimeActivity.this, null, androidx.appcompat.R.attr.listPopupWindowStyle, 0);
                                           suggestPopup.setAnchorView(inputLayout_time);
                                           suggestPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                           suggestPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                                           suggestPopup.setOnItemClickListener(new SuggestionItemClickListener(EditTimeActivity.this));
                                           suggestPopup.setWidth(-2);
                                           suggestPopup.setHeight(-2);
                                           if (!suggestPopup.isShowing()) {
                                               suggestPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                                               suggestPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                           }
                                       }
                                       if (suggestAdapter == null) {
                                           // The adapter keeps the same list reference filled just
                                           // above, so later results only need
                                           // notifyDataSetChanged.
                                           suggestAdapter = new SuggestionAdapter(EditTimeActivity.this, EditTimeActivity.this.suggestions);
                                           suggestPopup.setAdapter(suggestAdapter);
                                       }
                                       suggestAdapter.notifyDataSetChanged();
                                       suggestPopup.show();
                                       suggestPopup.getListView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                                   }
                               }
                           }
                        );
            } else {
                if (suggestPopup != null && suggestPopup.isShowing()) {
                    suggestPopup.dismiss();
                }
            }
        }
    };

    @OnClick({R.id.img_cancel, R.id.tv_done, R.id.tv_timePoint_AD, R.id.tv_timePoint_date, R.id.tv_timePeriod_start_AD, R.id.tv_timePeriod_start_date, R.id.tv_timePeriod_end_AD, R.id.tv_timePeriod_end_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.tv_done:
                // The result is always a fresh WorkTime built from the current views, not a
                // modified copy of the one passed in.
                WorkTime workTime = new WorkTime();
                workTime.setTimeDesc(inputLayout_time.getText());
                boolean valid = false;
                if (radioGroup.getCheckedRadioButtonId() == R.id.rb_timePoint) {
                    //时间点
                    valid = true;
                    workTime.setStartNote(pointNote);
                    int[] date = parseDate(tv_timePoint_date.getText().toString(), "/");
                    if (date != null && date.length == 3) {
                        // BC is stored as a negative year: label "BC" with "500/03/01" becomes
                        // AHDate(-500, 3, 1).
                        if (tv_timePoint_AD.getText().equals("BC")) {
                            date[0] = -date[0];
                        }
                        workTime.setStartDate(new AHDate(date[0], date[1], date[2]));
                    }
                } else {
                    //时间段
                    workTime.setStartNote(periodNote);
                    // A period has a single precision choice, written to both start and end notes.
                    workTime.setEndNote(periodNote);
                    int[] date = parseDate(tv_timePeriod_start_date.getText().toString(), "/");
                    if (date != null && date.length == 3) {
                        if (tv_timePeriod_start_AD.getText().equals("BC")) {
                            date[0] = -date[0];
                        }
                        workTime.setStartDate(new AHDate(date[0], date[1], date[2]));
                    }
                    date = parseDate(tv_timePeriod_end_date.getText().toString(), "/");
                    if (date != null && date.length == 3) {
                        if (tv_timePeriod_end_AD.getText().equals("BC")) {
                            date[0] = -date[0];
                        }
                        workTime.setEndDate(new AHDate(date[0], date[1], date[2]));
                    }
                    //检查时间段
                    AHDate startDate = workTime.getStartDate(), endDate = workTime.getEndDate();
                    if (startDate == null || endDate == null) {
                        AHToastUtils.showTypedToastAt(AHToastUtils.ImageType.EXCLAMATION, "时间段信息请填写完整", Gravity.CENTER);
                    } else if (startDate.compareTo(endDate) > 0) {
                        AHToastUtils.showTypedToastAt(AHToastUtils.ImageType.EXCLAMATION, "终止时间不能早于起始时间", Gravity.CENTER);
                    } else {
                        valid = true;
                    }
                }
                // Only a valid result is returned; on invalid input the activity stays open so the
                // user can correct it.
                if (valid) {
                    Intent intent = new Intent();
                    intent.putExtra("time", workTime);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_timePoint_date:
                showDatePicker(tv_timePoint_date);
                break;
            case R.id.tv_timePoint_AD:
                showEraPicker(tv_timePoint_AD);
                break;
            case R.id.tv_timePeriod_start_AD:
                showEraPicker(tv_timePeriod_start_AD);
                break;
            case R.id.tv_timePeriod_start_date:
                showDatePicker(tv_timePeriod_start_date);
                break;
            case R.id.tv_timePeriod_end_AD:
                showEraPicker(tv_timePeriod_end_AD);
                break;
            case R.id.tv_timePeriod_end_date:
                showDatePicker(tv_timePeriod_end_date);
                break;
            default:
                break;
        }
    }

    /**
     * Year is written as-is, while month and day below 1 become the "MM"/"DD" placeholders, so
     * {618, 5, 0} gives "618/05/DD". A null or wrong-length array gives the full placeholder
     * "YYYY/MM/DD".
     */
    public final String formatDate(int[] date) {
        if (date == null || date.length != 3) {
            return "YYYY/MM/DD";
        }
        StringBuilder ret = new StringBuilder();
        //YYYY/
        ret.append(date[0]).append("/");
        //MM/
        if (date[1] < 1) {
            ret.append("MM");
        } else {
            ret.append(String.format("%02d", date[1]));
        }
        ret.append("/");
        //DD
        if (date[2] < 1) {
            ret.append("DD");
        } else {
            ret.append(String.format("%02d", date[2]));
        }
        return ret.toString();
    }

    /**
     * The separator is used as a regex and must yield exactly three parts. An unparseable year
     * returns null, but month or day fall back to 0. For example "618/MM/DD" gives {618, 0, 0},
     * which formatDate turns back into the same text.
     */
    public final int[] parseDate(String date, String separator) {
        String reg = TextUtils.isEmpty(separator) ? "/" : separator;
        // String.split drops trailing empty parts, so "618//" yields one part and is rejected
        // below.
        String[] arr = date.split(reg);
        if (arr == null || arr.length != 3) {
            return null;
        }
        int[] ret = new int[3];
        try {
            ret[0] = Integer.parseInt(arr[0]);
        } catch (Exception e) {
            return null;
        }
        try {
            ret[1] = Integer.parseInt(arr[1]);
        } catch (Exception e) {
            ret[1] = 0;
        }
        try {
            ret[2] = Integer.parseInt(arr[2]);
        } catch (Exception e) {
            ret[2] = 0;
        }
        return ret;
    }

    /**
     * Returns {era, date}, e.g. "-500/03/01" gives {"BC", "500/03/01"}, while input with no '-'
     * gets "AD". A date part that fails parseDate becomes "YYYY/MM/DD", and an empty input returns
     * null.
     */
    public final String[] splitEraAndDate(String dateStr) {
        if (!TextUtils.isEmpty(dateStr)) {
            String[] ret = new String[2];
            //带“-”的年份为公元前
            String[] p = dateStr.split("-");
            if (p.length == 2) {
                ret[0] = "BC";
            } else {
                ret[0] = "AD";
            }
            // The last piece is the date after any '-', so for AD input it is the whole string.
            ret[1] = formatDate(parseDate(p[p.length - 1], "/"));
            return ret;
        } else {
            return null;
        }
    }

    /**
     * The picker receives the label's current text and writes the chosen era straight back into
     * the same TextView.
     */
    public final void showEraPicker(final TextView textView) {
        String dateStr = textView.getText().toString();
        new ADPicker(this, this.getWindow().getDecorView(), dateStr, new ADPicker.OnEraPickedListener() {
            @Override
            public void onEraPicked(String era) {
                textView.setText(era);
            }
        }).show();
    }

    public final void showDatePicker(final TextView textView) {
        String dateStr = textView.getText().toString();
        String[] p = dateStr.split("/");
        // Defaults seed the picker when the text is not three '/'-separated parts. Each part is
        // parsed on its own, so "618/MM/DD" opens at {618, 0, 0} with the placeholders left at 0.
        int[] date = new int[]{1992, 0, 0};
        if (p.length == 3) {
            try {
                date[0] = Integer.parseInt(p[0]);
            } catch (Exception e) {}
            try {
                date[1] = Integer.parseInt(p[1]);
            } catch (Exception e) {}
            try {
                date[2] = Integer.parseInt(p[2]);
            } catch (Exception e) {}
        }
        new DatePicker(this, this.getWindow().getDecorView(), date, new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(int[] date) {
                // The picked array goes through formatDate so the text stays in the form parseDate
                // reads on save.
                textView.setText(formatDate(date));
            }
        }).show();
    }

    /**
     * Accepts an Activity or a Fragment so the result comes back to the right onActivityResult;
     * any other argument starts nothing.
     */
    public static void actionStart(Object arg, int requestCode, WorkTime workTime) {
        if (arg instanceof Activity) {
            Activity act = (Activity) arg;
            Intent intent = new Intent(act, EditTimeActivity.class);
            intent.putExtra("workTime", workTime);
            act.startActivityForResult(intent, requestCode);
        } else if (arg instanceof Fragment) {
            Fragment fragment = (Fragment) arg;
            Intent intent = new Intent(fragment.getContext(), EditTimeActivity.class);
            intent.putExtra("workTime", workTime);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
