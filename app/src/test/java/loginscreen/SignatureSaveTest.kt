/*
 * Drives the sign-in flow through SignedIn against a CompanyServer started from the seed file,
 * then checks which activity the flow started and what it left in the ObjectBox store. Each test
 * sets the server.url system property to the server before signing in, so that property must be
 * set first.
 */
package loginscreen

import android.view.View
import com.torranix.wastelogicsprinterapp.App
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.CompanyInfoEntity
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.PrinterEntity
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.UserEntity
import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity
import database.ObjectBoxTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import standin.server.CompanyServer
import start.SignedIn
import java.io.File

/** Saving the signature stores the user and the signed company info, then the printer chooser's Next opens Main. */
@RunWith(ObjectBoxTestRunner::class)
class SignatureSaveTest {
    /**
     * The server is started when the test instance is built, so each test method gets its own
     * server, and stop shuts it down after every test.
     */
    private val server = CompanyServer(File("../stubs/server/seed.json")).start()

    @After
    fun stop() = server.stop()

    @Test
    fun signatureThenPrinterChoiceOpensMain() {
        System.setProperty("server.url", server.url)
        val main = SignedIn.signIn()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val store = (RuntimeEnvironment.getApplication() as App).boxStore
        assertEquals("driver", store.boxFor(UserEntity::class.java).all.single().username)
        val companies = store.boxFor(CompanyInfoEntity::class.java).all
        // The list must also be non-empty, because all on an empty list would pass; every stored
        // company must carry the print name and a non-empty signature.
        assertTrue(companies.isNotEmpty() && companies.all { it.printName == "J Smith" && it.signature!!.isNotEmpty() })
        assertEquals("00:11:22:33:44:55", store.boxFor(PrinterEntity::class.java).all.single().address)
    }

    @Test
    fun withAPrinterChosenSavingOpensMainAtOnce() {
        System.setProperty("server.url", server.url)
        SignedIn.signIn()
        val login = SignedIn.signAndSave()
        assertEquals(MainActivity::class.java.name, SignedIn.started().component!!.className)
        assertNotEquals(View.VISIBLE, login.findViewById<View>(R.id.flPrinter).visibility)
    }
}
