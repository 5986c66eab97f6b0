/*
 * Maps a store product id to an access level name by searching fixed lists of ids for each level.
 * Any id not listed gets "standard". PurchaseMapper uses this to fill accessLevel.
 */
package billing

class AccessLevelMapper {
    /**
     * Each key is an access level and its value is the product ids that grant it. mapOf keeps this
     * declaration order, which is the order levelForProduct searches.
     */
    private val accessLevels = mapOf(
        "standard" to listOf(
            "doggy_android_3mo_29",
            "doggy_android_main_month_14",
            "doggy_android_timelimit_annual_9",
            "doggy_android_3mo_3dtrial",
            "doggy_android_annual_giftcard",
            "doggy_android_annual_39.99",
            "doggy_android_month_6",
            "doggy_android_lifetime_34",
            "doggy_android_3mo_29.99",
            "doggy_android_special_annual_14",
            "doggy_android_month_14",
            "doggy_android_special_annual_39_3dtrial",
            "doggy_android_annual_39",
            "doggy_android_month_19.99",
            "doggy_android_month_14.99",
            "doggy_android_annual_3dtrial",
            "doggy_android_annual_49",
            "doggy_android_week_9.99",
            "doggy_android_annual_39_3dtrial",
            "doggy_android_annual_24",
            "doggy_android_main_annual_39",
            "doggy_android_main_month_ru_690",
            "doggy_android_main_annual_ru_1790",
            "doggy_android_lifetime_34",
            "doggy_android_special_annual_ru_1790_3dtrial",
            "doggy_android_special_annual_ru_1790_3dtrial",
            "doggy_android_3mo_24",
            "doggy_android_3mo_24_3d",
            "doggy_android_offer_month_9_1m_trial",
            "doggy_android_month_9_7d_trial",
            "doggy_android_annual_39_hard",
            "doggy_android_month_7",
            "doggy_android_annual_24_3dtrial",
            "doggy_android_3mo_19",
            "doggy_android_3mo_9",
            "doggy_android_6mo_34",
            "doggy_android_lifetime_190",
        ),
        "trainer_chat_only" to listOf(
            "doggy_android_year_39_chatonly",
            "doggy_android_month_19_chatonly",
            "doggy_android_3months_39_chatonly"
        ),
        "content_and_trainer_chat" to listOf(
            "doggy_android_annual_chat_39",
            "doggy_android_annual_chat_24",
            "doggy_android_annual_chat_24_3dtrial",
            "doggy_android_annual_chat_39_3dtrial",
            "doggy_android_main_content_w_chat_89",
            "doggy_android_main_content_w_chat_89_3dtrial"
        ),
        "challenges" to listOf(
            "doggy_android_lifetime_ch_leash",
            "doggy_android_lifetime_ch_barking",
            "doggy_android_lifetime_ch_alone"
        ),
        "vet_chat_only" to listOf(
            "doggy_android_month_19_vetonly",
            "doggy_android_3months_39_vetonly"
        )
    )

    /**
     * Returns the key of the first entry, in declaration order, whose list contains the id. For
     * example, "doggy_android_month_19_vetonly" gives "vet_chat_only", and any unlisted id gives
     * "standard", so the method never returns null. Ids in the standard list resolve the same way
     * as unlisted ones.
     */
    fun levelForProduct(productId: String): String =
        accessLevels.entries.firstOrNull { it.value.contains(productId) }.let { it?.key }
            ?: "standard"
}
