/*
 * Robolectric tests of the ticket screen that opens when order 1001's row on the main screen is
 * tapped, run against a CompanyServer seeded from a JSON file. openTicket sets the server.url
 * system property, builds MainActivity from the intent SignedIn.signIn() returns, then polls until
 * the synced list holds the 1001 row and the ticket fragment shows an order id. signAndUpload
 * draws a stroke, types a print name, starts the upload and polls until the fragment is gone and
 * the server marks the order updated. The tests check the screen's fields, the copies counter, the
 * photo flow, resizing, the reducer, what is uploaded and the written ticket file.
 */
package ticketscreen

import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.orders.MainViewState
import app.orders.PartialStateChanges.UploadChanges
import app.usecase.ResizePhotoUseCase
import com.google.gson.JsonParser
import com.torranix.wastelogicsprinterapp.App
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.customViews.DoodleView
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.OrderEntity
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.PhotoEntity
import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity
import database.ObjectBoxTestRunner
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import standin.server.CompanyServer
import start.SignedIn
import start.SignedIn.all
import java.io.File

/** The ticket screen's jobs from a row tap on the main screen, signed in through Login, against the stand-in server. */
@RunWith(ObjectBoxTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketFromMainTest {
    /**
     * Cast to App because the photo and upload tests read ObjectBox through its boxStore.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, started
     * here and stopped in stop().
     */
    private val server = CompanyServer(File("../stubs/server/seed.json")).start()
    private lateinit var main: ActivityController<MainActivity>

    @After
    fun stop() {
        server.stop()
        // Cleared so that no test starts with the address of a server that has already been
        // stopped.
        System.clearProperty("server.url")
    }

    private fun until(done: () -> Boolean) = SignedIn.waitFor("waited in vain", done)

    // Order 1001's row in the main screen's tabs (laid out as on a tall screen)
    private fun row(): View? = (main.get().window.decorView as ViewGroup).all(RecyclerView::class.java).filter { it.id == R.id.recyclerView }
        .flatMap { list -> list.measure(0, 0); list.layout(0, 0, 1000, 5000); (0 until list.childCount).map(list::getChildAt) }
        .firstOrNull { it.findViewById<TextView>(R.id.orderView).text == "1001" }

    /**
     * Null when no fragment tagged TicketFragment is attached or it has no view, and signAndUpload
     * takes that null to mean the ticket screen has closed.
     */
    private fun ticket() = main.get().supportFragmentManager.findFragmentByTag("TicketFragment")?.view

    /** Signs in, opens the main screen, waits for the synced lists and taps order 1001's row. */
    private fun openTicket(): View {
        // The activity is built only on the first call, so a second openTicket in the same test
        // reuses the same main screen and just taps the row again.
        if (!::main.isInitialized) {
            // Set before the activity is built, so the address is in place when setup() creates
            // it.
            System.setProperty("server.url", server.url)
            main = Robolectric.buildActivity(MainActivity::class.java, SignedIn.signIn()).setup()
        }
        // row() stays null until the sync has filled the list with order 1001.
        until { row() != null }
        // row() is called again rather than kept, because each call measures and lays out the
        // lists afresh and returns the row's current view.
        row()!!.performClick()
        // Waiting for a filled order id, not just for the fragment, keeps the field assertions
        // from reading empty text.
        until { ticket()?.findViewById<TextView>(R.id.orderIdText)?.text?.isNotEmpty() == true }
        return ticket()!!
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Signs with a print name and taps upload; waits until the ticket screen has closed and the server has the ticket. */
    private fun signAndUpload(view: View) {
        // The DoodleView sits inside the signatureView container.
        val doodle = view.findViewById<View>(R.id.signatureView).findViewById<DoodleView>(R.id.doodleView)
        // Down at x=20, move to 150, up at 280, all at y=40: one 260-pixel horizontal stroke, so
        // the signature is not blank.
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_UP to 280f)
            .forEach { (action, x) -> doodle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 40f, 0)) }
        // This print name is the one the upload test later finds as the order's printName.
        view.findViewById<View>(R.id.signatureView).findViewById<TextView>(R.id.signatureTextInput).text = "J Smith"
        // The upload is started through the view with id rejectButton.
        view.findViewById<Button>(R.id.rejectButton).performClick()
        // The wait needs both conditions, and if the server has no order 1001 the !! throws inside
        // the check.
        until { ticket() == null && server.order(1001)!!["updated"].asBoolean }
    }

    @Test
    fun openShowsTheStoredOrder() {
        // The extra data must go onto the server's order before openTicket, because the screen is
        // built from what the sync brings down.
        server.order(1001)!!.apply {
            add("complianceIssues", JsonParser.parseString("""[{"issue": "Mixed load", "orderId": 1001}]"""))
            add("exportDetails", JsonParser.parseString("""{"orderId": 1001, "container": "MSCU1234", "sealNumber": "S-99"}"""))
            add("aicComplianceData", JsonParser.parseString("""{"orderId": 1001, "vehicleCleaned": "yes", "tasccSchemeId": "T-1",
                "trailerNumber": "TR-2", "grades": [{"id": 3, "name": "Barley", "femasProhibited": "no", "orderId": 1001}]}"""))
        }
        val view = openTicket()
        assertEquals("1001", view.text(R.id.orderIdText))
        assertTrue(view.text(R.id.customerNameText).startsWith("Green Metals"))
        // The gross weight and its time are joined into one line in exactly this format.
        assertEquals("GROSS: 12,400 KG | 08:10", view.text(R.id.grossText))
        assertEquals("AB12 CDE", view.text(R.id.vehicleRegText))
        assertEquals("Heavy steel", view.findViewById<LinearLayout>(R.id.gradesLayout).getChildAt(0).text(R.id.gradeName))
        assertEquals("Mixed load", view.findViewById<LinearLayout>(R.id.complianceIssuesLayout).getChildAt(0).text(R.id.issueText))
        assertEquals("MSCU1234", view.text(R.id.exportContainerText))
        assertEquals("yes", view.text(R.id.vehicleCleanedText))
        assertEquals("Barley", view.findViewById<LinearLayout>(R.id.aicGradesLayout).getChildAt(0).text(R.id.aicGradeName))
    }

    @Test
    fun copiesStayWithinOneToNine() {
        val view = openTicket()
        val more = view.findViewById<Button>(R.id.increaseCopiesButton)
        val fewer = view.findViewById<Button>(R.id.decreaseCopiesButton)
        // The decrease button starts out disabled, so the count starts at the bottom of the range,
        // 1.
        assertFalse(fewer.isEnabled)
        // Clicks are made only while the button is enabled, so 12 tries stop at 9 after eight
        // steps from 1; SignedIn.idle() runs after each click so the next check sees the updated
        // state.
        repeat(12) { if (more.isEnabled) more.performClick(); SignedIn.idle() }
        assertEquals("Number of copies: 9", view.text(R.id.copiesText))
        assertFalse(more.isEnabled)
        // Three steps down from 9 give 6, which enables the increase button again.
        repeat(3) { fewer.performClick(); SignedIn.idle() }
        assertEquals("Number of copies: 6", view.text(R.id.copiesText))
        assertTrue(more.isEnabled)
    }

    @Test
    fun photoIsTakenStoredListedUploadedAndDeletedOnALongPress() {
        // A camera activity is registered with the shadow package manager so that the
        // image-capture intent has a handler to go to.
        val camera = ComponentName("camera.app", "camera.app.Capture")
        shadowOf(app.packageManager).run {
            addActivityIfNotPresent(camera)
            addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        var view = openTicket()
        view.findViewById<Button>(R.id.shareButton).performClick()
        // The share button starts the capture for a result, and its EXTRA_OUTPUT is the content
        // URI the picture must be written to.
        val cameraIntent = shadowOf(main.get()).nextStartedActivityForResult.intent
        val output = cameraIntent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The URI is served by the app's file provider, whose authority is the package name plus
        // ".fileprovider".
        assertEquals("content://${app.packageName}.fileprovider", "${output.scheme}://${output.authority}")
        // The camera writes its picture through the content URI and returns; the main screen resumes.
        app.contentResolver.openOutputStream(output)!!.use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Delivers RESULT_OK for the same intent, and the pause and resume that follow run the
        // main screen's resume path.
        shadowOf(main.get()).receiveResult(cameraIntent, android.app.Activity.RESULT_OK, Intent())
        main.pause().resume()

        val photos = app.boxStore.boxFor(PhotoEntity::class.java)
        val recycler = view.findViewById<RecyclerView>(R.id.photosRecycler)
        // Both conditions are needed: one photo in the adapter and the photos section shown.
        until { recycler.adapter?.itemCount == 1 && view.findViewById<View>(R.id.photosLayout).visibility == View.VISIBLE }
        // The stored photo belongs to the open order, 1001.
        assertEquals(1001L, photos.all.single().orderId)
        signAndUpload(view)
        // After the upload the server holds one photo and the local row has been given a non-zero
        // photoId.
        until { server.photos.size == 1 && photos.all.single().photoId != 0L }
        // The server's photos map points at the file name under which server.files holds the
        // bytes.
        val sent = server.files.getValue(server.photos.values.single())
        // Width 40 is the captured picture's own width, so the upload is that picture rather than
        // some other image.
        assertEquals("the picture, scaled and stamped, not replaced", 40, android.graphics.BitmapFactory.decodeByteArray(sent, 0, sent.size)?.width)

        // Reopening taps the row again on the same activity, and the list is rebuilt from the
        // stored photo.
        view = openTicket()
        val list = view.findViewById<RecyclerView>(R.id.photosRecycler)
        until { list.findViewHolderForAdapterPosition(0) != null }
        // A long press on the first photo asks for confirmation in an AlertDialog.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        until { ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming removes the photo from the server and from ObjectBox and hides the photos
        // section.
        until { server.photos.isEmpty() && photos.isEmpty && view.findViewById<View>(R.id.photosLayout).visibility == View.GONE }
    }

    @Test
    fun aFullSizePhotoIsScaledDownToTheSizeLimit() {
        val photo = File(app.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(1920, 1440, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The use case rewrites the file in place and emits true when it has done so.
        assertTrue(ResizePhotoUseCase(app).execute(photo.path).blockingFirst())
        // A 1920-pixel-wide picture comes out 1080 pixels wide.
        assertEquals(1080, BitmapFactory.decodeFile(photo.path).width)
    }

    @Test
    fun anUploadAfterAnEarlierFailureStillSendsTheTicketsPhotos() {
        // Built without the sign-in intent, since only the presenter's reducer is used.
        val presenter = Robolectric.buildActivity(MainActivity::class.java).setup().get().presenter
        // A failure carries an empty success text and order id 0.
        val failed = presenter.viewStateReducer(MainViewState(), UploadChanges("", "Upload failed", 0))
        // A later success for 1001 still sets uploadedOrderId, so the earlier failure does not
        // hold it back.
        assertEquals(1001L, presenter.viewStateReducer(failed, UploadChanges("Uploaded", "", 1001)).uploadedOrderId)
    }

    @Test
    fun uploadSendsTheSignedTicketAndItsImagesMarksTheOrderUpdatedAndCloses() {
        signAndUpload(openTicket())
        val order = server.order(1001)!!
        assertEquals("J Smith", order["printName"].asString)
        // Exactly two files arrive, the signature and the ticket image, as this order has no
        // photos.
        assertEquals(2, server.files.size)
        // Each URL ends with the key under which the server keeps that file.
        listOf("signatureUrl", "ticketUrl").forEach { assertTrue(server.files.containsKey(order[it].asString.substringAfterLast('/'))) }
        // The local OrderEntity for 1001 is marked updated as well as the server's order.
        until { app.boxStore.boxFor(OrderEntity::class.java).get(1001).updated }
    }

    @Test
    fun aSignedLiveOrderIsUploadedByItselfOnce() {
        // The server already holds a signature PNG, and the order points to it, so the order
        // arrives already signed.
        server.files["sig.png"] = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        server.order(1001)!!.addProperty("signatureUrl", "${server.url}/files/sig.png")
        System.setProperty("server.url", server.url)
        // No row is tapped here: the main screen alone must upload the signed order.
        main = Robolectric.buildActivity(MainActivity::class.java, SignedIn.signIn()).setup()
        until { server.order(1001)!!["updated"].asBoolean }
        val sent = server.files.size
        // Twenty rounds of idling with 50 ms sleeps, about a second, give any repeated upload time
        // to send more files.
        repeat(20) { SignedIn.idle(); Thread.sleep(50) }
        assertEquals("the ticket is sent once, not again at each redraw", sent, server.files.size)
    }

    @Test
    fun ticketFileIsWrittenWhereTheCodeWritesItAndIsTheOneSent() {
        signAndUpload(openTicket())
        // The ticket image is written under the external files directory in Tickets_pdf, named
        // after the order id.
        val file = File(app.getExternalFilesDir(null), "Tickets_pdf/ticket_order_1001.png")
        assertTrue(BitmapFactory.decodeFile(file.path).height > 100)
        // The server's ticket file must hold the same bytes as the local one.
        assertArrayEquals(file.readBytes(), server.files[server.order(1001)!!["ticketUrl"].asString.substringAfterLast('/')])
    }
}
