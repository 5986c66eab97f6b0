package talsalix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import q3.k_2;

/* Function0 that either invokes a wrapped callback or returns a stored value, depending on kind */
public final class ProxyFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public ProxyFunction0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Kind 0 runs target and returns Unit. Any other kind returns target itself, which must be
        // a k_2, or the cast throws.
        switch (kind) {
            case 0: ((Function0) target).invoke(); return Unit.INSTANCE;
            default: return ((k_2) target);
        }
    }
}
