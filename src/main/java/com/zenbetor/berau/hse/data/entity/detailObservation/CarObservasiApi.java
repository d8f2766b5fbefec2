/*
 * Holds one observation record's details as plain data: a keteranganLokasi text, a company
 * response, a location detail, and three lists of members, feedback entries and observed objects.
 * Each getter returns exactly what the matching setter stored, with no copying, checks or
 * defaults, so every field stays null until it is set.
 */
package com.zenbetor.berau.hse.data.entity.detailObservation;

import java.util.List;

public class CarObservasiApi{
    /**
     * Unlike the other fields, id has package access, so code in this package can read or assign
     * it directly without going through setId.
     */
    String id;
    private String keteranganLokasi;
    private MPerusahaanResponseRe perusahaan;
    private DetailLokasiApiRe detailLokasi;
    private List<CarObservasiPersonilApi> member;
    private List<CarObservasiFeedbackRequestRe> carObservasiFeedback;

    private List<CarObservasiObyekApi> carObservasiObyek;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MPerusahaanResponseRe getPerusahaan() {
        return perusahaan;
    }

    public void setPerusahaan(MPerusahaanResponseRe perusahaan) {
        this.perusahaan = perusahaan;
    }

    public DetailLokasiApiRe getDetailLokasi() {
        return detailLokasi;
    }

    public void setDetailLokasi(DetailLokasiApiRe detailLokasi) {
        this.detailLokasi = detailLokasi;
    }

    public String getKeteranganLokasi() {
        return keteranganLokasi;
    }

    public void setKeteranganLokasi(String keteranganLokasi) {
        this.keteranganLokasi = keteranganLokasi;
    }

    public List<CarObservasiPersonilApi> getMember() {
        return member;
    }

    /**
     * Stores the caller's list itself, so later changes to that list, or to the one getMember
     * returns, show up in this object.
     */
    public void setMember(List<CarObservasiPersonilApi> member) {
        this.member = member;
    }

    public List<CarObservasiFeedbackRequestRe> getCarObservasiFeedback() {
        return carObservasiFeedback;
    }

    public void setCarObservasiFeedback(List<CarObservasiFeedbackRequestRe> carObservasiFeedback) {
        this.carObservasiFeedback = carObservasiFeedback;
    }

    public List<CarObservasiObyekApi> getCarObservasiObyek() {
        return carObservasiObyek;
    }

    public void setCarObservasiObyek(List<CarObservasiObyekApi> carObservasiObyek) {
        this.carObservasiObyek = carObservasiObyek;
    }
}
