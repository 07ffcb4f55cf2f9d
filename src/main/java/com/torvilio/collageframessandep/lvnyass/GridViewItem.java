/*
 * Holds a frame's asset file name; GridViewAdapter opens it under college_frame/.
 */
package com.torvilio.collageframessandep.lvnyass;

/**
 * One frame of the grid: its file name in the college_frame assets.
 */
public class GridViewItem {
    String name;

    public GridViewItem(String name) {
        this.name = name;
    }
}
