// Stand-in for the maker's action SDK (com.mmc.core.action.model): a tip popup and its buttons.
package com.mmc.core.action.model;

import java.util.List;

public class TipActivityInfo {

    public List<DicBtn> button;

    /** One button: its title and the action it starts. */
    public static class DicBtn {
        public String title;
        public String action;
        public String actioncontent;
    }
}
