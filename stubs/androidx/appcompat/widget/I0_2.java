// Stand-in for AppCompat's menu item hover listener: p is hover-enter, j is hover-exit.
package androidx.appcompat.widget;

import menu.MenuPanel;
import menu.PanelCallback;

public interface I0_2 {
    void j(MenuPanel menu, PanelCallback item);

    void p(MenuPanel menu, PanelCallback item);
}
