/*
 * Mutable holder of 34 fields: 24 strings, four nullable Long values and six references to other
 * types in this package. Each field has a getter and a setter that store and return the value
 * unchanged, with no validation, so any field may be null and a new instance starts with all of
 * them null. No equals, hashCode or toString is declared, so instances compare by identity and
 * print in the default Object form.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataMedical;

/**
 * Package-private with only the implicit no-argument constructor, so only code in this package can
 * create it or refer to it by this type.
 */
class DataKaryawan {

    /**
     * id, deskripsi, tanggalUpdate and nama have package access, so same-package code can set them
     * directly and bypass the setters.
     */
    String id;
    private DataPerusahaan mPerusahaan;
    private DataJabatanStruktural mJabatanStruktural;
    private DataJabatanFungsional mJabatanFungsional;
    /**
     * Unlike the other m-prefixed fields this is a plain String, not a reference to another type.
     */
    private String mJabatanReserved;
    private DataKaryawanTipe mKaryawanTipe;
    private DataStatus mStatus;
    String deskripsi;
    Long tanggalUpdate;
    String nama;
    /**
     * kode, kodeSid and nik are held as Strings, so leading zeros and non-digit characters are
     * kept exactly and no numeric overflow can occur.
     */
    private String kode;
    private String kodeSid;
    private String nik;
    /**
     * Boxed Long rather than long, so an absent value is null instead of 0; the getter can return
     * null, and unboxing it without a check throws NullPointerException.
     */
    private Long tanggalLahir;
    private String tempatLahir;
    /**
     * The address is stored as one free-text field plus separate parts down to RT, RW and postal
     * code; nothing here keeps them consistent with each other.
     */
    private String alamat;
    private String alamatProvince;
    private String alamatKabupaten;
    private String alamatKota;
    private String alamatKelurahan;
    private String alamatRt;
    private String alamatRw;
    private String alamatKecamatan;
    /**
     * A String keeps leading zeros of the postal code that a numeric type would drop.
     */
    private String alamatKodepos;
    private String negara;
    /**
     * Phone numbers are Strings, which keeps a leading plus sign or zero intact.
     */
    private String telp;
    private String emergencyTelp;
    private String emergencyContactPerson;
    /**
     * Stored unvalidated; any string, including an empty one, is accepted.
     */
    private String email;
    /**
     * URL fields are kept as unparsed Strings; nothing here checks their format.
     */
    private String urlFoto;
    private String urlKode;
    /**
     * The two values are set separately, and no ordering between them is enforced here.
     */
    private Long tanggalHariPertama;
    private Long tanggalHariTerakhir;
    private DataDepartemen mDepartemen;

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

    /**
     * Object setters keep the reference passed in, not a copy, so later changes made through that
     * reference show through the getter too.
     */
    public void setmPerusahaan(DataPerusahaan mPerusahaan) {
        this.mPerusahaan = mPerusahaan;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public Long getTanggalLahir() {
        return tanggalLahir;
    }

    public void setTanggalLahir(Long tanggalLahir) {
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

    public DataDepartemen getmDepartemen() {
        return mDepartemen;
    }

    public void setmDepartemen(DataDepartemen mDepartemen) {
        this.mDepartemen = mDepartemen;
    }
}
