package dialog;

import android.util.Pair;
import android.widget.TextView;

import app.multitype.ItemViewHolder;

import com.bratelor.dls.marble.baseui.R;

public class DialogListItem extends ItemViewHolder {

    public TextView textView;

    @Override
    public int getLayoutId() {
        return R.layout.nim_custom_dialog_list_item;
    }

    @Override
    public void initViews() {
        textView = (TextView) itemView.findViewById(R.id.custom_dialog_text_view);
    }

    /**
     * Anything that is not a Pair is ignored. The second value is the row's ARGB text colour, as
     * ListAlertDialog's items hold it.
     */
    @Override
    public void bindData(Object o) {
        if (o instanceof Pair){
            Pair<CharSequence, Integer> data = (Pair<CharSequence, Integer>) o;
            textView.setText(data.first);
            textView.setTextColor(data.second);
        }
    }
}
