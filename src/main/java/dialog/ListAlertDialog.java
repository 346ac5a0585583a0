/*
 * List dialog whose rows are (text, ARGB colour) pairs in items, with each row's ItemAction at the
 * same index in actions. Rows are added before showing, and show refuses to open with no rows.
 * refreshList binds the adapter and click listener to the ListView, which exists only after
 * onCreate inflates the layout. Title and button settings made before onCreate are kept in fields
 * and applied once the views are found.
 */
package dialog;

import app.util.ResUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.multitype.ItemTypeResolver;
import app.multitype.ItemViewHolder;
import app.multitype.MultiTypeAdapter;

import com.bratelor.dls.marble.baseui.R;

import java.util.LinkedList;
import java.util.List;

public class ListAlertDialog extends AlertDialog {

    public interface ItemAction {
        void onSelected();
    }
    public Context context;

    // 列表项
    public int itemCount = 0;
    public View titleView;
    public TextView titleText;
    public ImageButton titleButton;
    public boolean titleVisible = false;
    public boolean buttonVisible = false;
    public String title;
    public ListView listView;
    public View.OnClickListener buttonClickListener = null;
    /**
     * Kept parallel to actions: every add, insert and clear changes both lists at the same index
     * and resets itemCount to the new size.
     */
    public List<Pair<String, Integer>> items = new LinkedList<Pair<String, Integer>>();
    public List<ItemAction> actions = new LinkedList<ItemAction>();
    public int defaultItemColor = 0xff333333;

    // adapter决定list中的View的生成，itemClickListener决定点击事件的响应
    public BaseAdapter adapter; // item adapter, default is MultiTypeAdapter
    public AdapterView.OnItemClickListener itemClickListener;
    public DialogInterface.OnClickListener clickListener;

    public void onLayoutInflated(LinearLayout layout) {}

    public void addItem(int id, int color, ItemAction action) {
        addItem(context.getString(id), color, action);
    }

    public void addItem(int id, ItemAction action) {
        addItem(context.getString(id), action);
    }

    public void addItem(String title, int color, ItemAction action) {
        items.add(new Pair<String, Integer>(title, color));
        actions.add(action);
        itemCount = items.size();
    }

    public void addItem(String title, ItemAction action) {
        addItem(title, defaultItemColor, action);
    }

    /**
     * The new row goes right after the first row whose text equals after; for example, rows A, B,
     * C with after B give A, B, new, C. If no row matches, index stays -1 and the row goes to the
     * front. The row always gets defaultItemColor.
     */
    public void insertItemAfter(String title, String after, ItemAction action){
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).first, after)) {
                index = i;
                break;
            }
        }
        items.add(index+1, new Pair<String, Integer>(title, defaultItemColor));
        actions.add(index+1, action);
        itemCount = items.size();
    }

    public void clearItems() {
        items.clear();
        actions.clear();
        itemCount = 0;
    }

    public final void initAdapter() {
        adapter = new MultiTypeAdapter(context, items, new ItemTypeResolver() {
            @Override
            public boolean isPositionEnabled(int position) {
                return true;
            }

            @Override
            public Class<? extends ItemViewHolder> getViewClass(int position) {
                return DialogListItem.class;
            }

            @Override
            public int getViewTypeCount() {
                return items.size();
            }
        });
        // Runs the row's action before dismissing; position indexes actions directly, so it relies
        // on the adapter showing rows in items order.
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ItemAction action = actions.get(position);
                action.onSelected();
                dismiss();
            }
        };
    }

    public void setClickAdapter(BaseAdapter adapter, DialogInterface.OnClickListener listener) {
        this.adapter = adapter;
        this.clickListener = listener;
        // Unlike the default listener, this one dismisses first and then reports the tapped
        // position to the listener.
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                clickListener.onClick(ListAlertDialog.this, position);
            }
        };
    }

    /**
     * The given listener fully replaces click handling, so nothing here dismisses the dialog on a
     * tap.
     */
    public void setItemAdapter(BaseAdapter adapter, AdapterView.OnItemClickListener listener) {
        this.adapter = adapter;
        this.itemClickListener = listener;
    }

    public void setTitleText(String title){
        this.title = title;
        // A null or empty title hides the title area; before onCreate, titleText is null, so only
        // the field is set and onCreate applies it later.
        titleVisible = !TextUtils.isEmpty(title);
        setTitleVisible(titleVisible);
        if(titleVisible && titleText != null) {
            titleText.setText(title);
        }
    }

    public ListAlertDialog(Context context) {
        // Theme 0 makes AlertDialog resolve the context's default alert dialog theme.
        super(context, 0);
        this.context = context;
        initAdapter();
    }

    public void setButtonClickListener(View.OnClickListener listener){
        buttonClickListener = listener;
        // The listener is kept in the field so onCreate can attach it later; passing null leaves
        // any handler already on the button.
        if(listener != null && titleButton != null){
            titleButton.setOnClickListener(listener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_easy_alert_dialog_with_listview);
        LinearLayout root = (LinearLayout) findViewById(R.id.easy_alert_dialog_layout);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        // The width is 85% of the screen's shorter side; for example, 1080 px gives 918 px.
        params.width = (int)(ResUtils.getScreenShortSide() * 0.85f);
        root.setLayoutParams(params);
        onLayoutInflated(root);
        titleView = findViewById(R.id.easy_dialog_title_view);
        if(titleView != null){
            setTitleVisible(titleVisible);
        }
        titleText = (TextView) findViewById(R.id.easy_dialog_title_text_view);
        if(titleText != null){
            setTitleText(title);
        }
        titleButton = (ImageButton) findViewById(R.id.easy_dialog_title_button);
        if(titleButton != null) {
            setButtonVisible(buttonVisible);
            setButtonClickListener(buttonClickListener);
        }
        listView = (ListView) findViewById(R.id.easy_dialog_list_view);
        if (itemCount > 0) {
            refreshList();
        }
    }

    public void setButtonVisible(boolean buttonVisible) {
        this.buttonVisible = buttonVisible;
        if(titleButton != null){
            titleButton.setVisibility(buttonVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleVisible(boolean visible){
        this.titleVisible = visible;
        if(titleView != null){
            titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void refreshList() {
        // adapter must already be set; before onCreate, listView is null and only the data change
        // is signalled.
        adapter.notifyDataSetChanged();
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Same effect as setTitleText, but from a string resource; super.setTitle is not called,
        // so the title appears only in the layout's own title view.
        this.title = context.getString(titleId);
        titleVisible = !TextUtils.isEmpty(title);
        setTitleVisible(titleVisible);
        if(titleVisible && titleText != null) {
            titleText.setText(title);
        }
    }

    @Override
    public void show() {
        if (itemCount <= 0) {
            return;
        }

        // Refreshing first lets rows added since the last show appear; on the first show,
        // super.show runs onCreate, which binds the list again.
        refreshList();
        super.show();
    }

    public ListAlertDialog(Context context, int itemCount) {
        // This constructor skips initAdapter and presets itemCount, so adapter and
        // itemClickListener stay null until setClickAdapter or setItemAdapter supplies them, and
        // show proceeds even with an empty items list.
        super(context, 0);
        this.context = context;
        this.itemCount = itemCount;
    }

}
