/*
 * Calls the app's server use cases, the login chain and the uploads through a real NetworkModule
 * client against a CompanyServer started from the seed file. Each test checks both the results and
 * the state the server recorded. The server.url property is set in init; signIn copies the
 * returned URL and JWT token into the interceptor, and sessionExpired receives an event when a
 * token is rejected. After each test the server stops, any opened store is closed and deleted, and
 * the property is cleared.
 */
package network

import account.AuthenticateUserUseCase
import app.ticket.fetch.TicketUploader
import account.StoreUserUseCase
import app.data.repository.CompanyInfoRepository
import app.data.repository.PhotoRepositoryImpl
import app.data.repository.PrinterRepositoryImpl
import app.data.repository.PushTokenRepository
import app.data.repository.UserRepositoryImpl
import app.mapper.PhotoMapper
import app.mapper.PrinterMapper
import app.mapper.PushTokenMapper
import app.mapper.UserMapper
import app.usecase.CleanOrphanPhotosUseCase
import app.mapper.CompanyInfoMapper
import app.settings.SettingsPrefs
import app.settings.SettingsPrefs.pushTokenUploaded
import app.usecase.DeletePhotoUseCase
import app.usecase.SyncPhotosUseCase
import app.usecase.UploadPhotoUseCase
import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.Photo
import com.torranix.wastelogicsprinterapp.data.entities.PushToken
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import helpers.ResourceHelper
import company.GetCompanyInfoRemoteUseCase
import company.StoreCompanyInfoUseCase
import companyinfo.GetCompanyInfoLocalUseCase
import com.torranix.wastelogicsprinterapp.App
import database.ObjectBoxTestRunner
import io.reactivex.subjects.PublishSubject
import login.LoginInteractor
import login.LoginView.LoginParams
import login.PartialStateChanges
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import printers.GetPrinterUseCase
import push.UploadPushTokenUseCase
import pushtoken.RemovePushTokenUseCase
import pushtoken.StorePushTokenUseCase
import standin.server.CompanyServer
import tickets.Constants
import usecase.GetOrderWithCompanyUseCase
import usecase.GetOrdersUseCase
import welreren.DownloadSignatureUseCase
import welreren.UploadImageUseCase
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The app's server use cases against the stand-in server, reached through the server.url setting. */
@RunWith(ObjectBoxTestRunner::class)
class ServerCallsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = CompanyServer(File("../stubs/server/seed.json")).start()
    private val sessionExpired = PublishSubject.create<Constants>()
    private val interceptor = ServiceInterceptor(sessionExpired)
    private val module = NetworkModule()
    /**
     * Because the store is lazy, only tests that open it create a database, and stop only closes
     * and deletes it in that case.
     */
    private val store = lazy { (app as App).boxStore }
    private val api = module.provideApi(interceptor, module.provideConverterFactory(), module.provideOkHttpClient(app))

    init {
        System.setProperty(ServiceInterceptor.SERVER_URL, server.url)
        // The host set here is not the server's, yet a login returns server.url as the user's URL,
        // which later calls then use.
        interceptor.setUrl("https://mobile.alpha-host.example")
    }

    @After
    fun stop() {
        server.stop()
        if (store.isInitialized()) store.value.run { close(); deleteAllFiles() }
        System.clearProperty(ServiceInterceptor.SERVER_URL)
    }

    private fun login(password: String) =
        AuthenticateUserUseCase(api).execute(LoginParams("driver", password, "1.5.1", "https://mobile.alpha-host.example")).blockingFirst()

    /**
     * Later calls need the user's URL and token in the interceptor.
     */
    private fun signIn() = login("secret").also { interceptor.setUrl(it.url); interceptor.setToken(it.jwtToken) }

    @Test
    fun loginGivesUserWrongPasswordZeroServerDownMinusOne() {
        val user = login("secret")
        assertEquals(7L, user.id)
        assertEquals("1,2", user.sites)
        assertEquals(server.url, user.url)
        assertTrue(user.jwtToken.isNotEmpty())
        // A refused password comes back as a user with id 0 and an unreachable server as id -1,
        // not as errors.
        assertEquals(0L, login("wrong").id)
        server.stop()
        assertEquals(-1L, login("secret").id)
    }

    @Test
    fun companiesAndOrdersOfTheUsersSites() {
        val user = signIn()
        val companies = GetCompanyInfoRemoteUseCase(api).execute(user.sites).blockingFirst()
        assertEquals(200, companies.code)
        assertEquals(listOf(1L, 2L), companies.companies.map { it.id })
        val orders = GetOrdersUseCase(api).execute(user.sites).blockingFirst()
        assertEquals(200, orders.responseCode)
        assertEquals(listOf(1001L, 1002L, 1004L, 1005L, 1006L, 1007L), orders.orders.map { it.orderId })
        assertEquals("Heavy steel", orders.orders[0].grades[0].gradeName)
    }

    @Test
    fun staleTokenFiresSessionExpired() {
        val expired = sessionExpired.test()
        interceptor.setToken("stale")
        // A stale token yields a 401 response code rather than an error, and the interceptor emits
        // exactly one sessionExpired event.
        assertEquals(401, GetOrdersUseCase(api).execute("1").blockingFirst().responseCode)
        expired.assertValueCount(1)
    }

    @Test
    fun photosSyncedDeletedAndImagesStoredAtTheServer() {
        signIn()
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 13, 10, 45, 45)) }
        val bytes = file.readBytes()
        val photos = PhotoRepositoryImpl(store.value, PhotoMapper())
        photos.storePhoto(Photo().apply { orderId = 1001; path = file.path }).blockingFirst()
        assertTrue(SyncPhotosUseCase(UploadPhotoUseCase(api), photos).execute(1001).blockingFirst())
        val photo = photos.getAllPhotos().blockingFirst().single()
        // The server stores the upload under the photo id that the sync assigned, with a .jpg
        // name.
        assertArrayEquals(bytes, server.files["${photo.photoId}.jpg"])
        assertTrue(DeletePhotoUseCase(photos, api).execute(photo.id).blockingFirst())
        assertTrue(server.photos.isEmpty() && photos.getAllPhotos().blockingFirst().isEmpty())
        val unsent = File.createTempFile("photo", ".jpg")
        photos.storePhoto(Photo().apply { orderId = 1001; path = unsent.path }).blockingFirst()
        // Both callbacks are empty, so whatever the delete emits or throws is ignored; only the
        // local file's survival is checked.
        DeletePhotoUseCase(photos, api).execute(photos.getAllPhotos().blockingFirst().single().id).blockingSubscribe({}, {})
        assertTrue("a photo the server kept keeps its file", unsent.exists())
        val other = File.createTempFile("ticket", ".png").apply { writeBytes(bytes) }
        val image = UploadImageUseCase(api).execute(UploadImageUseCase.UploadImageParams(other.path, 1001, "tickets")).blockingFirst()
        assertTrue(image.success)
        // The URL returned by the upload ends in the name the server stored the file under.
        assertArrayEquals(bytes, server.files[image.url.substringAfterLast('/')])
    }

    @Test
    fun pushTokenSentAndRemoved() {
        signIn()
        val prefs = SettingsPrefs.getPreferences(app)
        assertTrue(UploadPushTokenUseCase(api, prefs).execute(PushToken("fcm-1", 7)).blockingFirst())
        assertEquals("fcm-1", server.pushTokens[7])
        // A successful upload also sets the pushTokenUploaded flag in the settings preferences.
        assertTrue(prefs.pushTokenUploaded)
        assertTrue(RemovePushTokenUseCase(api).execute(PushToken("fcm-1", 7)).blockingFirst())
        assertTrue(server.pushTokens.isEmpty())
    }

    @Test
    fun ticketUploadMarksOrderUpdatedAndItsSignatureCanBeDownloaded() {
        val user = signIn()
        // Writes a real PNG that is w pixels wide and 2 high, so the width of the downloaded
        // signature shows which of the two files came back.
        fun png(w: Int) = File.createTempFile("img", ".png").apply { ImageIO.write(BufferedImage(w, 2, BufferedImage.TYPE_INT_RGB), "png", this) }
        val ticket = Ticket(1001, Order(1001), "Sam Driver").apply { signatureFile = png(3).path; pdfFile = png(5).path }
        val result = TicketUploader(api).execute(ticket).blockingFirst()
        assertTrue(result.error, result.success)
        val order = GetOrdersUseCase(api).execute(user.sites).blockingFirst().orders.first { it.id == 1001L }
        assertTrue(order.updated)
        val downloaded = DownloadSignatureUseCase(ResourceHelper(app)).execute(Ticket(1001, order)).blockingFirst()
        // An empty error string means success, and width 3 shows that the signature image was
        // returned, not the 5-wide PDF image.
        assertEquals(listOf("", 3), listOf(downloaded.error, downloaded.ticket.signature?.width))
    }

    @Test
    fun oneOrderWithItsStoredCompany() {
        val user = signIn()
        val companies = CompanyInfoRepository(store.value, CompanyInfoMapper())
        companies.storeCompanyInfo(GetCompanyInfoRemoteUseCase(api).execute(user.sites).blockingFirst().companies).blockingFirst()
        val useCase = GetOrderWithCompanyUseCase(api, GetCompanyInfoLocalUseCase(companies), ResourceHelper(app))
        val found = useCase.execute(1001).blockingFirst()
        // With companies stored only for the user's sites, order 1001 comes back joined to company
        // 1, and order 1003 yields the no-company message.
        assertEquals(listOf(200, "", 1001L, 1L), listOf(found.responseCode, found.error, found.order.orderId, found.order.companyInfo?.id))
        assertEquals(app.getString(com.torranix.wastelogicsprinterapp.R.string.no_company_information_for_given_order),
            useCase.execute(1003).blockingFirst().error)
        val missing = useCase.execute(9999).blockingFirst()
        // An unknown order gives 404, and the error text keeps its surrounding quotes.
        assertEquals(listOf(404, "\"No such order\""), listOf(missing.responseCode, missing.error))
    }

    @Test
    fun loginChainSignsInAndStoresUserWithCompaniesAndPushToken() {
        val users = UserRepositoryImpl(store.value, UserMapper())
        val companies = CompanyInfoRepository(store.value, CompanyInfoMapper())
        val pushTokens = PushTokenRepository(store.value, PushTokenMapper())
        val interactor = LoginInteractor(AuthenticateUserUseCase(api), StoreUserUseCase(users), GetCompanyInfoRemoteUseCase(api),
            StoreCompanyInfoUseCase(companies), CleanOrphanPhotosUseCase(PhotoRepositoryImpl(store.value, PhotoMapper()), app),
            interceptor, GetPrinterUseCase(PrinterRepositoryImpl(store.value, PrinterMapper())), StorePushTokenUseCase(pushTokens))
        fun login(password: String) = interactor.authenticateUser(LoginParams("driver", password, "1.5.1", "https://mobile.beta-host.example")).blockingFirst()
        assertEquals("Wrong username or password.", (login("wrong") as PartialStateChanges.Error).error)
        assertTrue(login("secret") is PartialStateChanges.Authenticated)
        // Saving a signature and print name emits several states; with no printer stored, the last
        // one asks the user to pick a printer.
        val saved = interactor.storeSignatureAndPrintName(byteArrayOf(1, 2), "Sam Driver").toList().blockingGet()
        assertTrue(saved.last() is PartialStateChanges.SelectPrinter)
        assertEquals(7L, users.getLoggedUser().blockingFirst().id)
        // The print name is written into the stored company info, and both the user and the push
        // token are stored under id 7.
        assertEquals("Sam Driver", companies.getCompanyInfo(2).blockingFirst().printName)
        assertEquals(7L, pushTokens.getPushToken().blockingFirst().userId)
        server.stop()
        // Once the server is down, the Error carries a message about connecting to a server
        // instead of the wrong-password text.
        assertTrue((login("secret") as PartialStateChanges.Error).error.contains("connecting to a server"))
    }
}
