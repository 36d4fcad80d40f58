// Stand-in for Material's BottomNavigationView: one tab per bottom_menu item; a tap goes to the bar's menu callback. Items carry titles only, so the icon tint has nothing to tint.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import siam.pro.net.R;
import unnamed.CompositeCallbackHandler;
import unnamed.NavItemSelectedListener;

public class BottomNavigationView extends LinearLayout {
    public NavItemSelectedListener selectedListener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(R.menu.bottom_menu, menu);
        CompositeCallbackHandler callback = new CompositeCallbackHandler(this, 3);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setId(item.getItemId());
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            // A tap only forwards the item. Unlike Material's view, it neither marks the tab
            // checked nor sends a repeat tap to a reselect listener.
            tab.setOnClickListener(v -> callback.onBottomNavItemSelected(null, item));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnItemSelectedListener(NavItemSelectedListener listener) {
        selectedListener = listener;
    }

    public void setItemIconTintList(ColorStateList tint) {
    }
}
