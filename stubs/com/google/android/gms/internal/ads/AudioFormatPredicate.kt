// Stand-in for the ads SDK's audio format predicate of a track selector.
package com.google.android.gms.internal.ads

class AudioFormatPredicate(@JvmField val selector: DefaultTrackSelector)
