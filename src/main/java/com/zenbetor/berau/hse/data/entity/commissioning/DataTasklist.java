/*
 * Holds one task-list row, all as values set by the constructor and changeable through setters:
 * two integer ids, the unit, company, category and type names, a task status, a separate
 * commissioning status, and submission and execution dates.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

public class DataTasklist {

    /**
     * id and idTasklist are separate Integer values, and either may be null, since neither the
     * constructor nor the setters check them.
     */
    private Integer id;
    private Integer idTasklist;
    private String sidUnit;
    private String companyName;
    private String categoryName;
    private String typeName;
    /**
     * Both status fields are kept as free text with no colour mapping here, unlike the status
     * entities beside this class.
     */
    private String statusTask;
    private String statusCommissioning;
    /**
     * Dates are stored as unparsed strings, so no format is enforced and nothing checks that
     * submission comes before execution.
     */
    private String dateSubmission;
    private String dateExecution;

    /**
     * Eight of the ten parameters are Strings, so passing them in the wrong order still compiles.
     * Callers must follow this exact sequence, for example statusTask before statusCommissioning
     * and dateSubmission before dateExecution.
     */
    public DataTasklist(Integer id, Integer idTasklist, String sidUnit, String companyName, String categoryName, String typeName, String statusTask, String statusCommissioning, String dateSubmission, String dateExecution) {
        this.id = id;
        this.idTasklist = idTasklist;
        this.sidUnit = sidUnit;
        this.companyName = companyName;
        this.categoryName = categoryName;
        this.typeName = typeName;
        this.statusTask = statusTask;
        this.statusCommissioning = statusCommissioning;
        this.dateSubmission = dateSubmission;
        this.dateExecution = dateExecution;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdTasklist() {
        return idTasklist;
    }

    public void setIdTasklist(Integer idTasklist) {
        this.idTasklist = idTasklist;
    }

    public String getSidUnit() {
        return sidUnit;
    }

    public void setSidUnit(String sidUnit) {
        this.sidUnit = sidUnit;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getStatusTask() {
        return statusTask;
    }

    public void setStatusTask(String statusTask) {
        this.statusTask = statusTask;
    }

    public String getStatusCommissioning() {
        return statusCommissioning;
    }

    public void setStatusCommissioning(String statusCommissioning) {
        this.statusCommissioning = statusCommissioning;
    }

    public String getDateSubmission() {
        return dateSubmission;
    }

    public void setDateSubmission(String dateSubmission) {
        this.dateSubmission = dateSubmission;
    }

    public String getDateExecution() {
        return dateExecution;
    }

    public void setDateExecution(String dateExecution) {
        this.dateExecution = dateExecution;
    }
}
