package app.helpers

import com.weldalio.android.R
import app.common.e0_2

@JvmField
val textFontFamily = j3.w_2(
    listOf<j3.o_2>(
        j3.v_2.a(R.font.sf_pro_text_light, e0_2.w),
        j3.v_2.a(R.font.sf_pro_text_light, e0_2.z),
        j3.v_2.a(R.font.sf_pro_text_light, e0_2.A),
        j3.v_2.a(R.font.sf_pro_text_regular, e0_2.B),
        j3.v_2.a(R.font.sf_pro_text_medium, e0_2.C),
        j3.v_2.a(R.font.sf_pro_text_semi_bold, e0_2.D),
        j3.v_2.a(R.font.sf_pro_text_bold, e0_2.E),
        j3.v_2.a(R.font.sf_pro_text_bold, e0_2.F),
        j3.v_2.a(R.font.sf_pro_text_bold, e0_2.G)
    )
)

@JvmField
val roundedFontFamily = j3.w_2(
    listOf<j3.o_2>(
        j3.v_2.a(R.font.sf_pro_rounded_thin, e0_2.w),
        j3.v_2.a(R.font.sf_pro_rounded_light, e0_2.z),
        j3.v_2.a(R.font.sf_pro_rounded_light, e0_2.A),
        j3.v_2.a(R.font.sf_pro_rounded_regular, e0_2.B),
        j3.v_2.a(R.font.sf_pro_rounded_medium, e0_2.C),
        j3.v_2.a(R.font.sf_pro_rounded_semibold, e0_2.D),
        j3.v_2.a(R.font.sf_pro_rounded_bold, e0_2.E),
        j3.v_2.a(R.font.sf_pro_rounded_heavy, e0_2.F),
        j3.v_2.a(R.font.sf_pro_rounded_black, e0_2.G)
    )
)
