/*
 * Process-wide singleton that starts the payment and third-party ad SDKs and remembers in private
 * preferences whether ad removal has been bought. setContext must be called before init, because
 * init builds the preferences and passes the context to PaymentManager and ExternalADManager. The
 * two purchase-flag methods use the preferences created in init, so they need init to have run
 * first.
 */
package com.obtazo.adv;

import android.content.Context;

import com.obtazo.adv.external.ExternalADManager;
import com.obtazo.adv.pay.PaymentManager;
import com.obtazo.tuneitupcommon.SharedPrefs;

public class NeroAdvManager {
	private final static String PREF_FILE_APPLICATION = "pref_file_application";

	/** 记录方块广告是否需要移除且已经被购买 */
	private final static String PREF_KEY_AD_REMOVE_BOUGHT = "pref_key_ad_remove_bought";

	/**
	 * volatile so the double-checked lazy creation in getInstance publishes a fully built instance
	 * to other threads.
	 */
	private volatile static NeroAdvManager sInstance = null;

	private Context mContext;
	private SharedPrefs mApplicationPrefs;


    /**
     * 实例化NeroAdvManager对象（单例）
     *
     * @return 返回实例化NeroAdvManager对象
     */
    public static NeroAdvManager getInstance() {
        if (sInstance == null) {
            synchronized (ExternalADManager.class) {
                // Second check inside the lock stops two threads that both passed the first check
                // from creating two instances.
                if (sInstance == null) {
                    sInstance = new NeroAdvManager();
                }
            }
        }

        return sInstance;
    }


    /**
     * 设置Context对象
     *
     * @param context 设置Context对象
     */
	public void setContext(Context context) {
		mContext = context;
	}


	public void init() {
		mApplicationPrefs = new SharedPrefs(mContext, PREF_FILE_APPLICATION, Context.MODE_PRIVATE);

		// 支付模块事先初始化(防止收不到支付回调等异常情况)
		PaymentManager.getInstance().init(mContext);

		// 初始化第三方广告SDK
		ExternalADManager.getInstance().init(mContext);
	}

	/**
	 * 是否已经购买方块广告移除
	 * @return true：   方块广告需要移除
	 *         false：  方块广告不需要移除（即：未购买）
	 */
	public boolean hasADRemoveBought() {
		// Reads false when the key has never been written.
		return mApplicationPrefs.getBoolean(PREF_KEY_AD_REMOVE_BOUGHT, false);
	}

	/**
	 * 设置是否已经购买方块广告移除
	 * @param hasBought true：表示已经购买，方块广告需要移除
	 *                  false：表示未购买
	 */
	public void setHasADRemoveBought(boolean hasBought) {
		mApplicationPrefs.setBoolean(PREF_KEY_AD_REMOVE_BOUGHT, hasBought);
	}
}
