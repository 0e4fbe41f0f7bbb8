package database

import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.*
import io.objectbox.BoxStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(ObjectBoxTestRunner::class)
class BoxStoreSmokeTest {
    private val store: BoxStore = DataModule().provideBoxStore(RuntimeEnvironment.getApplication())

    @After
    fun close() { store.close(); store.deleteAllFiles() }

    @Test
    fun orderWithRelations() {
        val order = OrderEntity(7).apply { orderId = 7; tareConsecutive = "T2"; isAccount = true; siteId = 3 }
        store.boxFor(GradeEntity::class.java).put(GradeEntity().apply { gradeName = "Copper"; orderId = 7 })
        store.boxFor(ExportDetailsEntity::class.java).put(ExportDetailsEntity(7).apply { sealNumber = "S1" })
        store.boxFor(AicComplianceDataEntity::class.java).put(AicComplianceDataEntity(7).apply { trailerNumber = "TR" })
        store.boxFor(AicComplianceGradeEntity::class.java).put(AicComplianceGradeEntity().apply { name = "g"; orderId = 7 })
        store.boxFor(CompanyInfoEntity::class.java).put(CompanyInfoEntity(3).apply { name = "Co" })
        store.boxFor(OrderEntity::class.java).put(order)
        store.boxFor(PhotoEntity::class.java).put(PhotoEntity().apply { shouldUpload = true; photoId = 5 })
        val read = store.boxFor(OrderEntity::class.java).get(7)
        assertEquals("T2", read.tareConsecutive)
        assertEquals(true, read.isAccount)
        assertEquals("Copper", read.grades.single().gradeName)
        assertEquals("S1", read.exportDetails.target.sealNumber)
        assertEquals("g", read.aicComplianceData.target.grades.single().name)
        assertEquals("Co", read.companyInfo.target.name)
        assertEquals(true, store.boxFor(PhotoEntity::class.java).all.single().shouldUpload)
    }
}
