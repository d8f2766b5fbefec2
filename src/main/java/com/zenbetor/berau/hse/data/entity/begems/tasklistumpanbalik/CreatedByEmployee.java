/*
 * Gson-mapped, read-only employee profile used for the employee, creator and approver of a
 * feedback record. It holds identity codes, contact and emergency details, birth data, a
 * multi-level address, photo and code URLs, permit status and employment dates. Every field has a
 * getter and none has a setter, so values are set only when Gson builds the object by reflection.
 * Some address levels and dates are String and others Object, so the shape each getter returns
 * follows that field's declared type.
 */
package com.zenbetor.berau.hse.data.entity.begems.tasklistumpanbalik;

import com.google.gson.annotations.SerializedName;

public class CreatedByEmployee {

	@SerializedName("address")
	private String address;

	@SerializedName("cityAddress")
	private String cityAddress;

	/**
	 * For Object fields, Gson picks the runtime type from the JSON value: a String for text, a
	 * Double for a number by default, a map or list for nested data, and null when absent. Cast
	 * only after checking the type.
	 */
	@SerializedName("code")
	private Object code;

	@SerializedName("country")
	private String country;

	@SerializedName("createDate")
	private Object createDate;

	/**
	 * Dates here are kept as raw strings and are not parsed in this class, so any format the JSON
	 * sends is stored unchanged.
	 */
	@SerializedName("dateOfBirth")
	private String dateOfBirth;

	@SerializedName("descriptionPermit")
	private Object descriptionPermit;

	@SerializedName("districtAddress")
	private Object districtAddress;

	@SerializedName("emergencyPhone")
	private String emergencyPhone;

	@SerializedName("statusPermit")
	private String statusPermit;

	@SerializedName("urlPhoto")
	private String urlPhoto;

	@SerializedName("updateDatePermit")
	private Object updateDatePermit;

	@SerializedName("hamletAddress")
	private Object hamletAddress;

	/**
	 * Primitive int, so a missing id reads as 0 rather than null.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("lastDayDate")
	private Object lastDayDate;

	@SerializedName("updateDate")
	private String updateDate;

	@SerializedName("subDistrictAddress")
	private Object subDistrictAddress;

	@SerializedName("description")
	private String description;

	@SerializedName("provinceAddress")
	private String provinceAddress;

	@SerializedName("emergencyContactPerson")
	private String emergencyContactPerson;

	@SerializedName("neighborhoodAddress")
	private Object neighborhoodAddress;

	@SerializedName("nonaktifDate")
	private Object nonaktifDate;

	@SerializedName("firstDayDate")
	private String firstDayDate;

	@SerializedName("email")
	private String email;

	@SerializedName("employeeIdNumber")
	private String employeeIdNumber;

	@SerializedName("postalCodeAddress")
	private String postalCodeAddress;

	@SerializedName("sidCode")
	private String sidCode;

	@SerializedName("employeeSidCodeName")
	private String employeeSidCodeName;

	@SerializedName("name")
	private String name;

	@SerializedName("placeOfBirth")
	private String placeOfBirth;

	@SerializedName("urlCode")
	private String urlCode;

	@SerializedName("phone")
	private String phone;

	/**
	 * Primitive boolean, false when missing; Gson maps the isMarine key to this field, while the
	 * getter is named isIsMarine.
	 */
	@SerializedName("isMarine")
	private boolean isMarine;

	public String getCountry(){
		return country;
	}

	public Object getVillageAddress() {
		return villageAddress;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	/**
	 * Declared below its own getter, which Java allows; Gson maps it by the villageAddress key
	 * like any other field.
	 */
	@SerializedName("villageAddress")
	private Object villageAddress;
	public Object getCode(){
		return code;
	}

	public Object getSubDistrictAddress(){
		return subDistrictAddress;
	}

	public Object getDescriptionPermit(){
		return descriptionPermit;
	}

	public Object getDistrictAddress(){
		return districtAddress;
	}

	public String getDescription(){
		return description;
	}

	public String getProvinceAddress(){
		return provinceAddress;
	}

	public Object getNeighborhoodAddress(){
		return neighborhoodAddress;
	}

	public String getStatusPermit(){
		return statusPermit;
	}

	public String getUrlPhoto(){
		return urlPhoto;
	}

	public String getEmployeeIdNumber(){
		return employeeIdNumber;
	}

	public Object getUpdateDatePermit(){
		return updateDatePermit;
	}

	public Object getHamletAddress(){
		return hamletAddress;
	}

	public String getCityAddress(){
		return cityAddress;
	}

	public int getId(){
		return id;
	}

	public String getFirstDayDate(){
		return firstDayDate;
	}

	public Object getNonaktifDate(){
		return nonaktifDate;
	}

	public String getEmail(){
		return email;
	}

	public Object getCreateDate(){
		return createDate;
	}

	public String getSidCode(){
		return sidCode;
	}

	public String getPlaceOfBirth(){
		return placeOfBirth;
	}

	public String getAddress(){
		return address;
	}

	public String getDateOfBirth(){
		return dateOfBirth;
	}

	public String getEmergencyContactPerson(){
		return emergencyContactPerson;
	}

	public String getUrlCode(){
		return urlCode;
	}

	public String getPostalCodeAddress(){
		return postalCodeAddress;
	}

	public String getEmployeeSidCodeName(){
		return employeeSidCodeName;
	}

	public String getPhone(){
		return phone;
	}

	public boolean isIsMarine(){
		return isMarine;
	}

	public String getName(){
		return name;
	}

	public Object getLastDayDate(){
		return lastDayDate;
	}

	public String getEmergencyPhone(){
		return emergencyPhone;
	}
}
