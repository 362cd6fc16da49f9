package com.ixvitec.app.helper.logic

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.SystemClock

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.navigation.NavActivity

/**
 * Creates notifications and shows them in the system tray.
 */
class NotificationService : BroadcastReceiver() {
    /**
     * Process-wide state shared by every caller, because the service is used through `singleton`
     * and also created by the system as a receiver.
     */
    companion object {
        /**
         * Null until the first notification is built on API 26+, then set once so the channel is
         * only created once per process.
         */
        var NOTIFICATION_CHANNEL_ID: String? = null

        /**
         * Singleton instance of the notification service.
         */
        val singleton = NotificationService()
        /**
         * Extra keys that `notifyDelay` writes into the alarm intent and `onReceive` reads back.
         */
        val NOTIFICATION_ID = "notification_id"
        val NOTIFICATION = "notification"
    }

    /**
     * Fired by the alarm set in `notifyDelay`. The intent carries the prebuilt Notification and
     * its id. A missing id falls back to 0, and a missing notification throws.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val notification = intent.getParcelableExtra<Notification>(NOTIFICATION)!!
        val id = intent.getIntExtra(NOTIFICATION_ID, 0)
        notify(context, notification, id)
    }

    /**
     * Schedule local notification to be displayed after [delaySeconds] seconds.
     * @param[context] Android Context object.
     * @param[title] Title of the notification.
     * @param[message] Message of the notification.
     * @param[action] Action to perform when clicking on it.
     * @param[payloadObject] JSON representation of an object for the action.
     * @param[notificationId] Notification ID.
     */
    fun scheduleNotification(
        context: Context,
        title: String,
        message: String,
        action: String?,
        payloadObject: String?,
        delaySeconds: Int,
        notificationId: Int = 0
    ) {
        // FLAG_CANCEL_CURRENT cancels any matching existing PendingIntent, so this call's action
        // and payload extras are the ones delivered on tap.
        val tapPendingIntent = createTapIntent(
            context,
            action,
            payloadObject,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = createNotification(context, title, message, tapPendingIntent)
        notifyDelay(context, notification, notificationId, delaySeconds)
    }

    /**
     * Shows the notification in the tray immediately.
     * @param[context] Android Context object.
     * @param[title] Title of the notification.
     * @param[message] Message of the notification
     * @param[action] Action to perform when clicking on it.
     * @param[payloadObject] JSON representation of an object for the action.
     * @param[notificationId] Notification ID.
     */
    fun showNotification(
        context: Context,
        title: String,
        message: String,
        action: String?,
        payloadObject: String?,
        notificationId: Int = 0
    ) {
        // As in scheduleNotification, this call's action and payload replace those of an earlier
        // tap intent.
        val tapPendingIntent = createTapIntent(
            context,
            action,
            payloadObject,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = createNotification(context, title, message, tapPendingIntent)
        notify(context, notification, notificationId)
    }

    private fun createTapIntent(
        context: Context,
        action: String?,
        payloadObject: String?,
        flags: Int
    ): PendingIntent {
        // NavActivity gets the `showNotification` marker plus `action` and `payload`, either of
        // which may be null.
        val intent = Intent(
            context.applicationContext,
            NavActivity::class.java
        )
        intent.putExtra("showNotification", true)
        intent.putExtra("action", action)
        intent.putExtra("payload", payloadObject)
        // Every tap intent uses request code 0. From Android 12 on, the flags must say whether the
        // PendingIntent is mutable.
        return PendingIntent.getActivity(context, 0, intent, flags)
    }

    private fun createNotification(
        context: Context,
        title: String,
        message: String,
        tapPendingIntent: PendingIntent
    ): Notification {
        // The builder starts on the resource channel id. On API 26+ it is switched to the channel
        // created below.
        val channelID = context.getString(R.string.default_notification_channel_id)
        val builder = NotificationCompat.Builder(
            context,
            channelID
        )
        // Notification channels exist only from API 26. Below that, the channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its importance.
            if (NOTIFICATION_CHANNEL_ID == null) {
                NOTIFICATION_CHANNEL_ID = "IxvitecAndroidFCMDefaultChannel"
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notificationChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID!!,
                    "Ixvitec",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }
            builder.setChannelId(NOTIFICATION_CHANNEL_ID!!)
        }

        // Auto-cancel removes the notification when it is tapped. VISIBILITY_PRIVATE hides the
        // title and text on a secure lock screen.
        return builder
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setVibrate(LongArray(0))
            .setContentIntent(tapPendingIntent)
            .setAutoCancel(true)
            .setCategory(Notification.CATEGORY_MESSAGE)
            .setVisibility(Notification.VISIBILITY_PRIVATE)
            .build()
    }

    /**
     * Posting with an id that is already showing replaces that notification instead of adding
     * another.
     */
    private fun notify(context: Context, notification: Notification, id: Int) {
        with(NotificationManagerCompat.from(context)) {
            notify(id, notification)
        }
    }

    /**
     * Wraps the built notification in a broadcast back to this receiver, so the system alarm can
     * post it later through `onReceive`.
     */
    private fun notifyDelay(
        context: Context,
        notification: Notification,
        id: Int,
        delaySeconds: Int
    ) {
        val notificationIntent = Intent(context, NotificationService::class.java)
        notificationIntent.putExtra(NOTIFICATION_ID, id)
        notificationIntent.putExtra(NOTIFICATION, notification)
        // The request code is the notification id, so alarms with different ids coexist. A second
        // alarm with the same id cancels the first.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            id,
            notificationIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // elapsedRealtime keeps counting during deep sleep. For example, delaySeconds = 5 gives
        // now + 5000 ms.
        val futureInMillis: Long = SystemClock.elapsedRealtime() + (delaySeconds * 1000)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The WAKEUP type wakes the device when the alarm is due.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent)
    }
}
