/*
 * Keeps the lesson for a challenge detail screen, together with a selected position, a contents
 * list the view can observe, and a one-shot event that carries a pair of strings for opening a
 * lesson. Nothing in this class posts to contents or to the event.
 */
package com.weldalio.android.presentation.viewmodel;

import app.base.SingleLiveEvent;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.domain.ContentItem;
import com.weldalio.android.models.domain.LessonItem;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Pair;

public final class ChallengeDetailViewModel extends BaseViewModel {
    public int selectedPosition;
    public final LessonItem lessonItem;
    public final MutableLiveData<List<ContentItem>> contents;
    public final SingleLiveEvent<Pair<String, String>> openLessonEvent;

    public ChallengeDetailViewModel(LessonItem lessonItem) {
        super();
        this.lessonItem = lessonItem;
        contents = new MutableLiveData<>();
        openLessonEvent = new SingleLiveEvent<>();
    }
}
