/*
 * Represents a node that links to a parent of its own type, a PjaType and a Location, so nodes
 * form a tree and each can be tied to a place.
 */
package com.zenbetor.berau.hse.data.entity.v2.beats;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

public class Pja extends BaseModel {
    /**
     * Following getParent() repeatedly walks up the tree.
     */
    private Pja parent;
    private PjaType pjaType;
    private String name;
    private Location location;


    public void setLocation(Location location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(Pja parent) {
        this.parent = parent;
    }

    public void setPjaType(PjaType pjaType) {
        this.pjaType = pjaType;
    }

    public String getName(){return name;}
    public Pja getParent(){return parent;}
    public Location getLocation(){return location;}
    public PjaType getPjaType(){return pjaType;}

}
