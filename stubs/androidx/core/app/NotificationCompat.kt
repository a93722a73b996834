// Stand-in for androidx.core.app.NotificationCompat: builds a framework Notification.
package androidx.core.app

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

object NotificationCompat {
    class Builder(context: Context, channelId: String) {
        /**
         * This framework constructor exists only from API 26, while NotificationCompat.Builder
         * also works on older levels.
         */
        private val b = Notification.Builder(context, channelId)
        fun setSmallIcon(icon: Int) = apply { b.setSmallIcon(icon) }
        fun setContentTitle(title: CharSequence?) = apply { b.setContentTitle(title) }
        fun setContentText(text: CharSequence?) = apply { b.setContentText(text) }
        fun setAutoCancel(autoCancel: Boolean) = apply { b.setAutoCancel(autoCancel) }
        fun setStyle(style: BigTextStyle) = apply { b.setStyle(Notification.BigTextStyle().bigText(style.text)) }
        fun setContentIntent(intent: PendingIntent?) = apply { b.setContentIntent(intent) }
        fun build(): Notification = b.build()
    }

    class BigTextStyle {
        internal var text: CharSequence? = null
        fun bigText(text: CharSequence?) = apply { this.text = text }
    }
}
