/*
 * Runs login in two stages that share state through the fields below. authenticateUser checks the
 * credentials and points the shared service interceptor at the user's own server and token. It
 * then caches the user and the fetched company infos. storeSignatureAndPrintName uses that cache
 * to save the user, push token and signed companies, clean old photos and read the printer. It
 * emits an error unless authentication succeeded first. Both return streams of PartialStateChanges
 * for the presenter.
 */
package login

import account.AuthenticateUserUseCase
import account.StoreUserUseCase
import app.analytics.AnalyticsTracker
import com.torranix.wastelogicsprinterapp.data.entities.CompanyInfo
import com.torranix.wastelogicsprinterapp.data.entities.Printer
import com.torranix.wastelogicsprinterapp.data.entities.PushToken
import com.torranix.wastelogicsprinterapp.data.entities.User
import company.GetCompanyInfoRemoteUseCase
import company.StoreCompanyInfoUseCase
import network.ServiceInterceptor
import app.usecase.CleanOrphanPhotosUseCase
import printers.GetPrinterUseCase
import pushtoken.StorePushTokenUseCase
import io.reactivex.Observable

class LoginInteractor(
    private val authenticateUserUseCase: AuthenticateUserUseCase,
    private val storeUserUseCase: StoreUserUseCase,
    private val getCompanyInfoRemoteUseCase: GetCompanyInfoRemoteUseCase,
    private val storeCompanyInfoUseCase: StoreCompanyInfoUseCase,
    private val deleteOldPhotosOnFileSystemUseCase: CleanOrphanPhotosUseCase,
    private val serviceInterceptor: ServiceInterceptor,
    private val getPrinterUseCase: GetPrinterUseCase,
    private val storePushTokenUseCase: StorePushTokenUseCase
) {
    /**
     * Cleared on every company response and filled only on code 200, so a failed fetch leaves it
     * empty and blocks storeSignatureAndPrintName.
     */
    private var companyInfos = mutableListOf<CompanyInfo>()
    /**
     * Replaced only when authentication passes every check; storeSignatureAndPrintName proceeds
     * only when this user's id is positive.
     */
    private var user = User()

    fun authenticateUser(loginParams: LoginView.LoginParams): Observable<PartialStateChanges> {
        // Sends the authentication request to the URL the user typed and replaces any token left
        // from an earlier session with an empty one.
        serviceInterceptor.setUrl(loginParams.url)
        serviceInterceptor.setToken("")
        return authenticateUserUseCase.execute(loginParams)
            .flatMap { user ->
                when {
                    // The cases are tested in order and the first match wins, so a user with id 0
                    // and no sites reports wrong credentials rather than the sites error.
                    user.id == -1L -> Observable.just(PartialStateChanges.Error("There are some issues connecting to a server."))
                    user.id == 0L -> Observable.just(PartialStateChanges.Error("Wrong username or password."))
                    user.sites.isNullOrEmpty() -> Observable.just(
                        PartialStateChanges.Error(
                            "sites parameter for this user is not setup correctly!"
                        )
                    )
                    user.url.isNullOrEmpty() -> Observable.just(PartialStateChanges.Error("url for this user is not setup correctly!"))
                    else -> {
                        // Only a fully valid user reaches here, so the interceptor switches to
                        // that user's URL and JWT before the company request is made.
                        this.user = user
                        serviceInterceptor.setUrl(user.url)
                        serviceInterceptor.setToken(user.jwtToken)
                        AnalyticsTracker.logLogin(user.url)
                        return@flatMap getCompanyInfoRemoteUseCase.execute(user.sites).map {
                            this.companyInfos.clear()
                            // Any other code, for example 404, becomes an Error showing that code,
                            // and the cache stays empty.
                            if (it.code == 200) {
                                this.companyInfos.addAll(it.companies)
                                PartialStateChanges.Authenticated()
                            }
                            else PartialStateChanges.Error("No company information,\nplease contact ACME support!\nCode ${it.code}")
                        }
                    }
                }
            }
    }

    fun storeSignatureAndPrintName(
        sig: ByteArray,
        printName: String
    ): Observable<PartialStateChanges> {
        // Wrapping the check in flatMap delays reading the cached user and companies until
        // subscription, after authentication has run.
        return Observable.just(true)
            .flatMap {
                if (companyInfos.size > 0 && user.id > 0) {
                    for (companyInfo in companyInfos) {
                        // Every cached company gets the same signature and print name before it is
                        // stored.
                        companyInfo.signature = sig
                        companyInfo.printName = printName
                    }
                    // zip emits once all five sources have produced an item. An empty printer name
                    // or "No printer" then asks the view to pick a printer; any other name counts
                    // as saved. Loading is emitted first.
                    Observable.zip(storeUserUseCase.execute(user),
                        storePushTokenUseCase.execute(PushToken(userId = user.id)),
                            storeCompanyInfoUseCase.execute(companyInfos),
                        deleteOldPhotosOnFileSystemUseCase.execute(Unit),
                        getPrinterUseCase.execute(Unit)
                    ) { _, _, _, _, printer: Printer ->
                        return@zip if (printer.printer.isEmpty() || printer.printer == "No printer")
                            PartialStateChanges.SelectPrinter()
                        else
                            PartialStateChanges.PrinterSaved()
                    }
                        .startWith(PartialStateChanges.Loading())
                } else {
                    Observable.just(PartialStateChanges.Error("Error saving signature!"))
                }
            }
    }

}
