/*
 * Shows one order's ticket and turns the user's taps into RxJava event streams. State comes in
 * through updateState, which rewrites every field, shows or hides each optional section and
 * rebuilds the dynamic rows. Input goes out through the observe* overrides, which return subjects
 * fed by button clicks, shared injected subjects, or an observable of the orderId argument. The
 * customer SignatureView is central: its size is fixed after its first layout pass, its signed
 * state enables the accept, reject and complete buttons, its content goes into each
 * TicketActionRequest, and its data survives recreation through the saved-state bundle. The
 * fragment must be built with newInstance, and updateState and the click handlers use requireView,
 * so they need a live view.
 */
package app.ticket

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.view.RxView
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.customViews.DoodleView
import com.torranix.wastelogicsprinterapp.customViews.SignatureView
import com.torranix.wastelogicsprinterapp.customViews.TextViewMonospace
import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest
import com.torranix.wastelogicsprinterapp.globals.adapters.ImagesAdapter
import app.util.DialogHelper
import app.util2.getSerializableCompat
import app.util2.createAppFolders
import app.util2.launchCameraIntent
import app.di.ViewIds
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import logging.Logger
import requests.SignatureData
import requests.TicketActionRequest
import tickets.OrderPrintCompleted
import tickets.PageCount
import app.ui.views.AicGradeView
import app.ui.views.IssueView
import app.ui.views.GradeView
import java.util.Locale

/**
 * The fragment is its own TicketViewModel. It takes states through updateState and offers input
 * streams through the observe* overrides, which are backed by the subjects declared below.
 */
class TicketFragment() : BaseFragment<TicketViewModel, TicketPresenter>(), TicketViewModel {

    /**
     * createPresenter returns this instance, so injection has to happen before createPresenter is
     * called. Reading a lateinit property before it is set throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: TicketPresenter

    /**
     * Hands back the injected presenter rather than building one.
     */
    override fun createPresenter() = presenter

    /**
     * The same injected subject is passed to ImagesAdapter when the adapter is first created and
     * is also returned by observePhotos. Whatever the adapter pushes into it therefore appears on
     * the stream this fragment exposes.
     */
    @Inject
    lateinit var selectPhotosSubject : PublishSubject<PageCount>

    /**
     * observeShow turns each completion event from this shared subject into a true.
     */
    @Inject
    lateinit var orderPrintCompletedSubject : PublishSubject<OrderPrintCompleted>

    @Inject
    lateinit var dialogHelper: DialogHelper

    /**
     * These click subjects carry a bare true per click; only the event matters. printClicks is fed
     * by the print button and returned by observeLoading.
     */
    private val printClicks = PublishSubject.create<Boolean>()
    /**
     * Fed by the increase-copies button and returned by observeCanPrint.
     */
    private val confirmClicks = PublishSubject.create<Boolean>()
    /**
     * Fed by the decrease-copies button and returned by observeSuccess.
     */
    private val cancelClicks = PublishSubject.create<Boolean>()
    /**
     * The three request subjects each carry a SignatureData snapshot taken at click time. Reject
     * goes out through observeOrder, accept through observeTicketPreview and complete through
     * observeTicketState.
     */
    private val rejectRequests = PublishSubject.create<TicketActionRequest>()
    private val acceptRequests = PublishSubject.create<TicketActionRequest>()
    private val completeRequests = PublishSubject.create<TicketActionRequest>()
    private val orderIdSubject = PublishSubject.create<Long>()
    /**
     * Internal, so other code in the module can push into it; observePhotoRequest returns it.
     */
    internal val photoRequestSubject = PublishSubject.create<PhotoRequest>()
    /**
     * Receives a photo id only after the user confirms the delete dialog; observeOrderId returns
     * it.
     */
    private val photoDeleteSubject = PublishSubject.create<Long>()

    companion object {
        // Stores the id under the key "orderId", which observeTicketId and observePhotoLongClicked
        // read through requireArguments. A fragment built through the bare constructor has no
        // arguments, and those calls then throw IllegalStateException.
        fun newInstance(orderId: Long) : TicketFragment {
            val frag = TicketFragment()
            val args = Bundle()
            args.putLong("orderId", orderId)
            frag.arguments = args
            return frag
        }
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, before it reaches the created state as the Activity Result API requires. The
     * callback keeps only the WRITE_EXTERNAL_STORAGE entry of the result map. If that entry is
     * present, it calls createAppFolders on the host activity, and it does nothing when the
     * fragment has no activity.
     */
    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            //handle permissions
            result.filterKeys { it == Manifest.permission.WRITE_EXTERNAL_STORAGE }
                .onEach { permission ->
                    activity?.createAppFolders()
                }
        }

    /**
     * Also registered at construction. A RESULT_OK result is only logged, and any other result
     * code is ignored.
     */
    internal val photoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Logger.debug("photo taken")
            }
        }

    private var selectedPhotoIndex = -1

    /**
     * Reads the customer signature at the moment of the call: the drawn bitmap, the print name
     * from the EditText nested inside the SignatureView, and getSignatureContent. The name is
     * trimmed, so "  Driver 1 " is sent as "Driver 1".
     */
    private fun buildSignatureData() : SignatureData {
        val bitmap = requireView().findViewById<SignatureView>(ViewIds.signatureView).signatureBitmap
        val name = requireView().findViewById<SignatureView>(ViewIds.signatureView)
            .findViewById<EditText>(ViewIds.printNameEditText)
        return SignatureData(
            name.text.toString().trim(),
            bitmap,
            requireView().findViewById<SignatureView>(ViewIds.signatureView).getSignatureContent()
        )
    }

    /**
     * Called once from the global layout listener with the measured size of the SignatureView. The
     * height is a third of the width, using integer division: a width of 900 gives 300 and 1000
     * gives 333. parentHeight only takes part in the guard, so the pad's height never depends on
     * it.
     */
    internal fun applySignatureSize(parentWidth: Int, parentHeight: Int) {
        // If either dimension is zero or negative, nothing changes and the children keep their
        // inflated sizes.
        if (parentWidth > 0 && parentHeight > 0) {
            val height = parentWidth / 3
            val lp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

            // The doodle view and the signature image get the very same params object, so they
            // always take the same centred, full-width box and overlap exactly.
            val doodle = requireView().findViewById<SignatureView>(ViewIds.signatureView)
                .findViewById<DoodleView>(ViewIds.doodleView)
            doodle.layoutParams = lp

            val signature = requireView().findViewById<SignatureView>(ViewIds.signatureView)
                .findViewById<ImageView>(ViewIds.signatureImage)
            signature.layoutParams = lp
        }
    }

    /**
     * Enables all three action buttons only while the pad reports isSigned, and disables them
     * otherwise. The signed listener calls it on every drawn path and every signed-state change,
     * so the buttons follow the pad as the user draws. The complete button's visibility is set
     * separately in updateState.
     */
    internal fun refreshButtons() {
        val isSigned = requireView().findViewById<SignatureView>(ViewIds.signatureView).isSigned()
        requireView().findViewById<Button>(ViewIds.acceptButton).isEnabled = isSigned
        requireView().findViewById<Button>(ViewIds.rejectButton).isEnabled = isSigned
        requireView().findViewById<Button>(ViewIds.completeButton).isEnabled = isSigned
    }

    /**
     * Only the positive button emits photoId on photoDeleteSubject and then dismisses the dialog.
     * The negative listener is null. Each call builds and shows a new dialog.
     */
    private fun confirmDeletePhoto(photoId: Long) {
        val dialog = DialogHelper.buildConfirmDialog(
            context,
            getString(R.string.delete_photo_q),
            getString(R.string.would_you_like_to_delete_photo_q_this_action_irreversible),
            getString(R.string.yes),
            getString(R.string.no),
            { dialog, which ->
                photoDeleteSubject.onNext(photoId)
                dialog.dismiss()
            },
            null
        )
        dialog.show()
    }

    /**
     * The lifecycle overrides here and below only log and defer to the superclass.
     */
    override fun onPause() {
        super.onPause()
        Logger.debug("ON PAUSE")
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("ON RESUME")
    }

    /**
     * view can be null here, for example after the view is destroyed. In that case nothing is
     * saved and onViewStateRestored finds no "signatureData" key. The key must match the one
     * onViewStateRestored reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (view?.findViewById<SignatureView>(ViewIds.signatureView) != null) {
            outState.putSerializable(
                "signatureData",
                requireView().findViewById<SignatureView>(ViewIds.signatureView).getSerializableData()
            )
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        Logger.debug("ON START")
    }

    override fun onStop() {
        super.onStop()
        Logger.debug("ON STOP")
    }

    /**
     * Wires every button to its subject. CheckResult is suppressed because the Disposable from
     * each subscribe call is discarded.
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RxView.clicks(requireView().findViewById<Button>(ViewIds.printButton)).subscribe {
            printClicks.onNext(true)
        }

        requireView().findViewById<SignatureView>(ViewIds.signatureView).visibility = View.VISIBLE
        // The SignatureView has no size until layout runs. The listener waits for a pass with a
        // width and height above zero, then removes itself before applying the size. Setting new
        // layout params asks for another layout, and removing the listener first means that pass
        // does not resize again. The view?. check skips passes that arrive when the fragment has
        // no view.
        requireView().findViewById<SignatureView>(ViewIds.signatureView).getViewTreeObserver().addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (this@TicketFragment.view?.findViewById<SignatureView>(ViewIds.signatureView) != null) {
                        val parentWidth = requireView().findViewById<SignatureView>(ViewIds.signatureView).width
                        val parentHeight = requireView().findViewById<SignatureView>(ViewIds.signatureView).height

                        if (parentWidth > 0 && parentHeight > 0) {
                            requireView().findViewById<SignatureView>(ViewIds.signatureView).getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this)
                            applySignatureSize(
                                parentWidth,
                                parentHeight
                            )
                        }
                    }
                }
            })

        // Both callbacks only refresh the enabled state of the action buttons.
        requireView().findViewById<SignatureView>(ViewIds.signatureView).setSignatureSignedListener(object :
            SignatureView.SignatureSignedListener {
            override fun onPathDrawn(path: DoodleView.SerializablePath) {
                refreshButtons()
            }

            override fun onSignedStateChanged(isSigned: Boolean) {
                refreshButtons()
            }

        })

        // Each action click builds a fresh SignatureData. The three buttons can only be clicked
        // after refreshButtons has enabled them, that is, while the pad reports it is signed.
        RxView.clicks(requireView().findViewById<Button>(ViewIds.rejectButton)).subscribe {
            rejectRequests.onNext(TicketActionRequest(buildSignatureData()))
        }

        RxView.clicks(requireView().findViewById<Button>(ViewIds.acceptButton)).subscribe {
            acceptRequests.onNext(TicketActionRequest(buildSignatureData()))
        }

        RxView.clicks(requireView().findViewById<Button>(ViewIds.completeButton)).subscribe {
            completeRequests.onNext(TicketActionRequest(buildSignatureData()))
        }

        // The copy buttons emit bare events. The resulting count comes back as
        // state.numberOfCopies, and updateState uses it for the label and for the enabled state of
        // these buttons.
        RxView.clicks(requireView().findViewById<MaterialButton>(ViewIds.decreaseCopiesButton)).subscribe {
            cancelClicks.onNext(true)
        }

        RxView.clicks(requireView().findViewById<MaterialButton>(ViewIds.increaseCopiesButton)).subscribe {
            confirmClicks.onNext(true)
        }

        // The order id is read back from orderIdText, which updateState fills with
        // ticket.order.id. Before a ticket has been rendered the text is not a number, and toLong
        // throws NumberFormatException. Nothing launches when the fragment has no activity.
        RxView.clicks(requireView().findViewById<MaterialButton>(ViewIds.shareButton)).subscribe {
            val orderId = requireView().findViewById<TextViewMonospace>(ViewIds.orderIdText).text.toString().toLong()
            activity?.let { activity ->
                activity.launchCameraIntent(FileShareLauncher(this, orderId, activity))
            }
        }

        // A horizontal layout manager is set once here. The adapter is attached later, on the
        // first updateState that carries photos.
        requireView().findViewById<RecyclerView>(ViewIds.photosRecycler).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

    }

    /**
     * Pushes the saved signature back into the pad before calling super. The safe call skips the
     * restore when there is no view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && savedInstanceState.containsKey("signatureData")) {
            val data = savedInstanceState.getSerializableCompat("signatureData", SignatureView.SerializableData::class.java)
            view?.findViewById<SignatureView>(ViewIds.signatureView)?.setSerializableData(data)
        }
        super.onViewStateRestored(savedInstanceState)
        Logger.debug("ON VIEW STATE RESTORED")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.debug("ON ATTACH")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ticket_v2, container, false)
    }

    /**
     * Renders one state in full. A hidden state removes the fragment and returns. Otherwise the
     * loading overlay is set first, and the rest runs only for a ticket whose order id is not 0.
     * Each call rewrites every field it handles and clears the dynamic row containers before
     * filling them, so repeated states do not stack duplicate rows.
     */
    override fun updateState(state: TicketViewState) {
        Logger.info("ticket state: $state")
        if (!state.show) {
            removeFragmentByTag("TicketFragment")
            return
        }

        val ticket = state.ticket
        // Set before the ticket check, so a loading state without a ticket still shows or hides
        // the overlay.
        requireView().findViewById<FrameLayout>(ViewIds.loadingOverlay).visibility = if (state.loading) View.VISIBLE else View.GONE

        if (ticket != null && ticket.order.id != 0L) {
            // The copy buttons keep the count between 1 and 9. At 1 decrease is disabled, at 9
            // increase is disabled, and at 5 both are enabled.
            requireView().findViewById<TextViewMonospace>(ViewIds.copiesText).text = getString(R.string.number_of_copies_colon_s).format(state.numberOfCopies)
            requireView().findViewById<MaterialButton>(ViewIds.decreaseCopiesButton).isEnabled = state.numberOfCopies > 1
            requireView().findViewById<MaterialButton>(ViewIds.increaseCopiesButton).isEnabled = state.numberOfCopies < 9

            // Signature precedence: the ticket's own signature first, then the order's
            // signatureUrl, and otherwise reset. While loading, both sources are skipped and reset
            // is taken.
            if (ticket.signature != null && !state.loading) {
                requireView().findViewById<SignatureView>(ViewIds.signatureView).setSignedSignature(
                    ticket.signature!!
                )
            } else if (ticket.order.signatureUrl.length > 0 && !state.loading) {
                requireView().findViewById<SignatureView>(ViewIds.signatureView).setSignedSignature(ticket.order.signatureUrl)
            } else {
                requireView().findViewById<SignatureView>(ViewIds.signatureView).reset()
            }

            // An empty printName leaves whatever the name field already holds, such as text the
            // user typed.
            if (ticket.printName.length > 0) {
                requireView().findViewById<SignatureView>(ViewIds.signatureView).setPrintName(ticket.printName)
            }

            // The complete button is shown only when order.updated is true. Whether it is enabled
            // is left to refreshButtons.
            requireView().findViewById<Button>(ViewIds.completeButton).visibility = if (ticket.order.updated) View.VISIBLE else View.GONE
            requireView().findViewById<TextViewMonospace>(ViewIds.orderIdText).text = ticket.order.id.toString()
            requireView().findViewById<TextViewMonospace>(ViewIds.dateText).text = ticket.order.date
            // Appends ", " after the customer name.
            requireView().findViewById<TextViewMonospace>(ViewIds.customerNameText).text =
                ticket.order.customerName + ", "
            requireView().findViewById<TextViewMonospace>(ViewIds.addressText).text = ticket.order.address
            // Optional fields follow one pattern: the view is hidden when the source string is
            // empty, and its text is still formatted and set either way.
            requireView().findViewById<TextViewMonospace>(ViewIds.permitSourceText).visibility =
                if (ticket.order.permitSource.length > 0) View.VISIBLE else View.GONE
            requireView().findViewById<TextViewMonospace>(ViewIds.permitSourceText).text =
                getString(R.string.permit_s).format(ticket.order.permitSource)

            requireView().findViewById<TextViewMonospace>(ViewIds.serviceText).text =
                ticket.order.service.trim()

            requireView().findViewById<TextViewMonospace>(ViewIds.containerText).visibility =
                if (ticket.order.container.length > 0) View.VISIBLE else View.GONE
            // The ", " prefix is added only for a non-empty container, so container "C12" shows as
            // ", C12" and an empty one as "".
            requireView().findViewById<TextViewMonospace>(ViewIds.containerText).text =
                (if (ticket.order.container.length > 0) ", " + ticket.order.container else "")

            requireView().findViewById<TextViewMonospace>(ViewIds.poText).visibility =
                if (ticket.order.po.length > 0) View.VISIBLE else View.GONE
            requireView().findViewById<TextViewMonospace>(ViewIds.poText).text =
                getString(R.string.po_s).format(ticket.order.po)

            requireView().findViewById<TextViewMonospace>(ViewIds.sicCodeText).visibility =
                if (ticket.order.sicCode.length > 0) View.VISIBLE else View.GONE
            requireView().findViewById<TextViewMonospace>(ViewIds.sicCodeText).text =
                getString(R.string.sic_code_s).format(ticket.order.sicCode)

            requireView().findViewById<TextViewMonospace>(ViewIds.ticketRefText).visibility =
                if (ticket.order.ticketReference.length > 0) View.VISIBLE else View.GONE
            requireView().findViewById<TextViewMonospace>(ViewIds.ticketRefText).text =
                getString(R.string.ticket_ref_s).format(ticket.order.ticketReference)

            //weighbridge
            requireView().findViewById<TextViewMonospace>(ViewIds.grossText).visibility =
                if (ticket.order.formattedGross.length > 0 && ticket.order.grossTime.length > 0) View.VISIBLE else View.GONE
            // Gross shows when both formattedGross and grossTime are non-empty, and tare when
            // formattedTare and tareTime are non-empty. Net is gated on formattedNet and tareTime.
            requireView().findViewById<TextViewMonospace>(ViewIds.tareText).visibility =
                if (ticket.order.formattedTare.length > 0 && ticket.order.tareTime.length > 0) View.VISIBLE else View.GONE
            requireView().findViewById<TextViewMonospace>(ViewIds.netText).visibility =
                if (ticket.order.formattedNet.length > 0 && ticket.order.tareTime.length > 0) View.VISIBLE else View.GONE
            requireView().findViewById<TextViewMonospace>(ViewIds.grossConsecutiveText).visibility =
                if (ticket.order.grossConsecutive.length > 0) View.VISIBLE else View.GONE
            requireView().findViewById<TextViewMonospace>(ViewIds.tareConsecutiveText).visibility =
                if (ticket.order.tareConsecutive.length > 0) View.VISIBLE else View.GONE

            // With no companyInfo, the footer's visibility and text keep their values from the
            // previous state.
            ticket.order.companyInfo?.also { companyInfo ->
                requireView().findViewById<LinearLayout>(ViewIds.footerLayout).visibility = if (companyInfo.weighbridgeTicketFooter.length > 0) View.VISIBLE else View.GONE
                requireView().findViewById<TextViewMonospace>(ViewIds.footerText).text =
                    companyInfo.weighbridgeTicketFooter
            }

            val grossTare = if (ticket.order.grossTime.length > 0) ticket.order.grossTime else ""
            val tareTime = if (ticket.order.tareTime.length > 0) ticket.order.tareTime else ""

            // Upper-casing with Locale.ROOT makes the result independent of the device language,
            // for example no dotted capital İ under a Turkish locale.
            requireView().findViewById<TextViewMonospace>(ViewIds.grossText).text =
                getString(R.string.gross_s_pipe_s).format(ticket.order.formattedGross, grossTare)
                    .uppercase(Locale.ROOT)
            requireView().findViewById<TextViewMonospace>(ViewIds.grossConsecutiveText).text =
                getString(R.string.bracket_s_bracket).format(ticket.order.grossConsecutive)
                    .uppercase(Locale.ROOT)

            requireView().findViewById<TextViewMonospace>(ViewIds.tareText).text =
                getString(R.string.tare_s_pipe_s).format(ticket.order.formattedTare, tareTime)
                    .uppercase(Locale.ROOT)
            requireView().findViewById<TextViewMonospace>(ViewIds.tareConsecutiveText).text =
                getString(R.string.bracket_s_bracket).format(ticket.order.tareConsecutive)
                    .uppercase(Locale.ROOT)

            requireView().findViewById<TextViewMonospace>(ViewIds.netText).text =
                getString(R.string.net_s).format(ticket.order.formattedNet).uppercase(Locale.ROOT)

            //goods
            requireView().findViewById<LinearLayout>(ViewIds.goodsLayout).visibility = if (!ticket.order.isAccount
                && arrayOf(
                    4001L,
                    6001L,
                    6002L
                ).contains(ticket.order.serviceId) &&
                ticket.order.netAmount.length > 0 &&
                ticket.order.vatAmount.length > 0 &&
                ticket.order.grossAmount.length > 0) View.VISIBLE else View.GONE

            // Grade rows are cleared and rebuilt on every update. GradeView receives activity,
            // which is null when the fragment is detached.
            requireView().findViewById<LinearLayout>(ViewIds.gradesLayout).removeAllViews()
            for (grade in ticket.order.grades) {
                requireView().findViewById<LinearLayout>(ViewIds.gradesLayout).addView(GradeView(grade, activity))
            }

            // The goods block set above is visible only for a non-account order whose serviceId is
            // one of the three listed ids and whose net, VAT and gross amounts are all non-empty.
            // Only then are its texts filled; otherwise they keep earlier values.
            if (requireView().findViewById<LinearLayout>(ViewIds.goodsLayout).visibility == View.VISIBLE) {
                requireView().findViewById<TextViewMonospace>(ViewIds.purchaseOrSaleText).text =
                    ticket.order.purchaseOrSale
                requireView().findViewById<TextViewMonospace>(ViewIds.paymentMethodText).visibility = if (ticket.order.paymentMethod.length > 0) View.VISIBLE else View.GONE
                requireView().findViewById<TextViewMonospace>(ViewIds.paymentMethodText).text = ": " + ticket.order.paymentMethod

                requireView().findViewById<TextViewMonospace>(ViewIds.amountPaidOrReceivedText).visibility = if (ticket.order.amountPaidOrReceived.length > 0) View.VISIBLE else View.GONE
                requireView().findViewById<TextViewMonospace>(ViewIds.amountPaidOrReceivedText).text = ticket.order.amountPaidOrReceived

                requireView().findViewById<TextViewMonospace>(ViewIds.amountText).visibility = if (ticket.order.amount.length > 0) View.VISIBLE else View.GONE
                // Currency and amount are joined with no space, so "£" and "12.50" give "£12.50".
                requireView().findViewById<TextViewMonospace>(ViewIds.amountText).text = ticket.order.currency + ticket.order.amount

                requireView().findViewById<TextViewMonospace>(ViewIds.netAmountText).text =
                    ticket.order.currency + ticket.order.netAmount
                requireView().findViewById<TextViewMonospace>(ViewIds.vatPercentText).text =
                    getString(R.string.vat_brackets_s).format(ticket.order.vatPercent)
                requireView().findViewById<TextViewMonospace>(ViewIds.vatAmountText).text =
                    ticket.order.currency + ticket.order.vatAmount
                requireView().findViewById<TextViewMonospace>(ViewIds.grossAmountText).text =
                    ticket.order.currency + ticket.order.grossAmount
                requireView().findViewById<TextViewMonospace>(ViewIds.notesText).visibility = if (ticket.order.notes.length > 0) View.VISIBLE else View.GONE
                requireView().findViewById<TextViewMonospace>(ViewIds.notesText).text =
                    getString(R.string.notes_s).format(ticket.order.notes)
            }

            //compliance
            if (ticket.order.complianceIssues.isNotEmpty()) {
                requireView().findViewById<LinearLayout>(ViewIds.complianceLayout).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(ViewIds.complianceLayout).visibility = View.GONE
            }

            // Issue rows are rebuilt on every update, like the grade rows.
            requireView().findViewById<LinearLayout>(ViewIds.complianceIssuesLayout).removeAllViews()
            // True if at least one issue has a number of items. The same flag goes to every
            // IssueView, every AicGradeView and the column header, so the column appears for all
            // rows or none. With three issues where only one has items, all three get true.
            val numberOfItems = ticket.order.complianceIssues.any { issue ->
                issue.hasNumberOfItems()
            }
            for (issue in ticket.order.complianceIssues) {
                requireView().findViewById<LinearLayout>(ViewIds.complianceIssuesLayout).addView(
                    IssueView(issue, numberOfItems, activity)
                )
            }
            requireView().findViewById<TextViewMonospace>(ViewIds.numberOfItemsHeader).visibility = if (numberOfItems) View.VISIBLE else View.GONE

            // The export block needs exportDetails to be non-null and hasExportDetails() to return
            // true. Each of its four rows is shown only when its nullable string is non-null and
            // non-empty.
            if (ticket.order.exportDetails != null && ticket.order.hasExportDetails()) {
                requireView().findViewById<LinearLayout>(ViewIds.exportDetailsLayout).visibility = View.VISIBLE
                ticket.order.exportDetails?.also { exportDetails ->
                    if (exportDetails.container?.isNotEmpty() == true) {
                        requireView().findViewById<RelativeLayout>(ViewIds.exportContainerRow).visibility = View.VISIBLE
                        requireView().findViewById<TextViewMonospace>(ViewIds.exportContainerText).text =
                            exportDetails.container
                    } else {
                        requireView().findViewById<RelativeLayout>(ViewIds.exportContainerRow).visibility = View.GONE
                    }

                    if (exportDetails.sealNumber?.isNotEmpty() == true) {
                        requireView().findViewById<RelativeLayout>(ViewIds.sealNumberRow).visibility = View.VISIBLE
                        requireView().findViewById<TextViewMonospace>(ViewIds.sealNumberText).text =
                            exportDetails.sealNumber
                    } else {
                        requireView().findViewById<RelativeLayout>(ViewIds.sealNumberRow).visibility = View.GONE
                    }

                    if (exportDetails.boxWeight?.isNotEmpty() == true) {
                        requireView().findViewById<RelativeLayout>(ViewIds.boxWeightRow).visibility = View.VISIBLE
                        requireView().findViewById<TextViewMonospace>(ViewIds.boxWeightText).text =
                            exportDetails.boxWeight
                    } else {
                        requireView().findViewById<RelativeLayout>(ViewIds.boxWeightRow).visibility = View.GONE
                    }

                    if (exportDetails.verifiedGrossMass?.isNotEmpty() == true) {
                        requireView().findViewById<RelativeLayout>(ViewIds.verifiedGrossMassRow).visibility = View.VISIBLE
                        requireView().findViewById<TextViewMonospace>(ViewIds.verifiedGrossMassText).text =
                            exportDetails.verifiedGrossMass
                    } else {
                        requireView().findViewById<RelativeLayout>(ViewIds.verifiedGrossMassRow).visibility = View.GONE
                    }
                }
            } else {
                requireView().findViewById<LinearLayout>(ViewIds.exportDetailsLayout).visibility = View.GONE
            }

            // Hidden first, then shown only if AIC data exists. vehicleCleaned is written whenever
            // it is non-null, even when empty. The scheme id and trailer number are written only
            // when non-empty, otherwise those views keep their previous text.
            requireView().findViewById<LinearLayout>(ViewIds.aicComplianceLayout).visibility = View.GONE
            ticket.order.aicComplianceData?.also { aicComplianceData ->
                requireView().findViewById<LinearLayout>(ViewIds.aicComplianceLayout).visibility = View.VISIBLE
                aicComplianceData.vehicleCleaned?.also { value ->
                    requireView().findViewById<TextViewMonospace>(ViewIds.vehicleCleanedText).text = value
                }

                aicComplianceData.tasccSchemeId?.also { value ->
                    if (value.length > 0) {
                        requireView().findViewById<TextViewMonospace>(ViewIds.tasccSchemeIdText).text = value
                    }
                }

                aicComplianceData.trailerNumber?.also { value ->
                    if (value.length > 0) {
                        requireView().findViewById<TextViewMonospace>(ViewIds.trailerNumberText).text = value
                    }
                }

                // AIC grade rows are rebuilt each time, using requireContext, which throws
                // IllegalStateException when the fragment is detached.
                requireView().findViewById<LinearLayout>(ViewIds.aicGradesLayout).removeAllViews()
                for (aicComplianceGrade in aicComplianceData.aicComplianceGrade) {
                    requireView().findViewById<LinearLayout>(ViewIds.aicGradesLayout).addView(
                        AicGradeView(
                            aicComplianceGrade,
                            numberOfItems,
                            requireContext()
                        )
                    )
                }
            }

            // The carrier name and address are always written. The registration and vehicle reg
            // views are hidden when their strings are empty.
            requireView().findViewById<TextViewMonospace>(ViewIds.carrierNameText).text =
                ticket.order.carrierName
            requireView().findViewById<TextViewMonospace>(ViewIds.carrierAddressText).text =
                ticket.order.carrierAddress
            requireView().findViewById<TextViewMonospace>(ViewIds.carrierRegistrationText).visibility = if (ticket.order.carrierRegistration.length > 0) View.VISIBLE else View.GONE
            requireView().findViewById<TextViewMonospace>(ViewIds.carrierRegistrationText).text =
                ticket.order.carrierRegistration
            requireView().findViewById<TextViewMonospace>(ViewIds.vehicleRegText).visibility = if (ticket.order.vehicleReg.length > 0) View.VISIBLE else View.GONE
            requireView().findViewById<TextViewMonospace>(ViewIds.vehicleRegText).text =
                ticket.order.vehicleReg

            // The producer block appears only when we are the producer and companyInfo has a
            // signature; `?: run` covers the missing-signature case. The !! on printName throws
            // NullPointerException if companyInfo.printName is null.
            if (ticket.order.areWeProducer()) {
                ticket.order.companyInfo?.signature?.also { signature ->
                    requireView().findViewById<LinearLayout>(ViewIds.producerLayout).visibility = View.VISIBLE
                    requireView().findViewById<SignatureView>(ViewIds.producerSignatureView).setSignedSignature(
                        ticket.order.companyInfo?.signature!!
                    )
                    requireView().findViewById<SignatureView>(ViewIds.producerSignatureView).setEditable(false)
                    requireView().findViewById<SignatureView>(ViewIds.producerSignatureView).setPrintName(
                        ticket.order.companyInfo?.printName!!
                    )
                } ?: run {
                    requireView().findViewById<LinearLayout>(ViewIds.producerLayout).visibility = View.GONE
                }
            } else {
                requireView().findViewById<LinearLayout>(ViewIds.producerLayout).visibility = View.GONE
            }

            // The receiver block is shown when receiverName is non-empty. Inside it, herebyText
            // takes producerHereby.
            requireView().findViewById<LinearLayout>(ViewIds.receiverLayout).visibility =
                if (ticket.order.receiverName.length > 0) View.VISIBLE else View.GONE
            if (requireView().findViewById<LinearLayout>(ViewIds.receiverLayout).visibility == View.VISIBLE) {
                requireView().findViewById<TextViewMonospace>(ViewIds.receiverNameText).text =
                    ticket.order.receiverName
                requireView().findViewById<TextViewMonospace>(ViewIds.receiverAddressText).text =
                    ticket.order.receiverAddress
                requireView().findViewById<TextViewMonospace>(ViewIds.permitText).visibility = if (ticket.order.permit.length > 0) View.VISIBLE else View.GONE
                requireView().findViewById<TextViewMonospace>(ViewIds.permitText).text =
                    getString(R.string.permit_s).format(ticket.order.permit)
                requireView().findViewById<TextViewMonospace>(ViewIds.herebyText).text =
                    ticket.order.companyInfo?.producerHereby

                // This condition requires us not to be the producer, while the producer block
                // requires that we are. The company signature therefore appears in at most one of
                // the two slots.
                if (ticket.order.areWeReceiver() && ticket.order.companyInfo?.signature != null && !ticket.order.areWeProducer()) {
                    requireView().findViewById<SignatureView>(ViewIds.receiverSignatureView).visibility = View.VISIBLE
                    requireView().findViewById<SignatureView>(ViewIds.receiverSignatureView).setSignedSignature(
                        ticket.order.companyInfo?.signature!!
                    )
                    requireView().findViewById<SignatureView>(ViewIds.receiverSignatureView).setEditable(false)
                    requireView().findViewById<SignatureView>(ViewIds.receiverSignatureView).setPrintName(
                        ticket.order.companyInfo?.printName!!
                    )
                } else {
                    requireView().findViewById<SignatureView>(ViewIds.receiverSignatureView).visibility = View.GONE
                }
            }

            // The supplier block runs after the receiver block. When both are visible, herebyText
            // ends up holding customerHereby.
            requireView().findViewById<LinearLayout>(ViewIds.supplierLayout).visibility =
                if (ticket.order.supplierName.length > 0) View.VISIBLE else View.GONE
            if (requireView().findViewById<LinearLayout>(ViewIds.supplierLayout).visibility == View.VISIBLE) {
                requireView().findViewById<TextViewMonospace>(ViewIds.supplierNameText).text = ticket.order.supplierName
                requireView().findViewById<TextViewMonospace>(ViewIds.supplierAddressText).text = ticket.order.supplierAddress
                requireView().findViewById<TextViewMonospace>(ViewIds.herebyText).text = ticket.order.companyInfo?.customerHereby
            }

            // A null list leaves the photos untouched and an empty list hides the section. A
            // non-empty list refills an existing ImagesAdapter in place and calls
            // notifyDataSetChanged. Only on the first non-empty list is a new ImagesAdapter
            // created, wired to selectPhotosSubject. The cast assumes the adapter is the
            // ImagesAdapter set here.
            val photos = state.photos
            if (photos != null) {
                if (photos.size > 0) {
                    if (requireView().findViewById<RecyclerView>(ViewIds.photosRecycler).adapter != null) {
                        (requireView().findViewById<RecyclerView>(ViewIds.photosRecycler).adapter as ImagesAdapter).photos.clear()
                        (requireView().findViewById<RecyclerView>(ViewIds.photosRecycler).adapter as ImagesAdapter).photos.addAll(photos.map { photo ->
                            photo.path
                        })
                        requireView().findViewById<RecyclerView>(ViewIds.photosRecycler).adapter?.notifyDataSetChanged()
                    } else {
                        requireView().findViewById<RecyclerView>(ViewIds.photosRecycler).adapter = ImagesAdapter(requireContext(), photos.map { photo ->
                            photo.path
                        }.toList(), selectPhotosSubject)
                    }
                    requireView().findViewById<FrameLayout>(ViewIds.photosLayout).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<FrameLayout>(ViewIds.photosLayout).visibility = View.GONE
                }
            }

            // A positive id opens the delete confirmation for that photo, and 0 or a negative
            // value opens nothing. Each state that carries a positive id opens the dialog again.
            if (state.photoLongClicked > 0) {
                confirmDeletePhoto(state.photoLongClicked)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug("ON DESTROY")
    }

    override fun onDetach() {
        super.onDetach()
        Logger.debug("ON DETACH")
    }

    /**
     * Each observe* override returns a stream fed by this fragment: this one emits a true per tap
     * on the increase-copies button.
     */
    override fun observeCanPrint(): Observable<Boolean> {
        return confirmClicks
    }

    /**
     * Emits a request with a signature snapshot per accept click.
     */
    override fun observeTicketPreview(): Observable<TicketActionRequest> {
        return acceptRequests
    }

    /**
     * Emits true each time the shared print-completed subject fires.
     */
    override fun observeShow(): Observable<Boolean> {
        return orderPrintCompletedSubject.map { true }
    }

    /**
     * Emits a request with a signature snapshot per reject click.
     */
    override fun observeOrder(): Observable<TicketActionRequest> {
        return rejectRequests
    }

    /**
     * Emits the orderId argument once and completes.
     */
    override fun observePhotoLongClicked(): Observable<Long> {
        return Observable.just(requireArguments().getLong("orderId"))
    }

    /**
     * Emits true per print-button click.
     */
    override fun observeLoading(): Observable<Boolean> {
        return printClicks
    }

    /**
     * Like observePhotoLongClicked, emits the orderId argument once and completes.
     */
    override fun observeTicketId(): Observable<Long> {
        return Observable.just(requireArguments().getLong("orderId"))
    }

    /**
     * Emits the id of each photo whose deletion the user confirmed.
     */
    override fun observeOrderId(): Observable<Long> {
        return photoDeleteSubject
    }

    /**
     * The shared photo subject that is also handed to ImagesAdapter.
     */
    override fun observePhotos(): Observable<PageCount> {
        return selectPhotosSubject
    }

    /**
     * Emits a request with a signature snapshot per complete click.
     */
    override fun observeTicketState(): Observable<TicketActionRequest> {
        return completeRequests
    }

    override fun observePhotoRequest(): Observable<PhotoRequest> {
        return photoRequestSubject
    }

    /**
     * Emits true per tap on the decrease-copies button.
     */
    override fun observeSuccess(): Observable<Boolean> {
        return cancelClicks;
    }

}
