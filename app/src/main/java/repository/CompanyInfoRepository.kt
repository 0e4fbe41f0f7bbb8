package repository

import com.torranix.wastelogicsprinterapp.data.entities.CompanyInfo
import io.reactivex.rxjava3.core.Single

interface CompanyInfoRepository {
    fun saveCompanyInfos(companyInfos: List<CompanyInfo?>?): Single<Boolean?>?
    fun getCompanyInfo(id: Long): Single<CompanyInfo?>?
}
