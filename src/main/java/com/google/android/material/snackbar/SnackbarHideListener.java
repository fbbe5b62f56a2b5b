package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades the bar's content out while the bar animates out.
 */
public class SnackbarHideListener extends AnimatorListenerAdapter {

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
    public SnackbarHideListener(final BaseTransientBottomBar snackbar, final int dismissEvent) {
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        // Alpha is reset to 1 so the fade always starts fully opaque. With no delay, the content
        // is gone 180 ms after the start.
        contentLayout.getMessageView().setAlpha(1.0F);
        contentLayout.getMessageView().animate().alpha(0.0F).setDuration(BaseTransientBottomBar.DEFAULT_ANIMATION_FADE_DURATION).setStartDelay(0).start();
        // The action view is faded only while visible. A hidden one keeps its alpha untouched.
        if (contentLayout.getActionView().getVisibility() == View.VISIBLE) {
            contentLayout.getActionView().setAlpha(1.0F);
            contentLayout.getActionView().animate().alpha(0.0F).setDuration(BaseTransientBottomBar.DEFAULT_ANIMATION_FADE_DURATION).setStartDelay(0).start();
        }
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // Also reached after a cancel, so the stored event is passed on even when the bar's
        // animation is cut short.
        snackbar.onViewHidden(dismissEvent);
    }
}
