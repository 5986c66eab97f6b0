/*
 * Shows PreferenceItem values as inflated card rows and supplies what the recyclerview-selection
 * library needs for them. A details lookup turns a touch into the holder under it. A key provider
 * and a selection predicate both resolve item ids against the adapter's currentList. A diff
 * callback compares items. The tracker field must be assigned before the first holder is created,
 * because each new holder receives it.
 */
package com.weldalio.android.presentation.view.fragments.lorlaren

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemCardBinding

import callbacks.SelectionFunction

import com.weldalio.android.models.domain.PreferenceItem

import app.ui.holders.PreferenceItemSource
import app.ui.holders.TrackedViewHolder as PreferenceItemViewHolder

import androidx.recyclerview.selection.ItemKeyProvider as KeyProvider

import androidx.recyclerview.selection.ItemDetailsLookup as ScreenData
import androidx.recyclerview.selection.SelectionTracker as Tracker

class PreferenceAdapter(
    diffCallback: DiffUtil.ItemCallback<PreferenceItem>
) : ListAdapter<PreferenceItem, PreferenceItemViewHolder>(diffCallback) {

    /**
     * Every holder shares the one tracker, and reading it here before it is set throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceItemViewHolder {
        val binding = ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PreferenceItemViewHolder(binding, tracker)
    }

    lateinit var tracker: Tracker<String>

    override fun onBindViewHolder(holder: PreferenceItemViewHolder, position: Int) {
        holder.bind(getItem(position)!!)
    }


    class PreferenceItemDetailsLookup(
        val recyclerView: RecyclerView,
        @JvmField val function: SelectionFunction
    ) : ScreenData<String>() {
        /**
         * Returns null when the touch lands on no child, such as empty space below the last card,
         * so the library sees no item there. A child whose holder is not a
         * PreferenceItemViewHolder makes the cast throw.
         */
        override fun getItemDetails(e: MotionEvent): PreferenceItemSource? {
            val x: Float = e.x
            val y: Float = e.y
            val view = recyclerView.findChildViewUnder(x, y)
            if (view != null) {
                val vh = recyclerView.getChildViewHolder(view) as PreferenceItemViewHolder
                return PreferenceItemSource(vh) { function(it) }
            }
            return null
        }

    }

    /**
     * Scope 0 is the library's mapped scope, so keys and positions are resolved for any item in
     * currentList, not only for the rows on screen.
     */
    class PreferenceItemKeyProvider(
        val adapter: PreferenceAdapter
    ):KeyProvider<String>(0) {

        override fun getKey(position: Int): String {
            // A position outside currentList throws IndexOutOfBoundsException here.
            return adapter.currentList[position].id
        }

        /**
         * Scans the list by id and returns -1, which RecyclerView uses as NO_POSITION, when no
         * item has the key. With duplicate ids, the first match wins.
         */
        override fun getPosition(key: String): Int {
            return adapter.currentList.indexOfFirst { it.id == key }
        }
    }

    class PreferenceSelectionPredicate(
        val adapter: PreferenceAdapter
    ):Tracker.SelectionPredicate<String>() {
        /**
         * Yields true for every in-range position, and an out-of-range position throws from the
         * list lookup.
         */
        override fun canSelectPosition(position: Int): Boolean {
            return adapter.currentList[position]!=null
        }

        /**
         * A linear search that allows a key only while some current item carries that id, so ids
         * of removed items can no longer be selected.
         */
        override fun canSelectKey(key: String): Boolean {
            return adapter.currentList.find { it.id==key }!=null
        }
    }

    class PreferenceItemCallback : DiffUtil.ItemCallback<PreferenceItem>() {
        override fun areItemsTheSame(oldItem: PreferenceItem, newItem: PreferenceItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PreferenceItem, newItem: PreferenceItem): Boolean {
            return oldItem.id == newItem.id
        }
    }


}
