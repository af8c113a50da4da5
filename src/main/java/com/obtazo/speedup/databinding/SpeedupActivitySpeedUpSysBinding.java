/*
 * Declares the binding for the speed-up layout: it holds the four views the layout exposes by id
 * and the SpeedUpViewModel variable, and offers static inflate and bind factories. Each factory
 * ends in a ViewDataBinding call, with the default binding component when none is passed.
 * setViewModel is left abstract for the subclass that writes the model's values into the views.
 */
package com.obtazo.speedup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtazo.speedup.R;
import com.obtazo.speedup.activity.viewmodel.SpeedUpViewModel;
import com.obtazo.tuneitupcommon.viewcontrols.CircleProgressbar;
import com.obtazo.tuneitupcommon.viewcontrols.CustomButton;

public abstract class SpeedupActivitySpeedUpSysBinding extends ViewDataBinding {
  /**
   * The final view fields are set once by the constructor from the inflated tree and never
   * reassigned.
   */
  @NonNull
  public final CustomButton belowBtn;

  @NonNull
  public final CircleProgressbar garbageProgressbar;

  @NonNull
  public final TextView packageText;

  @NonNull
  public final TextView progressText;

  @Bindable
  protected SpeedUpViewModel mViewModel;

  /**
   * Receives views already located in the inflated tree; _localFieldCount is how many observables
   * the subclass can register listeners on.
   */
  protected SpeedupActivitySpeedUpSysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton belowBtn, CircleProgressbar garbageProgressbar, TextView packageText,
      TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.belowBtn = belowBtn;
    this.garbageProgressbar = garbageProgressbar;
    this.packageText = packageText;
    this.progressText = progressText;
  }

  /**
   * Implementations store the model and schedule the views to be refreshed from it.
   */
  public abstract void setViewModel(@Nullable SpeedUpViewModel viewModel);

  @Nullable
  public SpeedUpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates speedup_activity_speed_up_sys under root, attaching only when attachToRoot is true,
   * and returns its binding.
   */
  @NonNull
  public static SpeedupActivitySpeedUpSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedupActivitySpeedUpSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpeedupActivitySpeedUpSysBinding>inflateInternal(inflater, R.layout.speedup_activity_speed_up_sys, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static SpeedupActivitySpeedUpSysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedupActivitySpeedUpSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpeedupActivitySpeedUpSysBinding>inflateInternal(inflater, R.layout.speedup_activity_speed_up_sys, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast in the overload assumes the view came from
   * speedup_activity_speed_up_sys.
   */
  public static SpeedupActivitySpeedUpSysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeedupActivitySpeedUpSysBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SpeedupActivitySpeedUpSysBinding)bind(component, view, R.layout.speedup_activity_speed_up_sys);
  }
}
