/*
 * JSON:API resource of type pja. It has a name and single links to a parent pja, a location and a
 * pja type, and each getter resolves its link against the document this resource belongs to.
 */
package com.zenbetor.berau.hse.data.entity.coaching.JsonApi;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "pja")
public class DataPjaCoaching extends Resource {

    private String name;

    private HasOne<DataPjaCoaching> parent;

    private HasOne<DataLocationCoaching> location;

    private HasOne<DataPjaType> pjaType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataPjaCoaching getParent() {
        // The parent is another DataPjaCoaching, so following parents walks up a chain of pja
        // entries. Each step needs its link to be set.
        return parent.get(getDocument());
    }

    public void setParent(HasOne<DataPjaCoaching> parent) {
        this.parent = parent;
    }

    /**
     * Despite its plural name, this returns one DataLocationCoaching, resolved from the single
     * location link. The matching setter is setLocation.
     */
    public DataLocationCoaching getLocations() {
        return location.get(getDocument());
    }

    public void setLocation(HasOne<DataLocationCoaching> location) {
        this.location = location;
    }

    public DataPjaType getPjaType() {
        // Resolves the pja type link against the owning document. If the pjaType field is null,
        // this call throws.
        return pjaType.get(getDocument());
    }

    public void setPjaType(HasOne<DataPjaType> pjaType) {
        this.pjaType = pjaType;
    }
}
