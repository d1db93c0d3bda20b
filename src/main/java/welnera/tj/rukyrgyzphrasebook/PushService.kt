/*
 * Copies every data entry of an incoming message as a string into the "app" preferences. A later
 * message overwrites the keys it shares with earlier ones and leaves the others; apply writes to
 * disk in the background.
 */
package welnera.tj.rukyrgyzphrasebook

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Stores a push message's data in the "app" preferences, where MainActivity's exit dialog reads it.
 */
class PushService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val editor = getSharedPreferences("app", MODE_PRIVATE).edit()
        for ((key, value) in message.data) {
            editor.putString(key, value)
        }
        editor.apply()
    }
}
