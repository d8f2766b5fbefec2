package com.zenbetor.berau.hse.data.entity;

import androidx.fragment.app.Fragment;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A tab: the fragment it shows and its title.
 */
@Getter
@AllArgsConstructor
public class Key2D {

    private Fragment fragment;

    private String title;
}
