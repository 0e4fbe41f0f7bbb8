/*
 * Checks the settings repositories on one store: the logged user, the printer, the pending photo
 * request, photos and the sort setting. A missing row reads back as a default object rather than
 * as nothing, for example a user or request with id 0, no printer, or a time-descending sort.
 */
package app.data.repository

import app.mapper.*
import com.torranix.wastelogicsprinterapp.data.entities.*
import com.torranix.wastelogicsprinterapp.App
import database.ObjectBoxTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(ObjectBoxTestRunner::class)
class SettingsRepositoriesTest {
    private val store = (RuntimeEnvironment.getApplication() as App).boxStore

    @After
    fun close() {
        store.close()
        store.deleteAllFiles()
    }

    @Test
    fun singleRowsKeepUserPrinterRequestPhotosAndSortSettings() {
        val users = UserRepositoryImpl(store, UserMapper())
        // With no user stored, the read returns an empty user with id 0.
        assertEquals(0L, users.getLoggedUser().blockingFirst().id)
        users.storeUser(User(4).apply { sites = "3"; jwtToken = "t" }).blockingFirst()
        assertEquals("t", users.getLoggedUser().blockingFirst().jwtToken)
        users.deleteLoggedUser().blockingFirst()
        // After deletion the empty user is returned again.
        assertEquals(0L, users.getLoggedUser().blockingFirst().id)

        val printers = PrinterRepositoryImpl(store, PrinterMapper())
        assertEquals(Printer.NO_PRINTER_PRINTER, printers.getPrinter().blockingFirst().printer)
        printers.updatePrinter(Printer(Printer.BIXOLON_PRINTER_300, "00:11", "SPP-R310", 48)).blockingFirst()
        // This update has an empty type and no logical name. The read below keeps the earlier type
        // and logical name and takes only the new address.
        printers.updatePrinter(Printer("", "00:22")).blockingFirst()
        val printer = printers.getPrinter().blockingFirst()
        assertEquals(listOf(Printer.BIXOLON_PRINTER_300, "00:22", "SPP-R310"), listOf(printer.printer, printer.address, printer.logicalName))

        val requests = PhotoRequestRepositoryImpl(store, PhotoRequestMapper())
        requests.saveRequest(PhotoRequest(orderId = 7, path = "/p.jpg")).blockingFirst()
        assertEquals("/p.jpg", requests.getRequest().blockingFirst().path)
        requests.deleteRequest().blockingFirst()
        // Once deleted, the request reads back as an empty one with order 0.
        assertEquals(0L, requests.getRequest().blockingFirst().orderId)

        val photos = PhotoRepositoryImpl(store, PhotoMapper())
        photos.storePhoto(Photo().apply { orderId = 7; photoId = 12 }).blockingFirst()
        photos.storePhoto(Photo().apply { orderId = 7 }).blockingFirst()
        assertEquals(2, photos.getPhotos(7).blockingFirst().size)
        // Both photos belong to order 7, but only the one with no photoId set (0) is waiting to
        // upload; the one with 12 is not.
        assertEquals(listOf(0L), photos.getPhotosToUpload(7).blockingFirst().map { it.photoId })

        val sort = SearchAndSortRepository(store, SearchAndSortMapper()).getSearchAndSort().blockingFirst()
        // Unsaved sort settings default to time, descending.
        assertEquals(SearchAndSort.SORT_BY_TIME to SearchAndSort.SORT_DESCENDING, sort.sortBy to sort.sortAscDesc)
    }
}
