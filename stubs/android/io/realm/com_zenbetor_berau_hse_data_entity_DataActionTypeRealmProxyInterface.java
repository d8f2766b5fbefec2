package io.realm;

/**
 * Stand-in for the accessor interface Realm's annotation processor generates for DataActionType
 * (io.realm:realm-android); the model implements it on its own fields.
 */
public interface com_zenbetor_berau_hse_data_entity_DataActionTypeRealmProxyInterface {
    Integer realmGet$id();
    void realmSet$id(Integer value);
    String realmGet$description();
    void realmSet$description(String value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$isActive();
    void realmSet$isActive(String value);
}
