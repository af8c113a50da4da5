/*
 * Pages through a list of files, showing each one as an image preview or as a playing video. The
 * choice comes from a single media type given to the adapter. Holders are inflated with data
 * binding, and bind takes the file at their position; getItem and delete also work by position on
 * the same list.
 */
package com.obtazo.distinct.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController

import androidx.databinding.DataBindingUtil

import com.obtazo.distinct.R
import com.obtazo.distinct.databinding.DistinctMediaViewPagerItemBinding

import java.io.File

class MediaViewPagerAdapter(val context: Context, val files: ArrayList<File>, val mediaType: MediaViewPagerAdapter.MediaType) : androidx.recyclerview.widget.RecyclerView.Adapter<MediaViewPagerAdapter.MediaContentHolder>() {

    enum class MediaType {
        image, video
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaContentHolder {
        val binding: DistinctMediaViewPagerItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.distinct_media_view_pager_item, parent, false)
        return MediaContentHolder(binding)
    }

    class MediaContentHolder(var binding: DistinctMediaViewPagerItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        /**
         * Both views get their visibility set on every bind because holders are recycled. Only the
         * one matching the media type gets content.
         */
        fun bind(item: File, mediaType: MediaViewPagerAdapter.MediaType) {
            binding.imgPreview.visibility = if (mediaType == MediaViewPagerAdapter.MediaType.image) {
                binding.imgPreview.setImage(item, 0)
                View.VISIBLE
            } else {
                View.GONE
            }

            // A video starts playing with its own media controller as soon as its page is bound.
            binding.videoView.visibility = if (mediaType == MediaViewPagerAdapter.MediaType.video) {
                binding.videoView.setVideoPath(item.absolutePath)
                binding.videoView.requestFocus()
                binding.videoView.setMediaController(MediaController(binding.videoView.context))
                binding.videoView.start()
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: MediaContentHolder, position: Int) {
        holder.bind(files[position], mediaType)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    fun getItem(position: Int): File {
        return files[position]
    }

    /**
     * Returns true and notifies the removal when position is below files.size; larger positions
     * return false.
     */
    fun delete(position: Int): Boolean {
        if (files.size - 1 >= position) {
            notifyItemRemoved(position)
            return true
        }
        return false
    }

}
