/*
 * Renders feedback entries as rows and passes a tapped entry to a listener. Each row shows the
 * document number with the creation date, the document title, a summary of feedback kinds with the
 * submitter and company, and a status label. onBindViewHolder builds each text from the entry: the
 * date is reformatted through Helper, the feedback flags are gathered into a list of labels, and
 * the status id picks one of three labels. The adapter keeps a reference to the entry list, and
 * setBegemslist swaps it.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.begems.tasklistumpanbalik.BegemsListUmpanBalik;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.util.Helper;

import java.util.ArrayList;
import java.util.List;

public class MonitoringUmpanBalikBegemsAdapter extends BaseAdapter<MonitoringUmpanBalikBegemsAdapter.Holder> {

    private Context context;
    private List<BegemsListUmpanBalik> begemslist;
    private OnItemSelected onItemSelected;

    public List<BegemsListUmpanBalik> getBegemslist() {
        return begemslist;
    }

    public void setBegemslist(List<BegemsListUmpanBalik> begemslist) {
        this.begemslist = begemslist;
    }


    public MonitoringUmpanBalikBegemsAdapter(Context context, List<BegemsListUmpanBalik> begemsList, OnItemSelected onItemSelected) {
        this.context = context;
        this.begemslist = begemsList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_umpan_balik_tasklist, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        BegemsListUmpanBalik umpanBalik = begemslist.get(position);

        // The created date is parsed with the first pattern, a timestamp with milliseconds, and
        // written with the second as day, full month name and year.
        String tanggal = Helper.convertStringToMyPattern(umpanBalik.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMMM yyyy");

        // When the document detail is present, its getBegemsDocument() must be non-null. The
        // number and the date are joined by two spaces, and a missing detail shows "-" before the
        // date.
        holder.tvNomorDok.setText((umpanBalik.getBegemsDocumentDetail() != null ? umpanBalik.getBegemsDocumentDetail().getBegemsDocument().getDocumentNo() : "-") + "  " + tanggal);
        holder.tvJudulDok.setText(umpanBalik.getBegemsDocumentDetail() != null ? umpanBalik.getBegemsDocumentDetail().getBegemsDocument().getName() : "-");

        // Labels are gathered in a fixed order: information, suggestion, request for explanation,
        // complaint, and last the free-text other feedback.
        List<String> respon = new ArrayList<>();

        if (umpanBalik.isIsInformation()) {
            respon.add("Informasi");
        }
        if (umpanBalik.isIsSuggetion()) {
            respon.add("Masukan");
        }
        if (umpanBalik.isIsRequestExplanation()) {
            respon.add("Permintaan Penjelasan");
        }
        if (umpanBalik.isIsComplain()) {
            respon.add("Komplain");
        }
        if (umpanBalik.isIsOtherFeedBack()) {
            respon.add(umpanBalik.getOtherFeedBack());
        }

        StringBuilder builder = new StringBuilder();

        // Every label is followed by a comma, including the last one. Only the other-feedback text
        // can be null, and a null adds just the comma. For example, information plus complaint
        // gives "Informasi,Komplain,".
        for (int i = 0; i < respon.size(); i++) {
            builder.append(Optional.ofNullable(respon.get(i)).orElse(""));
            builder.append(",");
        }

        String respons = builder.toString();

        // With no labels the text starts directly with the submitter. Otherwise a space follows
        // the trailing comma, so the example becomes "Informasi,Komplain, -, -" when the name and
        // company are both null. getCreatedByEmployee() must be non-null, while a null name or
        // company shows "-".
        if (respons.isEmpty()) {
            respons += Optional.ofNullable(umpanBalik.getCreatedByEmployee().getName()).orElse("-") + ", " + Optional.ofNullable(umpanBalik.getCompany()).map(Company::getName).orElse("-");
        } else {
            respons += " " + Optional.ofNullable(umpanBalik.getCreatedByEmployee().getName()).orElse("-") + ", " + Optional.ofNullable(umpanBalik.getCompany()).map(Company::getName).orElse("-");
        }

        holder.tvJenisUmpanBalik.setText(respons);

        // Only ids 13001, 13005 and 13006 set a label, and any other id leaves the label empty.
        // getStatus() must be non-null.
        holder.tvStatus.setText("");
        if (umpanBalik.getStatus().getId() == 13001) {
            holder.tvStatus.setText("Open");
        }
        if (umpanBalik.getStatus().getId() == 13005) {
            holder.tvStatus.setText("Disetuju, Closed");
        }
        if (umpanBalik.getStatus().getId() == 13006) {
            holder.tvStatus.setText("Ditolak, Closed");
        }

        // The click reads the list at the bound position at tap time, not the entry captured
        // above.
        holder.itemView.setOnClickListener(v -> onItemSelected.onSelected(begemslist.get(position)));
    }

    @Override
    public int getItemCount() {
        return begemslist.size();
    }

    /**
     * Callback that receives the tapped feedback entry.
     */
    public interface OnItemSelected {
        void onSelected(BegemsListUmpanBalik umpanBalik);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_nomor_doc)
        TextView tvNomorDok;
        @BindView(R.id.tv_judul_doc)
        TextView tvJudulDok;
        @BindView(R.id.tv_jenis_umpan_balik)
        TextView tvJenisUmpanBalik;
        @BindView(R.id.status)
        TextView tvStatus;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
