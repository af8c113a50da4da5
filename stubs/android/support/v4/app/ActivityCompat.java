/*
 * Only two start calls exist here; the support library's ActivityCompat also offers
 * requestPermissions and more.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the support library's ActivityCompat, handing on to androidx.
 * Runtime shim: arouter-api 1.5.2 (_ARouter.startActivity) calls android.support.v4.app.ActivityCompat;
 * support-v4 is not used (Gradle's Jetifier would rewrite the call to androidx.core.app.ActivityCompat).
 */
public final class ActivityCompat {
    private ActivityCompat() {}

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }
}
