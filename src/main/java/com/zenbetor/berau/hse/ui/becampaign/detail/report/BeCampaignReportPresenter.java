/*
 * Builds a fixed, in-memory list of thirteen report reasons, each an id with a label, and hands it
 * to the attached view. No data source or background thread is involved, so the list reaches the
 * view synchronously inside getReported.
 */
package com.zenbetor.berau.hse.ui.becampaign.detail.report;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.campaign.Reported;

import java.util.ArrayList;
import java.util.List;

public class BeCampaignReportPresenter extends BasePresenter<BeCampaignReportView> {

    BeCampaignReportPresenter() {
    }

    void getReported() {
        // Ids run from 1 to 13 in the order the entries are added.
        List<Reported> reported = new ArrayList<>();
        reported.add(new Reported(1, "Spam"));
        reported.add(new Reported(2, "Ketelenjangan atau aktivitas seksual"));
        reported.add(new Reported(3, "Saya hanya tidak menyukainya"));
        reported.add(new Reported(4, "Penipuan atau penggelapan"));
        reported.add(new Reported(5, "Ujaran atau kebencian"));
        reported.add(new Reported(6, "Informasi palsu"));
        reported.add(new Reported(7, "Perundungan (bullying) atau pelecehan"));
        reported.add(new Reported(8, "Kekerasan atau organisasi berbahaya"));
        reported.add(new Reported(9, "Pelanggaran hak kekayaan intelektual"));
        reported.add(new Reported(10, "Penjualan barang ilegal atau barang dengan izin khusus"));
        reported.add(new Reported(11, "Bunuh diri atau melukai diri sendiri"));
        reported.add(new Reported(12, "Gangguan makanan"));
        reported.add(new Reported(13, "Lainnya"));

        // If no view is attached, the list is dropped; nothing keeps it for later delivery.
        if (isViewAttached()) getView().showReport(reported);
    }

}
