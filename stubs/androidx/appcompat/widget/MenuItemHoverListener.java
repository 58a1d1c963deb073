// Stand-in for AppCompat's menu item hover listener.
package androidx.appcompat.widget;

import menu.MenuPanel;
import menu.PanelCallback;

public interface MenuItemHoverListener {
    void onItemHoverExit(MenuPanel menu, PanelCallback item);

    void onItemHoverEnter(MenuPanel menu, PanelCallback item);
}
