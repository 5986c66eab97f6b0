/*
 * Holds an image-and-text card binding so that a RecyclerView adapter can reach its views.
 */
package com.weldalio.android.presentation.view.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextCardBinding

class BasicViewHolder(val binding: ImageTextCardBinding) :
    RecyclerView.ViewHolder(binding.root)
