/*
 * Collects the values of one hazard inspection form in memory: the company, a PIC employee, two
 * DataPJA slots, site and location levels, category, golden rule, object and its detail, quick
 * action, observation tools, free-text fields and a photo path. Every field is set and read
 * through its own accessor, with no validation, ordering or link between fields. Unlike the
 * parcelable entities, it has no parceling, equality or toString override, so two instances
 * compare by identity.
 */
package com.zenbetor.berau.hse.data.entity;

public class DataHazardInspection {
    /**
     * Boxed and null until setIsBeDraft is called; unboxing getIsBeDraft in a condition throws
     * NullPointerException while it is unset.
     */
    private Boolean isBeDraft;
    /**
     * Kept as a String, unlike the int and Integer ids of the other entities here.
     */
    private String idOakRegister;
    private DataCompany dataCompany;
    private DataEmployee pic;
    private String reporterName;
    /**
     * pjaBC and pjaPartner are separate slots of the same type; setting one leaves the other
     * untouched.
     */
    private DataPJA pjaBC;
    private DataPJA pjaPartner;
    private DataSite dataSite;
    /**
     * dataSite, dataLocation and dataLocationDetail are stored independently, so nothing checks
     * that a detail belongs to the chosen location or site.
     */
    private DataLocation dataLocation;
    private DataLocationDetail dataLocationDetail;
    private String ketLokasi;
    private DataCategory category;
    private DataGoldenRule goldenRule;
    private DataObject object;
    private DataObjectDetail objectDetail;
    private String deskripsi;
    private DataQuickAction quickAction;
    /**
     * Only the path string is held; nothing here checks that a file exists there.
     */
    private String photoPath;
    private DataToolsPengamatan toolsPengamatan;

    /**
     * Leaves every field null until its setter runs.
     */
    public DataHazardInspection() {
    }

    public void setCategory(DataCategory category) {
        this.category = category;
    }

    public void setDataCompany(DataCompany dataCompany) {
        this.dataCompany = dataCompany;
    }

    public void setDataLocation(DataLocation dataLocation) {
        this.dataLocation = dataLocation;
    }

    public void setDataLocationDetail(DataLocationDetail dataLocationDetail) {
        this.dataLocationDetail = dataLocationDetail;
    }

    public void setDataSite(DataSite dataSite) {
        this.dataSite = dataSite;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public void setGoldenRule(DataGoldenRule goldenRule) {
        this.goldenRule = goldenRule;
    }

    public void setIdOakRegister(String idOakRegister) {
        this.idOakRegister = idOakRegister;
    }

    /**
     * The parameter name differs from the field, so the assignment reaches the field without this.
     */
    public void setIsBeDraft(Boolean beDraft) {
        isBeDraft = beDraft;
    }

    public void setKetLokasi(String ketLokasi) {
        this.ketLokasi = ketLokasi;
    }

    public void setObject(DataObject object) {
        this.object = object;
    }

    public void setObjectDetail(DataObjectDetail objectDetail) {
        this.objectDetail = objectDetail;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setPic(DataEmployee pic) {
        this.pic = pic;
    }

    public void setPjaBC(DataPJA pjaBC) {
        this.pjaBC = pjaBC;
    }

    public void setPjaPartner(DataPJA pjaPartner) {
        this.pjaPartner = pjaPartner;
    }

    public void setQuickAction(DataQuickAction quickAction) {
        this.quickAction = quickAction;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public void setToolsPengamatan(DataToolsPengamatan toolsPengamatan) {
        this.toolsPengamatan = toolsPengamatan;
    }

    public DataCompany getDataCompany() {
        return dataCompany;
    }

    public DataEmployee getPic() {
        return pic;
    }

    public String getReporterName() {
        return reporterName;
    }

    public DataPJA getPjaBC() {
        return pjaBC;
    }

    public DataPJA getPjaPartner() {
        return pjaPartner;
    }

    public DataSite getDataSite() {
        return dataSite;
    }

    public DataLocation getDataLocation() {
        return dataLocation;
    }

    public DataLocationDetail getDataLocationDetail() {
        return dataLocationDetail;
    }

    public String getKetLokasi() {
        return ketLokasi;
    }

    public DataCategory getCategory() {
        return category;
    }

    public DataGoldenRule getGoldenRule() {
        return goldenRule;
    }

    public DataObject getObject() {
        return object;
    }

    public DataObjectDetail getObjectDetail() {
        return objectDetail;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public DataQuickAction getQuickAction() {
        return quickAction;
    }

    public String getIdOakRegister() {
        return idOakRegister;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public DataToolsPengamatan getToolsPengamatan() {
        return toolsPengamatan;
    }

    public Boolean getIsBeDraft() {
        return isBeDraft;
    }
}
