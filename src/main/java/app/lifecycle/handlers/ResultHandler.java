package app.lifecycle.handlers;

import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment;

import app.billing.Product2;

import app.lifecycle.handlers.d_2;

import e1.o3_2;
import e1.q3_2;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

import sp.r1_2;

import vp.u0_2;

/**
 * One callback for three cases chosen by kind: 0 notifies the owner, 1 handles the end of the
 * recomposer effect job, and any other kind updates the yearly price text.
 */
public final class ResultHandler implements Function1 {

    public final int kind;
    public final Object target;

    /**
     * Fixes kind 0; the state argument is not kept.
     */
    public ResultHandler(d_2 target, d_2.a_2 state) {
        this.kind = 0;
        this.target = target;
    }

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                Throwable th = (Throwable) value;
                d_2 owner = (d_2) target;
                owner.l(null);
                return Unit.INSTANCE;
            }

            case 1: {
                Throwable th = (Throwable) value;
                q3_2 recomposer = (q3_2) target;
                // The throwable that ended the effect job becomes the cause of this cancellation.
                CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(th);
                Object state = recomposer.c;
                // Every state change below happens while holding the lock object in the
                // recomposer's field c.
                synchronized (state) {
                    r1_2 job = recomposer.d;
                    // While a job exists: publish ShuttingDown, cancel the job, clear r, and let
                    // o3_2 run once the job completes.
                    if (job != null) {
                        u0_2 stateFlow = recomposer.u;
                        q3_2.d_2 newState = q3_2.d_2.ShuttingDown;
                        stateFlow.getClass();
                        stateFlow.k(null, newState);
                        job.e(cancellationException);
                        recomposer.r = null;
                        job.P(new o3_2(recomposer, th));
                    } else {
                        recomposer.e = cancellationException;
                        u0_2 stateFlow = recomposer.u;
                        q3_2.d_2 newState = q3_2.d_2.ShutDown;
                        stateFlow.getClass();
                        stateFlow.k(null, newState);
                        Unit unit = Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                Product2 productDetails = (Product2) value;
                SpecialOfferHFragment fragment = (SpecialOfferHFragment) target;
                KProperty<Object>[] kPropertyArr = SpecialOfferHFragment.delegates;
                // A null product leaves the price text unchanged.
                if (productDetails != null) {
                    fragment.getViewBinding48().perYearPriceText.setText(
                            fragment.getString(com.weldalio.android.R.string.per_year_n, productDetails.price));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
