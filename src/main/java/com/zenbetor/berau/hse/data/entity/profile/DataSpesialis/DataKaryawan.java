/*
 * Holds one record of String identifiers and text, references to six other data objects, a group
 * of alamat fields, contact values, two URLs and nullable Long timestamps. Every field has a plain
 * getter and setter that stores or returns it unchanged, with no checks or derived values. Nothing
 * here ties the fields to each other, so keeping them consistent is left to callers.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataSpesialis;

/**
 * Package-private and not Parcelable. DataSpesialis holds it in mKaryawan, but writeToParcel
 * leaves that field out, so it is null in a copy rebuilt from a parcel.
 */
class DataKaryawan {
    /**
     * id, nama, deskripsi and tanggalUpdate have package access, so classes in this package can
     * change them without the setters.
     */
    String id;
    private String kode;
    private String kodeSid;
    private String nik;
    /**
     * Object references (this one, the two mJabatan objects, mKaryawanTipe, mDepartemen and
     * mStatus) are returned by their getters as the stored reference itself, so changes made
     * through it show up in this record.
     */
    private DataPerusahaan mPerusahaan;
    String nama;
    /**
     * Stored as a String, unlike tanggalUpdate and the tanggalHari fields, which are Long. Code
     * that compares or formats these dates must handle the two forms differently.
     */
    private String tanggalLahir;
    private String tempatLahir;
    private DataJabatanStruktural mJabatanStruktural;
    private DataJabatanFungsional mJabatanFungsional;
    /**
     * A plain String, while the other two mJabatan fields hold objects.
     */
    private String mJabatanReserved;
    private DataKaryawanTipe mKaryawanTipe;
    private DataDepartemen mDepartemen;
    String deskripsi;
    /**
     * This is a boxed Long: null means no value was set, and unboxing it without a check throws
     * NullPointerException.
     */
    Long tanggalUpdate;
    private DataStatus mStatus;
    /**
     * alamat, the alamatKelurahan through alamatProvince fields and negara are separate Strings
     * with no combined getter, so callers assemble any full text themselves.
     */
    private String alamat;
    private String alamatKelurahan;
    private String alamatKecamatan;
    private String alamatKota;
    private String alamatKabupaten;
    private String alamatRt;
    private String alamatRw;
    private String alamatKodepos;
    private String alamatProvince;
    private String negara;
    /**
     * telp and emergencyTelp are Strings, so leading zeros or plus signs are kept exactly as
     * given.
     */
    private String telp;
    private String emergencyTelp;
    private String emergencyContactPerson;
    private String email;
    private String urlFoto;
    private String urlKode;
    /**
     * These two boxed Long timestamps have no ordering check between them, so the setters accept a
     * last value earlier than the first.
     */
    private Long tanggalHariPertama;
    private Long tanggalHariTerakhir;

    /**
     * The accessors below do not follow field order, so look them up by name. None of them
     * validates or converts its value.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getKodeSid() {
        return kodeSid;
    }

    public void setKodeSid(String kodeSid) {
        this.kodeSid = kodeSid;
    }

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public DataPerusahaan getmPerusahaan() {
        return mPerusahaan;
    }

    public void setmPerusahaan(DataPerusahaan mPerusahaan) {
        this.mPerusahaan = mPerusahaan;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    /**
     * Returns the stored text unparsed, so any date format in it is whatever the setter was given.
     */
    public String getTanggalLahir() {
        return tanggalLahir;
    }

    public void setTanggalLahir(String tanggalLahir) {
        this.tanggalLahir = tanggalLahir;
    }

    public String getTempatLahir() {
        return tempatLahir;
    }

    public void setTempatLahir(String tempatLahir) {
        this.tempatLahir = tempatLahir;
    }

    public DataJabatanStruktural getmJabatanStruktural() {
        return mJabatanStruktural;
    }

    public void setmJabatanStruktural(DataJabatanStruktural mJabatanStruktural) {
        this.mJabatanStruktural = mJabatanStruktural;
    }

    public DataJabatanFungsional getmJabatanFungsional() {
        return mJabatanFungsional;
    }

    public void setmJabatanFungsional(DataJabatanFungsional mJabatanFungsional) {
        this.mJabatanFungsional = mJabatanFungsional;
    }

    /**
     * Named like the object-valued mJabatan accessors, but takes and returns a String.
     */
    public String getmJabatanReserved() {
        return mJabatanReserved;
    }

    public void setmJabatanReserved(String mJabatanReserved) {
        this.mJabatanReserved = mJabatanReserved;
    }

    public Long getTanggalUpdate() {
        return tanggalUpdate;
    }

    public void setTanggalUpdate(Long tanggalUpdate) {
        this.tanggalUpdate = tanggalUpdate;
    }

    public DataStatus getmStatus() {
        return mStatus;
    }

    public void setmStatus(DataStatus mStatus) {
        this.mStatus = mStatus;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getAlamatKabupaten() {
        return alamatKabupaten;
    }

    public void setAlamatKabupaten(String alamatKabupaten) {
        this.alamatKabupaten = alamatKabupaten;
    }

    public String getAlamatProvince() {
        return alamatProvince;
    }

    public void setAlamatProvince(String alamatProvince) {
        this.alamatProvince = alamatProvince;
    }

    public String getNegara() {
        return negara;
    }

    public void setNegara(String negara) {
        this.negara = negara;
    }

    public String getTelp() {
        return telp;
    }

    public void setTelp(String telp) {
        this.telp = telp;
    }

    public String getEmergencyTelp() {
        return emergencyTelp;
    }

    public void setEmergencyTelp(String emergencyTelp) {
        this.emergencyTelp = emergencyTelp;
    }

    public String getEmergencyContactPerson() {
        return emergencyContactPerson;
    }

    public void setEmergencyContactPerson(String emergencyContactPerson) {
        this.emergencyContactPerson = emergencyContactPerson;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public DataKaryawanTipe getmKaryawanTipe() {
        return mKaryawanTipe;
    }

    public void setmKaryawanTipe(DataKaryawanTipe mKaryawanTipe) {
        this.mKaryawanTipe = mKaryawanTipe;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUrlFoto() {
        return urlFoto;
    }

    public void setUrlFoto(String urlFoto) {
        this.urlFoto = urlFoto;
    }

    public String getUrlKode() {
        return urlKode;
    }

    public void setUrlKode(String urlKode) {
        this.urlKode = urlKode;
    }

    /**
     * Returns the boxed value, so callers that need a primitive must check for null first.
     */
    public Long getTanggalHariPertama() {
        return tanggalHariPertama;
    }

    public void setTanggalHariPertama(Long tanggalHariPertama) {
        this.tanggalHariPertama = tanggalHariPertama;
    }

    public Long getTanggalHariTerakhir() {
        return tanggalHariTerakhir;
    }

    public void setTanggalHariTerakhir(Long tanggalHariTerakhir) {
        this.tanggalHariTerakhir = tanggalHariTerakhir;
    }

    public String getAlamatKota() {
        return alamatKota;
    }

    public void setAlamatKota(String alamatKota) {
        this.alamatKota = alamatKota;
    }

    public String getAlamatKodepos() {
        return alamatKodepos;
    }

    public void setAlamatKodepos(String alamatKodepos) {
        this.alamatKodepos = alamatKodepos;
    }

    public String getAlamatRt() {
        return alamatRt;
    }

    public void setAlamatRt(String alamatRt) {
        this.alamatRt = alamatRt;
    }

    public String getAlamatRw() {
        return alamatRw;
    }

    public void setAlamatRw(String alamatRw) {
        this.alamatRw = alamatRw;
    }

    public String getAlamatKelurahan() {
        return alamatKelurahan;
    }

    public void setAlamatKelurahan(String alamatKelurahan) {
        this.alamatKelurahan = alamatKelurahan;
    }

    public String getAlamatKecamatan() {
        return alamatKecamatan;
    }

    public void setAlamatKecamatan(String alamatKecamatan) {
        this.alamatKecamatan = alamatKecamatan;
    }

    /**
     * As with the other object setters, passing null to setmDepartemen clears the reference.
     */
    public DataDepartemen getmDepartemen() {
        return mDepartemen;
    }

    public void setmDepartemen(DataDepartemen mDepartemen) {
        this.mDepartemen = mDepartemen;
    }
}
