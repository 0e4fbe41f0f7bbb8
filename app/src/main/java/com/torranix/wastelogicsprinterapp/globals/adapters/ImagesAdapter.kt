package com.torranix.wastelogicsprinterapp.globals.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.graphics.BitmapFactory
import app.util2.scaleDown
import com.torranix.wastelogicsprinterapp.R
import io.reactivex.subjects.PublishSubject
import tickets.PageCount

/** The ticket's photos, one image per file path; a long press reports the photo's position. */
class ImagesAdapter(
    private val context: Context,
    photos: List<String>,
    private val longClicks: PublishSubject<PageCount>
) : RecyclerView.Adapter<ImagesAdapter.PhotoHolder>() {

    val photos: MutableList<String> = photos.toMutableList()

    class PhotoHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false) as ImageView)

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        // A file already gone (deleted, or folders recreated) shows as an empty tile.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(photos[position])?.scaleDown(1080))
        holder.image.setOnLongClickListener {
            longClicks.onNext(PageCount(holder.adapterPosition))
            true
        }
    }

    override fun getItemCount() = photos.size
}
