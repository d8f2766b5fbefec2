/*
 * Lists one observation object's details as check-style text rows, marking selected ones with (v)
 * and the others with ( ). Under each row it can show a note. In history mode, the default, the
 * note comes from the first mapping of the matching entry in objectDetailList. In input mode it is
 * read from the local store using the first mapping id of the matching entry in
 * objectDetailListInput. The setters only swap the lists and the mode, so visible rows change only
 * after notifyDataSetChanged, as ObservasiObyekAdapter calls it.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataObjectDetailObservasiHelper;
import com.zenbetor.berau.hse.data.entity.DataObservationDetailMapping;
import com.zenbetor.berau.hse.data.entity.v2.report.ObservationObjectDetail;
import com.zenbetor.berau.hse.data.repository.ObservationDetailRepository;
import com.zenbetor.berau.hse.data.repository.ObservationDetailRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

public class ObservasiObjectDetailAdapter extends BaseAdapter<ObservasiObjectDetailAdapter.ObjectDetailHolder> {

    private Context context;
    /**
     * The rows shown, one per entry; its size is the item count.
     */
    private List<DataObjectDetailObservasiHelper> detailList;
    /**
     * Saved report details used in history mode, matched to rows by object detail id; starts
     * empty.
     */
    private List<ObservationObjectDetail> objectDetailList;
    /**
     * Details entered in the form, used in input mode, matched to rows by id; starts empty.
     */
    private List<DataObjectDetail> objectDetailListInput;
    /**
     * Chooses which list supplies notes; true unless setHistoryReport changes it.
     */
    private Boolean isHistoryReport;
    private ObservationDetailRepository observationDetailRepository;

    public ObservasiObjectDetailAdapter(Context context, List<DataObjectDetailObservasiHelper> detailList) {
        this.context = context;
        this.detailList = detailList;
        objectDetailList = new ArrayList<>();
        objectDetailListInput = new ArrayList<>();
        this.isHistoryReport = true;
        // The repository is created once here and reused by every input-mode bind.
        this.observationDetailRepository = new ObservationDetailRepositoryImpl(getDbHelper(context));
    }

    public void setObjectDetailList(List<ObservationObjectDetail> objectDetailList){
        this.objectDetailList = objectDetailList;
    }

    public void setObjectDetailListInput(List<DataObjectDetail> objectDetailListInput){
        this.objectDetailListInput = objectDetailListInput;
    }

    public void setHistoryReport(Boolean historyReport) {
        isHistoryReport = historyReport;
    }

    @NonNull
    @Override
    public ObjectDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.row_observasi_detail_obyek, parent, false);
        return new ObjectDetailHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ObjectDetailHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        DataObjectDetailObservasiHelper single = detailList.get(pos);

        String prefix = "";
        if (single.getSelected()){
            prefix = "(v) ";
        } else {
            prefix = "( ) ";
        }
        // Example: a selected detail named Helmet shows "(v) Helmet", and an unselected one shows
        // "( ) Helmet".
        holder.detailObjectTv.setText(prefix + single.getName());
        // The note is cleared and hidden first because holders are reused; without this, a
        // recycled row would keep a previous row's note.
        holder.tvNoteObjectDetail.setText("");
        holder.tvNoteObjectDetail.setVisibility(View.GONE);

        if (isHistoryReport){
            // Every entry is checked, so if several match the same id, the last one with mappings
            // sets the note. Ids are compared as int values.
            for (int i = 0; i < objectDetailList.size(); i++) {
                if (objectDetailList.get(i).getObjectDetail().getId().intValue() == single.getId().intValue()){
                    // An entry with no mappings leaves the note hidden; only the first mapping's
                    // note is shown.
                    if (objectDetailList.get(i).getObjectDetailMappings().size() != 0){
                        holder.tvNoteObjectDetail.setVisibility(View.VISIBLE);
                        holder.tvNoteObjectDetail.setText(objectDetailList.get(i).getObjectDetailMappings().get(0).getNote());
                    }
                }
            }
        } else {
            for (int i = 0; i < objectDetailListInput.size(); i++) {
                // Only the first mapping id is used. It is a string parsed to int, so a
                // non-numeric value throws NumberFormatException.
                if (objectDetailListInput.get(i).getId().equals(single.getId())){
                    if (objectDetailListInput.get(i).getIdObjectDetilMapings().length != 0){
                        DataObservationDetailMapping dataObservationDetailMapping = observationDetailRepository.findByIdMapping(
                                Integer.parseInt(objectDetailListInput.get(i).getIdObjectDetilMapings()[0])
                        );
                        // A mapping id with no stored row leaves the note view hidden.
                        if (dataObservationDetailMapping != null){
                            holder.tvNoteObjectDetail.setVisibility(View.VISIBLE);
                            holder.tvNoteObjectDetail.setText(dataObservationDetailMapping.getNote());
                        }
                    }
                }
            }
        }



    }

    @Override
    public int getItemCount() {
        // One row per detail entry in detailList.
        return detailList.size();
    }

     /**
      * Holds the label and note views of row_observasi_detail_obyek, filled by ButterKnife.bind.
      */
     static class ObjectDetailHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.detailObyekTv)
        TextView detailObjectTv;
        @BindView(R.id.tv_note_object_detail)
        TextView tvNoteObjectDetail;

        ObjectDetailHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
