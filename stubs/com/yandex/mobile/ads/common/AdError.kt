// Stand-in for the Yandex Mobile Ads error of an ad that failed to show.
package com.yandex.mobile.ads.common

class AdError(val description: String)
