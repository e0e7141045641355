package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Tells of a newer version. "立即更新" runs the listener given to setListener; "以后再说" only
 * closes the dialog and is gone once the update is forced.
 */
public class UpdateDialog extends ActionDialog {

    private final TextView messageView;
    private boolean forced;

    public UpdateDialog(Context context) {
        super(context);
        setTitle("发现新版本");
        messageView = new TextView(context);
        messageView.setTextColor(0xFF666666);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setContentView(messageView);
        setNegativeButton("以后再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Each call replaces the message shown before.
     */
    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * A forced update cannot be put off: the dialog no longer closes on back or outside taps, and
     * the later button goes away.
     */
    public void setForced() {
        forced = true;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        hideNegativeButton();
    }

    /**
     * An optional update closes the dialog before the listener runs; a forced one stays up.
     */
    public void setListener(final View.OnClickListener listener) {
        setPositiveButton("立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!forced) {
                    dismiss();
                }
                listener.onClick(v);
            }
        });
    }
}
