package billing

import org.junit.Assert.assertEquals
import org.junit.Test

class AccessLevelMapperTest {

    private val mapper = AccessLevelMapper()

    @Test
    fun eachProductIdGivesTheLevelItIsListedUnder() {
        assertEquals("standard", mapper.levelForProduct("doggy_android_annual_3dtrial"))
        assertEquals("trainer_chat_only", mapper.levelForProduct("doggy_android_year_39_chatonly"))
        assertEquals("content_and_trainer_chat", mapper.levelForProduct("doggy_android_annual_chat_24"))
        assertEquals("challenges", mapper.levelForProduct("doggy_android_lifetime_ch_leash"))
        assertEquals("vet_chat_only", mapper.levelForProduct("doggy_android_month_19_vetonly"))
    }

    @Test
    fun unknownIdsFallBackToStandard() {
        assertEquals("standard", mapper.levelForProduct("doggy_android_unknown"))
        assertEquals("standard", mapper.levelForProduct(""))
    }
}
