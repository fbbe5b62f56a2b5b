package com.google.android.material.snackbar;

/**
 * Passes {@link BaseTransientBottomBar.BaseCallback#DISMISS_EVENT_MANUAL} to the bar.
 */
public class SnackbarDismissRunnable implements Runnable {

    /**
     * The bar to notify.
     */
    public final BaseTransientBottomBar snackbar;

    /**
     * @param snackbar The bar to notify.
     */
    public SnackbarDismissRunnable(final BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void run() {
        // Always passes 3. The value is fixed here, not taken from the constructor.
        snackbar.onViewHidden(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL);
    }
}
