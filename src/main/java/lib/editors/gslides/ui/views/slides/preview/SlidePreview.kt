/*
 * Shows slide thumbnails in a RecyclerView backed by PreviewAdapter, with drag reordering and a
 * click that either selects a slide or opens a SlidePopupMenu. User actions go out as events on
 * SlideEventComponent or FragmentEventSubject. Editor changes come back through SlidesSubject and
 * are applied to the adapter via post. The subject's isDuplicate flag links the two directions:
 * COPY sets it, and the next PreviewChanged selects the copy and clears it.
 */
package lib.editors.gslides.ui.views.slides.preview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.java.KoinJavaComponent
import lib.editors.gslides.mvp.models.SlidesFragmentEvent
import lib.editors.base.data.Position
import lib.editors.base.data.constants.PEEvents
import lib.editors.gbase.R
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gslides.managers.PreviewDragCallback
import lib.editors.gslides.rx.SlidesEvent.CountChanged
import lib.editors.gslides.rx.SlidesEvent.PositionChanged
import lib.editors.gslides.rx.SlidesEvent.PreviewChanged
import lib.editors.gslides.rx.SlidesEvent.Reset
import lib.editors.gslides.rx.SlidesSubject
import lib.editors.gslides.mvp.models.slides.PreviewUI
import app.weldetix.SlideEventComponent

class SlidePreview @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : RecyclerView(context, attributeSet) {

    companion object {
        val TAG: String = SlidePreview::class.java.simpleName
    }

    private lateinit var slidePreviewAdapter: PreviewAdapter
    private val linearLayoutManager: LinearLayoutManager
    /**
     * Resolved from Koin on first use; its isDuplicate flag carries state from the COPY action to
     * the next PreviewChanged event.
     */
    private val previewSubject: SlidesSubject by KoinJavaComponent.inject<SlidesSubject>(SlidesSubject::class.java)

    private val startDragListener: (position: Int) -> Unit = { position ->
        KoinJavaComponent.get<SlideEventComponent>(SlideEventComponent::class.java).sendObjectEvent(1022, position)
    }

    /**
     * Position is built with to first and from second.
     */
    private val moveSlideListener: (from: Int, to: Int) -> Unit = { from, to ->
        KoinJavaComponent.get<SlideEventComponent>(SlideEventComponent::class.java).sendObjectEvent(PEEvents.KTPEEventTypeMoveSlide.value, Position(to,from))
    }

    /**
     * When popup is true, the menu gets the row's hidden state so it can label hide or show;
     * otherwise the index goes out as event 1022. contextListener is declared below but read only
     * at click time, after every property is initialized.
     */
    private val slideClickListener: (v: View, target: Int, popup: Boolean) -> Unit = { v, target, popup ->
        if (popup) {
            SlidePopupMenu(context, v).apply {
                bind(contextListener, slidePreviewAdapter.getSlideState(target))
            }
        } else {
            KoinJavaComponent.get<SlideEventComponent>(SlideEventComponent::class.java).sendObjectEvent(1022, target)
        }
    }

    /**
     * Takes a SlidePopupMenu item id. DELETE also removes the preview locally at once, as Reset
     * does.
     */
    private val contextListener: (pos: Int) -> Unit = {
        when (it) {
            SlidePopupMenu.EDIT -> {
                KoinJavaComponent.get<FragmentEventSubject>(FragmentEventSubject::class.java).emit(SlidesFragmentEvent.EditSlide)
            }
            SlidePopupMenu.COPY -> {
                KoinJavaComponent.get<SlideEventComponent>(SlideEventComponent::class.java).sendEmptyEvent(PEEvents.KTPEEventTypeDublicateSlide.value)
                previewSubject.isDuplicate = true
            }
            SlidePopupMenu.HIDE -> {
                KoinJavaComponent.get<SlideEventComponent>(SlideEventComponent::class.java).sendEmptyEvent(PEEvents.KTPEEventTypeHideSlide.value)
            }
            SlidePopupMenu.DELETE -> {
                KoinJavaComponent.get<SlideEventComponent>(SlideEventComponent::class.java).sendEmptyEvent(PEEvents.KTPEEventTypeDeleteSlide.value)
                slidePreviewAdapter.deletePreview()
            }
        }
    }

    /**
     * Runs after the listener properties above, so the adapter receives initialized lambdas;
     * moving this block above them would pass null.
     */
    init {
        slidePreviewAdapter = PreviewAdapter(context, startDragListener, slideClickListener)
        val callback = PreviewDragCallback(slidePreviewAdapter)
        slidePreviewAdapter.touchHelper = ItemTouchHelper(callback)
        slidePreviewAdapter.touchHelper?.attachToRecyclerView(this)
        linearLayoutManager = WrapLinearLayoutManager(context)
        isScrollbarFadingEnabled = true

        layoutManager = linearLayoutManager
        slidePreviewAdapter.moveListener = moveSlideListener
        adapter = slidePreviewAdapter

        subscribe()
    }

    val count: Int
        get() = slidePreviewAdapter.itemCount

    /**
     * Null entries from the adapter are dropped, so this list can be shorter than count.
     */
    val items: List<PreviewUI>
        get() = slidePreviewAdapter.getItems().filterNotNull()

    val position: Int
        get() = slidePreviewAdapter.position

    fun notifyDataChange() {
        slidePreviewAdapter.notifyDataSetChanged()
    }

    private fun deletePreview() {
        slidePreviewAdapter.deletePreview()
    }

    /**
     * Reassigning the same adapter rebuilds the rows for the new layout. The last fully visible
     * index is captured first and scrolled to after layout, keeping the view near the same slide.
     */
    private fun resetAdapter() {
        val position = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        adapter = slidePreviewAdapter
        post {
            scrollToPosition(position)
        }
    }

    /**
     * Posted so the selection and the scroll run together on the UI thread after the current work.
     */
    private fun setPosition(position: Int) {
        post {
            slidePreviewAdapter.position = position
            scrollToPosition(position)
        }
    }

    private fun setPreview(preview: PreviewUI) {
        post {
            slidePreviewAdapter.setItem(preview)
        }
    }

    private fun setSize(count: Int) {
        post {
            slidePreviewAdapter.setSize(count)
        }
    }

    private fun subscribe() {
        previewSubject.subscribe({
            when (it) {
                is Reset -> {
                    deletePreview()
                }

                is CountChanged -> {
                    setSize(it.count)
                }

                is PositionChanged -> {
                    setPosition(it.position)
                }

                is PreviewChanged -> {
                    // setPreview and setPosition are both posted, so the thumbnail is set before
                    // the selection moves. activePosition is read now: duplicating slide 3 selects
                    // and scrolls to 4. Clearing the flag stops later previews from moving the
                    // selection.
                    setPreview(it.preview)
                    if (previewSubject.isDuplicate) {
                        setPosition(slidePreviewAdapter.activePosition + 1)
                        previewSubject.isDuplicate = false
                    }
                }
            }
        }, TAG)
    }

    /**
     * true lays thumbnails in a horizontal row with no padding; false stacks them vertically with
     * top padding and a left scrollbar. The reset then rebuilds the existing rows.
     */
    fun setOrientation(isVertical: Boolean) {
        val padSize = resources.getDimension(R.dimen.slides_preview_padding_small).toInt()

        linearLayoutManager.orientation = if (isVertical) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL
        slidePreviewAdapter.setOrientation(isVertical)

        if (isVertical) {
            setPadding(0, 0, 0, 0)
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = true
        } else {
            setPadding(0, padSize, 0, 0)
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = false
            verticalScrollbarPosition = View.SCROLLBAR_POSITION_LEFT
        }

        resetAdapter()
    }


    fun setPreviewSize(height: Int, width: Int) {
        slidePreviewAdapter.setPreviewSize(height, width)
    }

    fun getPreviewWidth(): Int {
        // Adds padding and margin on both sides: previewWidth 160, padding 4 and margin 6 give 160
        // + 8 + 12 = 180.
        return slidePreviewAdapter.previewWidth + context.resources.getDimensionPixelSize(R.dimen.thumbnail_padding) * 2 + context.resources.getDimensionPixelSize(R.dimen.thumbnail_margin) * 2
    }

    fun getPreviewHeight(): Int {
        return (slidePreviewAdapter.previewHeight + context.resources.getDimensionPixelSize(R.dimen.thumbnail_padding) * 2 + context.resources.getDimensionPixelSize(R.dimen.thumbnail_margin) * 2)
    }

    fun isEmpty(): Boolean {
        return count == 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The subscription is made only in init, so after this the instance gets no further
        // subject events, even if it is attached again.
        previewSubject.unsubscribe(TAG)
    }
}
