package com.weldalio.android.presentation.view.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameImageViewBinding

/** A small picture row; the adapter loads the image into binding.image. */
class PictureShortViewHolder(val binding: FrameImageViewBinding, val compactLayout: Boolean) :
    RecyclerView.ViewHolder(binding.root)
