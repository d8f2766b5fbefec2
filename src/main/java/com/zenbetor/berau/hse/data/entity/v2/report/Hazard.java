/*
 * HazardAndInspection tagged by the type constant "100", versus Observation's "200".
 */
package com.zenbetor.berau.hse.data.entity.v2.report;

public class Hazard extends HazardAndInspection {
    public static final String TYPE_ID = "100";
}
