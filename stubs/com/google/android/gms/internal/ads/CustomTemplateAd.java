// Stand-in for the Google Mobile Ads SDK internal CustomTemplateAd (the ad a CustomTemplateAdListener is given; a type only).
package com.google.android.gms.internal.ads;

public interface CustomTemplateAd {
}
