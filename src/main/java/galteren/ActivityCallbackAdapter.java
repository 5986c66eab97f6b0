package galteren;

import bi.f_2;

/* Adapter that forwards a listener result to a Kotlin function */
public final class ActivityCallbackAdapter implements f_2 {
    public final InvitationLinkHandler callback;

    public ActivityCallbackAdapter(InvitationLinkHandler callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object o) {
        // Forwards the value unchanged, with no null check.
        callback.invoke((deeplinks.DeepLinkResult) o);
    }
}
