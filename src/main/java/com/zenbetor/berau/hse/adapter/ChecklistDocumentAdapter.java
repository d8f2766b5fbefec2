/*
 * Lists checklist documents as read-only checkboxes and ticks those that appear among the
 * commissioning entries. The two lists are set separately through updateList and updateListed.
 * onBindViewHolder reads both lists at bind time, so each row shows whatever the lists hold when
 * it is bound.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.commissioning.DataChecklist;
import com.zenbetor.berau.hse.data.entity.commissioning.DataChecklistCommissioning;

import java.util.ArrayList;
import java.util.List;

// ini class cuma untuk menampilkan list document saja
public class ChecklistDocumentAdapter extends BaseAdapter<ChecklistDocumentAdapter.UnitHolder> {

    private Context context;
    /**
     * The documents to display, one row each. This starts empty, so getItemCount is 0 until
     * updateList is called.
     */
    private List<DataChecklist> checklists;
    /**
     * Commissioning entries whose getItem() marks a document as checked. This also starts empty,
     * so nothing is ticked until updateListed is called.
     */
    private List<DataChecklistCommissioning> checklisted;

    public ChecklistDocumentAdapter(Context context) {
        this.context = context;
        this.checklists = new ArrayList<>();
        this.checklisted = new ArrayList<>();
    }

    public List<DataChecklist> getList() {
        return checklists;
    }

    public void setList(List<DataChecklist> checklists){
        this.checklists = checklists;
    }

    public void updateList(List<DataChecklist> checklists) {
        setList(checklists);
    }

    public List<DataChecklistCommissioning> getListed() { return checklisted; }

    private void setListed(List<DataChecklistCommissioning> checklisted) { this.checklisted = checklisted; }

    public void updateListed(List<DataChecklistCommissioning> checklisted) {
        setListed(checklisted);
    }

    @NonNull
    @Override
    public UnitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_document_checklist, parent, false);
        return new UnitHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final UnitHolder holder, final int position) {

        DataChecklist checklist = checklists.get(position);
        holder.cbDocument.setText(checklist.getName());

        // disable click
        holder.cbDocument.setClickable(false);
        // Resets the box first because holders are recycled. A row that was ticked for one
        // document must not stay ticked when it is bound to another.
        holder.cbDocument.setChecked(false);

        // Scans every entry and compares its getItem() with this row's document using equals. Any
        // match ticks the box, and a duplicate just ticks it again. The work per bound row grows
        // with the number of entries.
        for (DataChecklistCommissioning checkedEntry : checklisted){
            if (checkedEntry.getItem().equals(checklists.get(position))){
                holder.cbDocument.setChecked(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return checklists.size();
    }

    class UnitHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_document)
        CheckBox cbDocument;

        UnitHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
