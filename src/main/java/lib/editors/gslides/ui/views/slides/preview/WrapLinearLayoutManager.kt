package lib.editors.gslides.ui.views.slides.preview

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager for the preview strip, whose items change from posted events: a layout
 * pass that meets a list changed underneath it is logged and skipped instead of crashing.
 */
class WrapLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e(WrapLinearLayoutManager::class.java.simpleName, "onLayoutChildren", e)
        }
    }
}
