// Stand-in for the ads SDK's track selection parameters.
package com.google.android.gms.internal.ads

class TrackSelectorParameters
