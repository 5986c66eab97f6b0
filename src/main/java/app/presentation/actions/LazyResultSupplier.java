package app.presentation.actions;

import android.os.Parcelable;

import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment;

import app.uri.ListHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;


/**
 * Lazy value source whose work depends on kind: 0 reads the challenge screen data from a
 * fragment's arguments, and any other kind flattens the lists produced by a ListHolder's
 * suppliers.
 */
public final class LazyResultSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public LazyResultSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CurrentChallengeFragment fragment = (CurrentChallengeFragment) obj;
                Parcelable parcelable = fragment.requireArguments().getParcelable("CurrentChallengeScreenData");
                // A missing argument or one of another type gives null instead of throwing.
                return parcelable instanceof CurrentChallengeScreenData ? (CurrentChallengeScreenData) parcelable : null;
            default:
                ListHolder listHolder = (ListHolder) obj;
                List<Function0> list = listHolder.suppliers;
                List result = new ArrayList();
                int i2 = 0;
                int size = list.size();
                while (true) {
                    int i3 = i2;
                    if (i3 >= size) {
                        break;
                    }
                    // Every supplier must return a List. Results are appended in supplier order.
                    CollectionsKt.addAll(result, (List) list.get(i3).invoke());
                    i2 = i3+1;
                }
                List emptyList = CollectionsKt.emptyList();
                // After one pass, the holder's supplier list is replaced, so this holder does not
                // keep the suppliers it has run.
                listHolder.suppliers = emptyList;
                return result;
        }
    }
}
