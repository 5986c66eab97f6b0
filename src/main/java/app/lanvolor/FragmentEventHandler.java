package app.lanvolor;

import app.article.ArticleScreenData;
import app.listeners.BaseScreenFragment;
import app.navigation.AnimationType;
import app.navigation.OnboardingStep;

import com.weldalio.android.models.domain.ProblemItem;
import com.weldalio.android.presentation.view.fragments.lanvolor.LanvoLorFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;


/**
 * classId 0 handles an article click in LanvoLorFragment; there is no other case.
 */
public final class FragmentEventHandler implements Function1 {
    public final int classId;
    public final BaseScreenFragment fragment;

    public FragmentEventHandler(BaseScreenFragment fragment, int i) {
        this.classId = i;
        this.fragment = fragment;
    }

    /**
     * Case 0 (dog knowledge): obj is a pair of the article and the source name; the click is
     * tracked and the article opens. No screen builds another case.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BaseScreenFragment baseScreenFragment = this.fragment;
        switch (this.classId) {
            case 0:
                Pair pair = (Pair) obj;
                ProblemItem problemItem = (ProblemItem) pair.getFirst();
                String str = (String) pair.getSecond();
                baseScreenFragment.getAnalytics().trackEvent("click_article", MapsKt.mapOf(new Pair("source", "dog_knowledge"), new Pair("article_name", problemItem.getHeader())));
                ((LanvoLorFragment) baseScreenFragment).getPushScreenInteractor().openScreenWithAnimation(OnboardingStep.ARTICLE, new ArticleScreenData("ArticleScreenData", problemItem, true, str), AnimationType.SIDE);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("FragmentEventHandler has no case " + this.classId);
        }
    }
}
