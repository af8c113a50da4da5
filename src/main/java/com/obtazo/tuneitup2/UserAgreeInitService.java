/*
 * ARouter-registered provider that fulfils the user-agreement contract for the app module; both of
 * its init methods are empty, so resolving and calling it has no effect.
 */
package com.obtazo.tuneitup2;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;

import com.obtazo.tuneitupcommon.router.provider.UserAgreeProvider;

/**
 * The app module's user-agreement hook, run by ProtocolActivity once the user has agreed.
 */
@Route(path = "/app/UserAgreeInitService/")
public class UserAgreeInitService implements UserAgreeProvider {

    /**
     * The context variant does nothing either, and keeps no reference to the context.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * The app module starts nothing of its own that waits for the agreement: BaseApplication's
     * set-up needs none, and ads and payment are started by the /neroadv/NeroAdvInitializer/
     * provider, which ProtocolActivity runs right after this one.
     */
    @Override
    public void init() {

    }
}
