/*
 * Fills one read-only row per form attribute of an environmental report sub-item, showing the
 * values that were submitted for it. formList fixes the rows and their order, and the list given
 * to setValues supplies the values, matched to a row by report attribute id. An attribute flagged
 * as both an upper and a lower threshold shows two label and value pairs. Any other attribute
 * shows a single value, and a content attribute with a value also gets a download button. That
 * button reads a file name found by a task started at bind time and queues the file with the
 * system DownloadManager.
 */
package com.zenbetor.berau.hse.adapter.beenviro;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataFormBeEnviroDinamis;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataValue;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.zenbetor.berau.hse.util.GetFileName;

import java.util.List;
import java.util.concurrent.ExecutionException;

import org.apache.commons.lang3.BooleanUtils;

public class EnviroReportInputDetailAdapter extends BaseAdapter<EnviroReportInputDetailAdapter.InputDetailItemHolder> {

    private Context context;
    private List<DataFormBeEnviroDinamis> formList;
    /**
     * May stay null if setValues is never called, and every row then shows an empty value.
     */
    private List<DataValue> values;

    /**
     * Does not refresh the list, so the caller has to notify the adapter after setting values.
     */
    public void setValues(List<DataValue> values) {
        this.values = values;
    }

    public EnviroReportInputDetailAdapter(Context context, List<DataFormBeEnviroDinamis> formList) {
        this.context = context;
        this.formList = formList;
    }

    @Override
    public InputDetailItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_be_enviro_input_detail, parent, false);
        return new InputDetailItemHolder(view);
    }

    @Override
    public void onBindViewHolder(InputDetailItemHolder holder, int position) {
        DataFormBeEnviroDinamis item = formList.get(position);
        String label = item.getName();

        // Properties are read as strings, and BooleanUtils.toBoolean gives true for values such as
        // "true", "yes" or "on" in any case, and false for null or anything else, so a missing
        // flag counts as no threshold.
        String upperLabel = item.getReportAttribute().getProperties().get("upperThresholdName");
        String lowerLabel = item.getReportAttribute().getProperties().get("lowerThresholdName");
        Boolean isUpper = BooleanUtils.toBoolean(item.getReportAttribute().getProperties().get("isUpperThreshold"));
        Boolean isLower = BooleanUtils.toBoolean(item.getReportAttribute().getProperties().get("isLowerThreshold"));
        // Takes the first value whose attribute id equals this row's report attribute id and
        // ignores any later duplicates; the result is null when values is null or nothing matches.
        DataValue value = values == null ? null : Stream.of(values).filter(attributeValue -> attributeValue.getAttribute().getId().equals(item.getReportAttribute().getId())).findFirst().orElse(null);
        // In the two-threshold case the upper row shows stringValue2 and the lower row shows
        // stringValue1; for example, upperThresholdName "Max" and name "pH" give the label "Max
        // pH".
        if (isUpper && isLower) {
            holder.textViewLabel1.setText(upperLabel + " " + label);
            holder.textViewValue1.setText(Optional.ofNullable(value).map(DataValue::getStringValue2).orElse(""));
            holder.textViewLabel2.setText(lowerLabel + " " + label);
            holder.textViewValue2.setText(Optional.ofNullable(value).map(DataValue::getStringValue1).orElse(""));
            holder.linearLayoutInput2.setVisibility(View.VISIBLE);
            // Rows are recycled, so each branch sets the second pair and the button visibility
            // explicitly rather than relying on the previous bind.
            holder.btDownloadFile.setVisibility(View.GONE);
        } else {
            holder.textViewLabel1.setText(label);
            // Uses the first non-null field, in the order stringValue1, numericValue,
            // decimalValue, contentValueId; for example, a null stringValue1 with numericValue 5
            // shows "5", and a missing value shows "".
            holder.textViewValue1.setText(Optional.ofNullable(value).map(dataValue -> {
                String result = "";
                if (dataValue.getStringValue1() != null) result = dataValue.getStringValue1();
                else if (dataValue.getNumericValue() != null) result = dataValue.getNumericValue().toString();
                else if (dataValue.getDecimalValue() != null) result = dataValue.getDecimalValue().toString();
                else if (dataValue.getContentValueId() != null) result = dataValue.getContentValueId().toString();
                return result;
            }).orElse(""));

            holder.linearLayoutInput2.setVisibility(View.GONE);
            // The constant comes first in the comparison, so a null type just counts as not
            // content.
            if (("content").equals(item.getReportAttribute().getType())) {
                // The displayed value text becomes the last path segment of the file URL; an empty
                // value leaves no button.
                if(!holder.textViewValue1.getText().toString().isEmpty()) {
                    holder.btDownloadFile.setVisibility(View.VISIBLE);
                    GetFileName getFileName = new GetFileName();

                    String url = "http://files.example/docs/file//"+holder.textViewValue1.getText().toString();

                    // The lookup starts here, ahead of any click. Each bind starts a new task and
                    // replaces the listener of a recycled holder with one that uses the new task.
                    getFileName.execute(new String[]{url});
                    holder.btDownloadFile.setOnClickListener(view -> {
                        try {
                            // get may wait for the lookup. If the task failed or the wait is
                            // interrupted, a toast shows the message and no download is queued.
                            String fileName = getFileName.get();
                            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                            Uri Download_Uri = Uri.parse(url);
                            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
                            request.setVisibleInDownloadsUi(true);
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            // Saves the file under the public Downloads directory with the
                            // looked-up name and keeps a notification once it completes.
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                            downloadManager.enqueue(request);
                        } catch (ExecutionException e) {
                            DialogUtil.showToast(context, e.getLocalizedMessage());
                        } catch (InterruptedException e) {
                            DialogUtil.showToast(context, e.getLocalizedMessage());
                        }
                    });
                }
                else {
                    holder.btDownloadFile.setVisibility(View.GONE);
                }
            }else {
                holder.btDownloadFile.setVisibility(View.GONE);
            }
        }
        // Both branches reach this point, so every row records its threshold flags.
        holder.setIsLower(isLower);
        holder.setIsUpper(isUpper);
    }

    @Override
    public int getItemCount() {
        return formList.size();
    }

    /**
     * The fields are package-visible so that the binding class can assign them.
     */
    static class InputDetailItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_input_detail_1)
        LinearLayout linearLayoutInput1;
        @BindView(R.id.tv_be_enviro_input_detail_label_1)
        TextView textViewLabel1;
        @BindView(R.id.tv_be_enviro_input_detail_1)
        TextView textViewValue1;
        @BindView(R.id.ll_input_detail_2)
        LinearLayout linearLayoutInput2;
        @BindView(R.id.tv_be_enviro_input_detail_label_2)
        TextView textViewLabel2;
        @BindView(R.id.tv_be_enviro_input_detail_2)
        TextView textViewValue2;
        @BindView(R.id.bt_download_file)
        Button btDownloadFile;

        /**
         * The threshold flags of the attribute last bound to this holder, set at the end of each
         * bind.
         */
        private Boolean isLower;
        private Boolean isUpper;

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

        public InputDetailItemHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView through the matching
            // binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
