/*
 * Draws a stroke on the signature view with synthetic touch events. It checks the signed state,
 * the rendered bitmap, and a round trip of the strokes through a parcelled Bundle. Native graphics
 * mode gives the bitmap real pixels, so the ink and background colours can be read back.
 */
package com.torranix.wastelogicsprinterapp.customViews

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.view.MotionEvent
import android.view.View.MeasureSpec
import app.di.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignatureViewTest {
    private fun signatureView() = SignatureView(RuntimeEnvironment.getApplication()).apply {
        // The view is 300 px wide exactly and at most 300 px high, then laid out at its measured
        // size so the drawing area has pixels to paint.
        measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    private fun SignatureView.drawStroke() {
        val doodle = findViewById<DoodleView>(ViewIds.doodleView)
        // One horizontal stroke at y 40 from x 20 through 150 to 280, sent straight to the inner
        // doodle view.
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_UP to 280f)
            .forEach { (action, x) -> doodle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 40f, 0)) }
    }

    @Test
    fun strokeSignsTheViewAndIsInTheBitmap() {
        val view = signatureView()
        val states = mutableListOf<Boolean>()
        view.setSignatureSignedListener(object : SignatureView.SignatureSignedListener {
            override fun onPathDrawn(dst: DoodleView.SerializablePath) {}
            override fun onSignedStateChanged(signed: Boolean) { states.add(signed) }
        })
        view.setup()
        assertFalse(view.isSigned())
        view.drawStroke()
        // The listener heard false and then true once the stroke was drawn.
        assertEquals(listOf(false, true), states)
        assertTrue(view.hasSignature() && view.isSigned() && view.getSignatureContent())
        val bitmap = view.signatureBitmap
        // The pixel on the stroke is dark, while the one 40 px below it is still white.
        assertTrue(Color.red(bitmap.getPixel(150, 40)) < 128)
        assertEquals(Color.WHITE, bitmap.getPixel(150, 80))
    }

    @Test
    fun strokesComeBackFromSavedState() {
        val view = signatureView()
        view.drawStroke()
        // Saved and read back through a Parcel, as the ticket screen's state is across a rotation
        val parcel = Parcel.obtain()
        Bundle().apply { putSerializable("signatureData", view.getSerializableData()) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class loader is set so the saved data's class can be resolved when it is read back.
        val saved = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = javaClass.classLoader }
        val restored = signatureView()
        restored.setSerializableData(saved.getSerializable("signatureData", SignatureView.SerializableData::class.java)!!)
        assertTrue(restored.isSigned())
        // The restored view draws exactly the same pixels as the one that was saved.
        assertTrue(restored.signatureBitmap.sameAs(view.signatureBitmap))
    }
}
