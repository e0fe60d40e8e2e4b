package sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable

/** A drawable placed on a sticker view, moved and scaled by its matrix */
class DrawableSticker(private var drawable: Drawable?) {

    val matrix = Matrix()

    /**
     * A drawable with no intrinsic size reports -1; clamped to 0 so such a sticker has no area.
     */
    val width: Int get() = drawable?.intrinsicWidth?.coerceAtLeast(0) ?: 0

    val height: Int get() = drawable?.intrinsicHeight?.coerceAtLeast(0) ?: 0

    fun draw(canvas: Canvas) {
        val image = drawable ?: return
        // save and restore keep the matrix from reaching whatever is drawn after the sticker.
        canvas.save()
        canvas.concat(matrix)
        image.setBounds(0, 0, width, height)
        image.draw(canvas)
        canvas.restore()
    }

    /** Whether the point, in the view's coordinates, falls on the sticker */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        // A matrix scaled to zero cannot be inverted, so such a sticker is never hit.
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        // The edges count as inside.
        return point[0] in 0f..width.toFloat() && point[1] in 0f..height.toFloat()
    }

    /** Lets go of the drawable; the sticker draws nothing after */
    fun clear() {
        drawable = null
    }
}
