// Stand-in for the ads SDK's AdMob mediation adapter; only its class name keys the extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
