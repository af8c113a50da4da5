/* Stand-in for com.github.tbruyelle:rxpermissions (RxPermissions, not served here): the members PermissionInterceptor calls. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks the activity for runtime permissions through a headless fragment and emits the answer.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;
    private final RxPermissionsFragment mFragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        mFragment = fragment;
    }

    public void setLogging(boolean logging) {
        mFragment.mLogging = logging;
    }

    /**
     * Emits once: true when every permission is granted, false otherwise. Permissions already
     * granted are not asked for again.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            return mFragment.request(missing.toArray(new String[0]));
        });
    }

    public static class RxPermissionsFragment extends Fragment {
        private static final int PERMISSIONS_REQUEST_CODE = 42;

        boolean mLogging;
        private PublishSubject<Boolean> mSubject;

        public RxPermissionsFragment() {
        }

        /**
         * Each call replaces mSubject, so an earlier request still waiting never emits; the
         * library keeps one subject per permission and serves overlapping requests.
         */
        Observable<Boolean> request(String[] permissions) {
            mSubject = PublishSubject.create();
            requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
            return mSubject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != PERMISSIONS_REQUEST_CODE || mSubject == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (mLogging) {
                    Log.d(TAG, "onRequestPermissionsResult " + permissions[i] + " " + grantResults[i]);
                }
                granted &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> subject = mSubject;
            mSubject = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
