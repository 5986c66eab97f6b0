/*
 * A vertical, centred container that inflates the daily workout layout into itself and keeps a
 * binding to its workout list. The lookup requires both the list and the horizontal scroll view,
 * but only the list goes into the binding. Listeners passed to setOnClickListener are stored in
 * clickListener rather than registered, so tapping this view does not call them; other code has to
 * read the field.
 */
package com.weldalio.android.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.DailyWorkoutListBinding
import com.weldalio.android.R
import binding.ViewFinder

class DailyWorkoutListView(context: Context, attrs: AttributeSet) :
    LinearLayoutCompat(context, attrs) {

    val binding: DailyWorkoutListBinding

    init {
        // With a non-null root and no attach flag, the layout is attached to this view, so the
        // lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.daily_workout_list, this)

        // bind the inflated layout, failing on the first missing view
        var id = R.id.llWorkout
        binding = run lookup@{
            val llWorkout = ViewFinder.findChild(id, this) as LinearLayoutCompat?
            if (llWorkout != null) {
                id = R.id.scrollWorkouts
                // The scroll view must exist, but it is not kept in the binding.
                if (ViewFinder.findChild(id, this) as HorizontalScrollView? != null) {
                    return@lookup DailyWorkoutListBinding(
                        this,
                        llWorkout
                    )
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }

        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding.root.gravity = Gravity.CENTER
    }

    /**
     * JvmField exposes clickListener to Java as a plain field with no getter or setter.
     */
    @JvmField
    var clickListener: OnClickListener? = null

    /**
     * super is not called, so the View never receives the listener and never gets a click handler
     * from this call.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }
}
