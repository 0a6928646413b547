// Stand-in for SlidingRootNav (not served by any registry): the menu under the screen's content.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {

    boolean isMenuHidden();

    /**
     * SlidingRootNav also declares openMenu(boolean) and closeMenu(boolean); here only the layout
     * has a package-private openMenu(boolean).
     */
    void openMenu();

    void closeMenu();

    void setMenuLocked(boolean locked);

    SlidingRootNavLayout getLayout();
}
