/*
 * Starts the ad module at app startup through the AndroidX Startup Initializer contract and is
 * also reachable as a user-agreement provider. create stores the context, hands it to the toast
 * helper and to NeroAdvManager, and initialises the manager only if the stored agreement flag is
 * true. The no-argument init repeats that check later with the saved context, so the manager can
 * start once the user agrees after startup.
 */
package com.obtazo.adv;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;

import androidx.startup.Initializer;

import com.obtazo.tuneitupcommon.utils.ToastUtil;
import com.obtazo.statement.SharedInfoService;
import com.obtazo.tuneitupcommon.router.provider.UserAgreeProvider;

import java.util.Collections;
import java.util.List;

@Route(path = "/neroadv/NeroAdvInitializer/")
public class NeroAdvInitializer implements Initializer<Object>, UserAgreeProvider {
    private Context mContext;

    @Override
    public Object create(Context context) {
        mContext = context;
        ToastUtil.getInstance().init(context);

        // The context is set even without agreement, so a later init() call can still initialise
        // the manager.
        NeroAdvManager.getInstance().setContext(context);

        boolean isAgree = SharedInfoService.getInstance(context).getIsAgree();

        if (isAgree) {
            NeroAdvManager.getInstance().init();
        }

        return null;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }

    ///////////////
    // 用户同意相关
    ///////////////

    @Override
    public void init(Context context) {

    }

    @Override
    public void init() {
        // Relies on create having run first, since that is the only place mContext is assigned.
        boolean isAgree = SharedInfoService.getInstance(mContext).getIsAgree();
        if (isAgree) {
            NeroAdvManager.getInstance().init();
        }
    }
}
