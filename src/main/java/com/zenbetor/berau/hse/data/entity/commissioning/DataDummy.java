package com.zenbetor.berau.hse.data.entity.commissioning;

import lombok.Getter;
import lombok.Setter;

/**
 * A sub-menu entry: id, title, the view key the screen switches on, and its icon.
 */
@Getter
@Setter
public class DataDummy {

    private int id;

    private String name;

    private String viewName;

    private int drawable;

    public DataDummy(int id, String name, String viewName, int drawable) {
        this.id = id;
        this.name = name;
        this.viewName = viewName;
        this.drawable = drawable;
    }
}
