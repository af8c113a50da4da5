package com.obtazo.tuneitup2.viewcontrols;

import android.view.Menu;

import androidx.lifecycle.Observer;

import com.obtazo.tuneitup2.R;

/**
 * Observer that removes the remove-ads item when it receives false.
 */
class SettingMenuWrapper$1 implements Observer<Boolean> {
    final Menu menu;
    final SettingMenuWrapper wrapper;

    SettingMenuWrapper$1(SettingMenuWrapper wrapper, Menu menu) {
        this.wrapper = wrapper;
        this.menu = menu;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        // The value is unboxed, so a null value throws NullPointerException.
        if (!aBoolean) {
            this.menu.removeItem(R.id.menu_main_remove_ads);
        }
    }
}
