// Stand-in for Firebase Messaging: holds the Firebase app.
package com.google.firebase.messaging

import com.google.firebase.FirebaseApp

class FirebaseMessaging(@JvmField val firebaseApp: FirebaseApp)
