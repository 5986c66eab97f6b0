/*
 * Handles the notify button of the coming-soon dialog for a training course. It logs an analytics
 * event that carries the course key, then closes the dialog.
 */
package app.training;

import app.helpers.AppUtils;

import android.content.DialogInterface;

import com.weldalio.android.models.domain.CourseItem;
import com.weldalio.android.presentation.view.fragments.trainingcourse.TrainingCourseFragment;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ComingSoonNotifyListener implements DialogInterface.OnClickListener {
    public final CourseItem $course;
    public final TrainingCourseFragment fragment;

    public ComingSoonNotifyListener(final TrainingCourseFragment fragment, final CourseItem $course) {
        this.fragment = fragment;
        this.$course = $course;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // This event differs from the cancel listener's only in its name; the "course" parameter
        // is built the same way.
        this.fragment.getAnalytics().trackEvent("click_training_comingSoon_notify", MapsKt.mapOf(new Pair<>("course", AppUtils.getCourseKey(this.$course.getId()))));
        dialogInterface.dismiss();
    }
}
