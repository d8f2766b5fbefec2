package com.zenbetor.berau.hse.config;

import android.Manifest;

import com.zenbetor.berau.hse.data.entity.Key2D;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.ApprovalFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.ConfirmFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.RejectFragment;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.SchedulingFragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * App-wide switches, the permissions the app asks for, and the fixed menu and tab tables.
 */
public class Constant {

    /** When true, the permission steps let the user go on without granting. */
    public static final boolean DEVELOPER_MODE = false;

    /** When false, geotagging results are dropped and no site is found from a position. */
    public static final boolean GEOTAGGING_ENABLE = true;

    /** Location, needed by the reports and the background location worker. */
    public static final String[] PERMISSIONS_HSE_APP = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Every Home menu key with its title. Home keeps only the user's menus whose key is here.
     */
    public static Map<String, Object> getDefaultMenu() {
        Map<String, Object> menu = new LinkedHashMap<>();
        menu.put("beHazard", "BeHazard");
        menu.put("beInspection", "BeInspection");
        menu.put("beObeservation", "BeObservation");
        menu.put("beIncident", "BeIncident");
        menu.put("beObservationCritical", "Observation Area");
        menu.put("historyOAK", "History OAK");
        menu.put("beCoaching", "BeCoaching");
        menu.put("historyCoaching", "History Coaching");
        menu.put("beLearning", "BeLearning");
        menu.put("menuWebinar", "Webinar");
        menu.put("menuMonitoringPJA", "Monitoring PJA");
        menu.put("monitoringSbs", "Monitoring SBS");
        menu.put("beEvent", "BeEvent");
        menu.put("beCamera", "BeCamera");
        menu.put("beGems", "BeGems");
        menu.put("beEnviro", "BeEnviro");
        menu.put("beCommissioning", "BeCommissioning");
        menu.put("beVaccine", "BeVaccine");
        menu.put("beSIB", "BeSIB");
        menu.put("beRecord", "BeRecord");
        menu.put("beSap", "BeSAP");
        menu.put("beSurvey", "BeSurvey");
        menu.put("menuAll", "All Category");
        menu.put("menuLokasi", "Location");
        return menu;
    }

    /**
     * Commissioning privilege code → its task-list tab (a new fragment each call) and tab title.
     */
    public static Map<String, Key2D> getPrivilegeCommissioning() {
        Map<String, Key2D> tabs = new LinkedHashMap<>();
        tabs.put("COMMISSIONING_APPROVAL", new Key2D(new ConfirmFragment(), "Verifikasi"));
        tabs.put("COMMISSIONING_SCHEDULING", new Key2D(new SchedulingFragment(), "Penjadwalan"));
        tabs.put("COMMISSIONING_RELEASE", new Key2D(new ApprovalFragment(), "Release"));
        tabs.put("COMMISSIONING_REVISI", new Key2D(new RejectFragment(), "Revisi"));
        return tabs;
    }
}
