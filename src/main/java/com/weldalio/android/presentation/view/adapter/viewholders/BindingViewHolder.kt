/*
 * Holds a framed image binding so that a RecyclerView adapter can fill in its views.
 */
package com.weldalio.android.presentation.view.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameImageBinding

class BindingViewHolder(val binding: FrameImageBinding) :
    RecyclerView.ViewHolder(binding.root)
