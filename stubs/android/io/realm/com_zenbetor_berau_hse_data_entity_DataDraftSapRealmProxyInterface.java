package io.realm;

import java.util.Date;

/**
 * Stand-in for the accessor interface Realm's annotation processor generates for DataDraftSap
 * (io.realm:realm-android); the model implements it on its own fields.
 */
public interface com_zenbetor_berau_hse_data_entity_DataDraftSapRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$type();
    void realmSet$type(String value);
    String realmGet$label();
    void realmSet$label(String value);
    Date realmGet$createdDate();
    void realmSet$createdDate(Date value);
    Date realmGet$updatedDate();
    void realmSet$updatedDate(Date value);
    Date realmGet$photoDate();
    void realmSet$photoDate(Date value);
    String realmGet$site();
    void realmSet$site(String value);
    String realmGet$description();
    void realmSet$description(String value);
    String realmGet$imageUri();
    void realmSet$imageUri(String value);
    String realmGet$jsonData();
    void realmSet$jsonData(String value);
    String realmGet$fullJsonData();
    void realmSet$fullJsonData(String value);
    String realmGet$geoTagging();
    void realmSet$geoTagging(String value);
    String realmGet$toolsPengamatan();
    void realmSet$toolsPengamatan(String value);
    Double realmGet$locationLatitude();
    void realmSet$locationLatitude(Double value);
    Double realmGet$locationLongitude();
    void realmSet$locationLongitude(Double value);
}
