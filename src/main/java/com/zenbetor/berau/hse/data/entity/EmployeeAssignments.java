/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for every field. The
 * class is a plain holder for an employee's identity, contact, address and position data plus a
 * list of assignments. Dates stay as strings and are not parsed here.
 */
package com.zenbetor.berau.hse.data.entity;

import com.zenbetor.berau.hse.data.entity.v2.DataAssignments;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Position;

import java.util.List;

import lombok.Data;

@Data
public class EmployeeAssignments {
    private Integer id;
    private String code;
    private String sidCode;
    private String employeeIdNumber;
    private String name;
    private String dateOfBirth;
    private String placeOfBirth;
    private Position structuralPosition;
    private Position functionalPosition;
    private Position reservedPosition;
    private String updateDate;
    private Company company;
    private String address;
    private String districtAddress;
    private String provinceAddress;
    private String country;
    private String phone;
    private String emergencyPhone;
    private String emergencyContactPerson;
    private String description;
    private String email;
    private String urlPhoto;
    private String urlCode;
    private String firstDayDate;
    private String lastDayDate;
    private String cityAddress;
    private String postalCodeAddress;
    private String neighborhoodAddress;
    private String hamletAssociationAddress;
    private String villageAddress;
    private String subDistrictAddress;
    /**
     * Because this is a boxed Boolean, Lombok names the accessors getIsMarine/setIsMarine, and the
     * value can be null as well as true or false.
     */
    private Boolean isMarine;
    /**
     * The list is kept as given and may be null; equals and hashCode compare its contents too.
     */
    private List<DataAssignments> assignments;
}
