/*
 * Router interceptor that checks permissions before navigation to four activity routes goes ahead.
 * The caller must put a Context in the postcard's tag. For the usage-access routes, process defers
 * to AppUseState.requestPermission; for the storage routes, it calls hasPermissionToWriteExternal
 * and then checkPermissionRequest. Any other route, or a null postcard, is passed straight on.
 * When a grant is missing, a request is started but the route is interrupted at once, so the user
 * has to navigate again after granting.
 */
package com.obtazo.tuneitupcommon.router.interceptor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.exception.HandlerException;
import com.tbruyelle.rxpermissions2.RxPermissions;

@Interceptor(priority = 1)
public class PermissionInterceptor implements IInterceptor {

    /**
     * The operation of this interceptor.
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Paths are compared case-insensitively against fixed route strings.
        if(postcard != null && (postcard.getPath().equalsIgnoreCase("/deletetraces/DeleteTracesActivity")
                || postcard.getPath().equalsIgnoreCase("/speedupsys/SpeedUpSysActivity"))) {
            // The tag must be a Context. For the storage routes it must also be a
            // FragmentActivity, because checkPermissionRequest casts it to Activity and
            // FragmentActivity.
            Context context = (Context)postcard.getTag();
            // Clears the tag so the postcard no longer holds the Context. It is cleared before the
            // callback, because ARouter keeps an interruption's reason in the tag.
            postcard.setTag(null);
            // Usage-access routes continue only if access is already granted. Otherwise the
            // settings prompt is shown and the route is interrupted.
            if(AppUseState.requestPermission(context)){
                callback.onContinue(postcard);
            }else {
                callback.onInterrupt(new HandlerException("Usage access not granted"));
            }
        }else if(postcard != null && (postcard.getPath().equalsIgnoreCase("/cleanup/CleanUpActivity")
                || postcard.getPath().equalsIgnoreCase("/distinct/DistinctActivity"))){
            Context context = (Context)postcard.getTag();
            postcard.setTag(null);
            // Storage routes continue if write access already exists. Otherwise a runtime request
            // is started and the route is interrupted.
            if(hasPermissionToWriteExternal(context)) {
                callback.onContinue(postcard);
            }else if(checkPermissionRequest(context)) {
                callback.onContinue(postcard);
            }else {
                callback.onInterrupt(new HandlerException("Write permission not granted"));
            }
        } else{
            callback.onContinue(postcard);
        }
    }

    public boolean hasPermissionToWriteExternal(Context context) {
        // On API 29 and above without legacy storage, all-files access (API 30 and above) is
        // enough on its own. Otherwise the check falls through to the WRITE_EXTERNAL_STORAGE
        // runtime grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                return true;
            }
        }

        if(ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;
    }

    public boolean checkPermissionRequest(Context context) {
        // Returns true at once only on API 24 and above with the write grant already present; on
        // API 23 the request is always started.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                && (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxPermissions rxPermissions = new RxPermissions((FragmentActivity)context);
                rxPermissions.setLogging(false);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(b -> {
                            // The toast appears only when the request was refused and, on API 24
                            // and above, the grant is still missing.
                            if(b == false
                                    && Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                                    && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        return false;
    }

    @Override
    public void init(Context context) {

    }
}
