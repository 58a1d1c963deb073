// Stand-in for the Google Mobile Ads mediation ad configuration (type only).
package com.google.android.gms.ads.mediation;

public class MediationAdConfiguration {
}
