/*
 * Presents a full-screen comment input dialog with a rotating set of suggested comments and
 * reports input events to a CommentListener. The constructor builds the views and the window. show
 * advances the suggestion rotation and registers the dialog with EventBus, and dismiss unregisters
 * it. Each text change recomputes the remaining-count label and the send icon, forwards the text
 * to the listener, and shows the suggestion panel only while the input is empty. Commit, image
 * choice and dismissal pass the text out to the listener. A decor-view layout watcher closes the
 * dialog once the window height returns to its first measured value after having differed from it.
 */
package comment.dialog;

import app.util.KeyboardUtils;
import app.util.ResUtils;
import app.util.StringUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.FunctionsKt;
import com.brimemex.dls.marble.ahcommon.util.SpanTextUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

import activity.AppEvents;
import app.home.AppConfig;
import app.home.CommentLibrary;
import app.prefs.config.AppInitManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论对话框
 */
public class CommentDialog extends AppCompatDialog {
    private String hint;
    private int maxWordCount;
    private TipDialog tipDialog;
    private EditText commentInput;
    private ImageView commitButton;
    private TextView wordCountView;
    private TextView changeButton;
    private RecyclerView recyclerView;
    private ImageView chooseImageButton;
    private SimpleOutlineLayout featuredCommentLayout;
    /**
     * Set by the controller after construction. Every callback checks it for null, so the dialog
     * still runs without one.
     */
    private CommentDialogController.CommentListener listener;

    // 两次点击间隔，不能少于500ms
    private static final int FAST_CLICK_DELAY_TIME = 500;
    /**
     * Time of the last commit that was handed to the listener, from SystemClock.elapsedRealtime.
     * Clicks that come within FAST_CLICK_DELAY_TIME of it are dropped.
     */
    private long lastClickTime;

    /**
     * Height of the visible display frame, captured on the first layout pass. A value of 0 means
     * it has not been measured yet.
     */
    private int baseHeight = 0;
    /**
     * True while the decor view height differs from baseHeight, which onLayoutChange reads as the
     * keyboard being up.
     */
    private boolean keyboardVisible = false;

    //默认idx为-1，方便刷新一次后都是从index:0开始刷
    private static int rotateIndex = -1;

    /**
     * The views are inflated and the length filter is installed here, so maxWordCount must be
     * assigned before initViews runs. type chooses which comment-library list feeds the
     * suggestions.
     */
    public CommentDialog(Context context, int maxWordCount, int type) {
        super(context, R.style.commentDialog);
        this.maxWordCount = maxWordCount;
        tipDialog = new TipDialog(context, ResUtils.getString(R.string.notSupportEmoji));

        initViews(type);
        configureWindow();
    }

    /**
     * Each row is one library category and shows a single item from it, chosen by the shared
     * rotateIndex.
     */
    private final PreloadingRecyclerAdapter<CommentLibrary.LibraryCategory> featuredAdapter
            = new PreloadingRecyclerAdapter<CommentLibrary.LibraryCategory>(R.layout.item_featured_comment) {
        @Override
        public void viewBindData(RecyclerViewHolder holder, CommentLibrary.LibraryCategory data, int position) {
            // A category with no items binds nothing, so the row gets no text and no click
            // listener from this call.
            List<CommentLibrary.LibraryItem> items = data.getContent();
            if (items == null || items.isEmpty()) {
                return;
            }
            // The index wraps separately for each category. Example: with rotateIndex 4 and 3
            // items, item 1 is shown; a category with 2 items shows item 0.
            final CommentLibrary.LibraryItem item = items.get(rotateIndex % items.size());
            int color = 0;
            int category = data.getCode();
            // Codes 1 to 4 each get a fixed label color. Any other code keeps 0, which as an
            // Android color int is fully transparent.
            switch (category) {
                case 1:
                    color = Color.parseColor("#FFFF9B30");
                    break;
                case 2:
                    color = Color.parseColor("#FFF75252");
                    break;
                case 3:
                    color = Color.parseColor("#FF737A88");
                    break;
                case 4:
                    color = Color.parseColor("#FF2891F1");
                    break;
            }
            // Passes the item text and the category name, the chosen color twice, and a 10sp size
            // converted to pixels.
            SpannableString spanText = SpanTextUtils.createLabeledText(item.getContent(), data.getName(), color, color, ResUtils.spToPx(10.0F));
            TextView contentView = (TextView) holder.getView(R.id.txt_featured_comment);
            contentView.setText(spanText);

            holder.setOnClickListener(view -> onFeaturedClick(item, data, view));
        }

        // Replaces the whole input with the suggestion and puts the caret at the end. This runs
        // the text watcher, so a non-empty suggestion hides the panel. It then logs the category
        // code and item id when an analytics owner exists.
        private void onFeaturedClick(CommentLibrary.LibraryItem item, CommentLibrary.LibraryCategory category, View view) {
            setInputText(item.getContent());
            LifecycleOwner topOwner = AnalysisApi.getTopOwner();
            if (topOwner != null) {
                String commentType = String.valueOf(category.getCode());
                String contentId = String.valueOf(item.getId());
                AnalysisApi.clickModItem(topOwner, "guessYouNeed", "comment",
                        "commentType", commentType, "contentID", contentId);
            }
        }

    };

    /**
     * rotateIndex is static, so the rotation carries on across dialog instances. Starting at -1
     * makes the first show use index 0. Every row is rebound so each one picks its next item.
     */
    private void refreshFeaturedComments() {
        rotateIndex++;
        //无论如何都刷城一致性状态
        featuredAdapter.notifyItemRangeChanged(0, featuredAdapter.getItemCount());
    }

    /**
     * The window fills the screen, requests the soft keyboard as always visible, and can be
     * cancelled.
     */
    private void configureWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        setCancelable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Does nothing before the views exist. Otherwise it replaces the text, which runs the text
     * watcher (counter, send icon, listener, panel), then moves the caret to the end.
     */
    public void setInputText(CharSequence text) {
        if (commentInput == null) {
            return;
        }
        commentInput.setText(text);
        commentInput.setSelection(commentInput.getText().length());
    }

    public void setListener(CommentDialogController.CommentListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the hint and applies it at once if the input exists. initViews reads this field
     * during construction, before any caller can set it.
     */
    public void setHint(String hint) {
        this.hint = hint;
        if (commentInput != null) {
            commentInput.setHint(hint);
        }
    }

    public void setChooseImageVisible(boolean visible) {
        chooseImageButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Advances the suggestions before the window appears, so each show presents the next set. It
     * then subscribes this dialog to EventBus.
     */
    @Override
    public void show() {
        refreshFeaturedComments();
        FunctionsKt.registerSafely(EventBus.getDefault(), this);
        super.show();
    }

    /**
     * Unregisters before the base dismiss runs; the dismiss listener, onDismissed, then reports
     * the text.
     */
    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    /**
     * A BackgroundEvent clears keyboardVisible, so the next layout at base height does not close
     * the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppear(AppEvents.BackgroundEvent event) {
        keyboardVisible = false;
    }

    /**
     * 初始化界面
     */
    private void initViews(int type) {
        setContentView(R.layout.dialog_comment);
        // Records whether a library list was installed. Later this decides whether the panel may
        // reappear when the input empties.
        boolean havaList = false;

        featuredCommentLayout = findViewById(R.id.featuredComment);
        changeButton = findViewById(R.id.txt_change);
        recyclerView = findViewById(R.id.recyclerview);
        commentInput = findViewById(R.id.et_comment);
        wordCountView = findViewById(R.id.tv_wordNumLeft);
        commitButton = findViewById(R.id.img_commit);
        chooseImageButton = findViewById(R.id.img_choose_pic);

        // This runs from the constructor before setHint can be called, so hint is still null here;
        // setHint applies the real hint later.
        commentInput.setHint(hint);
        // A positive limit installs LengthInputFilter, which caps both typing and pasting at the
        // weighted limit. A limit of 0 or less adds no filter.
        if (maxWordCount > 0) {
            commentInput.setFilters(new InputFilter[]{new LengthInputFilter(maxWordCount)});
        }

        recyclerView.setAdapter(featuredAdapter);
        // The config is read only once, here, so a later config change does not update this
        // dialog's suggestions.
        AppConfig config = AppInitManager.INSTANCE.getConfigLiveData().getValue();
        //如果不能从config这里拿到library的列表，那么就不显示featured了
        if (config != null && config.getCommentLibrary() != null) {
            featuredCommentLayout.setVisibility(View.VISIBLE);
            List<CommentLibrary.LibraryCategory> list = null;
            // Types 1 to 6 pick the matching library list. Type 0 and any unknown value fall back
            // to the article list.
            switch (type) {
                case 1:
                    list = config.getCommentLibrary().getVideo();
                    break;
                case 2:
                    list = config.getCommentLibrary().getEssenceInspiration();
                    break;
                case 3:
                    list = config.getCommentLibrary().getEssenceNature();
                    break;
                case 4:
                    list = config.getCommentLibrary().getEssenceRule();
                    break;
                case 5:
                    list = config.getCommentLibrary().getMemory();
                    break;
                case 6:
                    list = config.getCommentLibrary().getAudio();
                    break;
                case 0:
                default:
                    list = config.getCommentLibrary().getArticle();
                    break;
            }
            featuredAdapter.updateAll(list);
            havaList = true;
        } else {
            featuredCommentLayout.setVisibility(View.GONE);
        }
        changeButton.setOnClickListener(view -> onChangeClick(view));
        final boolean showFeatured = havaList;
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows half of the remaining weighted count, and only when 20 or less remain.
                // Example: with a limit of 2000 and a trimmed weighted length of 1990, 10 remain
                // and 5 is shown.
                if (maxWordCount > 0) {
                    int weightedLength = StringUtils.getWeightedLength(StringUtils.trimSpaces(s.toString()));
                    int wordCount = maxWordCount - weightedLength;
                    if (wordCount <= 20) {
                        wordCountView.setText(ResUtils.getFormattedString(R.string.wordNumLeft, wordCount / 2));
                        wordCountView.setVisibility(View.VISIBLE);
                    } else {
                        wordCountView.setVisibility(View.GONE);
                    }
                }
                // The send icon shows its selected state exactly when checkInput would let a
                // commit through.
                commitButton.setImageResource(checkInput() ? R.drawable.comment_send_selected : R.drawable.comment_send_normal);
                if (listener != null) {
                    listener.onTextChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The panel shows only when a library list exists and the input is empty; any text
                // hides it.
                if (showFeatured && (s == null || s.toString().isEmpty()))
                    featuredCommentLayout.setVisibility(View.VISIBLE);
                else
                    featuredCommentLayout.setVisibility(View.GONE);
            }
        });
        commitButton.setOnClickListener(view -> onCommitClick(view));
        // onDismissed runs on every way the dialog closes: background taps, cancel, and the
        // height-based close in onLayoutChange.
        setOnDismissListener(this::onDismissed);
        chooseImageButton.setOnClickListener(this::onChooseImageClick);

        View decorView = getWindow().getDecorView();
        // The view with id dialog is optional. When it is present, tapping it dismisses the
        // dialog.
        View backgroundView = findViewById(R.id.dialog);
        if (backgroundView != null) {
            backgroundView.setOnClickListener(view -> onBackgroundClick(view));
        }
        decorView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChange(decorView, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        // Asks for the keyboard on the input while the dialog is being built.
        KeyboardUtils.showKeyboard(commentInput);
    }

    /**
     * Moves every row to its next suggestion and logs the change click.
     */
    private void onChangeClick(View view) {
        refreshFeaturedComments();
        LifecycleOwner topOwner = AnalysisApi.getTopOwner();
        if (topOwner != null) {
            AnalysisApi.clickModItem(topOwner,"guessYouNeed", "change");
        }
    }

    /** 判断输入评论是否可用*/
    private boolean checkInput() {
        // The trimmed text must be non-empty. With a positive limit, its weighted length must also
        // fit; for example, a limit of 10 with a trimmed weight of 11 returns false.
        if (commentInput == null) {
            return false;
        }
        String text = StringUtils.trimSpaces(commentInput.getText().toString());
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // 0 or less means unlimited. Any non-blank text is accepted.
        if (maxWordCount <= 0) {
            return true;
        }
        int wordCount = StringUtils.getWeightedLength(text);
        return wordCount <= maxWordCount;
    }

    //点提交评论按钮
    private void onCommitClick(View view) {
        // Invalid input and a missing listener both make the tap do nothing.
        if (!checkInput()) {
            //不可用时点击不响应。
            return;
        }
        if (listener == null) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // Strictly more than 500 ms must pass since the last accepted commit, and lastClickTime
        // changes only on acceptance. Taps every 300 ms therefore get through only on every second
        // tap.
        if (now - lastClickTime > FAST_CLICK_DELAY_TIME) {
            lastClickTime = now;
            // The listener receives trimmed text here, while the dismiss and image callbacks
            // receive the text as typed.
            String text = commentInput.getText().toString();
            text = StringUtils.trimSpaces(text);
            listener.onCommit(text);
        }
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    private void onDismissed(DialogInterface dialog) {
        // Resets the keyboard flag. The listener then receives the untrimmed text.
        keyboardVisible = false;
        if (listener == null) {
            return;
        }
        listener.onDismiss(commentInput.getText().toString());
    }

    private void onChooseImageClick(View view) {
        if (listener == null) {
            return;
        }
        // Passes the text as typed, without trimming.
        listener.onChooseImage(commentInput.getText().toString());
    }

    /**
     * The first call stores the visible display frame height as the base. After that, a decor
     * height equal to the base counts as no keyboard; if the previous pass had seen a different
     * height, the dialog closes. Any other height marks the keyboard as visible. So opening and
     * then closing the keyboard dismisses the dialog.
     */
    private void onLayoutChange(View decorView, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (baseHeight == 0) {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            baseHeight = rect.bottom - rect.top;
        }
        if (decorView.getHeight() == baseHeight) {
            if (keyboardVisible) {
                dismiss();
            }
            keyboardVisible = false;
        } else {
            keyboardVisible = true;
        }
    }

}
