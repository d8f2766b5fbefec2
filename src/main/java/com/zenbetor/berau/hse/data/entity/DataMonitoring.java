/*
 * Holds one monitoring record as a flat set of mutable string fields plus a list of
 * DataTaskListAction entries, and lets that record be passed between Android components through
 * Parcelable. Callers fill it through setters, usually from parsed data, and read it back through
 * getters or through the display helpers. Those helpers turn tanggalPembuatan into a relative
 * Indonesian time phrase or a readable label, and map idStatus, nilaiResiko and idStatusTindakan
 * to background drawables. writeToParcel and the Parcel constructor share one fixed field order,
 * and that order is the only thing tying a written parcel to a read one, so the two must change
 * together.
 */
package com.zenbetor.berau.hse.data.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.util.Helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * Every field except listTindakan is a String, and none is final or checked when assigned, so any
 * text or null can sit in any field. The three color helpers and getDatePrettyTime are the only
 * places that interpret values, and they do so on every call rather than caching a result.
 */
public class DataMonitoring implements Parcelable {
    /**
     * The declaration order here matches the parcel order, but only writeToParcel and the Parcel
     * constructor define that order. Reordering these declarations changes nothing, while
     * reordering either of those two methods alone breaks reading.
     */
    private String id;
    private String deskripsi;
    private String idKesamaan;
    private String persentaseKesamaan;
    private String keteranganDetail;
    private String waktuVerifikasi;
    private String catatanVerifikasi;
    private String kekerapan;
    private String keparahan;
    /**
     * getRiskColor calls equalsIgnoreCase on this field directly, so it must be non-null when that
     * method runs; the match ignores case, so "LOW" and "low" give the same drawable.
     */
    private String nilaiResiko;
    private String waktuKalkulasi;
    private String idDetailLokasi;
    private String namaDetailLokasi;
    private String idLokasi;
    private String namaLokasi;
    private String idSite;
    private String namaSite;
    private String singkatan;
    private String idObyek;
    private String namaObyek;
    private String idObyekDetil;
    private String namaObyekDetil;
    private String idPerusahaan;
    private String namaPerusahaan;
    private String idSumberdata;
    private String namaSumberdata;
    private String idPelapor;
    private String namaPelapor;
    private String idPerusahaanPelapor;
    private String namaPerusahaanPelapor;
    private String idPic;
    private String namaPic;
    /**
     * getTaskListColor parses this with Integer.valueOf, so it must hold a plain decimal integer
     * with no spaces when that method runs. Leading zeros are accepted, so "0311" counts as 311.
     */
    private String idStatus;
    private String namaStatus;
    private String idKategori;
    private String namaKategori;
    private String issue;
    private String tindakan;
    private String tanggalJanji;
    /**
     * getDatePrettyTime reads this as a whole number through Long.valueOf, while getDateLabel
     * hands the raw string to Helper, so the same value feeds two different conversions.
     */
    private String tanggalPembuatan;
    private String tanggalAktualPenyelesaian;
    private String idTindakanTipe;
    private String namaTindakanTipe;
    private String namaGoldenrule;
    private String idGoldenrule;
    private String namaStatusTindakan;
    /**
     * getActionColor compares this as an exact string, unlike idStatus, so "0411" does not match
     * "411" here.
     */
    private String idStatusTindakan;
    private String idEvaluator;
    private String namaEvaluator;
    private String idVerifikator;
    private String namaVerifikator;
    /**
     * idFoto, filename and path are stored and parcelled as plain text; nothing in this class
     * opens or checks the path.
     */
    private String idFoto;
    private String filename;
    private String path;
    private String npkPelapor;
    private String npkPic;
    private String npkSafety;
    private String namaJabatanFungsionalPelapor;
    private String namaDepartemenPelapor;
    private String namaJabatanFungsionalPic;
    private String namaDepartemenPic;
    private String namaJabatanFungsionalSafety;
    private String namaDepartemenSafety;
    private String perusahaanSafety;
    private String idPjaParent;
    private String namePjaParent;
    private String idPjaChild;
    private String namePjaChild;
    private String pjaReporter;
    private String isComment;
    private String komentar;
    /**
     * The only field that is not a string. It goes into the parcel as a typed list, so each
     * element is written by DataTaskListAction's own writeToParcel and rebuilt through
     * DataTaskListAction.CREATOR. A null list stays null after the round trip, because
     * writeTypedList marks null and createTypedArrayList returns null for that mark.
     */
    private List<DataTaskListAction> listTindakan;
    /**
     * tanggal, bulan, tahun, jam, menit, minggu and hariDalamMinggu are kept as separate strings
     * and are never combined with tanggalPembuatan here; both date helpers use tanggalPembuatan
     * only.
     */
    private String tanggal;
    private String bulan;
    private String tahun;
    private String jam;
    private String menit;
    private String minggu;
    private String hariDalamMinggu;
    /**
     * site, lokasi, detailLokasi, pelapor, pic, status and kategori sit beside the id and nama
     * pairs above (namaSite, namaLokasi, namaPelapor, namaStatus and so on) as separate fields.
     * Nothing in this class copies one into the other, so each must be set on its own.
     */
    private String site;
    private String lokasi;
    private String detailLokasi;
    private String lokasiKeterangan;
    private String goldenRule;
    private String sumberdata;
    private String pelapor;
    private String pelaporPerusahaan;
    private String pic;
    private String picPerusahaan;
    private String status;
    private String namaEvaluatorCar;
    private String kategori;
    private String idQuickAction;
    private String nameQuickAction;
    private String idOakRegister;
    private String idToolsObservation;
    private String nameToolsObservation;

    /**
     * Each setter stores its argument unchanged, null included, and does nothing else. No setter
     * parses or trims, so a bad value only fails later, when one of the display helpers reads it.
     */
    public void setBulan(final String bulan) {
        this.bulan = bulan;
    }

    public void setCatatanVerifikasi(final String catatanVerifikasi) {
        this.catatanVerifikasi = catatanVerifikasi;
    }

    public void setDeskripsi(final String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public void setDetailLokasi(final String detailLokasi) {
        this.detailLokasi = detailLokasi;
    }

    public void setFilename(final String filename) {
        this.filename = filename;
    }

    public void setGoldenRule(final String goldenRule) {
        this.goldenRule = goldenRule;
    }

    public void setHariDalamMinggu(final String hariDalamMinggu) {
        this.hariDalamMinggu = hariDalamMinggu;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setIdDetailLokasi(final String idDetailLokasi) {
        this.idDetailLokasi = idDetailLokasi;
    }

    public void setIdEvaluator(final String idEvaluator) {
        this.idEvaluator = idEvaluator;
    }

    public void setIdFoto(final String idFoto) {
        this.idFoto = idFoto;
    }

    public void setIdGoldenrule(final String idGoldenrule) {
        this.idGoldenrule = idGoldenrule;
    }

    public void setIdKategori(final String idKategori) {
        this.idKategori = idKategori;
    }

    public void setIdKesamaan(final String idKesamaan) {
        this.idKesamaan = idKesamaan;
    }

    public void setIdLokasi(final String idLokasi) {
        this.idLokasi = idLokasi;
    }

    public void setIdOakRegister(final String idOakRegister) {
        this.idOakRegister = idOakRegister;
    }

    public void setIdObyek(final String idObyek) {
        this.idObyek = idObyek;
    }

    public void setIdObyekDetil(final String idObyekDetil) {
        this.idObyekDetil = idObyekDetil;
    }

    public void setIdPelapor(final String idPelapor) {
        this.idPelapor = idPelapor;
    }

    public void setIdPerusahaan(final String idPerusahaan) {
        this.idPerusahaan = idPerusahaan;
    }

    public void setIdPerusahaanPelapor(final String idPerusahaanPelapor) {
        this.idPerusahaanPelapor = idPerusahaanPelapor;
    }

    public void setIdPic(final String idPic) {
        this.idPic = idPic;
    }

    public void setIdPjaChild(final String idPjaChild) {
        this.idPjaChild = idPjaChild;
    }

    public void setIdPjaParent(final String idPjaParent) {
        this.idPjaParent = idPjaParent;
    }

    public void setIdQuickAction(final String idQuickAction) {
        this.idQuickAction = idQuickAction;
    }

    public void setIdSite(final String idSite) {
        this.idSite = idSite;
    }

    public void setIdStatus(final String idStatus) {
        this.idStatus = idStatus;
    }

    public void setIdStatusTindakan(final String idStatusTindakan) {
        this.idStatusTindakan = idStatusTindakan;
    }

    public void setIdSumberdata(final String idSumberdata) {
        this.idSumberdata = idSumberdata;
    }

    public void setIdTindakanTipe(final String idTindakanTipe) {
        this.idTindakanTipe = idTindakanTipe;
    }

    public void setIdToolsObservation(final String idToolsObservation) {
        this.idToolsObservation = idToolsObservation;
    }

    public void setIdVerifikator(final String idVerifikator) {
        this.idVerifikator = idVerifikator;
    }

    public void setIsComment(final String isComment) {
        this.isComment = isComment;
    }

    public void setIssue(final String issue) {
        this.issue = issue;
    }

    public void setJam(final String jam) {
        this.jam = jam;
    }

    public void setKategori(final String kategori) {
        this.kategori = kategori;
    }

    public void setKekerapan(final String kekerapan) {
        this.kekerapan = kekerapan;
    }

    public void setKeparahan(final String keparahan) {
        this.keparahan = keparahan;
    }

    public void setKeteranganDetail(final String keteranganDetail) {
        this.keteranganDetail = keteranganDetail;
    }

    public void setKomentar(final String komentar) {
        this.komentar = komentar;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * through getListTindakan, which returns the same object.
     */
    public void setListTindakan(final List<DataTaskListAction> listTindakan) {
        this.listTindakan = listTindakan;
    }

    public void setLokasi(final String lokasi) {
        this.lokasi = lokasi;
    }

    public void setLokasiKeterangan(final String lokasiKeterangan) {
        this.lokasiKeterangan = lokasiKeterangan;
    }

    public void setMenit(final String menit) {
        this.menit = menit;
    }

    public void setMinggu(final String minggu) {
        this.minggu = minggu;
    }

    public void setNamaDepartemenPelapor(final String namaDepartemenPelapor) {
        this.namaDepartemenPelapor = namaDepartemenPelapor;
    }

    public void setNamaDepartemenPic(final String namaDepartemenPic) {
        this.namaDepartemenPic = namaDepartemenPic;
    }

    public void setNamaDepartemenSafety(final String namaDepartemenSafety) {
        this.namaDepartemenSafety = namaDepartemenSafety;
    }

    public void setNamaDetailLokasi(final String namaDetailLokasi) {
        this.namaDetailLokasi = namaDetailLokasi;
    }

    public void setNamaEvaluator(final String namaEvaluator) {
        this.namaEvaluator = namaEvaluator;
    }

    public void setNamaEvaluatorCar(final String namaEvaluatorCar) {
        this.namaEvaluatorCar = namaEvaluatorCar;
    }

    public void setNamaGoldenrule(final String namaGoldenrule) {
        this.namaGoldenrule = namaGoldenrule;
    }

    public void setNamaJabatanFungsionalPelapor(final String namaJabatanFungsionalPelapor) {
        this.namaJabatanFungsionalPelapor = namaJabatanFungsionalPelapor;
    }

    public void setNamaJabatanFungsionalPic(final String namaJabatanFungsionalPic) {
        this.namaJabatanFungsionalPic = namaJabatanFungsionalPic;
    }

    public void setNamaJabatanFungsionalSafety(final String namaJabatanFungsionalSafety) {
        this.namaJabatanFungsionalSafety = namaJabatanFungsionalSafety;
    }

    public void setNamaKategori(final String namaKategori) {
        this.namaKategori = namaKategori;
    }

    public void setNamaLokasi(final String namaLokasi) {
        this.namaLokasi = namaLokasi;
    }

    public void setNamaObyek(final String namaObyek) {
        this.namaObyek = namaObyek;
    }

    public void setNamaObyekDetil(final String namaObyekDetil) {
        this.namaObyekDetil = namaObyekDetil;
    }

    public void setNamaPelapor(final String namaPelapor) {
        this.namaPelapor = namaPelapor;
    }

    public void setNamaPerusahaan(final String namaPerusahaan) {
        this.namaPerusahaan = namaPerusahaan;
    }

    public void setNamaPerusahaanPelapor(final String namaPerusahaanPelapor) {
        this.namaPerusahaanPelapor = namaPerusahaanPelapor;
    }

    public void setNamaPic(final String namaPic) {
        this.namaPic = namaPic;
    }

    public void setNamaSite(final String namaSite) {
        this.namaSite = namaSite;
    }

    public void setNamaStatus(final String namaStatus) {
        this.namaStatus = namaStatus;
    }

    public void setNamaStatusTindakan(final String namaStatusTindakan) {
        this.namaStatusTindakan = namaStatusTindakan;
    }

    public void setNamaSumberdata(final String namaSumberdata) {
        this.namaSumberdata = namaSumberdata;
    }

    public void setNamaTindakanTipe(final String namaTindakanTipe) {
        this.namaTindakanTipe = namaTindakanTipe;
    }

    public void setNamaVerifikator(final String namaVerifikator) {
        this.namaVerifikator = namaVerifikator;
    }

    public void setNamePjaChild(final String namePjaChild) {
        this.namePjaChild = namePjaChild;
    }

    public void setNamePjaParent(final String namePjaParent) {
        this.namePjaParent = namePjaParent;
    }

    public void setNameQuickAction(final String nameQuickAction) {
        this.nameQuickAction = nameQuickAction;
    }

    public void setNameToolsObservation(final String nameToolsObservation) {
        this.nameToolsObservation = nameToolsObservation;
    }

    public void setNilaiResiko(final String nilaiResiko) {
        this.nilaiResiko = nilaiResiko;
    }

    public void setNpkPelapor(final String npkPelapor) {
        this.npkPelapor = npkPelapor;
    }

    public void setNpkPic(final String npkPic) {
        this.npkPic = npkPic;
    }

    public void setNpkSafety(final String npkSafety) {
        this.npkSafety = npkSafety;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public void setPelapor(final String pelapor) {
        this.pelapor = pelapor;
    }

    public void setPelaporPerusahaan(final String pelaporPerusahaan) {
        this.pelaporPerusahaan = pelaporPerusahaan;
    }

    public void setPersentaseKesamaan(final String persentaseKesamaan) {
        this.persentaseKesamaan = persentaseKesamaan;
    }

    public void setPerusahaanSafety(final String perusahaanSafety) {
        this.perusahaanSafety = perusahaanSafety;
    }

    public void setPic(final String pic) {
        this.pic = pic;
    }

    public void setPicPerusahaan(final String picPerusahaan) {
        this.picPerusahaan = picPerusahaan;
    }

    public void setPjaReporter(final String pjaReporter) {
        this.pjaReporter = pjaReporter;
    }

    public void setSingkatan(final String singkatan) {
        this.singkatan = singkatan;
    }

    public void setSite(final String site) {
        this.site = site;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setSumberdata(final String sumberdata) {
        this.sumberdata = sumberdata;
    }

    public void setTahun(final String tahun) {
        this.tahun = tahun;
    }

    public void setTanggal(final String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTanggalAktualPenyelesaian(final String tanggalAktualPenyelesaian) {
        this.tanggalAktualPenyelesaian = tanggalAktualPenyelesaian;
    }

    public void setTanggalJanji(final String tanggalJanji) {
        this.tanggalJanji = tanggalJanji;
    }

    public void setTanggalPembuatan(final String tanggalPembuatan) {
        this.tanggalPembuatan = tanggalPembuatan;
    }

    public void setTindakan(final String tindakan) {
        this.tindakan = tindakan;
    }

    public void setWaktuKalkulasi(final String waktuKalkulasi) {
        this.waktuKalkulasi = waktuKalkulasi;
    }

    public void setWaktuVerifikasi(final String waktuVerifikasi) {
        this.waktuVerifikasi = waktuVerifikasi;
    }

    /**
     * Getters return fields unchanged. Any field that was never set and not read from a parcel
     * returns null, since the no-argument constructor assigns nothing.
     */
    public String getId() {
        return this.id;
    }

    public String getDeskripsi() {
        return this.deskripsi;
    }

    public String getIdKesamaan() {
        return this.idKesamaan;
    }

    public String getPersentaseKesamaan() {
        return this.persentaseKesamaan;
    }

    public String getKeteranganDetail() {
        return this.keteranganDetail;
    }

    public String getWaktuVerifikasi() {
        return this.waktuVerifikasi;
    }

    public String getCatatanVerifikasi() {
        return this.catatanVerifikasi;
    }

    public String getKekerapan() {
        return this.kekerapan;
    }

    public String getKeparahan() {
        return this.keparahan;
    }

    public String getNilaiResiko() {
        return this.nilaiResiko;
    }

    public String getWaktuKalkulasi() {
        return this.waktuKalkulasi;
    }

    public String getIdDetailLokasi() {
        return this.idDetailLokasi;
    }

    public String getNamaDetailLokasi() {
        return this.namaDetailLokasi;
    }

    public String getIdLokasi() {
        return this.idLokasi;
    }

    public String getNamaLokasi() {
        return this.namaLokasi;
    }

    public String getIdSite() {
        return this.idSite;
    }

    public String getNamaSite() {
        return this.namaSite;
    }

    public String getSingkatan() {
        return this.singkatan;
    }

    public String getIdObyek() {
        return this.idObyek;
    }

    public String getNamaObyek() {
        return this.namaObyek;
    }

    public String getIdObyekDetil() {
        return this.idObyekDetil;
    }

    public String getNamaObyekDetil() {
        return this.namaObyekDetil;
    }

    public String getIdPerusahaan() {
        return this.idPerusahaan;
    }

    public String getNamaPerusahaan() {
        return this.namaPerusahaan;
    }

    public String getIdSumberdata() {
        return this.idSumberdata;
    }

    public String getNamaSumberdata() {
        return this.namaSumberdata;
    }

    public String getIdPelapor() {
        return this.idPelapor;
    }

    public String getNamaPelapor() {
        return this.namaPelapor;
    }

    public String getIdPerusahaanPelapor() {
        return this.idPerusahaanPelapor;
    }

    public String getNamaPerusahaanPelapor() {
        return this.namaPerusahaanPelapor;
    }

    public String getIdPic() {
        return this.idPic;
    }

    public String getNamaPic() {
        return this.namaPic;
    }

    public String getIdStatus() {
        return this.idStatus;
    }

    public String getNamaStatus() {
        return this.namaStatus;
    }

    public String getIdKategori() {
        return this.idKategori;
    }

    public String getNamaKategori() {
        return this.namaKategori;
    }

    public String getIssue() {
        return this.issue;
    }

    public String getTindakan() {
        return this.tindakan;
    }

    public String getTanggalJanji() {
        return this.tanggalJanji;
    }

    public String getTanggalPembuatan() {
        return this.tanggalPembuatan;
    }

    public String getTanggalAktualPenyelesaian() {
        return this.tanggalAktualPenyelesaian;
    }

    public String getIdTindakanTipe() {
        return this.idTindakanTipe;
    }

    public String getNamaTindakanTipe() {
        return this.namaTindakanTipe;
    }

    public String getNamaGoldenrule() {
        return this.namaGoldenrule;
    }

    public String getIdGoldenrule() {
        return this.idGoldenrule;
    }

    public String getNamaStatusTindakan() {
        return this.namaStatusTindakan;
    }

    public String getIdStatusTindakan() {
        return this.idStatusTindakan;
    }

    public String getIdEvaluator() {
        return this.idEvaluator;
    }

    public String getNamaEvaluator() {
        return this.namaEvaluator;
    }

    public String getIdVerifikator() {
        return this.idVerifikator;
    }

    public String getNamaVerifikator() {
        return this.namaVerifikator;
    }

    public String getIdFoto() {
        return this.idFoto;
    }

    public String getFilename() {
        return this.filename;
    }

    public String getPath() {
        return this.path;
    }

    public String getNpkPelapor() {
        return this.npkPelapor;
    }

    public String getNpkPic() {
        return this.npkPic;
    }

    public String getNpkSafety() {
        return this.npkSafety;
    }

    public String getNamaJabatanFungsionalPelapor() {
        return this.namaJabatanFungsionalPelapor;
    }

    public String getNamaDepartemenPelapor() {
        return this.namaDepartemenPelapor;
    }

    public String getNamaJabatanFungsionalPic() {
        return this.namaJabatanFungsionalPic;
    }

    public String getNamaDepartemenPic() {
        return this.namaDepartemenPic;
    }

    public String getNamaJabatanFungsionalSafety() {
        return this.namaJabatanFungsionalSafety;
    }

    public String getNamaDepartemenSafety() {
        return this.namaDepartemenSafety;
    }

    public String getPerusahaanSafety() {
        return this.perusahaanSafety;
    }

    public String getIdPjaParent() {
        return this.idPjaParent;
    }

    public String getNamePjaParent() {
        return this.namePjaParent;
    }

    public String getIdPjaChild() {
        return this.idPjaChild;
    }

    public String getNamePjaChild() {
        return this.namePjaChild;
    }

    public String getPjaReporter() {
        return this.pjaReporter;
    }

    public String getIsComment() {
        return this.isComment;
    }

    public String getKomentar() {
        return this.komentar;
    }

    public List<DataTaskListAction> getListTindakan() {
        return this.listTindakan;
    }

    public String getTanggal() {
        return this.tanggal;
    }

    public String getBulan() {
        return this.bulan;
    }

    public String getTahun() {
        return this.tahun;
    }

    public String getJam() {
        return this.jam;
    }

    public String getMenit() {
        return this.menit;
    }

    public String getMinggu() {
        return this.minggu;
    }

    public String getHariDalamMinggu() {
        return this.hariDalamMinggu;
    }

    public String getSite() {
        return this.site;
    }

    public String getLokasi() {
        return this.lokasi;
    }

    public String getDetailLokasi() {
        return this.detailLokasi;
    }

    public String getLokasiKeterangan() {
        return this.lokasiKeterangan;
    }

    public String getGoldenRule() {
        return this.goldenRule;
    }

    public String getSumberdata() {
        return this.sumberdata;
    }

    public String getPelapor() {
        return this.pelapor;
    }

    public String getPelaporPerusahaan() {
        return this.pelaporPerusahaan;
    }

    public String getPic() {
        return this.pic;
    }

    public String getPicPerusahaan() {
        return this.picPerusahaan;
    }

    public String getStatus() {
        return this.status;
    }

    public String getNamaEvaluatorCar() {
        return this.namaEvaluatorCar;
    }

    public String getKategori() {
        return this.kategori;
    }

    public String getIdQuickAction() {
        return this.idQuickAction;
    }

    public String getNameQuickAction() {
        return this.nameQuickAction;
    }

    public String getIdOakRegister() {
        return this.idOakRegister;
    }

    public String getIdToolsObservation() {
        return this.idToolsObservation;
    }

    public String getNameToolsObservation() {
        return this.nameToolsObservation;
    }


    /**
     * Builds a relative phrase for tanggalPembuatan by a round trip. Helper formats the number
     * into PATTERN text, SimpleDateFormat parses that text back into a Date, and PrettyTime
     * describes the Date against the current moment. Locale "in" is the code Java uses for
     * Indonesian, so the phrase comes out in that language. The parse uses the device's default
     * time zone, so the Date equals the original instant only when Helper's text is in that same
     * zone.
     */
    public String getDatePrettyTime() {
        PrettyTime p = new PrettyTime(new Locale("in"));
        // The pattern carries no zone and no milliseconds, so only whole seconds survive the round
        // trip and the zone comes from the parser's defaults.
        String PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN);
        Date date;
        try {
            // Long.valueOf throws NumberFormatException for null, empty or non-numeric text, and
            // sdf.parse throws ParseException if Helper's text does not fit PATTERN; both land in
            // the catch below.
            date = sdf.parse(Helper.convertTimestampToMyPattern(Long.valueOf(this.tanggalPembuatan), PATTERN));
        } catch (Exception e) {
            // On any failure the date becomes the current moment, so a bad value never escapes the
            // try block as an exception and the method returns PrettyTime's phrase for right now.
            // For example, tanggalPembuatan "abc" reads as if the record had just been created.
            date = new Date();
        }
        // PrettyTime measures the distance from the moment of the call, so the same record gives a
        // different phrase as time passes, and two calls made a while apart can differ.
        return p.format(date);
    }

    /**
     * Passes the raw tanggalPembuatan string to Helper without the Long conversion used above, so
     * how null or non-numeric text is handled here depends on Helper alone.
     */
    public String getDateLabel() {
        return Helper.convertStringToReadableString(this.tanggalPembuatan);
    }

    /**
     * Picks a background for the record's status by testing idStatus against fixed groups of codes
     * from top to bottom. The first group that matches wins, and any code outside all groups gets
     * bg_report_other. For example, "611" fails the first six tests, matches the 631/611/612 group
     * and yields bg_report_overdue, while "999" falls through to the default.
     */
    public Drawable getTaskListColor(Context context) {
        // Integer.valueOf returns an Integer, but comparing it with an int literal unboxes it, so
        // == compares values here rather than object identity. The string is parsed again in every
        // test. A null or non-numeric idStatus throws NumberFormatException at this first test,
        // before any drawable is chosen.
        if (Integer.valueOf(this.idStatus) == 1000 || Integer.valueOf(this.idStatus) == 2100) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_submitted);
        } else if (Integer.valueOf(this.idStatus) == 311) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_open);
        } else if (Integer.valueOf(this.idStatus) == 511) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_done);
        } else if (Integer.valueOf(this.idStatus) == 6000 || Integer.valueOf(this.idStatus) == 6001 || Integer.valueOf(this.idStatus) == 2001) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_rejected);
        } else if (Integer.valueOf(this.idStatus) == 710 || Integer.valueOf(this.idStatus) == 711 || Integer.valueOf(this.idStatus) == 712) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_escalation);
        } else if (Integer.valueOf(this.idStatus) == 3000 || Integer.valueOf(this.idStatus) == 3100 || Integer.valueOf(this.idStatus) == 3200) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_confirmed);
        } else if (Integer.valueOf(this.idStatus) == 631 || Integer.valueOf(this.idStatus) == 611 || Integer.valueOf(this.idStatus) == 612) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_overdue);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_other);
        }
    }

    /**
     * Maps nilaiResiko text to one of three drawables, ignoring case: "low" gets bg_action_done
     * and "medium" gets bg_action_progress. Everything else falls to bg_report_rejected, including
     * "High", an empty string and text with extra spaces such as "Low ". That is the same drawable
     * getTaskListColor uses for its rejected status group. A null nilaiResiko throws
     * NullPointerException at the first test, because the field is the receiver of
     * equalsIgnoreCase.
     */
    public Drawable getRiskColor(Context context) {
        if (nilaiResiko.equalsIgnoreCase("Low")) {
            return ContextCompat.getDrawable(context, R.drawable.bg_action_done);
        } else if (nilaiResiko.equalsIgnoreCase("Medium")) {
            return ContextCompat.getDrawable(context, R.drawable.bg_action_progress);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_rejected);
        }
    }

    /**
     * Maps idStatusTindakan by exact string equality: "411" gives bg_action_progress, "511" gives
     * bg_action_done, and anything else gives bg_action_other. Unlike getTaskListColor it does not
     * parse, so "0411" or "411 " go to the default. A null value throws NullPointerException,
     * because the field is the receiver of equals.
     */
    public Drawable getActionColor(Context context) {
        if (this.idStatusTindakan.equals("411")) {
            return ContextCompat.getDrawable(context, R.drawable.bg_action_progress);
        } else if (this.idStatusTindakan.equals("511")) {
            return ContextCompat.getDrawable(context, R.drawable.bg_action_done);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.bg_action_other);
        }
    }

    /**
     * Leaves every field null, so getTaskListColor, getRiskColor and getActionColor throw on a
     * fresh instance until idStatus, nilaiResiko and idStatusTindakan are set. getDatePrettyTime
     * still returns, describing the current moment.
     */
    public DataMonitoring() {

    }

    @Override
    public int describeContents() {
        // Zero declares that what this object writes needs no special handling, such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field in one fixed order, and that order is the whole parcel format: a
        // parcel carries no field names, so the Parcel constructor must read the same fields in
        // the same order. Adding, removing or moving a field here without the same change there
        // shifts every later value into the wrong field. writeString accepts null and readString
        // gives null back, so unset fields survive the round trip.
        dest.writeString(this.id);
        dest.writeString(this.deskripsi);
        dest.writeString(this.idKesamaan);
        dest.writeString(this.persentaseKesamaan);
        dest.writeString(this.keteranganDetail);
        dest.writeString(this.waktuVerifikasi);
        dest.writeString(this.catatanVerifikasi);
        dest.writeString(this.kekerapan);
        dest.writeString(this.keparahan);
        dest.writeString(this.nilaiResiko);
        dest.writeString(this.waktuKalkulasi);
        dest.writeString(this.idDetailLokasi);
        dest.writeString(this.namaDetailLokasi);
        dest.writeString(this.idLokasi);
        dest.writeString(this.namaLokasi);
        dest.writeString(this.idSite);
        dest.writeString(this.namaSite);
        dest.writeString(this.singkatan);
        dest.writeString(this.idObyek);
        dest.writeString(this.namaObyek);
        dest.writeString(this.idObyekDetil);
        dest.writeString(this.namaObyekDetil);
        dest.writeString(this.idPerusahaan);
        dest.writeString(this.namaPerusahaan);
        dest.writeString(this.idSumberdata);
        dest.writeString(this.namaSumberdata);
        dest.writeString(this.idPelapor);
        dest.writeString(this.namaPelapor);
        dest.writeString(this.idPerusahaanPelapor);
        dest.writeString(this.namaPerusahaanPelapor);
        dest.writeString(this.idPic);
        dest.writeString(this.namaPic);
        dest.writeString(this.idStatus);
        dest.writeString(this.namaStatus);
        dest.writeString(this.idKategori);
        dest.writeString(this.namaKategori);
        dest.writeString(this.issue);
        dest.writeString(this.tindakan);
        dest.writeString(this.tanggalJanji);
        dest.writeString(this.tanggalPembuatan);
        dest.writeString(this.tanggalAktualPenyelesaian);
        dest.writeString(this.idTindakanTipe);
        dest.writeString(this.namaTindakanTipe);
        dest.writeString(this.namaGoldenrule);
        dest.writeString(this.idGoldenrule);
        dest.writeString(this.namaStatusTindakan);
        dest.writeString(this.idStatusTindakan);
        dest.writeString(this.idEvaluator);
        dest.writeString(this.namaEvaluator);
        dest.writeString(this.idVerifikator);
        dest.writeString(this.namaVerifikator);
        dest.writeString(this.idFoto);
        dest.writeString(this.filename);
        dest.writeString(this.path);
        dest.writeString(this.npkPelapor);
        dest.writeString(this.npkPic);
        dest.writeString(this.npkSafety);
        dest.writeString(this.namaJabatanFungsionalPelapor);
        dest.writeString(this.namaDepartemenPelapor);
        dest.writeString(this.namaJabatanFungsionalPic);
        dest.writeString(this.namaDepartemenPic);
        dest.writeString(this.namaJabatanFungsionalSafety);
        dest.writeString(this.namaDepartemenSafety);
        dest.writeString(this.perusahaanSafety);
        dest.writeString(this.idPjaParent);
        dest.writeString(this.namePjaParent);
        dest.writeString(this.idPjaChild);
        dest.writeString(this.namePjaChild);
        dest.writeString(this.pjaReporter);
        dest.writeString(this.isComment);
        dest.writeString(this.komentar);
        // The list sits between komentar and tanggal, and its position must match the
        // createTypedArrayList call in the constructor. It is written as a count followed by each
        // element's data, so a mismatch would misread every string after it.
        dest.writeTypedList(this.listTindakan);
        dest.writeString(this.tanggal);
        dest.writeString(this.bulan);
        dest.writeString(this.tahun);
        dest.writeString(this.jam);
        dest.writeString(this.menit);
        dest.writeString(this.minggu);
        dest.writeString(this.hariDalamMinggu);
        dest.writeString(this.site);
        dest.writeString(this.lokasi);
        dest.writeString(this.detailLokasi);
        dest.writeString(this.lokasiKeterangan);
        dest.writeString(this.goldenRule);
        dest.writeString(this.sumberdata);
        dest.writeString(this.pelapor);
        dest.writeString(this.pelaporPerusahaan);
        dest.writeString(this.pic);
        dest.writeString(this.picPerusahaan);
        dest.writeString(this.status);
        dest.writeString(this.namaEvaluatorCar);
        dest.writeString(this.kategori);
        dest.writeString(this.idQuickAction);
        dest.writeString(this.nameQuickAction);
        dest.writeString(this.idOakRegister);
        dest.writeString(this.idToolsObservation);
        dest.writeString(this.nameToolsObservation);
    }

    /**
     * Rebuilds an instance by reading the fields back in exactly the order writeToParcel wrote
     * them. It starts at the parcel's current position, so it assumes that what follows was
     * written by this class's writeToParcel.
     */
    protected DataMonitoring(Parcel in) {
        this.id = in.readString();
        this.deskripsi = in.readString();
        this.idKesamaan = in.readString();
        this.persentaseKesamaan = in.readString();
        this.keteranganDetail = in.readString();
        this.waktuVerifikasi = in.readString();
        this.catatanVerifikasi = in.readString();
        this.kekerapan = in.readString();
        this.keparahan = in.readString();
        this.nilaiResiko = in.readString();
        this.waktuKalkulasi = in.readString();
        this.idDetailLokasi = in.readString();
        this.namaDetailLokasi = in.readString();
        this.idLokasi = in.readString();
        this.namaLokasi = in.readString();
        this.idSite = in.readString();
        this.namaSite = in.readString();
        this.singkatan = in.readString();
        this.idObyek = in.readString();
        this.namaObyek = in.readString();
        this.idObyekDetil = in.readString();
        this.namaObyekDetil = in.readString();
        this.idPerusahaan = in.readString();
        this.namaPerusahaan = in.readString();
        this.idSumberdata = in.readString();
        this.namaSumberdata = in.readString();
        this.idPelapor = in.readString();
        this.namaPelapor = in.readString();
        this.idPerusahaanPelapor = in.readString();
        this.namaPerusahaanPelapor = in.readString();
        this.idPic = in.readString();
        this.namaPic = in.readString();
        this.idStatus = in.readString();
        this.namaStatus = in.readString();
        this.idKategori = in.readString();
        this.namaKategori = in.readString();
        this.issue = in.readString();
        this.tindakan = in.readString();
        this.tanggalJanji = in.readString();
        this.tanggalPembuatan = in.readString();
        this.tanggalAktualPenyelesaian = in.readString();
        this.idTindakanTipe = in.readString();
        this.namaTindakanTipe = in.readString();
        this.namaGoldenrule = in.readString();
        this.idGoldenrule = in.readString();
        this.namaStatusTindakan = in.readString();
        this.idStatusTindakan = in.readString();
        this.idEvaluator = in.readString();
        this.namaEvaluator = in.readString();
        this.idVerifikator = in.readString();
        this.namaVerifikator = in.readString();
        this.idFoto = in.readString();
        this.filename = in.readString();
        this.path = in.readString();
        this.npkPelapor = in.readString();
        this.npkPic = in.readString();
        this.npkSafety = in.readString();
        this.namaJabatanFungsionalPelapor = in.readString();
        this.namaDepartemenPelapor = in.readString();
        this.namaJabatanFungsionalPic = in.readString();
        this.namaDepartemenPic = in.readString();
        this.namaJabatanFungsionalSafety = in.readString();
        this.namaDepartemenSafety = in.readString();
        this.perusahaanSafety = in.readString();
        this.idPjaParent = in.readString();
        this.namePjaParent = in.readString();
        this.idPjaChild = in.readString();
        this.namePjaChild = in.readString();
        this.pjaReporter = in.readString();
        this.isComment = in.readString();
        this.komentar = in.readString();
        // createTypedArrayList builds a new ArrayList from the parcelled elements, so the restored
        // object does not share its list with the sender. It returns null when a null list was
        // written.
        this.listTindakan = in.createTypedArrayList(DataTaskListAction.CREATOR);
        this.tanggal = in.readString();
        this.bulan = in.readString();
        this.tahun = in.readString();
        this.jam = in.readString();
        this.menit = in.readString();
        this.minggu = in.readString();
        this.hariDalamMinggu = in.readString();
        this.site = in.readString();
        this.lokasi = in.readString();
        this.detailLokasi = in.readString();
        this.lokasiKeterangan = in.readString();
        this.goldenRule = in.readString();
        this.sumberdata = in.readString();
        this.pelapor = in.readString();
        this.pelaporPerusahaan = in.readString();
        this.pic = in.readString();
        this.picPerusahaan = in.readString();
        this.status = in.readString();
        this.namaEvaluatorCar = in.readString();
        this.kategori = in.readString();
        this.idQuickAction = in.readString();
        this.nameQuickAction = in.readString();
        this.idOakRegister = in.readString();
        this.idToolsObservation = in.readString();
        // Reading stops after nameToolsObservation. If writeToParcel ever writes more than this
        // reads, the extra data stays in the parcel, and anything read from it next starts in the
        // wrong place.
        this.nameToolsObservation = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, for
     * example when one is read from an Intent extra. Renaming or removing this field stops the
     * class from being unparcelled.
     */
    public static final Parcelable.Creator<DataMonitoring> CREATOR = new Parcelable.Creator<DataMonitoring>() {
        @Override
        public DataMonitoring createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which is how Android reaches it without that
            // constructor being public.
            return new DataMonitoring(source);
        }

        @Override
        public DataMonitoring[] newArray(int size) {
            // Returns an array of nulls of the requested size; the caller fills it.
            return new DataMonitoring[size];
        }
    };
}
