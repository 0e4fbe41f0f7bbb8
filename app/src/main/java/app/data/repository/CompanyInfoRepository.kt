/*
 * Reads and writes company info through an ObjectBox box, converting between entities and domain
 * objects with the mapper. Each operation runs inside an Observable map, so the box is only
 * touched when the result is subscribed to.
 */
package app.data.repository

import app.mapper.CompanyInfoMapper
import com.torranix.wastelogicsprinterapp.data.entities.CompanyInfo
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.CompanyInfoEntity
import io.objectbox.Box
import io.objectbox.BoxStore
import io.reactivex.Observable

class CompanyInfoRepository(
    boxStore: BoxStore,
    private val mapper: CompanyInfoMapper
) :
    repository.CompanyInfoRepository {

    private val box: Box<CompanyInfoEntity> = boxStore.boxFor(CompanyInfoEntity::class.java)

    override fun getCompanyInfo(id: Long): Observable<CompanyInfo> {
        return Observable.just(id)
            .map {
                val companyInfo = box[it]
                if (companyInfo != null) {
                    return@map mapper.toCompanyInfo(companyInfo)
                } else {
                    // A missing id still emits a value: a default-constructed entity is mapped
                    // rather than an error being raised.
                    return@map mapper.toCompanyInfo(CompanyInfoEntity())
                }
            }
    }

    override fun storeCompanyInfo(companyInfo: List<CompanyInfo>): Observable<Boolean> {
        return Observable.just(companyInfo)
            .map {
                // All entities are written in one put call. An exception thrown here reaches
                // subscribers as onError, so an emitted true only follows a successful write.
                box.put(mapper.toEntities(it))
                return@map true
            }
    }
}
