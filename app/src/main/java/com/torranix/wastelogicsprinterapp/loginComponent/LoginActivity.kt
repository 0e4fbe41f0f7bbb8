/*
 * Provides the login screen as the LoginView of a LoginPresenter. User actions and fragment events
 * are pushed into PublishSubjects, which the presenter observes through loginRequests,
 * redirectRequests, signatureRequests and clearErrors. The presenter answers with LoginViewState
 * objects passed to render. onCreate binds clicks and text changes, attaches the signature and
 * printer fragments to their subjects, and asks for missing permissions. render first resets every
 * panel, then applies the loading, printer, signature and error flags in that order, so an error
 * hides the others.
 */
package com.torranix.wastelogicsprinterapp.loginComponent

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView

import app.ui.base.BaseActivity

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.torranix.wastelogicsprinterapp.R
import signature.SignatureFragment
import app.printer.PrinterFragment

import app.util2.createAppFolders
import app.util2.getMissingPermissions
import app.util2.hideKeyboard
import io.reactivex.rxkotlin.addTo

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import login.LoginPresenter
import login.LoginView
import login.LoginView.LoginParams
import login.LoginView.SignatureParams
import login.LoginViewState

import app.util.Navigator
import logging.Logger

class  LoginActivity : BaseActivity<LoginView, LoginPresenter>(), LoginView {

  @Inject lateinit var presenter: LoginPresenter
  @Inject lateinit var navigation: Navigator

  /**
   * Counts taps on the version label and is never reset. Only the tenth tap reveals the checkbox,
   * and later taps change nothing.
   */
  private var errorTapCount = 0
  /**
   * PublishSubjects do not replay, so any event emitted before the presenter subscribes is lost.
   */
  private val loginParamsSubject = PublishSubject.create<LoginParams>()
  private val usernameSubject = PublishSubject.create<String>()
  private val passwordSubject = PublishSubject.create<String>()
  private val errorClickSubject = PublishSubject.create<Boolean>()
  private val signatureSubject = PublishSubject.create<SignatureParams>()
  private val printerSubject = PublishSubject.create<Boolean>()

  /**
   * Reads the fields when the button is clicked. The checkbox chooses which of two base URLs goes
   * into the params, and the version is the label text already trimmed in onCreate.
   */
  private fun buildLoginParams(): LoginParams {
    val usernameInput: EditText = findViewById(R.id.etUsername)
    val passwordInput: EditText = findViewById(R.id.etPassword)
    val versionInput: TextView = findViewById(R.id.tvVersion)
    val baseUrlCheck: AppCompatCheckBox = findViewById(R.id.chkBaseUrl)

    val baseUrl = if (baseUrlCheck.isChecked) {
      "https://mobile.alpha-host.example"
    } else {
      "https://mobile.beta-host.example"
    }

    return LoginParams(
      usernameInput.text.toString(),
      passwordInput.text.toString(),
      versionInput.text.toString(),
      baseUrl
    )
  }

  private fun onSignInClicked() {
    loginParamsSubject.onNext(buildLoginParams())

    val signInButton: Button = findViewById(R.id.btnSignIn)
    signInButton.hideKeyboard()
  }

  private fun onErrorViewClicked() {
    errorClickSubject.onNext(true)
  }

  // Tapping the version ten times reveals the read-only checkbox
  private fun onVersionTapped() {
    errorTapCount += 1
    if (errorTapCount == 10) {
      val checkBox: AppCompatCheckBox = findViewById(R.id.chkReadOnly)
      checkBox.visibility = View.VISIBLE
    }
  }

  /**
   * Bound to clicks rather than check changes, so isChecked already reflects the toggle. render
   * later writes state.rememberMe back to the same box, which keeps the two in step.
   */
  private fun onReadOnlyChecked() {
    val checkBox: AppCompatCheckBox = findViewById(R.id.chkReadOnly)
    presenter.setRememberMe(checkBox.isChecked)
  }

  private fun onInputChanged() {
    updateSignInEnabled()
  }

  /**
   * If any single permission is refused, the activity finishes. Folders are created only when all
   * requested permissions are granted.
   */
  private fun onPermissionsResult(results: Map<String, Boolean>) {
    val denied = results.filterValues { !it }

    if (denied.isNotEmpty()) {
      finish()
    } else {
      createAppFolders()
    }
  }

  /**
   * The returned disposables are attached to compositeDisposable through addTo, which is why the
   * unchecked-result lint warning is suppressed.
   */
  @SuppressLint("CheckResult")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_login)
    supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setCustomView(R.layout.toolbar)
    val toolbarTitle: TextView = findViewById(R.id.tvToolbarTitle)
    toolbarTitle.setText(R.string.login)

    val signIn: Button = findViewById(R.id.btnSignIn)
    val clearErrors: LinearLayout = findViewById(R.id.errorView)
    val approvePrinterButton: AppCompatCheckBox = findViewById(R.id.chkReadOnly)
    val usernameInput: EditText = findViewById(R.id.etUsername)
    val passwordInput: EditText = findViewById(R.id.etPassword)

    RxView.clicks(signIn)
      .subscribe {
        onSignInClicked()
      }
      .addTo(compositeDisposable)

    RxView.clicks(clearErrors)
      .subscribe {
        onErrorViewClicked()
      }
      .addTo(compositeDisposable)

    val packageName = packageName
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    val packageVersion: String = packageInfo.versionName
    // Drops everything from the first dash onward. For example, "2.3.1-debug" becomes "2.3.1", and
    // a name with no dash is kept whole.
    val version = packageVersion.substringBefore("-")

    val versionInput: TextView = findViewById(R.id.tvVersion)
    versionInput.text = version

    RxView.clicks(versionInput)
      .subscribe {
        onVersionTapped()
      }
      .addTo(compositeDisposable)

    RxView.clicks(approvePrinterButton)
      .subscribe {
        onReadOnlyChecked()
      }
      .addTo(compositeDisposable)

    // textChanges emits the current text on subscription, so the sign-in button's enabled state is
    // set right away and not only after the first edit.
    RxTextView.textChanges(usernameInput)
      .subscribe {
        onInputChanged()
      }
      .addTo(compositeDisposable)

    RxTextView.textChanges(passwordInput)
      .subscribe {
        onInputChanged()
      }
      .addTo(compositeDisposable)

    // On a fresh start, both fragments are added. After recreation the FragmentManager restores
    // them, so only this activity's new subjects are reattached, found by the same tags.
    if (savedInstanceState == null) {
      val signatureFragment = SignatureFragment()
      signatureFragment.setSignatureSavedListener(signatureSubject)
      supportFragmentManager
        .beginTransaction()
        .add(R.id.flSignatureHolder, signatureFragment, SignatureFragment.getTag())
        .commit()

      val printerFragment = PrinterFragment.newInstance()
      printerFragment.setConfirmSubject(printerSubject)
      supportFragmentManager
        .beginTransaction()
        .add(R.id.flPrinterChooserHolder, printerFragment, "PrinterFragment")
        .commit()
    } else {
      val signatureFragment = supportFragmentManager.findFragmentByTag(SignatureFragment.getTag())
      val fragment = (signatureFragment) as SignatureFragment
      fragment.setSignatureSavedListener(signatureSubject)

      val printerFragment = supportFragmentManager.findFragmentByTag("PrinterFragment")
      (printerFragment as PrinterFragment).setConfirmSubject(printerSubject)
    }

    // The launcher is registered only when permissions are missing. Registering inside onCreate
    // satisfies the rule that this must happen before the activity is started.
    val missingPermissions = getMissingPermissions()
    if (missingPermissions.isNotEmpty()) {
      val requestPermissions =
        registerForActivityResult(RequestMultiplePermissions()) { permissions ->
          onPermissionsResult(permissions)
        }
      requestPermissions.launch(missingPermissions)
    }

    // Runs on every onCreate, including before any permission result arrives. onPermissionsResult
    // calls it again once everything is granted.
    createAppFolders()
  }

  override fun render(state: LoginViewState) {
    Logger.error("login state: $state")
    // A redirect skips all view updates and goes straight to the main screen.
    if (state.shouldRedirect) {
      navigation.navigateToMain()
      return
    }

    val printerFragment: FrameLayout = findViewById(R.id.flPrinter)
    val signatureFragment: FrameLayout = findViewById(R.id.flSignature)
    val clearErrors: LinearLayout = findViewById(R.id.errorView)
    val loading: ProgressBar = findViewById(R.id.pbLoading)
    val contents: ScrollView = findViewById(R.id.svContent)

    // Each render starts from this baseline, so flags from an earlier state do not linger.
    printerFragment.visibility = View.GONE
    signatureFragment.visibility = View.GONE
    clearErrors.visibility = View.GONE
    loading.visibility = View.GONE
    contents.visibility = View.VISIBLE

    if (state.loading) {
      clearErrors.visibility = View.GONE
      loading.visibility = View.VISIBLE
      contents.visibility = View.GONE
    }

    // The printer and signature panels are not exclusive, so both can be visible at once.
    if (state.shouldSelectPrinter) {
      printerFragment.visibility = View.VISIBLE
      hideKeyboard()
    }

    if (state.userAuthenticated) {
      signatureFragment.visibility = View.VISIBLE
      hideKeyboard()
    }

    val approvePrinterButton: AppCompatCheckBox = findViewById(R.id.chkReadOnly)
    approvePrinterButton.isChecked = state.rememberMe

    // Applied last so that an error overrides loading and the signature panel. The printer panel's
    // visibility is not changed here.
    if (state.error.isNotEmpty()) {
      clearErrors.visibility = View.VISIBLE
      signatureFragment.visibility = View.GONE
      loading.visibility = View.GONE
      contents.visibility = View.GONE

      val errorMessage: AppCompatTextView = findViewById(R.id.tvError)
      errorMessage.text = state.error
    }
  }

  private fun updateSignInEnabled() {
    val signInButton: Button = findViewById(R.id.btnSignIn)
    val usernameInput: EditText = findViewById(R.id.etUsername)
    val passwordInput: EditText = findViewById(R.id.etPassword)
    val input1 = usernameInput.text
    val input2 = passwordInput.text

    // Enabled only when both fields are non-empty. Whitespace counts as content.
    signInButton.isEnabled = !input1.isNullOrEmpty() && !input2.isNullOrEmpty()
  }

  override fun loginRequests(): Observable<LoginParams> = loginParamsSubject
  /**
   * Redirect requests come from the confirm subject given to PrinterFragment.
   */
  override fun redirectRequests(): Observable<Boolean> {
    return printerSubject
  }

  override fun signatureRequests(): Observable<SignatureParams> {
    return signatureSubject
  }

  override fun clearErrors(): Observable<Boolean> = errorClickSubject
  /**
   * Hands the injected presenter to BaseActivity.
   */
  override fun createPresenter(): LoginPresenter = presenter
}
