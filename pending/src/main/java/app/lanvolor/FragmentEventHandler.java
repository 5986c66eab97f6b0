package app.lanvolor;

import app.article.ArticleScreenData;
import app.zenbenix.ResultScreenData;
import app.zenbenix.StartFeedingScreenData;
import app.helpers.FeedingNavigation;
import app.helpers.ScreenResult;
import app.interactors.ScreenAnimationNavigator;
import app.listeners.BaseScreenFragment;
import app.navigation.OnboardingStep;

import com.weldalio.android.models.domain.ZenbeNixParams;
import com.weldalio.android.models.domain.ProblemItem;
import com.weldalio.android.presentation.view.fragments.coursedetails.CourseDetailFragment;
import com.weldalio.android.presentation.view.fragments.lanvolor.LanvoLorFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

/**
 * Handles events for two screens. classId 0 handles an article click in LanvoLorFragment. Any
 * other value handles feeding navigation in CourseDetailFragment.
 */
public final class FragmentEventHandler implements Function1 {
    // Selects which of the two handlers below runs
    public final int classId;
    /**
     * Must be a LanvoLorFragment when classId is 0, and a CourseDetailFragment otherwise. The
     * casts below throw ClassCastException on a mismatch.
     */
    public final BaseScreenFragment<?, ?> fragment;

    public FragmentEventHandler(BaseScreenFragment<?, ?> fragment, int i) {
        this.classId = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BaseScreenFragment<?, ?> baseScreenFragment = this.fragment;
        switch (this.classId) {
            case 0:
                // obj must be a Pair whose first value is a ProblemItem and whose second is a
                // String. Both are handed to ArticleScreenData.
                Pair pair = (Pair) obj;
                KProperty<Object>[] kPropertyArr = LanvoLorFragment.delegatedProperties;
                ProblemItem problemItem = (ProblemItem) pair.getFirst();
                String str = (String) pair.getSecond();
                // The analytics event is sent before navigating. It records the source and the
                // article header.
                baseScreenFragment.getAnalytics().trackEvent("click_article", MapsKt.mapOf(new Pair("source", "dog_knowledge"), new Pair("article_name", problemItem.header)));
                ScreenAnimationNavigator.openScreenWithAnimationDefaults(((LanvoLorFragment) baseScreenFragment).getPushScreenInteractor(), OnboardingStep.ARTICLE, new ArticleScreenData(problemItem, str, 5), null, 4);
                return Unit.INSTANCE;
            default:
                // obj must be a ScreenResult. Only its navigator decides which screen opens.
                ScreenResult screenResult = (ScreenResult) obj;
                KProperty<Object>[] kPropertyArr2 = CourseDetailFragment.viewBindingProperties;
                FeedingNavigation feedingNavigation = screenResult.navigator;
                // Navigation types other than ShowStartFeeding and ShowResult open nothing and
                // still return Unit.
                if (feedingNavigation instanceof FeedingNavigation.ShowStartFeeding) {
                    ZenbeNixParams zenbeNixParams = ((FeedingNavigation.ShowStartFeeding) feedingNavigation).startFeedingParams.zenbeNixParams;
                    // Passes the completed and total lesson counts, the lesson item and the
                    // fragment's source argument.
                    ScreenAnimationNavigator.openScreenWithAnimationDefaults(((CourseDetailFragment) baseScreenFragment).getPushScreenInteractor(), OnboardingStep.START_FEEDING, new StartFeedingScreenData(zenbeNixParams.countOfCompletedLesson, zenbeNixParams.countOfLesson, zenbeNixParams.lessonItem, ((CourseDetailFragment) baseScreenFragment).getArgs().source), null, 4);
                } else if (feedingNavigation instanceof FeedingNavigation.ShowResult) {
                    // Passes the feeding lesson parameters and the schedule plan from
                    // resultParams.
                    ScreenAnimationNavigator.openScreenWithAnimationDefaults(((CourseDetailFragment) baseScreenFragment).getPushScreenInteractor(), OnboardingStep.RESULT, new ResultScreenData(((FeedingNavigation.ShowResult) feedingNavigation).resultParams.zenbeNixParams, ((FeedingNavigation.ShowResult) feedingNavigation).resultParams.feedingSchedulePlan), null, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
