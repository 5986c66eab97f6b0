/*
 * Knowledge base section kinds, from FAQs to quizzes.
 */
package com.weldalio.android.models.domain

enum class KnowledgeType {
    PUPPY_FAQ,
    DOG_BEHAVIOUR,
    HEALTH_CARE,
    PROBLEMS_FAQ,
    RECOMMENDED_PRODUCTS,
    PAID_CARD,
    QUIZ
}
