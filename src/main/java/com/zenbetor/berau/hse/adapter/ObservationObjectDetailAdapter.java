/*
 * Lists the object details of one observation type as checkboxes, each with a spinner of its
 * answer mappings, and records the user's picks in a shared answer list. Checking a box puts a
 * copy of the detail into answerObjectDetailList with mapping "null". Choosing a spinner item
 * rewrites that copy with the chosen mapping id, and unchecking removes it. On every bind the row
 * is first reset and then rebuilt from the answer list, so a recycled row shows the state stored
 * for its own detail. The answer list belongs to the caller and is changed in place.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataObservationDetailMapping;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ObservationObjectDetailAdapter extends BaseAdapter<ObservationObjectDetailAdapter.DocumentHolder> {

    private Context context;
    private List<DataObjectDetail> objectDetailList;
    /**
     * Caller's list, changed in place by both listeners; entries are matched to details by getId,
     * and each holds a one-element mapping array.
     */
    private List<DataObjectDetail> answerObjectDetailList;
    /**
     * Mappings for every detail; each bind keeps only those whose getIdObjectDetail equals the
     * row's detail id.
     */
    private List<DataObservationDetailMapping> observationDetailMappingList;

    public ObservationObjectDetailAdapter(Context context,
                                          List<DataObjectDetail> objectDetailList,
                                          List<DataObjectDetail> answerObjectDetailList,
                                          List<DataObservationDetailMapping> observationDetailMappingList) {
        this.context = context;
        this.objectDetailList = objectDetailList;
        this.answerObjectDetailList = answerObjectDetailList;
        this.observationDetailMappingList = observationDetailMappingList;

    }

    @Override
    public DocumentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.row_observation_object_detail, parent, false);
        return new DocumentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DocumentHolder holder, final int position) {


        DataObjectDetail objectDetail = objectDetailList.get(position);


        holder.cbObjectDetail.setText(objectDetail.getName());


        List<com.zenbetor.berau.hse.data.entity.DataObservationDetailMapping> tempList = new ArrayList<>();


        // getIdObjectDetail must not return null, since equals is called on its result.
        for (int i = 0; i < observationDetailMappingList.size(); i++) {
            if (observationDetailMappingList.get(i).getIdObjectDetail().equals(objectDetail.getId())) {
                tempList.add(observationDetailMappingList.get(i));
            } else {
                Timber.d("Developer : Data Sub Question False");
            }
        }

        // ArrayAdapter keeps tempList as its backing list, so the hint added below is also
        // appended to tempList.
        ArrayAdapter<com.zenbetor.berau.hse.data.entity.DataObservationDetailMapping> objectMappingAdapter =
                new ArrayAdapter<com.zenbetor.berau.hse.data.entity.DataObservationDetailMapping>(context, android.R.layout.simple_spinner_item, tempList) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        // position equals getCount() only for the hint, which is the last backing
                        // item and is hidden by getCount.
                        if (position == getCount()) {
                            ((TextView) v.findViewById(android.R.id.text1)).setText("");
                            ((TextView) v.findViewById(android.R.id.text1)).setHint("Pilih Jawaban"); //Hint for userInstructions
                        }

                        return v;
                    }

                    @Override
                    public int getCount() {
                        return super.getCount() - 1; // hide the trailing hint item from the list
                    }
                };

        objectMappingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Example: three matching mappings make tempList four long after this add; getCount
        // returns 3, so the dropdown lists three answers and setSelection(3) below shows the hint.
        objectMappingAdapter.add(new com.zenbetor.berau.hse.data.entity.DataObservationDetailMapping("Pilih Jawaban"));

        holder.spObjectNote.setAdapter(objectMappingAdapter);
        holder.spObjectNote.setSelection(objectMappingAdapter.getCount()); //display hint


        // Clears the listener left by this holder's previous row first; otherwise
        // setChecked(false) would remove the answer of that other detail.
        holder.cbObjectDetail.setOnCheckedChangeListener(null);
        holder.cbObjectDetail.setChecked(false);
        holder.spObjectNote.setVisibility(View.GONE);
        holder.cbObjectDetail.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Earlier answers for this detail are dropped first, so at most one is added back.
            List<DataObjectDetail> oldAnswers = new ArrayList<>();

            for (DataObjectDetail detail : answerObjectDetailList) {
                if (detail.getId().equals(objectDetail.getId())) {
                    oldAnswers.add(detail);
                }
            }

            answerObjectDetailList.removeAll(oldAnswers);

            if (isChecked) {
                DataObjectDetail answer = new DataObjectDetail();
                answer.setId(objectDetail.getId());
                answer.setDataSourceId(objectDetail.getDataSourceId());
                answer.setName(objectDetail.getName());
                answer.setObjectId(objectDetail.getObjectId());
                // Placeholder mapping until an answer is picked in the spinner; the restore code
                // below treats "null" as no answer chosen.
                answer.setIdObjectDetilMapings(new String[]{"null"});

                answerObjectDetailList.add(answer);
                holder.spObjectNote.setVisibility(View.VISIBLE);
            } else {
                answerObjectDetailList.remove(objectDetail);
                holder.spObjectNote.setVisibility(View.GONE);
            }
        });

        holder.spObjectNote.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // When the selected item has no id, the string "null" is stored, the same as for
                // an unchosen answer.
                Integer id = ((com.zenbetor.berau.hse.data.entity.DataObservationDetailMapping) holder.spObjectNote.getSelectedItem()).getId();
                ((com.zenbetor.berau.hse.data.entity.DataObservationDetailMapping) holder.spObjectNote.getSelectedItem()).getIdObjectDetail();

                List<DataObjectDetail> oldAnswers = new ArrayList<>();
                List<DataObjectDetail> newAnswers = new ArrayList<>();
                DataObjectDetail answer = new DataObjectDetail();

                // Only entries for this detail are replaced; if the box is unchecked there is no
                // entry, so a selection then changes nothing.
                for (DataObjectDetail detail : answerObjectDetailList) {
                    if (detail.getId().equals(objectDetail.getId())) {
                        oldAnswers.add(detail);

                        answer.setId(objectDetail.getId());
                        answer.setDataSourceId(objectDetail.getDataSourceId());
                        answer.setName(objectDetail.getName());
                        answer.setObjectId(objectDetail.getObjectId());

                        if (id == null) {
                            answer.setIdObjectDetilMapings(new String[]{"null"});
                        } else {
                            answer.setIdObjectDetilMapings(new String[]{String.valueOf(id)});
                        }
                        newAnswers.add(answer);
                    }

                }
                answerObjectDetailList.removeAll(oldAnswers);
                answerObjectDetailList.addAll(newAnswers);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Restores the saved state: a matching answer checks the box and, when its mapping id
        // matches one entry of tempList, selects that spinner item.
        if (answerObjectDetailList != null) {

            for (int i = 0; i < answerObjectDetailList.size(); i++) {
                if (answerObjectDetailList.get(i).getId().equals(objectDetail.getId())) {

                    // This is read before setChecked because the checkbox listener fires on that
                    // change and replaces this entry with one whose mapping is "null". The spinner
                    // selection below then writes the saved id back through the selection
                    // listener.
                    String[] idMapping = answerObjectDetailList.get(i).getIdObjectDetilMapings();
                    holder.cbObjectDetail.setChecked(true);

                    for (int j = 0; j < tempList.size(); j++) {

                        // Skips the hint entry and answers with no mapping chosen, which also
                        // keeps Integer.valueOf from parsing "null".
                        if (tempList.get(j).getNote().equalsIgnoreCase("Pilih Jawaban") ||
                                idMapping[0].equalsIgnoreCase("null")) {

                            Timber.i("DEVELOPER : data sub tidak valid");
                        } else {


                            if (tempList.get(j).getId().equals(Integer.valueOf(idMapping[0]))) {
                                // getPosition finds the item by equals in the backing list; for
                                // example, a saved id of 7 matching the second mapping selects
                                // position 1.
                                int spinnerPosition = objectMappingAdapter.getPosition(tempList.get(j));
                                holder.spObjectNote.setSelection(spinnerPosition);
                            } else {
                                Timber.i("DEVELOPER : Not Found");
                            }

                        }

                    }

                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // One row per object detail of this type; mappings and answers do not change the count.
        return objectDetailList.size();
    }

    static class DocumentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_object_detail)
        CheckBox cbObjectDetail;
        @BindView(R.id.sp_object_note)
        Spinner spObjectNote;

        DocumentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
