/*
 * Stores the given companies through the company-info repository and emits the repository's
 * Boolean result unchanged, adding no logic of its own.
 */
package company

import com.torranix.wastelogicsprinterapp.data.entities.CompanyInfo
import repository.CompanyInfoRepository
import io.reactivex.Observable
import usecase.UseCase

class StoreCompanyInfoUseCase(
    private val repository: CompanyInfoRepository,
) : UseCase<Boolean, List<CompanyInfo>>() {

    override fun run(params: List<CompanyInfo>): Observable<Boolean> {
        return repository.storeCompanyInfo(params)
    }
}
