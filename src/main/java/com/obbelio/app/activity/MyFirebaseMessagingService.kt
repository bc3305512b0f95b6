/*
 * Turns incoming Firebase Cloud Messaging notification messages into system notifications and
 * keeps the device token in preferences. onNewToken stores every refreshed token under
 * "device_token" and raises "device_token_update", the keys LoginMainActivity also writes.
 * onMessageReceived chooses a target screen from the message's "route" data entry and wraps it in
 * a PendingIntent. It then builds the notification with title, body and an optional big picture
 * loaded by getBitmapFromUrl, and posts it. Each field is assigned inside the callback that uses
 * it.
 */
package com.obbelio.app.activity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.obbelio.app.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.prefs.PreferenceStore
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    var prefs: PreferenceStore? = null
    var notificationManager: NotificationManager? = null

    /**
     * A new PreferenceStore is created on each call, so the token is saved even if no message has
     * arrived yet.
     */
    override fun onNewToken(token: String) {
        Log.d("MyFirebaseMsgService", "Refreshed token: $token")
        prefs = PreferenceStore(applicationContext!!)
        prefs!!.putString("device_token", token)
        prefs!!.putBoolean("device_token_update",true)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // A message without a notification payload (data only) has nothing to show; a missing
        // title, body or image is left out of the notification.
        val notification = message.notification ?: return
        val title = notification.title
        val body = notification.body
        // An absent image becomes the empty string, which the check before BigPictureStyle treats
        // as no picture.
        val imageUrl = notification.imageUrl?.toString() ?: ""
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        var intent: Intent?=Intent(this, HomeActivity::class.java)


        // Only the "route" entry decides which screen the notification opens
        for (s in message.data.entries) {
            when (s.key) {
                "route" -> {
                    // Either value may be missing; then id.toString() and product.toString() put
                    // the text "null" into the extras.
                    val id = message.data.getOrDefault("id", null)
                    val product = message.data.getOrDefault("name", null)
                    // Route values are matched as exact, case-sensitive strings; for example
                    // "festivals" falls through to else and opens HomeActivity.
                    intent = when(s.value) {
                        "Festivals" -> {
                            Intent(this, ChoosePhotoActivity::class.java).apply {
                                putExtra("category_id",id.toString())
                                putExtra("category_name",product.toString())
                                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        }
                        "Political Business Categories" -> {
                            Intent(this, HomeActivity::class.java).apply {
                                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        }
                        "Greetings" -> {
                            Intent(this, CustomFrameActivityNew::class.java).apply {
                                putExtra("custom_category_id",id.toString())
                                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        }
                        "Normal Business Categories" -> {
                            Intent(this, BusinessCategoryViewAllActivity::class.java).apply {
                                putExtra("category_name",product.toString())
                                putExtra("category_id",id.toString())
                                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        }
                        "business_approval" -> {
                            // business_type 0 here and 1 for the political route tell
                            // MyBusinessActivity which business list to show.
                            Intent(this, MyBusinessActivity::class.java).apply {
                                putExtra("business_type",0)
                                putExtra("isFromNotification",false)
                            }
                        }
                        "political_business_approval" -> {
                            Intent(this, MyBusinessActivity::class.java).apply {
                                putExtra("business_type",1)
                                putExtra("isFromNotification",false)
                            }
                        }
                        "Offer" -> {
                            var type = "1"
                            if(id == "Normal Business") {
                                type = "1"
                                Intent(this, PremiumActivity::class.java).apply {
                                    putExtra("plan_id",type)
                                    putExtra("business_type",type)
                                    putExtra("plan_type","new")
                                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            }else {
                                type = "2"
                                Intent(this, PremiumActivity::class.java).apply {
                                    putExtra("plan_id",type)
                                    putExtra("business_type",type)
                                    putExtra("plan_type","new")
                                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            }
                        }
                        else -> {
                            Intent(this, HomeActivity::class.java)
                        }
                    }
                }
                else -> continue
            }
            // Only the first "route" entry builds an intent; every other key is skipped. With no
            // "route" key, the notification opens HomeActivity, as for an unrecognised route.
            break
        }


        var pendingIntent : PendingIntent ?=null
        // A random id makes each message post a separate notification instead of replacing the
        // last one, unless two ids happen to match; its tap intent has the id as its request code,
        // so an update of one notification's extras leaves the others' alone.
        val notificationId = Random().nextInt()
        try {
            // From Android 12 (S), PendingIntent.getActivity needs FLAG_MUTABLE or FLAG_IMMUTABLE.
            // FLAG_UPDATE_CURRENT replaces the extras of a pending intent that already has the
            // same request code.
            pendingIntent = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }else {
                PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }
            var notificationBuilder: NotificationCompat.Builder? = null
            // From Android 8 (O), a notification needs a channel. The channel is created on every
            // message; recreating an existing id keeps the importance the user or first creation
            // set.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder = NotificationCompat.Builder(
                    applicationContext,
                    "my_channel_01"
                )
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_square) //a resource for your custom small icon
                notificationBuilder.setContentTitle(title) //the "title" value you sent in your notification
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setShowWhen(false)
                val audioAttributes =
                    AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
                val channel = NotificationChannel("my_channel_01", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
                notificationManager!!.createNotificationChannel(channel)
            }else {
                notificationBuilder = NotificationCompat.Builder(
                    applicationContext
                )
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_square) //a resource for your custom small icon
                notificationBuilder.setContentTitle(title) //the "title" value you sent in your notification
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setShowWhen(false)
            }
            // The image is downloaded synchronously here, while the message is being handled,
            // before the notification is posted; getBitmapFromUrl returns null when loading fails.
            if (imageUrl != "") {
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                bigPictureStyle.bigPicture(getBitmapFromUrl(imageUrl))
                notificationBuilder.setStyle(bigPictureStyle)
            }
            notificationBuilder.setContentText(body)
            notificationBuilder.setContentIntent(pendingIntent)
            // The same random id used as the request code identifies this notification, so notify
            // adds a new entry rather than replacing an earlier one.
            notificationManager!!.notify(notificationId, notificationBuilder.build())
        } catch (e: ActivityNotFoundException) {
            Log.e("MyFirebaseMsgService", e.message.toString())
        } catch (e: NullPointerException) {
            Log.e("MyFirebaseMsgService", e.message.toString())
        }

    }

    companion object {
        /**
         * Returns null for an empty URL or on any IOException, including a malformed URL
         * (MalformedURLException is an IOException). Otherwise it returns whatever
         * BitmapFactory.decodeStream yields, which is null when the response is not a decodable
         * image.
         */
        fun getBitmapFromUrl(imageUrl: String): Bitmap? {
            try {
                if(imageUrl != "") {
                    val url = URL(imageUrl)
                    val connection = url.openConnection() as HttpURLConnection
                    try {
                        connection.doInput = true
                        connection.connect()
                        // use closes the input stream first, and then the finally block
                        // disconnects the connection whether decoding succeeded or threw.
                        return connection.inputStream.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        connection.disconnect()
                    }
                }
                else return null
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
    }
}
