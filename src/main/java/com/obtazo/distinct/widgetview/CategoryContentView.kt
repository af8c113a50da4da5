/*
 * Base card for one media category. On creation it joins the hosting activity's lifecycle,
 * inflates its binding with itself as the view model and builds a progress callback. At the
 * activity's ON_CREATE it starts the subclass's prepare with that callback, which drives the
 * progress and preparing values the layout observes; a click runs the subclass's onClick.
 */
package com.obtazo.distinct.widgetview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.obtazo.distinct.R
import com.obtazo.distinct.databinding.DistinctCategoryContentViewBinding
import com.obtazo.tuneitupcommon.viewcontrols.OnFilteredClickListener

abstract class CategoryContentView(context: Context, attrs: AttributeSet?) : CardView(context, attrs), LifecycleObserver {
    private lateinit var binding: DistinctCategoryContentViewBinding
    lateinit var progressReceiver: (Int) -> Unit
    var progress = ObservableField(0)
    var preparingText = ""
    var isPreparing = ObservableBoolean()

    abstract var title: ObservableInt
    abstract var duplicateCount: ObservableField<String>

    init {
        initView(context)
    }

    protected fun initView(context: Context) {
        // The context must be an AppCompatActivity; any other context makes this cast throw.
        val appCompatActivity = context as AppCompatActivity
        appCompatActivity.lifecycle.addObserver(this)
        radius = 30f
        binding = DistinctCategoryContentViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.viewModel = this
        preparingText = appCompatActivity.resources.getString(R.string.distinct_preparing)

        // Each call marks the card as preparing. Values of 0 or below show 0, and 100 ends
        // preparing and reads duplicateCount, whose subclass getter refreshes the shown count. For
        // example, 40 shows 40 and the card stays preparing.
        progressReceiver = fun(progress: Int) {
            isPreparing.set(true)
            if (progress <= 0) {
                this.progress.set(0)
            } else {
                this.progress.set(progress)
                if (progress == 100) {
                    isPreparing.set(false)
                    duplicateCount.get()
                }
            }
        }
        setOnClickListener(object : OnFilteredClickListener() {
            override fun onFilteredClick(v: View) {
                onClick()
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (!isPreparing.get()) {
            prepare(progressReceiver)
        }
    }

    abstract fun prepare(progressReceiver: (Int) -> Unit)

    abstract fun onClick()
}
