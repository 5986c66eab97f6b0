/*
 * Turns one problem item into the list the article screen shows. loadData builds a new list, led
 * by a placeholder when the problem has a header, appends every article of the problem and posts
 * it to articles. savedListState keeps a list position across view recreation, and closeEvent is a
 * one-shot close signal.
 */
package com.weldalio.android.presentation.viewmodel;

import android.os.Parcelable;

import app.base.SingleLiveEvent;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.domain.ArticleString;
import com.weldalio.android.models.domain.ArticleStringType;
import com.weldalio.android.models.domain.ProblemItem;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ArticleViewModel extends BaseViewModel {
    public Parcelable savedListState;
    public final ProblemItem problemItem;
    public final MutableLiveData<List<ArticleString>> articles;
    public final SingleLiveEvent<Unit> closeEvent;

    public void loadData() {
        ArrayList<ArticleString> list = new ArrayList<>();
        // A placeholder item stands for the header when the problem has one
        if (problemItem.header != null) {
            // With a header and three articles, the posted list has four entries; the first has id
            // -1, empty text and the UNKNOWN type.
            list.add(new ArticleString(-1, "", ArticleStringType.UNKNOWN));
        }
        list.addAll(problemItem.articles);
        articles.postValue(list);
    }

    public ArticleViewModel(ProblemItem problemItem) {
        super();
        this.problemItem = problemItem;
        articles = new MutableLiveData<>();
        closeEvent = new SingleLiveEvent<>();
    }
}
