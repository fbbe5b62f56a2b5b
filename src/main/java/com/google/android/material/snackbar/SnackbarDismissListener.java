package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Calls onViewShown() on the bar when the animation ends.
 */
public class SnackbarDismissListener extends AnimatorListenerAdapter {

    /**
     * The bar to notify.
     */
    public final BaseTransientBottomBar snackbar;

    /**
     * @param snackbar The bar to notify.
     */
    public SnackbarDismissListener(final BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so onViewShown() runs on cancel too.
        snackbar.onViewShown();
    }
}
