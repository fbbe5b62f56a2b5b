package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades the bar's content in while the bar animates in.
 */
public class SnackbarShowListener extends AnimatorListenerAdapter {

    /**
     * The bar to notify.
     */
    public final BaseTransientBottomBar snackbar;

    /**
     * @param snackbar The bar to notify.
     */
    public SnackbarShowListener(final BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        // The cast throws if the bar's content is not a SnackbarContentLayout.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        // Zeroing alpha first keeps the content hidden during the 70 ms start delay. The fade ends
        // 250 ms after the start.
        contentLayout.getMessageView().setAlpha(0.0F);
        contentLayout.getMessageView().animate().alpha(1.0F).setDuration(BaseTransientBottomBar.DEFAULT_ANIMATION_FADE_DURATION).setStartDelay(70).start();
        // An action view that is not visible keeps its current alpha and gets no fade.
        if (contentLayout.getActionView().getVisibility() == View.VISIBLE) {
            contentLayout.getActionView().setAlpha(0.0F);
            contentLayout.getActionView().animate().alpha(1.0F).setDuration(BaseTransientBottomBar.DEFAULT_ANIMATION_FADE_DURATION).setStartDelay(70).start();
        }
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // Runs after a cancel as well as on normal completion.
        snackbar.onViewShown();
    }
}
