/*
 * Open subclass of the Firebase messaging service that adds no behaviour of its own.
 */
package ai.pams.android.kotlin.services

import com.google.firebase.messaging.FirebaseMessagingService

open class PAMMessagingService : FirebaseMessagingService() {

}
