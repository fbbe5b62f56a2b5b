/*
 * Closes the dialog whose button was pressed, for any button; the shared INSTANCE is enough
 * because the listener holds no state.
 */
package app.navigation;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
