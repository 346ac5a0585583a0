/*
 * Confirmation dialog with a message and two tappable text labels, fully built in the constructor.
 * The fields are stored first; setupViews then inflates the layout and applies texts, colours and
 * click handlers. setupWindow makes the window full-width, wrap-height and centred, and applies
 * cancelability, so a caller only needs show().
 */
package dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.bratelor.dls.marble.baseui.R;

import androidx.annotation.ColorInt;

public class ConfirmDialog extends AppCompatDialog {
    public String message;
    public String leftText;
    public String rightText;
    public int leftColor;
    public int rightColor;
    public Boolean cancelable;
    public DialogController.ConfirmListener listener;

    public ConfirmDialog(boolean cancelable, Context context, String message, String leftText, @ColorInt int leftColor,
                         String rightText, @ColorInt int rightColor, DialogController.ConfirmListener listener){
        super(context, R.style.Theme_DLS_DialogCancleable);
        this.cancelable = cancelable;
        this.message = message;
        this.leftText = leftText;
        this.leftColor = leftColor;
        this.rightText = rightText;
        this.rightColor = rightColor;
        this.listener = listener;
        // This must follow the assignments above, because setupViews reads the message, texts,
        // colours and listener from the fields.
        setupViews();
        setupWindow();
    }

    private void setupViews() {
        setContentView(R.layout.popupwindow_dialog);
        TextView content = (TextView) findViewById(R.id.tv_dialogContent);
        TextView left = (TextView) findViewById(R.id.tv_dialogLeft);
        TextView right = (TextView) findViewById(R.id.tv_dialogRight);
        content.setText(message);
        // Null or empty label text leaves the layout's default text in place.
        if(!TextUtils.isEmpty(leftText)) {
            left.setText(leftText);
        }
        if(!TextUtils.isEmpty(rightText)) {
            right.setText(rightText);
        }
        // A colour of 0 keeps the layout's own colour, so fully transparent black cannot be chosen
        // this way.
        if(leftColor != 0){
            left.setTextColor(leftColor);
        }
        if(rightColor != 0){
            right.setTextColor(rightColor);
        }
        // Without a listener, neither label reacts to taps; the handlers below only forward the
        // tap and do not dismiss the dialog.
        if (listener != null) {
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLeftClick();
                }
            });
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRightClick();
                }
            });
        }
    }

    public final void setupWindow(){
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // The cancelable field also decides whether back or an outside touch cancels the dialog.
        setCancelable(cancelable);
    }
}
