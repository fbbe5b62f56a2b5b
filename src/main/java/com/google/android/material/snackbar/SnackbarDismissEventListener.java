package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Passes the dismiss event to the bar when the animation ends.
 */
public class SnackbarDismissEventListener extends AnimatorListenerAdapter {

    /**
     * The bar to notify.
     */
    public final BaseTransientBottomBar snackbar;

    /**
     * The event passed to the bar.
     */
    public final int dismissEvent;

    /**
     * @param snackbar The bar to notify.
     */
    public SnackbarDismissEventListener(final BaseTransientBottomBar snackbar, final int dismissEvent) {
        // The event is fixed here and passed unchanged when the animation ends.
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // Also reached after a cancel, since Android calls onAnimationEnd then too, so the bar gets the
        // event either way.
        snackbar.onViewHidden(dismissEvent);
    }
}
