/*
 * Registers ARouter's route, provider and interceptor index classes by name, through reflection on
 * the private LogisticsCenter.register method. registerAll walks INDEX_CLASSES in order and stops
 * at the first reflective failure.
 */
package com.obtazo.tuneitup2;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Registers ARouter's generated index classes the way the arouter-register Gradle plugin would
 * (it injects LogisticsCenter.register(className) calls into LogisticsCenter.loadRouterMap()).
 * Without that plugin and without dex files to scan, the app calls the same private method
 * itself. Must run before ARouter.init, so that init finds the interceptor service.
 */
public final class RouterBootstrap {
    private RouterBootstrap() {
    }

    /**
     * arouter-api's own indexes, then the ones arouter-compiler generates for
     * AROUTER_MODULE_NAME=app.
     */
    public static final String[] INDEX_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    public static void registerAll() {
        try {
            // getDeclaredMethod is needed because register is private; setAccessible lets it be
            // called from outside its class.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : INDEX_CLASSES) {
                // register is static, so the receiver is null.
                register.invoke(null, name);
            }
        } catch (ReflectiveOperationException e) {
            // A missing method, denied access, or an exception thrown inside register all arrive
            // as a ReflectiveOperationException and stop startup here.
            throw new IllegalStateException("ARouter index registration failed", e);
        }
    }
}
