/*
 * Router service contract with a single no-argument init call.
 */
package com.obtazo.tuneitupcommon.router.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.Serializable;

public interface UserAgreeProvider extends IProvider, Serializable {
    void init();
}
