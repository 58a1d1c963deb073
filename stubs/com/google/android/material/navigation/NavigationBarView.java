// Stand-in for Material's bottom navigation bar: a button per menu item; a selection goes through the bar's menu callback, and selectedListener is the item-selected listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import app.telemetry.MultiPurposeHandler;

import menu.MenuItemCallback;
import menu.MenuPanel;

public class NavigationBarView extends LinearLayout {
    public Object selectedListener;
    private final MenuItemCallback callback = new MultiPurposeHandler(this, 1);
    private final MenuPanel panel = new MenuPanel();

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the items of a menu resource as the bar's buttons. */
    public void inflateMenu(int menuRes) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Button button = new Button(getContext());
            button.setId(item.getItemId());
            button.setText(item.getTitle());
            // A selection the callback does not refuse marks the item.
            button.setOnClickListener(v -> {
                if (!callback.onNavigationItemSelected(panel, item)) {
                    check(item.getItemId());
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** Marks the item with this id as the selected one (blue), the others grey. */
    public void check(int itemId) {
        for (int i = 0; i < getChildCount(); i++) {
            Button button = (Button) getChildAt(i);
            button.setSelected(button.getId() == itemId);
            button.setTextColor(button.isSelected() ? 0xFF1565C0 : 0xFF616161);
        }
    }
}
