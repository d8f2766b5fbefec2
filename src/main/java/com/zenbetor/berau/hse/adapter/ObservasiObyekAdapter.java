/*
 * Groups object-detail entries under the observation type each one resolves to, and shows one row
 * per type with its title, description and a nested list of its details. The constructor looks up
 * each detail's type in the local store and builds the groups in first-seen order. Each bind then
 * creates an ObservasiObjectDetailAdapter for that group's details and passes it the saved-report
 * list, plus the entered list in input mode. Lists and mode set after binding reach rows already
 * on screen only when this adapter is notified again, because the nested adapters receive them at
 * bind time.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataObjectDetailObservasiHelper;
import com.zenbetor.berau.hse.data.entity.DataObservationType;
import com.zenbetor.berau.hse.data.entity.v2.report.ObservationObjectDetail;
import com.zenbetor.berau.hse.data.repository.ObservationTypeRepository;
import com.zenbetor.berau.hse.data.repository.ObservationTypeRepositoryImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ObservasiObyekAdapter extends BaseAdapter<ObservasiObyekAdapter.ObjectDetailHolder> {

    private Context context;
    /**
     * Groups in the order their type was first met in the constructor's detail list; one row each.
     */
    private List<ObjectObservasi> objectObservasis;
    private List<ObservationObjectDetail> objectDetailList;
    private List<DataObjectDetail> objectDetailListInput;
    /**
     * True unless setHistoryReport changes it; decides whether nested adapters read notes from
     * saved details or from entered details.
     */
    private Boolean isHistoryReport;

    public ObservasiObyekAdapter(Context context, List<DataObjectDetailObservasiHelper> detailList) {
        this.context = context;
        objectDetailList = new ArrayList<>();
        objectDetailListInput = new ArrayList<>();
        this.isHistoryReport = true;
        ObservationTypeRepository repo = new ObservationTypeRepositoryImpl(getDbHelper(context));
        objectObservasis = new ArrayList<>();
        new TreeMap<>();
        // Details whose types share an id end up in the same group. Example: if details A and C
        // resolve to a type with id 1 and B to id 2, the groups are [1: A, C] and [2: B].
        for (DataObjectDetailObservasiHelper detail : detailList) {
            // putOnObjectObservasi reads the type's id, so each detail's object id must resolve to
            // a stored type.
            DataObservationType obyek = repo.findByObjectId(detail.getObjectId());
            putOnObjectObservasi(obyek, detail);
        }
    }

    public void setObjectDetailList(List<ObservationObjectDetail> list){
        this.objectDetailList = list;
    }

    public void setObjectDetailListInput(List<DataObjectDetail> list){
        this.objectDetailListInput = list;
    }

    public List<DataObjectDetail> getObjectDetailListInput(){
        return this.objectDetailListInput;
    }

    public void setHistoryReport(Boolean historyReport){
        isHistoryReport = historyReport;
    }

    public Boolean getHistoryReport(){
        return isHistoryReport;
    }

    /**
     * Appends detail to the existing group whose type id equals obyek's, or starts a new group at
     * the end. The linear scan keeps group order and costs one pass per detail.
     */
    private void putOnObjectObservasi(DataObservationType obyek, DataObjectDetailObservasiHelper detail) {
        int index = -1;
        for (ObjectObservasi single : objectObservasis) {
            if (single.getObyek().getId().equals(obyek.getId())) {
                index = objectObservasis.indexOf(single);
                objectObservasis.get(index).getDetailList().add(detail);
                return;
            }
        }

        ObjectObservasi objectObservasi = new ObjectObservasi();
        objectObservasi.setObyek(obyek);
        objectObservasi.getDetailList().add(detail);
        objectObservasis.add(objectObservasi);
    }

    @NonNull
    @Override
    public ObjectDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.row_observasi_obyek, parent, false);
        return new ObjectDetailHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ObjectDetailHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        // The row index comes from the holder's adapter position, which indexes the group list.
        ObjectObservasi single = objectObservasis.get(pos);

        holder.temuanHeader.setText(single.getObyek().getTitle());
        holder.deskriptsiTv.setText(single.getObyek().getDescription());

        // A fresh nested adapter is built on every bind, which also creates a new repository
        // inside it. The group's detail list is passed by reference.
        ObservasiObjectDetailAdapter adapter = new ObservasiObjectDetailAdapter(context, single.getDetailList());
        // The saved-report list is always passed; in history mode it is the only source of notes.
        adapter.setObjectDetailList(objectDetailList);
        adapter.notifyDataSetChanged();
        // Input mode switches the nested adapter over and gives it the entered details, which it
        // then matches by id instead of the saved list.
        if (!isHistoryReport){
            adapter.setHistoryReport(false);
            adapter.setObjectDetailListInput(objectDetailListInput);
            adapter.notifyDataSetChanged();
        }
        // The layout manager and animator are replaced on every bind together with the new
        // adapter, so a recycled nested list starts fresh.
        holder.temuanRv.setLayoutManager(new LinearLayoutManager(context));
        holder.temuanRv.setItemAnimator(new DefaultItemAnimator());
        holder.temuanRv.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // Counts groups, not details.
        return objectObservasis.size();
    }

    static class ObjectDetailHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.temuanHeader)
        TextView temuanHeader;
        @BindView(R.id.temuanRv)
        RecyclerView temuanRv;
        @BindView(R.id.deskriptsiTv)
        TextView deskriptsiTv;

        ObjectDetailHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * One group: an observation type and the details that resolved to it. detailList starts as an
     * empty ArrayList, so add works without calling the setter.
     */
    public static class ObjectObservasi{
        DataObservationType obyek;
        List<DataObjectDetailObservasiHelper> detailList = new ArrayList<>();

        public DataObservationType getObyek(){
            return obyek;
        }

        public void setObyek(DataObservationType obyek){
            this.obyek = obyek;
        }

        public List<DataObjectDetailObservasiHelper> getDetailList(){
            return detailList;
        }

        public void setDetailList(List<DataObjectDetailObservasiHelper> detailList){
            this.detailList = detailList;
        }
    }
}
