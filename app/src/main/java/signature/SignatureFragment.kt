/*
 * Collects a drawn signature plus typed text and emits them as LoginView.SignatureParams through a
 * PublishSubject. onViewCreated enables the save button only while the SignatureView reports a
 * signature, subscribes to save clicks, and sizes the inner DoodleView after the first layout pass
 * that has a real size. On save, the bitmap becomes PNG bytes, the text is trimmed, the keyboard
 * is hidden and the params are pushed to the subject. Both presenter and the subject are injected
 * from outside and must be set before createPresenter runs or a save happens.
 */
package signature

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import app.di.ViewIds
import app.ui.base.BaseFragment
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.customViews.DoodleView
import com.torranix.wastelogicsprinterapp.customViews.SignatureView
import app.util2.toPngBytes
import app.view.BaseView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.subjects.PublishSubject
import login.LoginView

class SignatureFragment : BaseFragment<BaseView, SignaturePresenter>() {
    companion object {
        // Simple name of the companion object's own class
        private val TAG: String = javaClass.simpleName
        fun getTag(): String = TAG
    }

    /**
     * Must be assigned before the base class calls createPresenter, otherwise reading this
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SignaturePresenter
    /**
     * Stays null until setSignatureSavedListener is called; while null, a save still hides the
     * keyboard but the params are discarded.
     */
    private var signatureSavedListener: PublishSubject<LoginView.SignatureParams>? = null
    private val titleResId = R.string.signature

    override fun createPresenter(): SignaturePresenter = presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_signature, container, false)

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val signatureView = view.findViewById<SignatureView>(ViewIds.signatureView)

        // Both callbacks recompute the button from hasSignature, so drawing a stroke or clearing
        // the pad toggles the save button.
        signatureView.setSignatureSignedListener(object : SignatureView.SignatureSignedListener {
            override fun onPathDrawn(dst: DoodleView.SerializablePath) = updateSubmitButton()
            override fun onSignedStateChanged(signed: Boolean) = updateSubmitButton()
        })

        signatureView.setup()

        // Each tap builds fresh params from the current bitmap and text, so repeated taps emit
        // repeatedly.
        RxView.clicks(view.findViewById<Button>(ViewIds.saveButton))
            .subscribe { onSubmitClicked() }

        // Size the drawing surface once the SignatureView has been laid out
        signatureView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val w = view.findViewById<SignatureView>(ViewIds.signatureView).width
                val h = view.findViewById<SignatureView>(ViewIds.signatureView).height
                // Global layout can fire before measurement with a zero size; the listener keeps
                // waiting until both sides are positive, then removes itself so sizing happens
                // once.
                if (w > 0 && h > 0) {
                    // Once we have the width, stop listening and set the height
                    view.findViewById<SignatureView>(ViewIds.signatureView).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setSignatureHeight(w, h)
                }
            }
        })
    }

    private fun setSignatureHeight(w: Int, h: Int) {
        if (w > 0 && h > 0) {
            // For a width of 900 the pad becomes 300 high; h only gates the call and does not
            // affect the result.
            val signatureHeight = w / 3 // one third of the width
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                signatureHeight
            )

            // This centers the drawing surface within the SignatureView container
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

            // The DoodleView lives inside SignatureView
            requireView().findViewById<SignatureView>(ViewIds.signatureView)
                .findViewById<DoodleView>(ViewIds.doodleView).layoutParams = params
        }
    }

    private fun updateSubmitButton() {
        requireView().findViewById<Button>(ViewIds.saveButton)
            .isEnabled = requireView().findViewById<SignatureView>(ViewIds.signatureView).hasSignature()
    }

    private fun onSubmitClicked() {
        // Text such as "  Ann  " is sent as "Ann".
        val signatureParams = LoginView.SignatureParams(
            requireView().findViewById<SignatureView>(ViewIds.signatureView).signatureBitmap.toPngBytes(),
            requireView().findViewById<SignatureView>(ViewIds.signatureView)
                .findViewById<EditText>(ViewIds.signatureTextInput)
                .text.toString().trim()
        )
        // Runs before emitting, so the keyboard is gone even if no subject is set.
        hideKeyboard()
        signatureSavedListener?.onNext(signatureParams)
    }

    private fun hideKeyboard() {
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(
                (requireActivity().currentFocus ?: View(requireContext())).windowToken, 0
            )
    }

    override fun onDestroyView() = super.onDestroyView()
    /**
     * Replaces any earlier subject; only the latest one receives later saves.
     */
    fun setSignatureSavedListener(listener: PublishSubject<LoginView.SignatureParams>) {
        signatureSavedListener = listener
    }
}
