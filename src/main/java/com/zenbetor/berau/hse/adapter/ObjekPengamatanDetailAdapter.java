/*
 * Shows the checklist detail items of one observation object and records the answers in a list
 * shared with the parent adapter and the caller. Each row offers a spinner of suitability lookups
 * read from the local database, plus a note field. Picking an option replaces every answer for
 * that item with one new entry, and typing a note copies the text into the matching entries. Saved
 * answers are shown again by selecting the matching option and filling the note, while the
 * read-only and verify-step flags decide enabling, colours and the red flag.
 */
package com.zenbetor.berau.hse.adapter;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;
import com.zenbetor.berau.hse.data.entity.oak.DataOAKDetailObject;
import com.zenbetor.berau.hse.data.entity.oak.DataOAKObject;
import com.zenbetor.berau.hse.data.entity.oak.DataObjekDetail;
import com.zenbetor.berau.hse.data.repository.LookUpOakRepository;
import com.zenbetor.berau.hse.data.repository.LookUpOakRepositoryImpl;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ObjekPengamatanDetailAdapter extends BaseAdapter<ObjekPengamatanDetailAdapter.Holder> {
    private Context context;
    private List<DataObjekDetail> detailList;
    /**
     * Filled from the repository on every bind and never cleared, so it grows with each bind; the
     * spinner and the restore loop both take distinct ids from it.
     */
    private List<DataLookUpOAK> suitabilityList;
    private LookUpOakRepository repository;
    private List<DataOAKDetailObject> answerList;
    private Boolean isVerifyStep,isEditable;
    private Activity activity;

    /**
     * Label of the placeholder item added last to every spinner; the dropdown hides it, and it
     * appears only as the initial selection.
     */
    private static final String HINT = "Pilih Jawaban";

    public void setVerifyStep(Boolean verifyStep) {
        isVerifyStep = verifyStep;
    }


    public ObjekPengamatanDetailAdapter(Activity  activity, Context context, List<DataObjekDetail> list, List<DataOAKDetailObject> answerList,Boolean isEditable) {
        this.activity=activity;
        this.context = context;
        detailList = list;
        suitabilityList = new ArrayList<>();
        this.answerList = answerList;

        // The repository is created once per adapter from getDbHelper(context).
        repository = new LookUpOakRepositoryImpl(getDbHelper(context));
        this.isEditable = isEditable;
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_oak_detail_checklist, viewGroup, false);
        return new Holder(v);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final Holder holder,  int position) {
        final DataObjekDetail model = detailList.get(position);

        // One answer object per bind; each spinner selection on this row refills and re-adds this
        // same instance.
        DataOAKDetailObject detailObject = new DataOAKDetailObject();

        suitabilityList.addAll(repository.findAll("OAK_KESESUAIAN"));
        // Sorting by id fixes the option order; distinctBy below drops the copies that repeated
        // binds add.
        Collections.sort(suitabilityList, (lookup, lookup2) -> lookup.getId().compareTo(lookup2.getId()));
        ArrayAdapter<DataLookUpOAK> suitAdapter =
                new ArrayAdapter<DataLookUpOAK>(context, android.R.layout.simple_spinner_item, Stream.of(suitabilityList).distinctBy(p -> p.getId()).toList()) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        // position equals getCount() only for the placeholder: 3 lookups plus the
                        // hint give 4 items, getCount() returns 3, and index 3 is drawn blank with
                        // the hint text.
                        if (position == getCount()) {
                            ((TextView)v.findViewById(android.R.id.text1)).setText("");
                            ((TextView)v.findViewById(android.R.id.text1)).setHint(HINT);
                        }

                        return v;
                    }

                    @Override
                    public int getCount() {
                        return super.getCount()-1; // you dont display last item. It is used as hint.
                    }

                };



        suitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The placeholder must be added after the lookups so it sits last, where getCount() hides
        // it.
        suitAdapter.add(new DataLookUpOAK(HINT));

        holder.spinnerCommon.setAdapter(suitAdapter);
        // Selecting index getCount() picks the placeholder, so a row with no saved answer shows
        // the hint.
        holder.spinnerCommon.setSelection(suitAdapter.getCount());

        // Clears focus from whatever view holds it, such as a note being typed, before the spinner
        // opens; returning false lets the spinner still handle the touch.
        holder.spinnerCommon.setOnTouchListener((view, event) -> {
            if (this.activity.getCurrentFocus() !=null){
                activity.getCurrentFocus().clearFocus();
            }

            return false;
        });

        holder.spinnerCommon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                DataLookUpOAK dataLookUpOAK = (DataLookUpOAK) holder.spinnerCommon.getAdapter().getItem(i);

                Timber.i("DEVELOPER : %s", dataLookUpOAK.getName());

                List<DataOAKDetailObject> tempList = new ArrayList<>();
                String txSuitability = "";

                // Collects every answer for this detail item and keeps the last non-null note
                // among them; notes "x" then null keep "x", so the note survives the replacement
                // below.
                for (DataOAKDetailObject oakDetailObject : answerList) {

                    if(model.getId().equals(oakDetailObject.getOakDetailObject().getId())) {
                        tempList.add(oakDetailObject);

                        if (oakDetailObject.getTxSuitability() != null) {
                            txSuitability = oakDetailObject.getTxSuitability();
                        }
                    }

                }

                // Removing all matches before adding one entry leaves a single answer per detail
                // item in the shared list.
                answerList.removeAll(tempList);


                // The answer links to the parent object by the detail's parent id and to the
                // detail item by its own id; the loops here, in the watcher and in the restore
                // step match on the latter.
                DataOAKObject headerObject = new DataOAKObject();
                headerObject.setId(model.getIdObjekPengamatanObserve());
                detailObject.setOakObjectOfObservation(headerObject);

                DataOAKObject detailMahaObject = new DataOAKObject();
                detailMahaObject.setId(model.getId());
                detailObject.setOakDetailObject(detailMahaObject);

                detailObject.setTxSuitability(txSuitability);
                detailObject.setSuitability(dataLookUpOAK);

                answerList.add(detailObject);

                // Picking "Tidak Sesuai" turns the note hint red, and any other option turns it
                // grey.
                if(dataLookUpOAK.getName().equalsIgnoreCase("Tidak Sesuai")){
                    holder.etCommon.setHintTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red, null));
                }else{
                    holder.etCommon.setHintTextColor(ResourcesCompat.getColor(context.getResources(), R.color.grey, null));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Holders are recycled, so the previous watcher is removed first; otherwise it would keep
        // writing this row's text into another item's answers.
        if (holder.noteWatcher != null) {
            holder.etCommon.removeTextChangedListener(holder.noteWatcher);
        }
        holder.noteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Writes the full current text into every answer for this item; if no option has
                // been picked yet there is no entry, and the note is not stored.
                for (DataOAKDetailObject oakDetailObject : answerList) {

                    if(model.getId().equals(oakDetailObject.getOakDetailObject().getId())) {


                            oakDetailObject.setTxSuitability(holder.etCommon.getText().toString());

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.etCommon.addTextChangedListener(holder.noteWatcher);

        // In read-only mode neither the option nor the note can be changed.
        if(!isEditable){
            holder.spinnerCommon.setEnabled(false);
            holder.etCommon.setEnabled(false);
        }

        // Built the same way as the spinner's item list, so the same lookup objects are found by
        // getPosition.
        List<DataLookUpOAK> sortedList = Stream.of(suitabilityList).distinctBy(p -> p.getId()).toList();
        for (DataOAKDetailObject oakDetailObject : answerList) {
            if(model.getId().equals(oakDetailObject.getOakDetailObject().getId())) {
                for (int i = 0; i < sortedList.size(); i++) {
                    // Saved answers are matched to options by name, ignoring case, not by id.
                    if(sortedList.get(i).getName().equalsIgnoreCase(oakDetailObject.getSuitability().getName())){
                        int pos = suitAdapter.getPosition(sortedList.get(i));
                        holder.spinnerCommon.setSelection(pos);
                    }
                }

                // The watcher is already attached, so this setText also writes the same text back
                // into the matching answers.
                holder.etCommon.setText(oakDetailObject.getTxSuitability());
                if(!isEditable){
                    // An empty note in read-only mode is shown as a dash.
                    if(oakDetailObject.getTxSuitability().equals("")){
                        holder.etCommon.setText("-");
                    }
                }
            }
        }

        //DISPLAY

        if (model.getDescription()!= null && !model.getDescription().isEmpty()){
            holder.tvDescription.setText(model.getDescription());
            holder.tvDescription.setVisibility(View.VISIBLE);
        }else{
            holder.tvDescription.setVisibility(View.GONE);
        }

        // A photo id of null or 0 means there is no photo, and the image view is hidden.
        if (model.getUploadPhotoId()!= null && !model.getUploadPhotoId().equals(Integer.valueOf(0))){
            holder.ivPhoto.setVisibility(View.VISIBLE);
            // Picasso loads the photo by appending its id to the upload URL prefix, and shows the
            // not-found image while loading and on failure.
            Picasso.get().load("http://uploads.example/files/" + model.getUploadPhotoId())
                    .placeholder(R.drawable.image_not_found)
                    .error(R.drawable.image_not_found)
                    .into(holder.ivPhoto);
        }else{
            holder.ivPhoto.setVisibility(View.GONE);
        }

        // In the verify step, an empty note on a "Tidak Sesuai" choice gets a red hint;
        // isVerifyStep is unboxed here, so it must already be set.
        if(isVerifyStep){
            if(holder.spinnerCommon.getSelectedItem().toString().equalsIgnoreCase("Tidak Sesuai")){
                if(holder.etCommon.getText().toString().equals("")){
                    holder.etCommon.setHintTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red, null));
                }
            }
        }

        // The red flag and red note text appear only when the row is read-only and "Tidak Sesuai"
        // is selected; otherwise both are reset, which recycled holders need.
        if (!isEditable && holder.spinnerCommon.getSelectedItem().toString().equalsIgnoreCase("Tidak Sesuai")){
            holder.ivRedFlag.setVisibility(View.VISIBLE);
            holder.etCommon.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red, null));
        }else{
            holder.ivRedFlag.setVisibility(View.GONE);
            holder.etCommon.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.text_body_color_black, null));
        }

        holder.ivPhoto.setOnClickListener(view -> openImage("http://uploads.example/files/" + model.getUploadPhotoId()));

        holder.etCommon.setHint("Wajib diisi jika ditemukan ketidaksesuaian");

        holder.tvName.setText(model.getName());
        holder.tvDirectAction.setText(model.getDirectActionBySupervisors());
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_common_checklist)
        CardView cvCommonChecklist;
        @BindView(R.id.rl_oak_detail)
        RelativeLayout rlOakDetail;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_red_flag)
        ImageView ivRedFlag;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_direct_action)
        TextView tvDirectAction;
        @BindView(R.id.spinner_common)
        Spinner spinnerCommon;
        @BindView(R.id.et_common)
        EditText etCommon;
        /**
         * The watcher last attached to etCommon, kept so that the next bind can remove it.
         */
        TextWatcher noteWatcher;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Shows url in a full-screen dialog with a transparent background that closes on an outside
     * touch, with a progress bar until Picasso finishes.
     */
    private void openImage(String url) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_full_image);
        // Nothing is shown if the dialog has no window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);

            ImageView imageView = dialog.findViewById(R.id.picNewsFull);
            ProgressBar progressBar = dialog.findViewById(R.id.progressBar);

            progressBar.setVisibility(View.VISIBLE);
            // Images larger than 2048 on either side are scaled down to fit inside, while smaller
            // ones keep their size and are centred.
            Picasso.get()
                    .load(url)
                    .error(R.drawable.image_not_found)
                    .resize(2048, 2048)
                    .onlyScaleDown()
                    .centerInside()
                    .into(imageView,new Callback(){

                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            progressBar.setVisibility(View.GONE);
                            DialogUtil.showToast(context, "Gagal memuat gambar : " + e.getMessage());
                        }
                    });

            dialog.show();
        }

    }

}
