package main;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.norrotra.vegetarianrecipesfree.activity.MainActivity;

/**
 * Launches the review flow once the review request has completed.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager reviewManager;
    public final MainActivity activity;

    public ReviewFlowListener(ReviewManager reviewManager, MainActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    /**
     * The task returned by launchReviewFlow is not observed. Play may also show no dialog after a
     * successful request, and nothing here tells which happened.
     */
    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // A failed request (e.g. no store app) shows nothing.
        if (task.isSuccessful()) reviewManager.launchReviewFlow(activity, task.getResult());
    }
}
