/*
 * Accumulates a rectangle covering every touch point passed to update, each point padded by offset
 * pixels on all sides. A null event clears it, and an all-zero rectangle counts as empty.
 */
package lib.editors.gbase.ui.views.common.draw

import android.view.MotionEvent

data class Bounds(var left: Int, var top: Int, var right: Int, var bottom: Int) {
    // Grows the bounds to cover an area of offset around the touch point; a null event resets them.
    fun update(event: MotionEvent?) {
        if (event == null) {
            left = 0
            top = 0
            right = 0
            bottom = 0
        } else {
            // toInt truncates toward zero, so fractional touch coordinates are cut rather than
            // rounded.
            val l=(event.x- offset).toInt()
            val t=(event.y- offset).toInt()
            val r=(event.x+ offset).toInt()
            val b=(event.y+ offset).toInt()
            // Because all-zero means empty, the first point replaces the bounds instead of merging
            // with them; a touch at (100,200) gives left 36, top 136, right 164, bottom 264.
            if(isEmpty()){
                left=l
                top=t
                right=r
                bottom=b
            }else{
                if(l<left){ left=l}
                if(t<top){
                    top=t
                }
                if(r>right){
                    right=r
                }
                if(b>bottom){
                    bottom=b
                }
            }
        }
    }

    fun isEmpty(): Boolean {
        return left == 0 && top == 0 && right == 0 && bottom == 0
    }

    fun getWidth(): Int {
        return right - left
    }

    fun getHeight(): Int {
        return bottom - top
    }

    companion object{
        const val offset=64
    }
}
