/*
 * Keeps the signed-in user's session in one SharedPreferences store: identity fields, tokens,
 * report-type flags, selected ids, and several objects and lists that are stored as Gson JSON
 * strings. Each value has one private key constant, a getter that reads it with a fixed fallback,
 * and a setter that opens an editor, writes one entry and calls apply(). The flag setters can only
 * turn a flag on, and clearData is the only method here that resets them, by removing every key
 * declared in this class in a single edit. Reads see a write from apply() at once, while the disk
 * write runs later.
 */
package com.zenbetor.berau.hse.data;

import android.content.SharedPreferences;

import com.zenbetor.berau.hse.data.entity.DataMenu;
import com.zenbetor.berau.hse.data.entity.DataPrivilege;
import com.zenbetor.berau.hse.data.entity.MenuHomeModel;
import com.zenbetor.berau.hse.data.entity.v2.DataAssignments;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Instances hold no state beyond the injected store, so two SessionManager objects over the same
 * SharedPreferences read and write the same values.
 */
public class SessionManager {

    /**
     * Key names in the store. Each key must keep the type it is first written with, because
     * reading an int entry with getString, or a string entry with getBoolean, throws
     * ClassCastException.
     */
    private static final String IS_LOGIN = "is_login";
    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";
    private static final String USER_NIK = "user_nik";
    private static final String USER_SID = "user_sid";
    private static final String USER_EMAIL = "user_email";
    private static final String USER_TELEPHONE = "user_telephone";
    private static final String USER_COMPANY = "user_company";
    private static final String USER_COMPANY_FULL = "user_company_full";
    private static final String USER_COMPANY_ID = "user_company_id";
    private static final String USER_ISMARINE = "user_ismarine";
    private static final String EMPLOYEE_FULL = "employee_full";
    private static final String USER_TOKEN = "user_token";
    private static final String NOTIF_TOKEN = "notif_token";
    private static final String JWT_TOKEN = "jwt_token";
    private static final String CHECKSUM = "checksum";
    private static final String WORKER_ID = "worker_id";
    private static final String DOWNLOAD_DATA = "download_data";
    private static final String REPORT_WATER_MONITORING = "report_water_monitoring";
    private static final String REPORT_COACHING = "report_coaching";
    private static final String REPORT_INSPECTION = "report_inspection";
    private static final String REPORT_HAZARD = "report_hazard";
    private static final String REPORT_OBSERVATION = "report_observation";
    private static final String REPORT_INCIDENT = "report_incident";
    private static final String TOPIC_ID = "topic_id";
    private static final String SUB_ITEM_ID = "sub_item_id";
    private static final String DEDICATED_SITE_ID = "dedicated_site_id";
    private static final String ASSIGNMENTS_LIST = "assignments_list";
    private static final String SCAN_ASSIGNMENTS_LIST = "scan_assignments_list";
    private static final String USER_MENUS = "user_menus";
    private static final String USER_MENU_ROLE = "user_menu_role";
    private static final String USER_MENU_FAV = "user_menu_fav";
    private static final String USER_PRIVILEGES = "user_privileges";
    private static final String USER_PIC = "user_pic";
    private static final String USER_SINTESIS = "user_sintesis";
    private static final String USER_LOGIN_NAME = "user_login_name";
    private static final String USER_LOGIN_PASS = "user_login_pass";
    private static final String GEO_UNIT_TIME = "geo_unit_time";
    private static final String GEO_TIME = "geo_time";
    private static final String MOODLE_TOKEN = "moodle_token";

    private final SharedPreferences preferences;

    /**
     * The caller chooses the SharedPreferences file and mode. Nothing is read or written here, so
     * construction has no side effect.
     */
    public SessionManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns false until setUserLogin has run, and again after clearData removes the key. The
     * primitive boolean that is read is autoboxed into the Boolean result.
     */
    public Boolean isUserLogin() {
        return preferences.getBoolean(IS_LOGIN, false);
    }

    /**
     * apply() updates the in-memory map before it returns and writes the file in the background,
     * so an isUserLogin call that follows in the same process already sees true.
     */
    public void setUserLogin() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IS_LOGIN, true);
        editor.apply();
    }

    /**
     * 0 is the fallback when no id is stored, so a stored id of 0 cannot be told apart from an
     * empty session.
     */
    public Integer getUserId() {
        return preferences.getInt(USER_ID, 0);
    }

    /**
     * userID must not be null. putInt takes a primitive int, and unboxing null throws
     * NullPointerException before anything is written.
     */
    public void setUserId(Integer userID) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(USER_ID, userID);
        editor.apply();
    }

    /**
     * An empty string is the fallback for this and the other plain string fields, so an unset name
     * reads as "" rather than null.
     */
    public String getUserName() {
        return preferences.getString(USER_NAME, "");
    }

    /**
     * Passing null to putString removes the entry, so a later getUserName returns the empty
     * fallback again.
     */
    public void setUserName(String userName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_NAME, userName);
        editor.apply();
    }

    public String getUserNik() {
        return preferences.getString(USER_NIK, "");
    }

    public void setUserNik(String userNik) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_NIK, userNik);
        editor.apply();
    }

    public String getUserSid() {
        return preferences.getString(USER_SID, "");
    }

    public void setUserSid(String userSid) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_SID, userSid);
        editor.apply();
    }

    public String getUserEmail() {
        return preferences.getString(USER_EMAIL, "");
    }

    public void setUserEmail(String userEmail) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_EMAIL, userEmail);
        editor.apply();
    }

    public String getUserTelephone() {
        return preferences.getString(USER_TELEPHONE, "");
    }

    public void setUserTelephone(String userTelephone) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_TELEPHONE, userTelephone);
        editor.apply();
    }

    /**
     * Unlike the user id, this id is kept as a string, and its fallback is "0" rather than empty.
     * An unset company id therefore reads as "0".
     */
    public String getCompanyId() {
        return preferences.getString(USER_COMPANY_ID, "0");
    }

    public void setCompanyId(String companyId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_COMPANY_ID, companyId);
        editor.apply();
    }

    public String getUserCompany() {
        return preferences.getString(USER_COMPANY, "");
    }

    public void setUserCompany(String userCompany) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_COMPANY, userCompany);
        editor.apply();
    }

    /**
     * Gson returns null for an empty string, so this returns null rather than an empty Company
     * before setUserCompanyFull runs or after clearData. A new Gson is built on every call.
     */
    public Company getUserCompanyFull() {
        String userCompanyFull = preferences.getString(USER_COMPANY_FULL, "");
        return new Gson().fromJson(userCompanyFull,  Company.class);
    }

    /**
     * The Company is stored as JSON text. A null argument is written as the text null, which reads
     * back as null.
     */
    public void setUserCompanyFull(Company userCompanyFull) {
        String userCompanyFullString = new Gson().toJson(userCompanyFull);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_COMPANY_FULL, userCompanyFullString);
        editor.apply();
    }

    public Boolean getIsMarine() {
        return preferences.getBoolean(USER_ISMARINE, false);
    }

    /**
     * putBoolean takes a primitive, so a null isMarine throws NullPointerException on unboxing.
     */
    public void setIsMarine(Boolean isMarine) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(USER_ISMARINE, isMarine);
        editor.apply();
    }

    /**
     * Uses the same JSON round trip as getUserCompanyFull, so it returns null until
     * setEmployeeFull has stored an Employee. Each read builds a fresh object, so changes to the
     * returned Employee are not kept unless they are written back.
     */
    public Employee getEmployeeFull() {
        String employeeFull = preferences.getString(EMPLOYEE_FULL, "");
        return new Gson().fromJson(employeeFull,  Employee.class);
    }

    public void setEmployeeFull(Employee employeeFull) {
        String employeeFullString = new Gson().toJson(employeeFull);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(EMPLOYEE_FULL, employeeFullString);
        editor.apply();
    }

    /**
     * Each of the three token getters returns an empty string when nothing is stored. The tokens
     * live under separate keys and are set independently of one another.
     */
    public String getUserToken() {
        return preferences.getString(USER_TOKEN, "");
    }

    public void setUserToken(String userToken) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_TOKEN, userToken);
        editor.apply();
    }

    public String getNotifToken() {
        return preferences.getString(NOTIF_TOKEN, "");
    }

    public void setNotifToken(String notifToken) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(NOTIF_TOKEN, notifToken);
        editor.apply();
    }

    public String getJwtToken() {
        return preferences.getString(JWT_TOKEN, "");
    }

    public void setJwtToken(String jwtToken) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(JWT_TOKEN, jwtToken);
        editor.apply();
    }

    public String getChecksum() {
        return preferences.getString(CHECKSUM, "");
    }

    public void setCheksum(String checksum) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(CHECKSUM, checksum);
        editor.apply();
    }

    /**
     * The worker id is kept as a string, unlike the numeric user id, and reads as empty when
     * unset.
     */
    public String getWorkerId() {
        return preferences.getString(WORKER_ID, "");
    }

    public void setWorkerId(String workerId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(WORKER_ID, workerId);
        editor.apply();
    }

    /**
     * Stays false until setDownloadData runs. No setter writes false, so only clearData brings it
     * back to false.
     */
    public Boolean isDownloadData() {
        return preferences.getBoolean(DOWNLOAD_DATA, false);
    }

    public void setDownloadData() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(DOWNLOAD_DATA, true);
        editor.apply();
    }

    /**
     * The six report flags below share one pattern. Each reads false when unset, its setter only
     * ever writes true, and each flag is independent of the others.
     */
    public Boolean isWaterMonitoringEnable() {
        return preferences.getBoolean(REPORT_WATER_MONITORING, false);
    }

    public void setReportWaterMonitoring() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(REPORT_WATER_MONITORING, true);
        editor.apply();
    }

    public Boolean isCoachingEnable() {
        return preferences.getBoolean(REPORT_COACHING, false);
    }

    public void setReportCoaching() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(REPORT_COACHING, true);
        editor.apply();
    }

    public Boolean isInspectionEnable() {
        return preferences.getBoolean(REPORT_INSPECTION, false);
    }

    public void setReportInspection() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(REPORT_INSPECTION, true);
        editor.apply();
    }

    public Boolean isHazardEnable() {
        return preferences.getBoolean(REPORT_HAZARD, false);
    }

    public void setReportHazard() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(REPORT_HAZARD, true);
        editor.apply();
    }

    public Boolean isObservationEnable() {
        return preferences.getBoolean(REPORT_OBSERVATION, false);
    }

    public void setReportObservation() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(REPORT_OBSERVATION, true);
        editor.apply();
    }

    public Boolean isIncidentEnable() {
        return preferences.getBoolean(REPORT_INCIDENT, false);
    }

    public void setReportIncident() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(REPORT_INCIDENT, true);
        editor.apply();
    }

    /**
     * An unset topic id reads as "1", while the sub-item and site ids fall back to "0". A fresh
     * session therefore already yields topic "1".
     */
    public String getTopicId() {
        return preferences.getString(TOPIC_ID, "1");
    }

    public void setTopicId(String topicId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(TOPIC_ID, topicId);
        editor.apply();
    }

    /**
     * Returns the value stored by setSubItemId, or "0" when unset. The result depends only on the
     * SUB_ITEM_ID entry.
     */
    public String getSubItemId(String subItemId) {
        return preferences.getString(SUB_ITEM_ID, "0");
    }

    public void setSubItemId(String subItemId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SUB_ITEM_ID, subItemId);
        editor.apply();
    }

    /**
     * Falls back to "0" when no site id is stored.
     */
    public String getDedicatedSiteId() {
        return preferences.getString(DEDICATED_SITE_ID, "0");
    }

    public void setDedicatedSiteId(String dedicatedSiteId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(DEDICATED_SITE_ID, dedicatedSiteId);
        editor.apply();
    }


    /**
     * The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson builds
     * DataAssignments objects instead of generic maps. An unset entry gives null, not an empty
     * list.
     */
    public List<DataAssignments> getAssignmentsList() {
        String assignmentsList = preferences.getString(ASSIGNMENTS_LIST, "");
        Type type = new TypeToken<List<DataAssignments>>() {
        }.getType();
        // fromJson throws JsonSyntaxException if the stored text is not JSON that fits a list of
        // this type.
        return new Gson().fromJson(assignmentsList, type);
    }

    /**
     * The whole list is serialized and replaces the previous value, with no append, so any entries
     * to keep must be in the list passed in. An empty list is stored as [] and reads back as an
     * empty list, unlike the unset case.
     */
    public void setAssignmentsList(List<DataAssignments> assignmentsList) {
        String s = new Gson().toJson(assignmentsList);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ASSIGNMENTS_LIST, s);
        editor.apply();
    }

    /**
     * Uses the same scheme as getAssignmentsList under its own key, so the two lists never
     * overwrite each other.
     */
    public List<DataAssignments> getScanAssignmentsList() {
        String assignmentsList = preferences.getString(SCAN_ASSIGNMENTS_LIST, "");
        Type type = new TypeToken<List<DataAssignments>>() {
        }.getType();
        return new Gson().fromJson(assignmentsList, type);
    }

    public void setScanAssignmentsList(List<DataAssignments> assignmentsList) {
        String s = new Gson().toJson(assignmentsList);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SCAN_ASSIGNMENTS_LIST, s);
        editor.apply();
    }

    /**
     * Null until setUserMenus has stored a list; a stored [] yields an empty list.
     */
    public List<DataMenu> getUserMenus() {
        String userMenusList = preferences.getString(USER_MENUS, "");
        Type type = new TypeToken<List<DataMenu>>() {
        }.getType();
        return new Gson().fromJson(userMenusList, type);
    }

    public void setUserMenus(List<DataMenu> userMenus) {
        String s = new Gson().toJson(userMenus);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_MENUS, s);
        editor.apply();
    }

    /**
     * Reads USER_MENU_ROLE rather than USER_MENUS, so this MenuHomeModel list is kept apart from
     * the DataMenu list above.
     */
    public List<MenuHomeModel> getMenuUserRole() {
        String menuList = preferences.getString(USER_MENU_ROLE, "");
        Type type = new TypeToken<List<MenuHomeModel>>() {
        }.getType();
        return new Gson().fromJson(menuList, type);
    }

    public void setMenuUserRole(List<MenuHomeModel> menuHomeModelList) {
        String s = new Gson().toJson(menuHomeModelList);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_MENU_ROLE, s);
        editor.apply();
    }

    /**
     * Returns null when unset, and a stored [] yields an empty list. Each call deserializes a new
     * list, so edits to it are not saved.
     */
    public List<DataPrivilege> getUserPrivileges() {
        String userPrivileges = preferences.getString(USER_PRIVILEGES, "");
        Type type = new TypeToken<List<DataPrivilege>>() {
        }.getType();
        return new Gson().fromJson(userPrivileges, type);
    }

    public void setUserPrivileges(List<DataPrivilege> userPrivileges) {
        String s = new Gson().toJson(userPrivileges);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_PRIVILEGES, s);
        editor.apply();
    }

    public String getUserPic() {
        return preferences.getString(USER_PIC, "");
    }

    public void setUserPic(String userPic) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_PIC, userPic);
        editor.apply();
    }

    /**
     * Read as an int with fallback 0, like getUserId. The Integer passed to the setter must not be
     * null, for the same unboxing reason.
     */
    public Integer getUserSintesis() {
        return preferences.getInt(USER_SINTESIS, 0);
    }

    public void setUserSintesis(Integer sintesis) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(USER_SINTESIS, sintesis);
        editor.apply();
    }

    public String getUserLoginName() {
        return preferences.getString(USER_LOGIN_NAME, "");
    }

    public void setUserLoginName(String loginName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_LOGIN_NAME, loginName);
        editor.apply();
    }

    public String getUserLoginPass() {
        return preferences.getString(USER_LOGIN_PASS, "");
    }

    public void setUserLoginPass(String loginPass) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_LOGIN_PASS, loginPass);
        editor.apply();
    }

    /**
     * Both geo values are stored as plain strings with no parsing here, so their format is
     * whatever text the setter was given.
     */
    public String getGeoUnitTime() {
        return preferences.getString(GEO_UNIT_TIME, "");
    }

    public void setGeoUnitTime(String geoUnitTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(GEO_UNIT_TIME, geoUnitTime);
        editor.apply();
    }

    public String getGeoTime() {
        return preferences.getString(GEO_TIME, "");
    }

    public void setGeoTime(String geoTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(GEO_TIME, geoTime);
        editor.apply();
    }

    /**
     * Returns an empty string when no token is stored.
     */
    public String getMoodleToken() {
        return preferences.getString(MOODLE_TOKEN, "");
    }

    public void setMoodleToken(String moodleToken) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MOODLE_TOKEN, moodleToken);
        editor.apply();
    }

    /**
     * Removes each key declared in this class within one editor, so after apply() every getter is
     * back at its fallback: false, 0, "", "0", "1" for the topic, or null for the JSON-backed
     * values. Other keys in the same store are left untouched, unlike Editor.clear().
     */
    public void clearData() {
        SharedPreferences.Editor editor = preferences.edit();
        // The order of removals has no effect, since all of them take effect together when apply()
        // runs.
        editor.remove(IS_LOGIN);
        editor.remove(USER_ID);
        editor.remove(USER_NAME);
        editor.remove(USER_NIK);
        editor.remove(USER_SID);
        editor.remove(USER_EMAIL);
        editor.remove(USER_TELEPHONE);
        editor.remove(USER_COMPANY_ID);
        editor.remove(USER_COMPANY);
        editor.remove(USER_COMPANY_FULL);
        editor.remove(USER_ISMARINE);
        editor.remove(EMPLOYEE_FULL);
        editor.remove(ASSIGNMENTS_LIST);
        editor.remove(SCAN_ASSIGNMENTS_LIST);
        editor.remove(USER_TOKEN);
        editor.remove(NOTIF_TOKEN);
        editor.remove(JWT_TOKEN);
        editor.remove(CHECKSUM);
        editor.remove(WORKER_ID);
        editor.remove(DOWNLOAD_DATA);
        editor.remove(REPORT_WATER_MONITORING);
        editor.remove(REPORT_COACHING);
        editor.remove(REPORT_INSPECTION);
        editor.remove(REPORT_HAZARD);
        editor.remove(REPORT_OBSERVATION);
        editor.remove(REPORT_INCIDENT);
        editor.remove(TOPIC_ID);
        editor.remove(SUB_ITEM_ID);
        editor.remove(DEDICATED_SITE_ID);
        editor.remove(USER_MENUS);
        editor.remove(USER_MENU_ROLE);
        editor.remove(USER_MENU_FAV);
        editor.remove(USER_PRIVILEGES);
        editor.remove(USER_PIC);
        editor.remove(USER_SINTESIS);
        editor.remove(USER_LOGIN_NAME);
        editor.remove(USER_LOGIN_PASS);
        editor.remove(GEO_UNIT_TIME);
        editor.remove(GEO_TIME);
        editor.remove(MOODLE_TOKEN);
        // The removed values are gone from memory as soon as apply() returns, while the file is
        // written in the background.
        editor.apply();
    }

}
