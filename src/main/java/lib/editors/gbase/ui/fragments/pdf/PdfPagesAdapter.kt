/*
 * Shows PDF pages in a RecyclerView, one zoomable PhotoView per page, rendering each page's bitmap
 * through the supplied callback when a row binds. The page list can be replaced whole, zoom
 * changes are reported to the host, and recycled views drop their bitmap and listener.
 */
package lib.editors.gbase.ui.fragments.pdf

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView

internal class PdfPagesAdapter(
    private var pages: List<PdfPageData>,
    private val pageRenderer: (PdfPageData) -> Bitmap?,
    private val onZoomChanged: (Boolean) -> Unit
) : RecyclerView.Adapter<PdfPagesAdapter.PageViewHolder>() {

    class PageViewHolder(val photoView: PhotoView) : RecyclerView.ViewHolder(photoView)

    override fun getItemCount(): Int = pages.size

    /**
     * Returns null for a position outside the current list instead of throwing.
     */
    fun getPageData(position: Int): PdfPageData? = pages.getOrNull(position)

    @SuppressLint("NotifyDataSetChanged")
    fun updatePages(newPages: List<PdfPageData>) {
        pages = newPages
        // The whole list refreshes because the new pages are not compared with the old ones.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val photoView = PhotoView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
            setAllowParentInterceptOnEdge(true)
        }

        return PageViewHolder(photoView)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val pageData = pages[position]
        // Renders synchronously on every bind; a null bitmap leaves the page blank.
        val bitmap = pageRenderer(pageData)

        holder.photoView.setImageBitmap(bitmap)

        // A scale above 1.05 counts as zoomed (1.2 is, 1.0 is not); while zoomed the parent cannot
        // take edge swipes, so panning stays in the page.
        holder.photoView.setOnScaleChangeListener { _, _, _ ->
            val isZoomed = holder.photoView.scale > 1.05f
            holder.photoView.setAllowParentInterceptOnEdge(!isZoomed)
            onZoomChanged(isZoomed)
        }
    }

    override fun onViewRecycled(holder: PageViewHolder) {
        super.onViewRecycled(holder)
        // Without this, a reused holder could report zoom or show the previous page.
        holder.photoView.setOnScaleChangeListener(null)
        holder.photoView.setImageBitmap(null)
    }
}
