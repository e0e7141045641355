package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fennevik.R;

/**
 * Message dialog on a layout holding tv_title, tv_note, iv_image, btnCancel (the negative button)
 * and btnSubmit (the positive one). Only the buttons passed to setButtons are shown, and each
 * one reports its Dialog.BUTTON_* value to the button listener.
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView messageView;
    private ImageView imageView;
    private TextView negativeButton;
    private TextView positiveButton;
    private DialogInterface.OnClickListener buttonListener;

    public CommonDialog(Context context) {
        this(context, R.layout.common_dialog2);
    }

    public CommonDialog(Context context, int layoutResId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResId);
        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_note);
        imageView = (ImageView) findViewById(R.id.iv_image);
        negativeButton = (TextView) findViewById(R.id.btnCancel);
        positiveButton = (TextView) findViewById(R.id.btnSubmit);
        negativeButton.setText(R.string.commonDialog_btnNegative);
        positiveButton.setText(R.string.commonDialog_btnPositive);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty title hides the title row.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /**
     * Shows the image above the message.
     */
    public void setImage(int resId) {
        if (imageView != null) {
            imageView.setImageResource(resId);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows exactly the listed buttons (Dialog.BUTTON_POSITIVE, Dialog.BUTTON_NEGATIVE) and hides
     * the others.
     */
    public void setButtons(int[] buttons) {
        boolean positive = false;
        boolean negative = false;
        for (int button : buttons) {
            if (button == BUTTON_POSITIVE) {
                positive = true;
            } else if (button == BUTTON_NEGATIVE) {
                negative = true;
            }
        }
        positiveButton.setVisibility(positive ? View.VISIBLE : View.GONE);
        negativeButton.setVisibility(negative ? View.VISIBLE : View.GONE);
    }

    public void setButtonText(int which, CharSequence text) {
        if (which == BUTTON_POSITIVE) {
            positiveButton.setText(text);
        } else if (which == BUTTON_NEGATIVE) {
            negativeButton.setText(text);
        }
    }

    /**
     * Without a listener a button just closes the dialog; with one, the listener decides.
     */
    public void setButtonListener(DialogInterface.OnClickListener listener) {
        this.buttonListener = listener;
    }

    @Override
    public void onClick(View v) {
        int which = v == positiveButton ? BUTTON_POSITIVE : BUTTON_NEGATIVE;
        if (buttonListener != null) {
            buttonListener.onClick(this, which);
        } else {
            dismiss();
        }
    }
}
