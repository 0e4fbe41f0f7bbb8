/*
 * Receives Firebase Cloud Messaging data pushes and token refreshes for the app. onMessageReceived
 * reads a numeric "code" from the data payload and routes the message. Codes 10 and 50 emit a
 * TicketCounter on remotePrintAndUploadSubject, and code 40 emits a Timestamp on
 * remoteUpdateOrderSubject, so that components subscribed to these injected subjects can react.
 * Codes 0 and 30 post a system notification, and code 20 is only logged. onNewToken hands the
 * token to PushTokenInteractor and keeps the subscription in disposables until onDestroy.
 */
package com.torranix.wastelogicsprinterapp.gcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torranix.wastelogicsprinterapp.App
import com.torranix.wastelogicsprinterapp.R

import dagger.android.AndroidInjection

import app.util2.jsonToMap

import interactors.PushTokenInteractor

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import logging.Logger

import org.json.JSONObject

import tickets.TicketCounter
import tickets.Timestamp

class PushService : FirebaseMessagingService() {

  /**
   * Holds the token-store subscriptions made in onNewToken so that onDestroy can cancel any that
   * are still pending.
   */
  private val disposables = CompositeDisposable()
  @Inject lateinit var app: App
  @Inject lateinit var interactor: PushTokenInteractor
  @Inject lateinit var remotePrintAndUploadSubject: PublishSubject<TicketCounter>
  @Inject lateinit var remoteUpdateOrderSubject: PublishSubject<Timestamp>

  /**
   * Posts a notification only when the pushed version differs from the installed versionName. For
   * example, installed "1.4" with a push of "1.5" notifies, while a push of "1.4" returns
   * silently.
   */
  private fun notifyUpdate(
    title: String,
    message: String,
    version: String
  ) {
    try {
      val info = packageManager.getPackageInfo(packageName, 0)
      val currentVersion = info.versionName

      if (version == currentVersion) return

      val appPackageName = packageName

      // The market scheme is tried first. If no installed app can resolve it, the thrown exception
      // switches to the web store page instead.
      val storeIntent = try {
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")).also {
          if (it.resolveActivity(packageManager) == null) throw ActivityNotFoundException()
        }
      } catch (e: ActivityNotFoundException) {
        Intent(
          Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
        )
      }

      // From API 31 (S), a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
      // there. FLAG_ONE_SHOT lets the intent fire only once.
      val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
      } else {
        PendingIntent.FLAG_ONE_SHOT
      }

      val pendingIntent = PendingIntent.getActivity(this, 0, storeIntent, flags)

      showNotification(title, message, pendingIntent)
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
    }
  }

  private fun showNotification(
    title: String,
    message: String,
    intent: PendingIntent?
  ) {
    val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    val builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
      .setContentTitle(title)
      .setSmallIcon(R.drawable.ic_stat_receipt)
      .setContentText(message)
      .setAutoCancel(true)
      .setSound(soundUri)

    intent?.let { builder.setContentIntent(it) }

    val notificationManager =
      getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Uses a fixed id, so each notification from this service replaces the previous one.
    val notificationId = 0
    notificationManager.notify(notificationId, builder.build())
  }

  override fun onCreate() {
    // Injection runs before super.onCreate so the lateinit fields are set before any message or
    // token callback can arrive.
    AndroidInjection.inject(this)
    super.onCreate()
    Logger.info("ON CREATE PUSH SERVICES")
  }

  override fun onDestroy() {
    if (!disposables.isDisposed) {
      disposables.dispose()
    }

    Logger.info("ON DESTROY PUSH SERVICES")
    super.onDestroy()
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)
    Logger.debug("PUSH CAME")

    val data = remoteMessage.data
    // Pushes without a "code" key are ignored. The code checks below are independent ifs, so each
    // message matches at most one of them.
    if (data.containsKey("code")) {
      val code = data["code"]!!.toInt()

      // For code 10, metadata holds a single number, which becomes a one-argument TicketCounter.
      if (code == 10) {
        if (data.containsKey("metadata")) {
          val newId = data["metadata"]!!.toLong()
          remotePrintAndUploadSubject.onNext(TicketCounter(newId))
        }
      }

      // For code 50, metadata is a JSON object. For example, {"order_id":42,"number_of_copies":2}
      // emits TicketCounter(42, 2), and a missing key falls back to 0.
      if (code == 50) {
        if (data.containsKey("metadata")) {
          val jsonObject = JSONObject(data["metadata"]!!)
          val map = jsonObject.jsonToMap()

          // Each value goes through toString before parsing, so the result does not depend on the
          // runtime type that jsonToMap returns.
          val id = if (map.containsKey("order_id")) map["order_id"].toString()
            .toLong() else 0L
          val number = if (map.containsKey("number_of_copies")) map["number_of_copies"].toString()
            .toInt() else 0
          remotePrintAndUploadSubject.onNext(TicketCounter(id, number))
        }
      }

      // For code 40, metadata is a plain number, which is wrapped in a Timestamp for the
      // order-update subscribers.
      if (code == 40) {
        if (data.containsKey("metadata")) {
          val id = data["metadata"]!!.toLong()
          Logger.info("SAVE SINGLE ORDER: $id")
          remoteUpdateOrderSubject.onNext(Timestamp(id))
        }
      }

      // Code 20 is only logged and emits nothing.
      if (code == 20) {
        Logger.info("REFRESH ORDERS")
      }

      // Shows a plain notification with no tap action, and only when both title and message are
      // present.
      if (code == 0) {
        if (data.containsKey("title") && data.containsKey("message")) {
          showNotification(data["title"]!!, data["message"]!!, null)
        }
      }

      // For code 30, metadata carries a version string that notifyUpdate compares with the
      // installed one.
      if (code == 30) {
        if (data.containsKey("title") && data.containsKey("message") && data.containsKey("metadata")) {
          notifyUpdate(data["title"]!!, data["message"]!!, data["metadata"]!!)
        }
      }
    }
  }

  override fun onNewToken(refreshedToken: String) {
    super.onNewToken(refreshedToken)
    Logger.verbose("PUSH TOKEN RECEIVED")
    // Empty tokens are not stored. The storage result is only logged, whether it succeeds or
    // fails.
    if (refreshedToken.isNotEmpty()) {
      disposables.add(interactor.storeToken(refreshedToken).subscribe({
        Logger.warn("TOKEN SAVED: $it")
      }, {
        Logger.warn("TOKEN NOT SAVED: ${it.message}")
      }))
    }
  }

  companion object {
    /**
     * Every notification built in this service uses this channel id.
     */
    private const val NOTIFICATION_CHANNEL_ID = "WApp_channel_ID_EH"
  }
}
