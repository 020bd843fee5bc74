/*
 * Turns off the shifting animation on every item of a BottomNavigationView so each tab keeps its
 * label visible. It walks only the items present when removeShiftMode is called, so call it after
 * the menu has been inflated.
 */
package com.tw.beltaza.util;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewHelper {
    //移除自帶的 shifting mode
    public static void removeShiftMode(BottomNavigationView menuView){
        BottomNavigationMenuView menu =(BottomNavigationMenuView) menuView.getChildAt(0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            BottomNavigationItemView item =(BottomNavigationItemView) menu.getChildAt(i);
            item.setShifting(false);
            item.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
            item.setChecked(item.getItemData().isChecked());
        }
    }
}
