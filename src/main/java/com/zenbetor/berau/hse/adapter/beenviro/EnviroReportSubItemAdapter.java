/*
 * Lists the sub-items of an environmental report, each row showing a title and a nested list of
 * that sub-item's attributes, limited to the report's period. In detail mode the nested list uses
 * the read-only detail adapter. Otherwise it uses an editable input adapter, which in edit mode is
 * filled from the report held by the application. Each bind records an entry per sub-item, and
 * getDetails and validateInput later walk those entries to gather values and check input. Upload
 * callbacks from the input adapters set a flag that getStatusUploadFile returns.
 */
package com.zenbetor.berau.hse.adapter.beenviro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.DataFormBeEnviroDinamis;
import com.zenbetor.berau.hse.data.entity.DataItem;
import com.zenbetor.berau.hse.data.entity.DataLookUp;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataDetail;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.BooleanUtils;

public class EnviroReportSubItemAdapter extends BaseAdapter<EnviroReportSubItemAdapter.SubItemHolder> implements EnviroReportInputAdapter.onComplete, EnviroReportInputAdapter.onProcces {

    private Context context;
    private BaseApplication application;
    private List<DataItem> subItems;
    private Boolean isEdit = false;
    private Boolean isDetail = false;
    /**
     * Entries are added only in onBindViewHolder, so a sub-item that has never been bound has no
     * entry.
     */
    private List<SubItemHolder> subItemHolders;
    private EnviroReportInputAdapter enviroReportInputAdapter;
    /**
     * Three states: null until an input adapter reports anything, true after a file starts
     * processing, false after one completes.
     */
    private Boolean isProccedUpload = null;
    private DataManager dataManager;

    public void setIsDetail(Boolean isDetail) {
        this.isDetail = isDetail;
    }

    public EnviroReportSubItemAdapter(Context context, List<DataItem> subItems) {
        this.context = context;
        this.subItems = subItems;
        this.subItemHolders = new ArrayList<>();
        // The constructor requires that the application context is a BaseApplication, since the
        // report under edit is read from it.
        this.application = (BaseApplication) context.getApplicationContext();
    }

    public void setIsEdit(Boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setDataManager(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public SubItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_be_enviro_sub_item, parent, false);
        return new SubItemHolder(view);
    }

    @Override
    public void onBindViewHolder(SubItemHolder holder, int position) {
        DataItem subItem = subItems.get(position);

        holder.tvSubItem.setText(subItem.getName());
        holder.tvSubItem.setVisibility(View.VISIBLE);
        holder.subItem = subItem;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.rvItemAttribute.setLayoutManager(linearLayoutManager);
        holder.rvItemAttribute.setItemAnimator(new DefaultItemAnimator());
        // Recycled rows keep their decorations, so the divider is added only when none is present;
        // it is removed at index 0 further down when the sub-item has no saved detail.
        if (holder.rvItemAttribute.getItemDecorationCount() == 0) {
            holder.rvItemAttribute.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        if (isDetail) {
            holder.detailAdapter = new EnviroReportInputDetailAdapter(context, getItemAttributeBasedPeriod(subItem.getItemAttributes()));
            // Finds the saved detail for this sub-item by id in the application's report; the
            // first match wins.
            DataDetail detail = Stream.of(application.getEnviroReport().getDetails()).filter(dataDetail -> dataDetail.getSubItem().getId().equals(subItem.getId())).findFirst().orElse(null);
            if (detail != null) {
                holder.detailAdapter.setValues(detail.getValues());
            } else {
                // With no saved values the row hides its title and divider, but the attribute list
                // is still shown, with no values.
                holder.rvItemAttribute.removeItemDecorationAt(0);
                holder.tvSubItem.setVisibility(View.GONE);
            }
            holder.rvItemAttribute.setAdapter(holder.detailAdapter);
            holder.detailAdapter.notifyDataSetChanged();
        } else {
            // This adapter is passed twice, as both the completion listener and the progress
            // listener.
            holder.adapter = new EnviroReportInputAdapter(context, getItemAttributeBasedPeriod(subItem.getItemAttributes()), EnviroReportSubItemAdapter.this, EnviroReportSubItemAdapter.this);
            holder.adapter.setDataManager(dataManager);
            // Outside edit mode the input adapter starts without values and edit mode is not set
            // on it.
            if (isEdit) {
                DataDetail detail = Stream.of(application.getEnviroReport().getDetails()).filter(dataDetail -> dataDetail.getSubItem().getId().equals(subItem.getId())).findFirst().orElse(null);
                if (detail != null) {
                    holder.adapter.setValues(detail.getValues());
                } else {
                    holder.rvItemAttribute.removeItemDecorationAt(0);
                    holder.tvSubItem.setVisibility(View.GONE);
                }
                holder.adapter.setIsEdit(isEdit);
            }
            holder.rvItemAttribute.setAdapter(holder.adapter);
            holder.adapter.notifyDataSetChanged();
            enviroReportInputAdapter = holder.adapter;
        }
        // One entry per sub-item id is kept and replaced on each bind of that sub-item, also when
        // the sub-items are fetched again. getDetails and validateInput walk this list.
        SubItemHolder entry = new SubItemHolder(holder.itemView);
        // A separate holder over the same item view keeps this sub-item and its adapters, even
        // after the displayed holder is rebound to another position.
        entry.subItem = subItem;
        entry.adapter = holder.adapter;
        entry.detailAdapter = holder.detailAdapter;
        // Walks backwards so that removing an element does not shift elements not yet visited.
        for (int i = subItemHolders.size() - 1; i >= 0; i--) {
            if (subItemHolders.get(i).subItem.getId().equals(subItem.getId())) {
                subItemHolders.remove(i);
            }
        }
        subItemHolders.add(entry);
    }

    @Override
    public int getItemCount() {
        return subItems.size();
    }

    @Override
    public void onSucces(Boolean IsSucces) {
        // Any completion sets the flag to false, whatever IsSucces holds.
        this.isProccedUpload = false;

    }

    @Override
    public void onProcced(Boolean isProcced) {
        this.isProccedUpload = true;
    }

    public Boolean getStatusUploadFile() {
        return isProccedUpload;
    }

    /**
     * Builds one detail per sub-item entry, reading values from its adapter, which only the input
     * mode assigns.
     */
    public List<DataDetail> getDetails() {
        List<DataDetail> details = new ArrayList<>();
        for (int i = 0; i < subItemHolders.size(); i++) {
            SubItemHolder holder = subItemHolders.get(i);
            DataDetail detail = new DataDetail();
            // Details follow the order of the entries, which is bind order with each rebound
            // sub-item moved to the end.
            detail.setSubItem(holder.subItem);
            detail.setValues(holder.adapter.getValues());

            details.add(detail);
        }
        return details;
    }

    static class SubItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_be_enviro_sub_item)
        TextView tvSubItem;
        @BindView(R.id.rv_be_enviro_input)
        RecyclerView rvItemAttribute;

        DataItem subItem;
        EnviroReportInputDetailAdapter detailAdapter;
        /**
         * Each bind sets detailAdapter in detail mode and adapter in the other mode.
         */
        EnviroReportInputAdapter adapter;

        public SubItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * True only if every sub-item entry's input adapter validates. With no entries it is true.
     */
    public boolean validateInput() {
        return Stream.of(subItemHolders).allMatch(item -> item.adapter.validateInput());
    }

    // Keeps the attributes of the report's period, with threshold attributes moved to the front
    private List<DataFormBeEnviroDinamis> getItemAttributeBasedPeriod(List<DataFormBeEnviroDinamis> formList) {
        // Keeps an attribute when any of its periods has the report period's id; for example,
        // report period 3 keeps an attribute that lists periods 1 and 3.
        DataLookUp period = application.getEnviroReport().getPeriod();
        List<DataFormBeEnviroDinamis> filteredList = new ArrayList<>();
        for (int j = 0; j < formList.size(); j++) {
            DataFormBeEnviroDinamis formBeEnviroDinamis = formList.get(j);
            Boolean isFound = Stream.of(formBeEnviroDinamis.getPeriods()).anyMatch(up -> up.getId().equals(period.getId()));
            if (isFound) {
                filteredList.add(formBeEnviroDinamis);
                // After each kept attribute the whole list is rebuilt. Threshold attributes go to
                // the front with addFirst, which reverses their order on each pass, while other
                // attributes keep their order at the back. For example, threshold attributes A
                // then B come out as B, A, and then as A, B after a third kept attribute.
                LinkedList<DataFormBeEnviroDinamis> newList = new LinkedList<>();
                for (DataFormBeEnviroDinamis dinamis : filteredList) {
                    Boolean isUpperThreshold = BooleanUtils.toBoolean(dinamis.getReportAttribute().getProperties().get("isUpperThreshold"));
                    Boolean isLowerThreshold = BooleanUtils.toBoolean(dinamis.getReportAttribute().getProperties().get("isLowerThreshold"));
                    if (isUpperThreshold || isLowerThreshold) {
                        newList.addFirst(dinamis);
                    } else {
                        newList.addLast(dinamis);
                    }
                }
                filteredList = newList;
            }
        }
        return filteredList;
    }
}
