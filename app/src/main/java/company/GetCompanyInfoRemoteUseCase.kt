package company

import com.torranix.wastelogicsprinterapp.data.entities.CompanyInfo
import io.reactivex.Observable
import network.Api
import usecase.UseCase

/** Fetches the companies of the user's sites ("1,2"); code is the HTTP code, or -1 when the server can't be reached. */
class GetCompanyInfoRemoteUseCase(private val api: Api) : UseCase<GetCompanyInfoRemoteUseCase.Result, String>() {
    class Result(val code: Int, val companies: List<CompanyInfo>)

    override fun run(params: String): Observable<Result> {
        return api.getCompanyInfo(params)
            .map { Result(it.code(), it.body().orEmpty()) }
            .onErrorReturn { Result(-1, emptyList()) }
    }
}
