package app.snackbar;

import com.google.android.material.snackbar.e_2;

/**
 * Passes event 3 to the bar held by the wrapper.
 */
public class SnackbarDismissRunnable implements Runnable {

    /**
     * The wrapper of the bar.
     */
    public final e_2 snackbarWrapper;

    /**
     * @param snackbarWrapper The wrapper of the bar.
     */
    public SnackbarDismissRunnable(final e_2 snackbarWrapper) {
        this.snackbarWrapper = snackbarWrapper;
    }

    @Override
    public void run() {
        // Always passes 3. The value is fixed here, not taken from the constructor.
        snackbarWrapper.a.d(3);
    }
}
