/*
 * Gets a Context from the given value. It returns d_2.a_2.c when the device lacks the leanback
 * system feature, and f_2.b when the device has it.
 */
package app.animation.lambdas;

import android.content.Context;

import app.animation.lambdas.d_2;
import app.animation.lambdas.f_2;

import kotlin.jvm.functions.Function1;

public final class LeanbackFeatureCheck implements Function1 {

  @Override
  public final Object invoke(Object p0) {
    return !((Context) ((e1.w_2) p0).q(v2.m0_2.b_4)).getPackageManager()
        .hasSystemFeature("android.software.leanback") ? d_2.a_2.c
        : f_2.b;
  }
}
