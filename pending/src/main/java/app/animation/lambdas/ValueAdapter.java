/*
 * Function whose behavior depends on kind. Kind 0 feeds a float into the function currently held
 * by a state and returns the result as a float. Other kinds show or hide a fragment's indicator
 * view according to a boolean.
 */
package app.animation.lambdas;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.GamesFragment;

import e1.x4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

public final class ValueAdapter implements Function1 {

  public final int kind;
  public final Object target;

  public ValueAdapter(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p) {
    switch (kind) {
      case 0:
        {
          x4_2 state = (e1.f2_2) target;
          ((Float) p).getClass();
          // The function is read from the state on every call, so replacing the state's value
          // changes later results.
          return ((Number) ((Function1) state.getValue()).invoke(p)).floatValue();
        }

      default:
        {
          GamesFragment fragment = (GamesFragment) target;
          boolean isVisible = ((Boolean) p).booleanValue();
          KProperty<Object>[] delegates = GamesFragment.viewBindingDelegates;
          // GONE rather than INVISIBLE, so a hidden indicator takes no layout space.
          fragment.getViewBinding6().indicatorView.setVisibility(
              isVisible ? View.VISIBLE : View.GONE);
          return Unit.INSTANCE;
        }
    }
  }
}
