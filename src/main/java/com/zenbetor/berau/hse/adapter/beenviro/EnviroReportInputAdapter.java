/*
 * Drives a RecyclerView form with one row per DataFormBeEnviroDinamis entry and keeps a DataValue
 * per attribute in values. Each bind picks one of four layouts from the row's attribute: two
 * threshold fields, a dropdown, a single text field, or a file upload for "content" attributes. In
 * edit mode the fields are prefilled from values; otherwise they get hints. Bound holders are
 * collected in inputItemHolders, and validateInput and getValues walk values against those holders
 * by attribute id to check and copy what was typed. Uploads go through DataManager on an I/O
 * thread, store the returned token on the matching DataValue and report through the onProcces and
 * onComplete callbacks.
 */
package com.zenbetor.berau.hse.adapter.beenviro;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.developer.filepicker.model.DialogConfigs;
import com.developer.filepicker.model.DialogProperties;
import com.developer.filepicker.view.FilePickerDialog;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.DataFormBeEnviroDinamis;
import com.zenbetor.berau.hse.data.entity.ReportAttribute;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataValue;
import com.zenbetor.berau.hse.util.FileUploadUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Row count follows formList, while values holds the DataValue objects that getValues returns,
 * matched to rows by attribute id rather than by position.
 */
public class EnviroReportInputAdapter extends BaseAdapter<EnviroReportInputAdapter.InputItemHolder> {

    private Context context;
    /**
     * Form definition with one entry per row; each entry's report attribute decides the row layout
     * and supplies the id used for all matching.
     */
    private List<DataFormBeEnviroDinamis> formList;
    /**
     * Starts as one blank DataValue per form entry from updateValues unless setValues replaces it;
     * validateInput, getValues and upload results all read or write this list.
     */
    private List<DataValue> values;
    /**
     * Every bind appends its holder here, so a recycled holder is added again and the same object
     * can appear more than once. Only its latest attribute id counts when matching.
     */
    private List<InputItemHolder> inputItemHolders;
    /**
     * Must be set through setDataManager before the user picks a file, since the picker listener
     * calls uploadFile on it.
     */
    private DataManager dataManager;
    private EnviroReportInputAdapter.onComplete complete;
    private EnviroReportInputAdapter.onProcces onProcces;
    /**
     * When true, binding prefills fields from values. It has to be set before rows are bound to
     * affect them.
     */
    private Boolean isEdit=false;

    private final static String HINT = "";

    /**
     * Replaces the whole list built by the constructor. From then on, prefilling, validation,
     * getValues and upload tokens all use the given list, and attributes without an entry in it
     * are skipped by validation and getValues.
     */
    public void setValues(List<DataValue> dataValues){
      this.values = dataValues;
    }

    public void setIsEdit(Boolean edit){
      this.isEdit = edit;
    }
    public EnviroReportInputAdapter(
            Context context,
            List<DataFormBeEnviroDinamis> list,
            EnviroReportInputAdapter.onComplete complete,
            EnviroReportInputAdapter.onProcces onProcces) {
        this.context = context;
        this.formList = list;
        this.complete = complete;
        this.onProcces = onProcces;
        // Builds the initial blank values from list, so list must be non-null here.
        updateValues();
    }

    public void setDataManager(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @NonNull
    @Override
    public InputItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; onBindViewHolder shows or hides its four sections per
        // attribute.
        View view = LayoutInflater.from(context).inflate(R.layout.row_be_enviro_input, parent, false);
        return new InputItemHolder(view);
    }

    /**
     * Fills one row: it chooses the layout, fills or hints the fields, attaches listeners, tags
     * the holder with the attribute id and flags that validation and getValues need, and records
     * the holder.
     */
    @Override
    public void onBindViewHolder(@NonNull InputItemHolder holder, int position) {
        DataFormBeEnviroDinamis item = formList.get(position);
        // Attributes of type content become file-upload rows; every other type becomes a typed or
        // dropdown input.
        if (!"content".equals(item.getReportAttribute().getType())) {
            String inputName = item.getName();
            String topThresholdName = item.getReportAttribute()
                    .getProperties()
                    .get("upperThresholdName");

            String lowerThresholdName = item.getReportAttribute()
                    .getProperties()
                    .get("lowerThresholdName");

            // BooleanUtils.toBoolean gives false for a missing property and true for values such
            // as "true" or "yes", so the two-field layout appears only when both flags are set.
            boolean isUpperThreshold =
                    BooleanUtils.toBoolean(item.getReportAttribute()
                            .getProperties()
                            .get("isUpperThreshold"));

            boolean isLowerThreshold =
                    BooleanUtils.toBoolean(item.getReportAttribute()
                            .getProperties()
                            .get("isLowerThreshold"));

            String inputType = item.getReportAttribute().getInputType();
            // Holders are reused across rows, so both text sections are made visible again here
            // and each branch below hides the sections it does not use.
            holder.linearLayoutInput1.setVisibility(View.VISIBLE);
            holder.linearLayoutInput2.setVisibility(View.VISIBLE);
            if(isEdit){
              // First stored value with this row's attribute id, or null. With null, the fields
              // below are filled with empty text.
              DataValue valuesFill = Stream.of(values)
                    .filter(data -> data.getAttribute().getId().equals(item.getReportAttribute().getId()))
                    .findFirst()
                    .orElse(null);
              // With both thresholds, the first field shows the upper value, kept in stringValue2,
              // and the second shows the lower value, kept in stringValue1. getValues writes them
              // back the same way round.
              if (isUpperThreshold && isLowerThreshold) {
                holder.textViewInput1.setText(topThresholdName + " " + inputName);
                holder.editTextInput1.setText(Optional.ofNullable(valuesFill).map(DataValue::getStringValue2).orElse(""));
                holder.editTextInput1.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_edit_outlet, null));
                holder.textViewInput2.setText(lowerThresholdName + " " + inputName);
                holder.editTextInput2.setText(Optional.ofNullable(valuesFill).map(DataValue::getStringValue1).orElse(""));
                holder.editTextInput2.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_edit_outlet, null));
                holder.linearLayoutInput3.setVisibility(View.GONE);
                holder.linearLayoutInput4.setVisibility(View.GONE);

              } else if ("dropdown".equals(inputType)) {
                holder.linearLayoutInput1.setVisibility(View.GONE);
                holder.linearLayoutInput2.setVisibility(View.GONE);
                holder.linearLayoutInput4.setVisibility(View.GONE);
                holder.linearLayoutInput3.setVisibility(View.VISIBLE);

                // Options are the attribute's values turned to strings and sorted as text, so
                // values 9 and 10 become "10" then "9".
                List<String> dropdownList = new ArrayList<>();
                for (int i = 0; i < item.getReportAttribute().getValues().size(); i++) {
                  dropdownList.add(String.valueOf(item.getReportAttribute().getValues().get(i)));
                }
                Collections.sort(dropdownList);
                final String hintString = "";
                // The last entry is an empty hint that is hidden from the list
                ArrayAdapter<String> hintAdapter =
                        new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, dropdownList) {
                          @Override
                          public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            if (position == getCount()) {
                              ((TextView) v.findViewById(android.R.id.text1)).setText("");
                              ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                            }
                            return v;
                          }

                          @Override
                          public int getCount() {
                            // Hides the empty entry appended below: with options a and b plus the
                            // empty one, super.getCount() is 3 and the spinner sees 2.
                            return super.getCount() - 1;
                          }
                        };
                hintAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Added after the adapter is built, so it lands after the sorted options at index
                // getCount(), one past the last visible item.
                hintAdapter.add(hintString);
                holder.textViewInput3.setText(inputName);
                holder.editTextInput3.setAdapter(hintAdapter);
                // Selects the stored value's position in the adapter. With no stored value the
                // empty string is looked up, which is the hidden last entry, index 2 for options a
                // and b.
                holder.editTextInput3.setSelection(((ArrayAdapter) holder.editTextInput3.getAdapter()).getPosition(Optional.ofNullable(valuesFill).map(DataValue::getStringValue1).orElse("")));
                // The choice is copied into editTextInput1, hidden in this layout, because
                // validateInput and getValues read dropdown answers from that field.
                holder.editTextInput3.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                          @Override
                          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            final String strSelected = holder.editTextInput3.getAdapter().getItem(position).toString();
                            holder.editTextInput1.setText(strSelected);
                          }

                          @Override
                          public void onNothingSelected(AdapterView<?> parent) {

                          }
                        });
              } else {
                // In the single-field layout the prefill comes from stringValue1 whatever the
                // attribute type, and only the first section stays visible.
                holder.textViewInput1.setText(inputName);

                holder.editTextInput1.setText(Optional.ofNullable(valuesFill).map(DataValue::getStringValue1).orElse(""));
                holder.linearLayoutInput2.setVisibility(View.GONE);
                holder.linearLayoutInput3.setVisibility(View.GONE);
                holder.linearLayoutInput4.setVisibility(View.GONE);
              }
            } else {
              // New entry: the same layouts as above, but labels double as hints and the fields
              // start empty.
              if (isUpperThreshold && isLowerThreshold) {
                holder.textViewInput1.setText(topThresholdName + " " + inputName);
                holder.editTextInput1.setHint(topThresholdName + " " + inputName);
                holder.editTextInput1.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_edit_outlet, null));
                holder.textViewInput2.setText(lowerThresholdName + " " + inputName);
                holder.editTextInput2.setHint(lowerThresholdName + " " + inputName);
                holder.editTextInput2.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_edit_outlet, null));
                holder.linearLayoutInput3.setVisibility(View.GONE);
                holder.linearLayoutInput4.setVisibility(View.GONE);

              } else if ("dropdown".equals(inputType)) {
                holder.linearLayoutInput3.setVisibility(View.VISIBLE);
                holder.linearLayoutInput2.setVisibility(View.GONE);
                holder.linearLayoutInput1.setVisibility(View.GONE);
                holder.linearLayoutInput4.setVisibility(View.GONE);
                List<String> dropdownList = new ArrayList<>();
                for (int i = 0; i < item.getReportAttribute().getValues().size(); i++) {
                  dropdownList.add(String.valueOf(item.getReportAttribute().getValues().get(i)));
                }
                Collections.sort(dropdownList);
                final String hintString = "";
                // The last entry is an empty hint that is hidden from the list
                ArrayAdapter<String> hintAdapter =
                        new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, dropdownList) {
                          @Override
                          public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            if (position == getCount()) {
                              ((TextView) v.findViewById(android.R.id.text1)).setText("");
                              ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                            }
                            return v;
                          }

                          @Override
                          public int getCount() {
                            return super.getCount() - 1;
                          }
                        };
                hintAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                hintAdapter.add(hintString);
                holder.textViewInput3.setText(inputName);
                holder.editTextInput3.setAdapter(hintAdapter);
                // getCount() is one less than the real size, so this selects the hidden empty
                // entry and the spinner starts with no visible choice.
                holder.editTextInput3.setSelection(hintAdapter.getCount());
                holder.editTextInput3.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                          @Override
                          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            final String strSelected = holder.editTextInput3.getAdapter().getItem(position).toString();
                            holder.editTextInput1.setText(strSelected);
                          }

                          @Override
                          public void onNothingSelected(AdapterView<?> parent) {

                          }
                        });
              } else {
                holder.textViewInput1.setText(inputName);
                holder.editTextInput1.setHint(inputName);
                holder.linearLayoutInput2.setVisibility(View.GONE);
                holder.linearLayoutInput3.setVisibility(View.GONE);
                holder.linearLayoutInput4.setVisibility(View.GONE);
              }
            }
            // The attribute id and these flags are what validateInput and getValues use to find
            // and read this row later.
            holder.setAttributeId(item.getReportAttribute().getId());
            holder.setIsLower(isLowerThreshold);
            holder.setIsUpper(isUpperThreshold);
            // A null picker marks the holder as a typed-input row for getValues. It has to be
            // cleared because the holder may last have been bound to a content row.
            holder.setFilePickerDialog(null);
        } else {
          // Upload layout: only the fourth section is shown.
          holder.linearLayoutInput4.setVisibility(View.VISIBLE);
          if(isEdit){
            holder.linearLayoutInput1.setVisibility(View.GONE);
            holder.linearLayoutInput2.setVisibility(View.GONE);
            holder.linearLayoutInput3.setVisibility(View.GONE);
            DataValue valuesFill = Stream.of(values)
                    .filter(data -> data.getAttribute().getId().equals(item.getReportAttribute().getId()))
                    .findFirst()
                    .orElse(null);
            // Shows the stored content value id as text. It stays empty when there is no stored
            // value or no id.
            holder.textViewuploadResult.setText(
                    Optional.ofNullable(valuesFill)
                            .map(s -> {
                              if(s.getContentValueId()!=null){
                                return s.getContentValueId().toString();
                              }else{
                                return "";
                              }
                            })
                            .orElse("")
            );
            holder.linearLayoutInput1.setVisibility(View.GONE);
            holder.linearLayoutInput2.setVisibility(View.GONE);
            holder.linearLayoutInput3.setVisibility(View.GONE);

            final String inpasName = item.getName();

            holder.textViewInput4.setText(inpasName);
            // Single-file picker rooted at external storage. A new dialog is made on each bind and
            // replaces any earlier one on this holder.
            DialogProperties properties = new DialogProperties();
            properties.selection_mode = DialogConfigs.SINGLE_MODE;
            properties.selection_type = DialogConfigs.FILE_SELECT;
            properties.root = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            properties.error_dir = new File(DialogConfigs.DEFAULT_DIR);
            properties.offset = new File(DialogConfigs.DEFAULT_DIR);
            holder.setFilePickerDialog(new FilePickerDialog(context, properties));
            holder.getFilePickerDialog()
                    .setDialogSelectionListener(
                            files -> {
                              // On a pick, the file name is shown, the upload starts and
                              // onProcced(true) is sent. The button stays disabled until
                              // doProcessUpload's callbacks re-enable it. An empty selection only
                              // clears the name.
                              if (files.length != 0) {
                                holder.textViewuploadResult.setText(FileUploadUtil.getFileName(files[0]));
                                doProcessUpload(holder, dataManager.uploadFile(FileUploadUtil.createPartFile("file", files[0])));
                                onProcces.onProcced(true);
                                holder.pbInput4.setVisibility(View.VISIBLE);
                                holder.buttonUpload.setEnabled(false);
                              } else {
                                holder.textViewuploadResult.setText("");
                              }
                            });

            holder.buttonUpload.setOnClickListener(
                    view -> {
                      holder.getFilePickerDialog().show();
                    });
          } else {
            // New-entry upload row: the same picker and upload flow as in edit mode, without a
            // prefilled result.
            holder.linearLayoutInput1.setVisibility(View.GONE);
            holder.linearLayoutInput2.setVisibility(View.GONE);
            holder.linearLayoutInput3.setVisibility(View.GONE);
            final String inpasName = item.getName();

            holder.textViewInput4.setText(inpasName);
            DialogProperties properties = new DialogProperties();
            properties.selection_mode = DialogConfigs.SINGLE_MODE;
            properties.selection_type = DialogConfigs.FILE_SELECT;
            properties.root = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            properties.error_dir = new File(DialogConfigs.DEFAULT_DIR);
            properties.offset = new File(DialogConfigs.DEFAULT_DIR);
            holder.setFilePickerDialog(new FilePickerDialog(context, properties));
            holder.getFilePickerDialog()
                    .setDialogSelectionListener(
                            files -> {
                              if (files.length != 0) {
                                holder.textViewuploadResult.setText(FileUploadUtil.getFileName(files[0]));
                                doProcessUpload(holder, dataManager.uploadFile(FileUploadUtil.createPartFile("file", files[0])));
                                onProcces.onProcced(true);
                                holder.pbInput4.setVisibility(View.VISIBLE);
                                holder.buttonUpload.setEnabled(false);
                              } else {
                                holder.textViewuploadResult.setText("");
                              }
                            });

            holder.buttonUpload.setOnClickListener(
                    view -> {
                      holder.getFilePickerDialog().show();
                    });
          }

        }

        // Set for every row type, including content rows, which doProcessUpload relies on to send
        // the token to the right DataValue.
        holder.setAttributeId(item.getReportAttribute().getId());
        // Created on first bind, so validateInput and getValues need at least one bound row before
        // they are called.
        if (inputItemHolders == null) {
            inputItemHolders = new ArrayList<>();
        }
        inputItemHolders.add(holder);
    }

    @Override
    public int getItemCount() {
        return formList.size();
    }

    /**
     * ButterKnife fills the annotated views in the constructor; the plain fields carry per-row
     * state set during binding.
     */
    static class InputItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_input_1)
        LinearLayout linearLayoutInput1;

        @BindView(R.id.tv_be_enviro_input_label_1)
        TextView textViewInput1;

        @BindView(R.id.et_be_enviro_input_1)
        EditText editTextInput1;

        @BindView(R.id.ll_input_2)
        LinearLayout linearLayoutInput2;

        @BindView(R.id.tv_be_enviro_input_label_2)
        TextView textViewInput2;

        @BindView(R.id.et_be_enviro_input_2)
        EditText editTextInput2;

        @BindView(R.id.ll_input_3)
        LinearLayout linearLayoutInput3;

        @BindView(R.id.tv_be_enviro_input_label_3)
        TextView textViewInput3;

        @BindView(R.id.spinner_common)
        Spinner editTextInput3;

        @BindView(R.id.ll_input_4)
        LinearLayout linearLayoutInput4;

        @BindView(R.id.ll_inner_input_4)
        LinearLayout innerLinearLayoutInput4;

        @BindView(R.id.pb_input_4)
        ProgressBar pbInput4;

        @BindView(R.id.tv_be_enviro_input_label_4)
        TextView textViewInput4;

        @BindView(R.id.bt_upload_be_enviro_input)
        Button buttonUpload;

        @BindView(R.id.tv_upload_be_enviro_input)
        TextView textViewuploadResult;

        /**
         * Id of the attribute the holder is currently bound to.
         */
        private Integer attributeId;
        /**
         * The two flags are set only for non-content rows. getValues reads them only when the
         * picker is null, which also holds only for those rows.
         */
        private Boolean isUpper;
        private Boolean isLower;

        public Integer getAttributeId() {
            return attributeId;
        }

        public void setAttributeId(Integer attributeId) {
            this.attributeId = attributeId;
        }

        public Boolean getIsLower() {
            return isLower;
        }

        public Boolean getIsUpper() {
            return isUpper;
        }

        public void setIsLower(Boolean isLower) {
            this.isLower = isLower;
        }

        public void setIsUpper(Boolean isUpper) {
            this.isUpper = isUpper;
        }

        /**
         * Non-null exactly when the holder was last bound to a content row.
         */
        private FilePickerDialog filePickerDialog;

        public FilePickerDialog getFilePickerDialog() {
            return filePickerDialog;
        }

        public void setFilePickerDialog(FilePickerDialog filePickerDialog) {
            this.filePickerDialog = filePickerDialog;
        }

        public InputItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Records a pass or fail for each checked field of each matching bound row and returns true
     * only if none failed. Attributes never bound to a holder are not checked, and an empty record
     * gives true.
     */
    public boolean validateInput() {
        List<Boolean> result = new ArrayList<>();
        // Always false, so adding it to result records a failed check.
        Boolean validator = false;
        for (int i = 0; i < values.size(); i++) {
            DataValue data = values.get(i);
            for (int i1 = 0; i1 < inputItemHolders.size(); i1++) {
                InputItemHolder holder = inputItemHolders.get(i1);
                if (data.getAttribute().getId().equals(holder.getAttributeId())) {
                    ReportAttribute attribute = data.getAttribute();

                    // Upload rows fail only when required, by isNotNull or
                    // isLowerThresholdNotNull, and neither an upload token nor a stored content id
                    // exists. The message goes to a toast because there is no field to mark.
                    if(attribute.getType().equals("content")){
                        if (
                            ((BooleanUtils.toBoolean(attribute.getProperties().get("isNotNull"))
                            || BooleanUtils.toBoolean(attribute.getProperties().get("isLowerThresholdNotNull"))
                            ))
                            && Objects.isNull(data.getContentValueToken())
                            && Objects.isNull(data.getContentValueId())) {
                                result.add(validator);
                                showToast(context, data.getAttribute().getName() + " tidak boleh kosong");
                        }
                    } else {
                        // The second field is visible only in the two-threshold layout, so it is
                        // checked only there, with isUpperThresholdNotNull as its required flag.
                        if (holder.linearLayoutInput2.getVisibility() == View.VISIBLE) {
                            if (BooleanUtils.toBoolean(attribute.getProperties().get("isUpperThresholdNotNull"))
                                && StringUtils.isBlank(holder.editTextInput2.getText())) {
                                    holder.editTextInput2.setError(holder.textViewInput2.getText() + " tidak boleh kosong");
                                    result.add(validator);
                            }else {
                                // The patterns use a comma as decimal separator and reject leading
                                // zeros and negative zero: "12,5" is decimal, "07" and "-0" fail
                                // both number checks, and the string check allows letters, digits,
                                // space, underscore, dot and hyphen.
                                boolean isDecimal = holder.editTextInput2.getText().toString().matches("^(?!-0(\\,0+)?$)-?(0|[1-9]\\d*)(\\,\\d+)?$");
                                boolean isNumeric = holder.editTextInput2.getText().toString().matches("^(?!-0(\\,0+)?$)-?(0|[1-9]\\d*)?$");
                                boolean isString = holder.editTextInput2.getText().toString().matches("^[a-zA-Z0-9 _.-]*$");
                                if (attribute.getType().equals("numeric") && !isNumeric) {
                                    holder.editTextInput2.setError(holder.textViewInput2.getText() + " harus numerik atau bilangan bulat");
                                    result.add(validator);
                                } else if (attribute.getType().equals("string") && !isString) {
                                    holder.editTextInput2.setError(holder.textViewInput2.getText() + " harus string");
                                    result.add(validator);
                                }else if (attribute.getType().equals("decimal") && !isDecimal) {
                                    holder.editTextInput2.setError(holder.textViewInput2.getText() + " harus numerik dan desimal");
                                    result.add(validator);
                                } else {
                                    result.add(true);
                                }
                            }
                        }
                        // The first field holds single, dropdown and upper-threshold values. A
                        // required row fails on blank text; otherwise the text must fit the
                        // pattern for the attribute's type, and other types always pass.
                        if (
                                (    BooleanUtils.toBoolean(attribute.getProperties().get("isNotNull"))
                                || BooleanUtils.toBoolean(attribute.getProperties().get("isLowerThresholdNotNull"))
                                ) &&
                                StringUtils.isBlank(holder.editTextInput1.getText())) {
                            holder.editTextInput1.setError(holder.textViewInput1.getText() + " tidak boleh kosong");
                            result.add(validator);
                        }else {
                            boolean isDecimal = holder.editTextInput1.getText().toString().matches("^(?!-0(\\,0+)?$)-?(0|[1-9]\\d*)(\\,\\d+)?$");
                            boolean isNumeric = holder.editTextInput1.getText().toString().matches("^(?!-0(\\,0+)?$)-?(0|[1-9]\\d*)?$");
                            boolean isString = holder.editTextInput1.getText().toString().matches("^[a-zA-Z0-9 _.-]*$");
                            if (attribute.getType().equals("string") && !isString) {
                                holder.editTextInput1.setError(holder.textViewInput1.getText() + " harus string");
                                result.add(validator);
                            }else if (attribute.getType().equals("numeric") && !isNumeric) {
                                holder.editTextInput1.setError(holder.textViewInput1.getText() + " harus numerik atau bilangan bulat");
                                result.add(validator);
                            } else if (attribute.getType().equals("decimal") && !isDecimal) {
                                holder.editTextInput1.setError(holder.textViewInput1.getText() + " harus numerik dan desimal");
                                result.add(validator);
                            } else {
                                result.add(true);
                            }
                        }
                    }
                }
            }
        }
        // allMatch is false as soon as any recorded check failed.
        return Stream.of(result).allMatch(item -> item);
    }

    /**
     * Appends one blank DataValue per form entry, carrying only its attribute. Each call appends
     * again, so calling it twice gives two entries per attribute.
     */
    public void updateValues() {
        for (int i = 0; i < formList.size(); i++) {
            DataFormBeEnviroDinamis item = formList.get(i);
            DataValue data = new DataValue();
            data.setAttribute(item.getReportAttribute());
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add(data);
        }
    }

    /**
     * Copies what is on screen into the matching DataValue objects and returns the same list.
     * Upload rows are left to doProcessUpload, and attributes never bound keep their earlier
     * values.
     */
    public List<DataValue> getValues() {
        for (int i = 0; i < values.size(); i++) {
            DataValue data = values.get(i);
            for (int i1 = 0; i1 < inputItemHolders.size(); i1++) {
                InputItemHolder holder = inputItemHolders.get(i1);
                if (data.getAttribute().getId().equals(holder.getAttributeId())) {
                    ReportAttribute attribute = data.getAttribute();
                    // Content attributes get their value from the upload token instead
                    if (holder.getFilePickerDialog() == null) {
                        // Both flags are set on every non-content bind, so unboxing them here
                        // meets no null.
                        if (holder.getIsUpper() && holder.getIsLower()) {
                            data.setStringValue1(holder.editTextInput2.getText().toString());
                            data.setStringValue2(holder.editTextInput1.getText().toString());
                        } else {
                            if (attribute.getType().equals("string")) {
                                data.setStringValue1(holder.editTextInput1.getText().toString());
                            } else if (attribute.getType().equals("decimal")) {
                                try {
                                    // The comma is turned into a dot before parsing, so "12,5"
                                    // becomes 12.5.
                                    data.setDecimalValue(Double.valueOf(holder.editTextInput1.getText().toString().replaceAll(",",".")));
                                } catch (NumberFormatException e) {
                                    // Input without digits leaves the value as it is.
                                }
                            } else if (attribute.getType().equals("numeric")) {
                                try {
                                    // Integer.valueOf takes only plain integers; text such as
                                    // "12,5" throws, and the exception is ignored.
                                    data.setNumericValue(Integer.valueOf(holder.editTextInput1.getText().toString()));
                                } catch (NumberFormatException e) {
                                    // Input without digits leaves the value as it is.
                                }
                            }
                        }
                    }
                }
            }
        }
        return values;
    }

    /**
     * Runs one upload and keeps the holder's progress bar and button in step with it. The
     * attribute id is read now, so the token goes to the row the upload began from even if the
     * holder is rebound meanwhile.
     */
    private void doProcessUpload(InputItemHolder holder, Observable<ResponseBody> responseBodyObservable) {
        final Integer attributeId = holder.getAttributeId();
        // The request runs on an I/O thread and the callbacks on the main thread, where the views
        // may be changed.
        responseBodyObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<ResponseBody>() {
                            // Set when the body cannot be read, so that onComplete does not also
                            // report success.
                            private boolean failed;

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(ResponseBody value) {
                                try {
                                    // The body is the content token. It is stored on every
                                    // DataValue whose attribute id matches the row when the
                                    // upload started. If reading fails, the token stays unset.
                                    String contentValueToken = value.string();
                                    for (int i = 0; i < values.size(); i++) {
                                        DataValue data = values.get(i);
                                        if (data.getAttribute().getId().equals(attributeId)) {
                                            data.setContentValueToken(contentValueToken);
                                        }
                                    }
                                    Timber.d("DEVELOPER Photo Token : %s", contentValueToken);
                                } catch (IOException e) {
                                    failed = true;
                                    // Calling onError directly reuses its cleanup: it logs,
                                    // notifies, hides the progress bar and re-enables the button.
                                    onError(e);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                Timber.w(error);
                                // The process callback gets true on failure as well as at the
                                // start; success is reported only through onSucces in onComplete.
                                onProcces.onProcced(true);
                                holder.pbInput4.setVisibility(View.GONE);
                                holder.buttonUpload.setEnabled(true);
                            }

                            @Override
                            public void onComplete() {
                                // Called after the stream ends without error; an unreadable body
                                // was already handled by onError, so onSucces(true) marks a
                                // finished upload.
                                if (failed) {
                                    return;
                                }
                                complete.onSucces(true);
                                holder.pbInput4.setVisibility(View.GONE);
                                holder.buttonUpload.setEnabled(true);
                            }
                        });
    }

    /**
     * Receives true on the main thread after an upload finishes and its token has been stored.
     */
    public interface onComplete {
        void onSucces(Boolean complete);
    }

    /**
     * Receives true when an upload starts and again if it fails.
     */
    public interface onProcces {
        void onProcced(Boolean procced);
    }

    /**
     * Short toast used for upload rows, which have no input field to carry an error.
     */
    protected void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
