package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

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
        // The cast throws if d is not a SnackbarContentLayout.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.d;
        // Zeroing alpha first keeps the content hidden during the 70 ms start delay. The fade ends
        // 250 ms after the start.
        contentLayout.i.setAlpha(0.0F);
        contentLayout.i.animate().alpha(1.0F).setDuration(180).setStartDelay(70).start();
        // A j that is not visible keeps its current alpha and gets no fade.
        if (contentLayout.j.getVisibility() == View.VISIBLE) {
            contentLayout.j.setAlpha(0.0F);
            contentLayout.j.animate().alpha(1.0F).setDuration(180).setStartDelay(70).start();
        }
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // Runs after a cancel as well as on normal completion.
        snackbar.e();
    }
}
