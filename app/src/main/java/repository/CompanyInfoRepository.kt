/*
 * Declares reactive storage of a list of CompanyInfo records and lookup of a single record by id.
 */
package repository

import io.reactivex.Observable
import com.torranix.wastelogicsprinterapp.data.entities.CompanyInfo
interface CompanyInfoRepository {
    fun storeCompanyInfo(companyInfo: List<CompanyInfo>): Observable<Boolean>
    fun getCompanyInfo(id: Long): Observable<CompanyInfo>
}
