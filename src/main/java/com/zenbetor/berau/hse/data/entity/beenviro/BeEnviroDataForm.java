package com.zenbetor.berau.hse.data.entity.beenviro;

import com.zenbetor.berau.hse.data.entity.v2.beats.Location;

/**
 * A BeEnviro site location, as read from the location service (locations of type 100).
 */
public class BeEnviroDataForm extends Location {
}
