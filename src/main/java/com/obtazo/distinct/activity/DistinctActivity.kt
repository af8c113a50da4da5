/*
 * An ARouter-routed toolbar screen that shows the duplicate-media subtitle and a native ad in its
 * ad container. process and onDestroy both read binding, so initView must have run before either,
 * or the lateinit access throws. On destroy, it cancels MediaManager work and then releases the
 * ad.
 */
package com.obtazo.distinct.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Bundle
import com.obtazo.adv.external.ExternalADManager
import com.obtazo.distinct.R
import com.obtazo.distinct.databinding.DistinctActivityDistinctBinding
import com.obtazo.distinct.media.MediaManager
import com.obtazo.tuneitupcommon.activity.ToolbarActivity

@Route(path = "/distinct/DistinctActivity")
class DistinctActivity : ToolbarActivity() {
    private lateinit var binding: DistinctActivityDistinctBinding
    private val mExternalADManager = ExternalADManager.getInstance()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = DistinctActivityDistinctBinding.inflate(layoutInflater)
        setContentLayout(binding.root)

        setSubTitle(R.string.distinct_media)
    }

    override fun initViewListener() {
        super.initViewListener()

    }

    override fun process() {
        mExternalADManager.loadNativeAD(
            this,
            ExternalADManager.PositionNative.Common,
            null,
            binding.advContainer
        )
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops MediaManager work from continuing after the screen is gone.
        MediaManager.getInstance().cancel()
        mExternalADManager.destroyNativeAD(binding.advContainer)
    }

}
