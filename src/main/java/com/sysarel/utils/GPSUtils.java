/*
 * Wraps the system LocationManager. It reports whether GPS or network location is on and reads the
 * last cached fix without starting updates. Each getInstance call builds a new wrapper.
 */
package com.sysarel.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

public class GPSUtils {

    private final Context context;
    private final LocationManager locationManager;

    private GPSUtils(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static GPSUtils getInstance(Activity activity) {
        // Keeps the application context rather than the activity, so the wrapper does not hold the
        // screen.
        return new GPSUtils(activity.getApplicationContext());
    }

    public boolean isLocationProviderEnabled() {
        // True when either provider is enabled, even if the other is off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    //最近一次的位置,没有权限时为null
    public Location getLocation() {
        // Only fine location permission is checked; without it the method returns null before
        // touching the manager.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // Returns cached fixes only, with GPS first and network as fallback. Both can be null, so
        // callers get null even when permission is granted.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
