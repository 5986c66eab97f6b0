/*
 * Function object covering two callbacks, chosen by the kind number. Kind 0 handles a tapped puppy
 * FAQ article. Any other kind stores a value from a result object into the invite link creator's
 * preferences. The target is an Object cast for each kind, so a mismatched kind and target fails
 * with ClassCastException.
 */
package app.listeners;

import com.weldalio.android.models.domain.ProblemItem;
import com.weldalio.android.presentation.view.fragments.PuppyFAQFragment;

import app.article.ArticleScreenData;
import app.bridge.InviteLinkCreator;
import app.navigation.AnimationType;
import app.navigation.OnboardingStep;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rl.e_2;

public final class PuppyFaqItemAction implements Function1 {
    public final int kind;
    public final Object target;

    public PuppyFaqItemAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                PuppyFAQFragment puppyFAQFragment = (PuppyFAQFragment) ((BaseScreenFragment) obj2);
                ProblemItem problemItem = (ProblemItem) obj;
                // Two analytics events fire before navigation: one carries the article ID, and the
                // other carries the source "newPuppy_FAQs" with the article header as its name.
                puppyFAQFragment.getAnalytics().trackEvent("screen_kb_puppyFAQ_article", kotlin.collections.MapsKt.mapOf(new Pair<>("ID", problemItem.getId())));
                puppyFAQFragment.getAnalytics().trackEvent("click_article", kotlin.collections.MapsKt.mapOf(new Pair<>("source", "newPuppy_FAQs"), new Pair<>("article_name", problemItem.getHeader())));
                // The tapped item is wrapped in screen data tagged with the same source string,
                // and the article step opens with a fade.
                puppyFAQFragment.getPushScreenInteractor().openScreenWithAnimation(OnboardingStep.ARTICLE, new ArticleScreenData("ArticleScreenData", problemItem, true, "newPuppy_FAQs"), AnimationType.FADE);
                return unit;
            default:
                InviteLinkCreator inviteLinkCreator = (InviteLinkCreator) obj2;
                e_2 result = (e_2) obj;
                // String.valueOf turns the result of q() into text before it is stored.
                inviteLinkCreator.getPreferences().setHowirDogSawUserId(String.valueOf(result.q()));
                return unit;
        }
    }
}
