// Stand-in for the Mobile Ads AdError: an error's code, message and domain.
package com.google.android.gms.ads

class AdError(val code: Int, val message: String, val domain: String)
