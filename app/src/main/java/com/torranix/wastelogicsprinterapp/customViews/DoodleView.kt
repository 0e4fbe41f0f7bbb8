package com.torranix.wastelogicsprinterapp.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.ObjectInputStream
import java.io.Serializable

/** A surface drawn on with a finger; its strokes are kept as paths that can be serialized. */
class DoodleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** A stroke: a Path that keeps its points, so that it is rebuilt when read back. */
    class SerializablePath : Path(), Serializable {
        private val points = ArrayList<FloatArray>()

        fun addPoint(x: Float, y: Float) {
            if (points.isEmpty()) moveTo(x, y) else lineTo(x, y)
            points.add(floatArrayOf(x, y))
        }

        private fun readObject(input: ObjectInputStream) {
            input.defaultReadObject()
            points.forEachIndexed { i, p -> if (i == 0) moveTo(p[0], p[1]) else lineTo(p[0], p[1]) }
        }
    }

    var paths = ArrayList<SerializablePath>()
        set(value) {
            field = value
            invalidate()
        }

    /** Told of each stroke once the finger is lifted. */
    var pathDrawnListener: ((SerializablePath) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /** The strokes on a white ground, at the view's size. */
    val bitmap: Bitmap
        get() = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            canvas.drawColor(Color.WHITE)
            paths.forEach { path -> canvas.drawPath(path, paint) }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paths.forEach { canvas.drawPath(it, paint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> paths.add(SerializablePath().apply { addPoint(event.x, event.y) })
            MotionEvent.ACTION_MOVE -> paths.last().addPoint(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                paths.last().addPoint(event.x, event.y)
                pathDrawnListener?.invoke(paths.last())
            }
            else -> return false
        }
        // Keeps a scrolling parent from taking the stroke over
        parent?.requestDisallowInterceptTouchEvent(true)
        invalidate()
        return true
    }
}
