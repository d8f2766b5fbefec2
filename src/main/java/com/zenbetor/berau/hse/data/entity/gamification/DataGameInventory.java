/*
 * Maps a JSON:API resource of type gameInventory, holding a quantity attribute and a to-one user
 * relationship.
 */
package com.zenbetor.berau.hse.data.entity.gamification;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "gameInventory")
public class DataGameInventory extends Resource {
    private Integer quantity;
    private HasOne<DataUserGamification> user;

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * Resolves the linked user from the document this resource was read into. user must be set
     * first, because get is called on it directly.
     */
    public DataUserGamification getUser() {
        return user.get(getDocument());
    }

    public void setUser(HasOne<DataUserGamification> user) {
        this.user = user;
    }
}
