/*
 * Holds one personnel entry as plain data: its own id, an idCar reference, a nested
 * MKaryawanResponseRe, and plain strings for stringKaryawan, stringJabatan, tipe and tanggalBuat.
 * Each accessor only reads or writes its own field, and nothing keeps the nested response in step
 * with the two string fields.
 */
package com.zenbetor.berau.hse.data.entity.detailObservation;

public class CarObservasiPersonilApi {
    /**
     * id has package access, unlike the rest, so classes in this package can set it without
     * calling setId.
     */
    String id;
    private String idCar;
    private MKaryawanResponseRe mKaryawanRes;
    private String stringKaryawan;
    private String stringJabatan;
    private String tipe;
    private String tanggalBuat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCar() {
        return idCar;
    }

    public void setIdCar(String idCar) {
        this.idCar = idCar;
    }

    public MKaryawanResponseRe getmKaryawanRes() {
        return mKaryawanRes;
    }

    public void setmKaryawanRes(MKaryawanResponseRe mKaryawanRes) {
        this.mKaryawanRes = mKaryawanRes;
    }

    public String getStringKaryawan() {
        return stringKaryawan;
    }

    public void setStringKaryawan(String stringKaryawan) {
        this.stringKaryawan = stringKaryawan;
    }

    public String getStringJabatan() {
        return stringJabatan;
    }

    public void setStringJabatan(String stringJabatan) {
        this.stringJabatan = stringJabatan;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public String getTanggalBuat() {
        return tanggalBuat;
    }

    /**
     * The value is stored as raw text; nothing here parses it or checks its format.
     */
    public void setTanggalBuat(String tanggalBuat) {
        this.tanggalBuat = tanggalBuat;
    }
}
