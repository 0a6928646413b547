// Stand-in for SlidingRootNav (not served by any registry): the side the menu is on.
package com.yarolegovich.slidingrootnav;

public enum SlideGravity {
    /**
     * Only LEFT here; SlidingRootNav's enum also has RIGHT.
     */
    LEFT
}
