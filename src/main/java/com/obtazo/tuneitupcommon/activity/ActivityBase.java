/*
 * Base activity that fixes the start-up order for every screen: super.onCreate, then the content,
 * then the four hooks, which are all no-ops here. Subclasses override only the hooks they need.
 * Two helpers set the status bar colour and force menu icons to show, and each swallows its own
 * failures.
 */
package com.obtazo.tuneitupcommon.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Method;

/**
 * Base of every screen: sets the content, then runs initView, initData, initViewListener and
 * process in that order.
 */
public class ActivityBase extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null binding view wins; otherwise a non-zero layout id is used; with neither, no
        // content is set and a subclass can set it in initView.
        View bindingView = getContentBindingView();
        if (bindingView != null) {
            setContentView(bindingView);
        } else if (getContentView() != 0) {
            setContentView(getContentView());
        }
        // Only initView receives the saved state; the later hooks run after the views exist.
        initView(savedInstanceState);
        initData();
        initViewListener();
        process();
    }

    /**
     * The content as a view, e.g. a binding's root; null to use getContentView instead.
     */
    protected View getContentBindingView() {
        return null;
    }

    protected int getContentView() {
        return 0;
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void initViewListener() {
    }

    protected void process() {
    }

    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            // Below Lollipop nothing changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // setStatusBarColor has no visible effect unless the window draws the system bar
                // backgrounds, so this flag is added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the menu (a MenuBuilder) show the icons of its items.
     */
    public void setOptionsAndPopupMenuIconEnable(Menu menu, boolean enable) {
        if (menu == null) {
            return;
        }
        try {
            // A menu class without this method throws NoSuchMethodException, which is caught and
            // printed, so the call becomes a no-op.
            Method method = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
            method.setAccessible(true);
            method.invoke(menu, enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
