package moe.banana.jsonapi2;

import java.io.Serializable;

/**
 * A resource identifier ({"type": ..., "id": ...}) held by HasOne and HasMany (part of the
 * jsonapi2 stand-in).
 */
final class Linkage implements Serializable {
    final String type;
    final String id;

    Linkage(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
