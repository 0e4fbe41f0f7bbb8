package com.torranix.wastelogicsprinterapp.customViews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import app.di.ViewIds
import com.torranix.wastelogicsprinterapp.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.Logger
import java.io.Serializable
import java.net.URL

/**
 * A signature pad with a print name below it. It shows either strokes drawn on it or a signature
 * given to it (one stored before); strokes drawn replace the given one.
 */
class SignatureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface SignatureSignedListener {
        fun onPathDrawn(dst: DoodleView.SerializablePath)
        fun onSignedStateChanged(signed: Boolean)
    }

    /** The drawn strokes, kept in a Bundle across a configuration change. */
    class SerializableData(val paths: ArrayList<DoodleView.SerializablePath>) : Serializable

    private var listener: SignatureSignedListener? = null
    private var signedBitmap: Bitmap? = null
    private var signed = false
    private var signatureLoad: Disposable? = null
    private var pendingUrl: String? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_signature, this)
        findViewById<DoodleView>(ViewIds.doodleView).pathDrawnListener = { path ->
            findViewById<ImageView>(ViewIds.signatureImage).visibility = View.GONE
            listener?.onPathDrawn(path)
            updateSigned()
        }
    }

    /** Tells the listener when the view becomes signed or unsigned. */
    private fun updateSigned() {
        if (signed != isSigned()) {
            signed = isSigned()
            listener?.onSignedStateChanged(signed)
        }
    }

    /** The signature as an image: the strokes when some are drawn, else the signature given. */
    val signatureBitmap: Bitmap
        get() = signedBitmap?.takeIf { !hasSignature() } ?: findViewById<DoodleView>(ViewIds.doodleView).bitmap

    fun setSignatureSignedListener(listener: SignatureSignedListener) {
        this.listener = listener
    }

    /** Makes the pad ready for signing and tells the listener its state. */
    fun setup() {
        setEditable(true)
        listener?.onSignedStateChanged(isSigned())
    }

    /** True when strokes have been drawn. */
    fun hasSignature(): Boolean = findViewById<DoodleView>(ViewIds.doodleView).paths.isNotEmpty()

    /** True when there is a signature, drawn or given. */
    fun isSigned(): Boolean = hasSignature() || signedBitmap != null

    /** Whether the signature is a new one drawn here rather than the one given. */
    fun getSignatureContent(): Boolean = hasSignature()

    fun getSerializableData(): SerializableData =
        SerializableData(findViewById<DoodleView>(ViewIds.doodleView).paths)

    fun setSerializableData(data: SerializableData) {
        findViewById<DoodleView>(ViewIds.doodleView).paths = data.paths
        if (hasSignature()) findViewById<ImageView>(ViewIds.signatureImage).visibility = View.GONE
        updateSigned()
    }

    fun setSignedSignature(bitmap: Bitmap) {
        signedBitmap = bitmap
        findViewById<ImageView>(ViewIds.signatureImage).setImageBitmap(bitmap)
        if (!hasSignature()) findViewById<ImageView>(ViewIds.signatureImage).visibility = View.VISIBLE
        updateSigned()
    }

    fun setSignedSignature(bytes: ByteArray) {
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { setSignedSignature(it) }
    }

    /** Loads the signature stored at the url off the main thread, then shows it. */
    fun setSignedSignature(url: String) {
        signatureLoad?.dispose()
        pendingUrl = url
        signatureLoad = Single.fromCallable { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pendingUrl = null; setSignedSignature(it) }, { pendingUrl = null; Logger.log(it) })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (signatureLoad?.isDisposed == true) pendingUrl?.let { setSignedSignature(it) }
    }

    override fun onDetachedFromWindow() {
        signatureLoad?.dispose()
        super.onDetachedFromWindow()
    }

    /** Drops the signature given; strokes drawn stay. */
    fun reset() {
        signedBitmap = null
        findViewById<ImageView>(ViewIds.signatureImage).visibility = View.GONE
        updateSigned()
    }

    fun setPrintName(printName: String) = findViewById<EditText>(ViewIds.signatureTextInput).setText(printName)

    fun setEditable(editable: Boolean) {
        findViewById<DoodleView>(ViewIds.doodleView).isEnabled = editable
        findViewById<EditText>(ViewIds.signatureTextInput).isEnabled = editable
    }
}
