/*
 * Reads the stored company of one site from the company-info repository. It takes the site id
 * wrapped in Params and emits whatever the repository's observable emits.
 */
package companyinfo

import com.torranix.wastelogicsprinterapp.data.entities.CompanyInfo
import io.reactivex.Observable
import repository.CompanyInfoRepository
import usecase.UseCase

class GetCompanyInfoLocalUseCase(
    private val repository: CompanyInfoRepository,
) : UseCase<CompanyInfo, GetCompanyInfoLocalUseCase.Params>() {

    class Params(val siteId: Long)

    override fun run(params: Params): Observable<CompanyInfo> {
        return repository.getCompanyInfo(params.siteId)
    }
}
