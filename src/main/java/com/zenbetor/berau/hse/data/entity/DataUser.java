package com.zenbetor.berau.hse.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The user returned by login: employee, company, session JWT, role menus and privileges. Also the
 * body of a profile change (username with the new email or phone).
 */
@Getter
@Setter
public class DataUser {

    @Expose
    @SerializedName("employeeId")
    private Integer employeeId;

    @Expose
    @SerializedName("employeeName")
    private String employeeName;

    @Expose
    @SerializedName("employeeCode")
    private String employeeCode;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("companyId")
    private String companyId;

    @Expose
    @SerializedName("companyName")
    private String companyName;

    @Expose
    @SerializedName("jwtToken")
    private String jwtToken;

    @Expose
    @SerializedName("menus")
    private List<DataMenu> dataMenuList;

    @Expose
    @SerializedName("privileges")
    private List<DataPrivilege> privilegeList;

    public DataUser() {
    }
}
