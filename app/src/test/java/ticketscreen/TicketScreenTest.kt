package ticketscreen

import android.app.Activity
import account.AuthenticateUserUseCase
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.OrderRepositoryImpl
import app.data.repository.PhotoRepositoryImpl
import app.data.repository.PhotoRequestRepositoryImpl
import app.data.repository.TicketRepository
import app.mapper.*
import app.ticket.TicketFragment
import app.ticket.TicketInteractor
import app.ticket.TicketPresenter
import app.usecase.DeletePhotoUseCase
import app.usecase.GetPhotosUseCase
import app.usecase.UploadPhotoUseCase
import app.usecase.UpdatePhotoUseCase
import app.util.DialogHelper
import app.util2.createAppFolders
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.customViews.DoodleView
import android.view.MotionEvent
import com.torranix.wastelogicsprinterapp.data.entities.*
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import database.DataModule
import database.ObjectBoxTestRunner
import io.reactivex.subjects.PublishSubject
import login.LoginView.LoginParams
import network.NetworkModule
import network.ServiceInterceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import photorequest.GetPhotoRequestUseCase
import photorequest.SavePhotoRequestUseCase
import resources.ResourceHelper
import standin.server.CompanyServer
import tickets.TicketHolder
import usecase.GetOrderUseCase
import welreren.CreateSignatureFileUseCase
import welreren.CreateTicketPdfUseCase
import app.ticket.fetch.TicketUploader
import app.ticket.fetch.UploadTicketUseCase
import welreren.GetTicketUseCase
import welreren.SaveTicketUseCase
import java.io.File

/** The ticket screen on a stored order, its presenter and interactor over ObjectBox; the DI's part is done by the test application. */
@RunWith(ObjectBoxTestRunner::class)
@Config(application = TicketScreenTest.TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketScreenTest {
    class TestApp : Application(), HasAndroidInjector {
        var injector = AndroidInjector<Any> { }
        override fun androidInjector() = injector
    }

    private val app = RuntimeEnvironment.getApplication() as TestApp
    private val store = DataModule().provideBoxStore(app)
    private val aicMapper = AicComplianceDataMapper(AicComplianceGradeMapper())
    private val orderMapper = OrderMapper(CompanyInfoMapper(), ComplianceIssueMapper(), ExportDetailsMapper(), GradeMapper(), aicMapper)
    private val orders = OrderRepositoryImpl(store, orderMapper, GradeMapper(), ExportDetailsMapper(), ComplianceIssueMapper(), aicMapper, AicComplianceGradeMapper())
    private val tickets = TicketRepository(store, TicketMapper(orderMapper), orderMapper)
    private val photos = PhotoRepositoryImpl(store, PhotoMapper())
    private val photoRequests = PhotoRequestRepositoryImpl(store, PhotoRequestMapper())

    @After
    fun close() {
        store.close()
        store.deleteAllFiles()
    }

    private fun order() = Order(7).apply {
        customerName = "Acme Metals"; formattedGross = "12,340 kg"; grossTime = "10:15"; vehicleReg = "AB12 CDE"
        grades = listOf(Grade().apply { gradeName = "Copper"; orderId = 7 })
        complianceIssues = listOf(ComplianceIssue().apply { issue = "Mixed load"; orderId = 7 })
        exportDetails = ExportDetails(7, "MSCU1234", "S-99", null, null)
        aicComplianceData = AicComplianceData(7, "yes", "T-1", "TR-2", listOf(AicComplianceGrade(3, "Barley", "no", 7)))
    }

    private val uploads = PublishSubject.create<TicketHolder>()

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private val module = NetworkModule()
    private val interceptor = ServiceInterceptor(PublishSubject.create())
    private val api = module.provideApi(interceptor, module.provideConverterFactory(), OkHttpClient())

    private fun open(): Pair<FragmentActivity, View> {
        orders.saveOrders(listOf(order())).blockingFirst()
        val interactor = TicketInteractor(
            GetOrderUseCase(orders), GetTicketUseCase(tickets), SaveTicketUseCase(tickets, orders),
            GetPhotosUseCase(photos), DeletePhotoUseCase(photos, api), SavePhotoRequestUseCase(photoRequests)
        )
        app.injector = AndroidInjector { fragment ->
            (fragment as TicketFragment).apply {
                presenter = TicketPresenter(interactor).also { it.uploadTicketSubject = uploads }
                selectPhotosSubject = PublishSubject.create()
                orderPrintCompletedSubject = PublishSubject.create()
                dialogHelper = DialogHelper
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TicketFragment.newInstance(7), "TicketFragment").commitNow()
        val view = activity.supportFragmentManager.findFragmentByTag("TicketFragment")!!.requireView()
        idleUntil { view.findViewById<TextView>(R.id.orderIdText).text.isNotEmpty() }
        return activity to view
    }

    /** The FileProvider the manifest declares (authority <package>.fileprovider, paths res/xml/file_paths). */
    private fun registerFileProvider() {
        // FileProvider keeps its roots across tests, each of which has its own external files folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            authority = "${app.packageName}.fileprovider"; name = FileProvider::class.java.name
            packageName = app.packageName; applicationInfo = app.applicationInfo
            metaData = Bundle().apply { putInt("android.support.FILE_PROVIDER_PATHS", R.xml.file_paths) }
        })
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun openShowsTheStoredOrder() {
        val (_, view) = open()
        assertEquals("7", view.text(R.id.orderIdText))
        assertTrue(view.text(R.id.customerNameText).startsWith("Acme Metals"))
        assertEquals("GROSS: 12,340 KG | 10:15", view.text(R.id.grossText))
        assertEquals("AB12 CDE", view.text(R.id.vehicleRegText))
        assertEquals("Copper", view.findViewById<LinearLayout>(R.id.gradesLayout).getChildAt(0).text(R.id.gradeName))
        assertEquals("Mixed load", view.findViewById<LinearLayout>(R.id.complianceIssuesLayout).getChildAt(0).text(R.id.issueText))
        assertEquals("MSCU1234", view.text(R.id.exportContainerText))
        assertEquals(View.GONE, view.findViewById<View>(R.id.boxWeightRow).visibility)
        assertEquals("yes", view.text(R.id.vehicleCleanedText))
        assertEquals("Barley", view.findViewById<LinearLayout>(R.id.aicGradesLayout).getChildAt(0).text(R.id.aicGradeName))
    }

    @Test
    fun copiesStayWithinOneToNine() {
        val (_, view) = open()
        val more = view.findViewById<Button>(R.id.increaseCopiesButton)
        val fewer = view.findViewById<Button>(R.id.decreaseCopiesButton)
        assertFalse(fewer.isEnabled)
        repeat(12) { if (more.isEnabled) more.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("Number of copies: 9", view.text(R.id.copiesText))
        assertFalse(more.isEnabled)
        repeat(3) { fewer.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("Number of copies: 6", view.text(R.id.copiesText))
        assertTrue(more.isEnabled)
    }

    @Test
    fun photoTakenIsRequestedStoredListedAndDeletedOnALongPress() {
        // A camera app, as a device has one.
        val pm = shadowOf(app.packageManager)
        registerFileProvider()
        val camera = ComponentName("camera.app", "camera.app.Capture")
        pm.addActivityIfNotPresent(camera)
        pm.addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })

        val (activity, view) = open()
        assertEquals(View.GONE, view.findViewById<View>(R.id.photosLayout).visibility)
        view.findViewById<Button>(R.id.shareButton).performClick()
        idleUntil { photoRequests.getRequest().blockingFirst().id != 0L }

        val cameraIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val output = cameraIntent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        assertEquals("${app.packageName}.fileprovider", output.authority)
        val request = GetPhotoRequestUseCase(photoRequests).execute(Unit).blockingFirst()
        assertEquals(7L, request.orderId)
        assertTrue(request.path.contains("/Wapp_photos/"))

        // The camera writes its picture; the main screen then stores the photo and, after a ticket upload, uploads it
        // (their part, done here by the same use cases).
        File(request.path).outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(cameraIntent, Activity.RESULT_OK, Intent())
        val server = CompanyServer(File("../stubs/server/seed.json")).start()
        try {
            System.setProperty(ServiceInterceptor.SERVER_URL, server.url)
            interceptor.setToken(AuthenticateUserUseCase(api).execute(LoginParams("driver", "secret", "1.5.1", "https://mobile.host.example")).blockingFirst().jwtToken)
            val uploaded = UploadPhotoUseCase(api).execute(UploadPhotoUseCase.UploadParams(request.path, 7)).blockingFirst()
            UpdatePhotoUseCase(photos).execute(Photo().apply { orderId = 7; path = request.path; photoId = uploaded.photoId }).blockingFirst()

            val recycler = view.findViewById<RecyclerView>(R.id.photosRecycler)
            idleUntil { recycler.adapter?.itemCount == 1 && recycler.findViewHolderForAdapterPosition(0) != null }
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.photosLayout).visibility)
            recycler.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
            idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertEquals(app.getString(R.string.delete_photo_q), shadowOf(dialog).title)

            assertEquals(1, server.photos.size)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { view.findViewById<View>(R.id.photosLayout).visibility == View.GONE }
            assertEquals(0, photos.getAllPhotos().blockingFirst().size)
            assertFalse(File(request.path).exists())
            assertEquals(0, server.photos.size)
        } finally {
            server.stop()
            System.clearProperty(ServiceInterceptor.SERVER_URL)
        }
    }

    @Test
    fun uploadSavesTheSignedTicketHandsItOnAndCloses() {
        val (activity, view) = open()
        val upload = view.findViewById<Button>(R.id.rejectButton)
        assertFalse(upload.isEnabled)
        val doodle = view.findViewById<View>(R.id.signatureView).findViewById<DoodleView>(R.id.doodleView)
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_UP to 280f)
            .forEach { (action, x) -> doodle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 40f, 0)) }
        view.findViewById<View>(R.id.signatureView).findViewById<TextView>(R.id.signatureTextInput).text = "J Smith"
        val sent = uploads.test()
        assertTrue(upload.isEnabled)
        upload.performClick()
        idleUntil { sent.valueCount() == 1 && activity.supportFragmentManager.findFragmentByTag("TicketFragment") == null }

        val ticket = sent.values().single().ticket
        assertEquals("J Smith", ticket.printName)
        assertTrue(ticket.signatureChanged && ticket.signature != null)
        assertEquals("J Smith", tickets.getTicketForOrder(orders.getOrder(7).blockingFirst()).blockingFirst().printName)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("TicketFragment"))
    }

    @Test
    fun ticketFileIsWrittenHasAContentUriAndIsUploadedWithTheSignature() {
        app.createAppFolders()
        registerFileProvider()
        val order = order().apply { id = 1001; driverId = 4; companyInfo = CompanyInfo(3).apply { name = "Yard Co"; printName = "A Clerk" } }
        val ticket = Ticket(1001, order, "J Smith").apply { signature = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888); signatureChanged = true }
        val server = CompanyServer(File("../stubs/server/seed.json")).start()
        try {
            System.setProperty(ServiceInterceptor.SERVER_URL, server.url)
            interceptor.setToken(AuthenticateUserUseCase(api).execute(LoginParams("driver", "secret", "1.5.1", "https://mobile.host.example")).blockingFirst().jwtToken)
            val result = UploadTicketUseCase(CreateTicketPdfUseCase(ResourceHelper(app), app), CreateSignatureFileUseCase(ResourceHelper(app), app), TicketUploader(api))
                .execute(ticket).blockingFirst()
            assertTrue(result.error, result.success)
            assertTrue(server.order(1001)!!["updated"].asBoolean)
            assertEquals(2, server.files.size)
        } finally {
            server.stop()
            System.clearProperty(ServiceInterceptor.SERVER_URL)
        }
        val file = File(ticket.pdfFile)
        assertEquals(File(app.getExternalFilesDir(null), "Tickets_pdf/ticket_order_1001.png"), file)
        assertTrue(BitmapFactory.decodeFile(file.path).height > 100)
        assertEquals("content://${app.packageName}.fileprovider/tickets_pdf/ticket_order_1001.png",
            FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", file).toString())
    }

    @Test
    fun changedSignatureIsWrittenToTheTicketFolder() {
        app.createAppFolders()
        val ticket = Ticket(7, order().apply { driverId = 4 }).apply {
            signature = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888); signatureChanged = true
        }
        val path = CreateSignatureFileUseCase(ResourceHelper(app), app).execute(ticket).blockingFirst()
        val file = File(path)
        assertEquals("Tickets_pdf", file.parentFile!!.name)
        assertEquals(60, BitmapFactory.decodeFile(path).width)
        assertTrue(file.name.startsWith("signature_7_"))
        assertEquals("", CreateSignatureFileUseCase(ResourceHelper(app), app).execute(ticket.apply { signatureChanged = false }).blockingFirst())
    }
}
