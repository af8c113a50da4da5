/*
 * Reads the "selectedFiles", "mediaType" and "position" extras from the target activity's intent
 * and stores them in its fields.
 */
package com.obtazo.distinct.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import java.util.ArrayList

/**
 * Injects the intent extras into [MediaViewerActivity]; ARouter finds this class by its name.
 */
class `MediaViewerActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Fails with a cast exception if the target is not a MediaViewerActivity.
    val substitute: MediaViewerActivity = target as MediaViewerActivity
    substitute.selectedFiles = substitute.intent.getSerializableExtra("selectedFiles") as ArrayList<File>
    // If an int extra is missing, the field's current value is used as the default and stays
    // unchanged.
    substitute.mediaType = substitute.intent.getIntExtra("mediaType", substitute.mediaType)
    substitute.position = substitute.intent.getIntExtra("position", substitute.position)
  }
}
