// Stand-in for AndroidX AppCompat's AlertDialog (not served here): the platform's android.app.AlertDialog,
// with the Builder members that the app calls.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        public Builder setCustomTitle(View customTitleView) {
            dialog.setCustomTitle(customTitleView);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public AlertDialog create() {
            // Returns the same dialog on every call; AppCompat's Builder builds a new one each
            // time.
            return dialog;
        }
    }
}
