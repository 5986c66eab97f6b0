/*
 * Lists the kinds of settings entries as plain constants with no data or behaviour; UNKNOWN is one
 * value among them.
 */
package com.weldalio.android.models.domain

enum class Setting {
    PRIVACY_POLICY,
    TERM,
    INSTAGRAM,
    UPGRADE,
    FEEDBACK,
    RATE,
    GIFT,
    BE_INFLUENCER,
    NOTIFICATIONS,
    CHAT_NOTIFICATIONS,
    TEST_CONTENT,
    AFFILIATE_PROGRAM,
    CERTIFICATE,
    TIKTOK,
    REFERRAL,
    LANGUAGE,
    LOG_IN,
    SUBSCRIPTIONS,
    LOG_OUT,
    CONTACT_US,
    SUBSCRIPTION_AGREEMENT,
    MEMBERSHIP,
    SUBSCRIPTION_CANCEL_INSTRUCTION,
    DELETE_ACCOUNT,
    UNKNOWN
}
