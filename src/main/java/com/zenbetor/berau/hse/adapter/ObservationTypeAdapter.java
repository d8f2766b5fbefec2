/*
 * Shows one row per observation type, each with a nested list of that type's object details built
 * by ObservationObjectDetailAdapter. The caller loads the types, all object details, all answer
 * mappings and an answer list through the setters. Every bind filters the details by object id and
 * hands the nested adapter the shared answer and mapping lists. Because the nested adapters edit
 * the answer list in place, getAnswerObjectDetailList returns the user's current picks across all
 * types.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataObservationDetailMapping;
import com.zenbetor.berau.hse.data.entity.DataObservationType;

import java.util.ArrayList;
import java.util.List;

public class ObservationTypeAdapter extends BaseAdapter<ObservationTypeAdapter.DocumentHolder> {

    private Context context;
    private List<DataObservationType> observationTypeList;
    private List<DataObjectDetail> objectDetailList;
    /**
     * Not set by the constructor, so it stays null until setAnswerObjectDetailList is called. It
     * must be set before rows bind, because the nested checkbox and spinner listeners read and
     * change it.
     */
    private List<DataObjectDetail> answerObjectDetailList;
    /**
     * Scratch field that is reassigned on each bind.
     */
    private List<DataObjectDetail> typeObjectDetailList;
    private List<DataObservationDetailMapping> observationDetailMappingList;
    /**
     * One pool shared by every nested RecyclerView, so detail rows scrolled out of one type can be
     * reused by another.
     */
    private RecyclerView.RecycledViewPool viewPool
            = new RecyclerView.RecycledViewPool();

    public ObservationTypeAdapter(Context context) {
        this.context = context;
        this.observationTypeList = new ArrayList<>();
        this.objectDetailList = new ArrayList<>();
        this.typeObjectDetailList = new ArrayList<>();
        this.observationDetailMappingList = new ArrayList<>();
    }

    private void setObservationTypeList(List<DataObservationType> observationTypeList) {
        this.observationTypeList = observationTypeList;
    }

    /**
     * Stores the caller's list without notifying, so the caller must notify the adapter after
     * updating.
     */
    public void updateObservationTypeList(List<DataObservationType> observationTypeList) {
        setObservationTypeList(observationTypeList);
    }

    private void setObjectDetailList(List<DataObjectDetail> objectDetailList) {
        this.objectDetailList = objectDetailList;
    }

    public void updateObjectDetailList(List<DataObjectDetail> objectDetailList) {
        setObjectDetailList(objectDetailList);
    }

    public List<DataObjectDetail> getAnswerObjectDetailList() {
        return answerObjectDetailList;
    }

    public void setAnswerObjectDetailList(List<DataObjectDetail> answerObjectDetailList) {
        this.answerObjectDetailList = answerObjectDetailList;
    }

    public void setObservationDetailMappingList(List<DataObservationDetailMapping> observationDetailMappingList) {
        this.observationDetailMappingList = observationDetailMappingList;
    }


    @Override
    public DocumentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.row_observation_checklist, parent, false);
        return new DocumentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DocumentHolder holder, final int position) {

        DataObservationType observationType = observationTypeList.get(position);

        holder.tvObservationTitle.setText(observationType.getTitle());
        holder.tvObservationDesc.setText(observationType.getDescription());

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(
                holder.rvObservationDetail.getContext(),
                LinearLayoutManager.VERTICAL,
                false);

        // The prefetch hint uses the count of all details, not only this type's; it affects only
        // how many rows are prepared ahead.
        layoutManager.setInitialPrefetchItemCount(objectDetailList.size());

        // collect builds a new list on every bind, so each nested adapter keeps its own list even
        // though the typeObjectDetailList field is overwritten.
        typeObjectDetailList = Stream.of(objectDetailList)
                .filter(q -> q.getObjectId().equals(observationType.getObjectId()))
                .collect(Collectors.toList());

        // A new nested adapter is built on every bind, so a recycled row drops the previous type's
        // detail list; the checked state comes back from the shared answer list.
        ObservationObjectDetailAdapter objectDetailAdapter = new ObservationObjectDetailAdapter(context, typeObjectDetailList, answerObjectDetailList, observationDetailMappingList);

        holder.rvObservationDetail.setLayoutManager(layoutManager);
        holder.rvObservationDetail.setAdapter(objectDetailAdapter);
        holder.rvObservationDetail.setRecycledViewPool(viewPool);
        objectDetailAdapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // The row count follows only the type list; details whose object id matches no type are
        // never shown.
        return observationTypeList.size();
    }

    static class DocumentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_observation_title)
        TextView tvObservationTitle;
        @BindView(R.id.tv_observation_desc)
        TextView tvObservationDesc;
        @BindView(R.id.rv_observation_detail)
        RecyclerView rvObservationDetail;


        DocumentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
