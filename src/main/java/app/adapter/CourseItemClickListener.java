/*
 * Passes the course item bound at construction to the course list adapter's onCourseClick callback
 * when the view is tapped; no position is sent.
 */
package app.adapter;

import android.view.View;

import com.weldalio.android.models.domain.CourseItem;

public final class CourseItemClickListener implements View.OnClickListener {
    public final CourseListAdapter2 owner;
    public final CourseItem item;

    public CourseItemClickListener(CourseListAdapter2 courseListAdapter2, CourseItem courseItem) {
        this.owner = courseListAdapter2;
        this.item = courseItem;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read from the adapter at tap time.
        this.owner.onCourseClick.invoke(this.item);
    }
}
