package com.zenbetor.berau.hse.data.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * A tile of the home menu grid: menuIcon is the menu key, menuTitle the label, menuNotification
 * the badge text (none when blank).
 */
@Getter
@Setter
public class MenuHomeModel {

    private String menuIcon;

    private String menuTitle;

    private String menuNotification;

    public MenuHomeModel() {
    }
}
