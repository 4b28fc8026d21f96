/*
 * Stand-in for RxPermissions (not served by any registry here): emits whether a permission is
 * granted, asking the user first through a headless fragment where it is not granted yet.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Takes one permission and asks at once; the library's request takes several and asks only
     * when the returned Observable is subscribed.
     */
    public Observable<Boolean> request(String permission) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return Observable.just(true);
        }
        FragmentManager fm = fragment.getChildFragmentManager();
        RxPermissionsFragment asker = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (asker == null) {
            asker = new RxPermissionsFragment();
            fm.beginTransaction().add(asker, TAG).commitNow();
        }
        asker.result = PublishSubject.create();
        asker.requestPermissions(new String[]{permission}, 42);
        return asker.result;
    }

    public static class RxPermissionsFragment extends Fragment {
        PublishSubject<Boolean> result;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            result.onNext(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            result.onComplete();
        }
    }
}
