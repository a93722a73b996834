/*
 * Runs one of several actions chosen by the opcode given at construction, so one Function0 class
 * can serve as several callbacks over two shared Compose MutableState values. Opcode 4 reads both
 * states as strings and posts a notification whose tap relaunches the app with them as extras.
 * Opcodes 1 and 0/2 set or reset the two flags. Opcode 3 shows a banner ad and notifies the
 * registration holder. Any other opcode broadcasts the two strings locally. The states belong to
 * the caller, so writes here are seen by whatever reads them.
 */
package app.library.widget

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationCompat
import app.adregistration.AdRegistrationHolder
import app.ads3.AdManager
import app.broadcast.LocalBroadcast
import app.resources.AppIcons
import app.util.ViewUtils

class ActionLambda(
    val primaryState: MutableState<Any?>,
    val secondaryState: MutableState<Any?>,
    val opcode: Int
) : Function0<Unit> {
    override operator fun invoke() {
        when (opcode) {
            4 -> {
                // The current activity is used only while it is neither finishing nor destroyed;
                // otherwise takeIf yields null and the non-null assertion throws a
                // NullPointerException.
                val context = ViewUtils.getCurrentActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }!!
                val action = primaryState.value as String?
                val detail = secondaryState.value as String?
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Creating a channel whose id already exists registers no second channel, so
                // repeating this on every invocation leaves one "test channelId" channel.
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        "test channelId",
                        "test notification",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )

                // 构建通知
                val builder = NotificationCompat.Builder(context, "test channelId")
                    .setSmallIcon(AppIcons.ic_launcher)
                    .setContentTitle("test title")
                    .setAutoCancel(true)
                    .setContentText("test Message")
                    .setStyle(NotificationCompat.BigTextStyle().bigText("test Message"))

                // 添加传递数据
                val packageName = context.applicationContext.packageName
                // getLaunchIntentForPackage returns null when the package has no launch activity;
                // the safe calls below then skip the flag and the extras.
                val mainIntent =
                    context.applicationContext.packageManager.getLaunchIntentForPackage(packageName)
                mainIntent?.apply {
                    // If the launch activity is already in the task, activities above it are
                    // cleared, so a tap returns to it.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                val bundle = Bundle()
                // Null strings are stored as null extras, under the same "action" and "detail"
                // keys that the broadcast branch uses.
                bundle.putString("action", action)
                bundle.putString("detail", detail)
                mainIntent?.putExtras(bundle)
                //创建到app的意图
                val intent = PendingIntent.getActivity(
                    context,
                    0,
                    mainIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // The pending intent is one-shot and immutable, and FLAG_UPDATE_CURRENT replaces
                // the extras of a matching existing pending intent, so the latest action and
                // detail win.
                builder.setContentIntent(intent)
                // The notification is posted under a tag that includes the current uptime, so a
                // new post with id 0 does not replace an earlier one.
                val notification = builder.build()
                // 发送通知
                notificationManager.notify(
                    "test notification ${SystemClock.uptimeMillis()}",
                    0,
                    notification
                )

            }
            1 -> {
                // Opcode 1 acts only once. If the first flag is already true it returns; otherwise
                // it sets the first flag true and the second false. The cast throws if the state
                // holds null or a non-Boolean.
                if (primaryState.value as Boolean) {
                    return
                }
                primaryState.value = true
                secondaryState.value = false
            }
            3 -> {
                if (primaryState.value as Boolean) {
                    return
                }
                // Opcode 3 continues only for the pair (false, true). For example, (false, true)
                // shows the "quit_paint" ad, while (false, false) or (true, anything) does
                // nothing.
                if (!(secondaryState.value as Boolean)) return
                // When no banner helper exists, the ad is skipped but onQuitPaint still runs.
                AdManager.getBannerHelper()?.showAd("quit_paint")
                AdRegistrationHolder.onQuitPaint()
            }
            0, 2 -> {
                // Reset both states
                primaryState.value = false
                secondaryState.value = false
            }

            else -> {
                // An empty Intent carries the two strings as "action" and "detail" extras to local
                // receivers.
                LocalBroadcast.sendBroadcast(Intent().apply {
                    this.putExtra("action", (primaryState.value as String?))
                    this.putExtra("detail", (secondaryState.value as String?))
                })
            }
        }
    }
}
