/*
 * Keeps an ordered list of stickers and paints them over the child views in list order, so a later
 * sticker covers earlier ones. addSticker sizes and places a sticker through its matrix.
 * dispatchDraw paints the list after the children. onTouchEvent hit-tests from the end of the
 * list, so the topmost sticker wins, and drags it by how far the finger moved since the last
 * event, which lastX and lastY carry from one event to the next.
 */
package com.welsalia.sticker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import sticker.DrawableSticker

/**
 * Shows stickers over its content. A new sticker is fitted into the view and centred, and becomes
 * the current one; a touch picks the top sticker under the finger and drags it.
 */
class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val stickers = mutableListOf<DrawableSticker>()

    var currentSticker: DrawableSticker? = null

    private var lastX = 0f
    private var lastY = 0f

    init {
        setWillNotDraw(false)
    }

    fun addSticker(sticker: DrawableSticker) {
        // Before layout the view is 0×0, and a sticker with no size would give an infinite scale,
        // so in those cases the matrix is left as it is.
        if (width > 0 && height > 0 && sticker.width > 0 && sticker.height > 0) {
            // Fits the sticker into 60% of the view and keeps its aspect ratio. In a 1000×500
            // view, a 200×200 sticker gets min(3, 1.5) = 1.5, so it becomes 300×300 and is shifted
            // by (350, 100) to centre it.
            val scale = minOf(width * 0.6f / sticker.width, height * 0.6f / sticker.height)
            sticker.matrix.setScale(scale, scale)
            sticker.matrix.postTranslate((width - sticker.width * scale) / 2, (height - sticker.height * scale) / 2)
        }
        stickers.add(sticker)
        currentSticker = sticker
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        stickers.forEach { it.draw(canvas) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                currentSticker = stickers.lastOrNull { it.contains(event.x, event.y) }
                lastX = event.x
                lastY = event.y
                // Returning false when nothing is hit lets the touch go to views beneath.
                // Returning true claims the gesture, so MOVE events arrive.
                return currentSticker != null
            }
            MotionEvent.ACTION_MOVE -> {
                // The move is added after the existing scale, so the delta is in view pixels.
                currentSticker?.matrix?.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
        }
        return currentSticker != null
    }
}
