/*
 * Holds the state behind a course detail screen. The constructor stores the injected interactor,
 * course item, preferences, DAO and analytics tracker, creates the container and title LiveData
 * and the one-shot open event, and posts the course description as the title. The constructor is
 * the class's only method, so any loading into courseContainer or firing of openEvent happens from
 * outside.
 */
package com.weldalio.android.presentation.viewmodel;

import android.os.Parcelable;

import app.analytics.AnalyticsTracker;
import app.base.SingleLiveEvent;
import app.analytics.UserPreferences;
import b.f.a.e.c.CourseDao;
import b.f.a.h.a.CoursesInteractor;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.domain.CourseContainer;
import com.weldalio.android.models.domain.CourseItem;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

public final class CourseDetailViewModel extends BaseViewModel {
    /**
     * Public and mutable, with no default; it is null until outside code assigns it.
     */
    public Parcelable savedListState;
    public final CoursesInteractor coursesInteractor;
    public final CourseItem courseItem;
    public final UserPreferences prefs;
    public final CourseDao courseDao;
    public final AnalyticsTracker analyticsGateway;
    /**
     * Created with no value, and nothing in this class posts to it, so observers get nothing until
     * another caller sets it.
     */
    public final MutableLiveData<CourseContainer> courseContainer;
    public final MutableLiveData<String> courseTitle;
    /**
     * A one-shot event created empty; this class never fires it.
     */
    public final SingleLiveEvent<Unit> openEvent;

    public CourseDetailViewModel(CoursesInteractor coursesInteractor, CourseItem courseItem, UserPreferences prefs,
            CourseDao courseDao, AnalyticsTracker analyticsGateway) {
        super();
        this.coursesInteractor = coursesInteractor;
        this.courseItem = courseItem;
        this.prefs = prefs;
        this.courseDao = courseDao;
        this.analyticsGateway = analyticsGateway;
        courseContainer = new MutableLiveData<>();
        courseTitle = new MutableLiveData<>();
        openEvent = new SingleLiveEvent<>();
        // Newlines become spaces, so "Basic\nTraining" shows as "Basic Training". description must
        // be non-null. postValue delivers later on the main thread, so an immediate read can still
        // see null.
        courseTitle.postValue(courseItem.description.replace("\n", " "));
    }
}
