/*
 * Chat sort orders, each tied to an integer from 0 to 2.
 */
package com.weldalio.android.models.domain

enum class ChatSortType(val value: Int) {
    NEWEST(0), TOP(1), MY(2);
}
