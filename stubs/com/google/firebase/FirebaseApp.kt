// Stand-in for the Firebase app object: its context and the data-collection default.
package com.google.firebase

import android.content.Context

class FirebaseApp(val context: Context, private val dataCollectionEnabled: Boolean) {
    fun ensureInitialized() {}

    fun isDataCollectionEnabled(): Boolean = dataCollectionEnabled
}
