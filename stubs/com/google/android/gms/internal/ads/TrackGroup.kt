// Stand-in for the ads SDK's track group; `length` is the number of tracks.
package com.google.android.gms.internal.ads

class TrackGroup(@JvmField val length: Int)
