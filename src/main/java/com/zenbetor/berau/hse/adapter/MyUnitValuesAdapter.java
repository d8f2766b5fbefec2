/*
 * Shows one row per attribute value: the attribute name as a label and, in the fill view, a text
 * chosen by the attribute's type. Each bind first returns the fill view to its plain state, then a
 * switch sets the text for boolean, date, decimal, content and string values. Only content rows
 * with an id become clickable, handing a document address built from that id to the OnItemSelected
 * callback.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.commissioning.DataValue;
import com.zenbetor.berau.hse.util.Helper;

import java.util.List;

public class MyUnitValuesAdapter extends BaseAdapter<MyUnitValuesAdapter.Holder> {
    private Context context;
    private List<DataValue> valueList;

    private OnItemSelected onItemSelected;

    public MyUnitValuesAdapter(Context context, List<DataValue> valueList, OnItemSelected onItemSelected) {
        this.context = context;
        // The list is stored as given, without a copy; getItemCount and binding read it directly,
        // so it has to be non-null.
        this.valueList = valueList;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.row_values, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DataValue value = valueList.get(position);

        holder.tvValuesLabel.setText(value.getAttribute().getName());
        // Type matching is exact and case-sensitive. A type not listed here leaves the fill view
        // empty.
        holder.tvValuesFill.setText("");
        // Text, color and listener are reset before the switch because holders are recycled: a row
        // that last showed a blue, clickable content link would otherwise keep that look and click
        // on a boolean or string value.
        holder.tvValuesFill.setTextColor(holder.defaultFillColor);
        holder.tvValuesFill.setOnClickListener(null);
        switch (value.getAttribute().getType()) {
            case "boolean":
                // A null number leaves the text empty. 0 reads as "no", and any other number, such as 2,
                // reads as "yes".
                if (value.getNumericValue() != null) {
                    if (value.getNumericValue().intValue() == 0) {
                        holder.tvValuesFill.setText(context.getString(R.string.label_no));
                    } else {
                        holder.tvValuesFill.setText(context.getString(R.string.label_yes));
                    }
                }
                break;
            case "date":
                if (value.getDateValue() != null) {
                    holder.tvValuesFill.setText(Helper.convertStringToReadableString(value.getDateValue()));
                } else {
                    // A missing date, decimal, content or string value shows the no-data message,
                    // whereas a missing boolean leaves the text blank.
                    holder.tvValuesFill.setText(R.string.err_no_data_found);
                }
                break;
            case "decimal":
                if (value.getDecimalValue() != null) {
                    holder.tvValuesFill.setText(value.getDecimalValue());
                } else {
                    holder.tvValuesFill.setText(R.string.err_no_data_found);
                }
                break;
            case "content":
                if (value.getContentValueId() != null) {
                    holder.tvValuesFill.setText(context.getString(R.string.label_see_document));
                    // Blue marks the link; the reset above restores the default color on the next
                    // bind.
                    holder.tvValuesFill.setTextColor(Color.BLUE);
                    // The click sends an address made by appending the content id to a fixed base
                    // path, using the value captured at this bind.
                    holder.tvValuesFill.setOnClickListener(v -> onItemSelected.onSelected("https://files.example/beats2/file/"+value.getContentValueId()));
                } else {
                    holder.tvValuesFill.setText(R.string.err_no_data_found);
                }
                break;
            case "string":
                if (value.getStringValue1() != null) {
                    holder.tvValuesFill.setText(value.getStringValue1());
                } else {
                    holder.tvValuesFill.setText(R.string.err_no_data_found);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return valueList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_values_label) TextView tvValuesLabel;
        @BindView(R.id.tv_values_fill) TextView tvValuesFill;
        @BindView(R.id.iv_values_image) ImageView ivValuesImage;
        /**
         * The fill view's text color as inflated, read once in the constructor before any bind
         * changes it, and used to undo the blue of content rows.
         */
        int defaultFillColor;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultFillColor = tvValuesFill.getCurrentTextColor();
        }
    }

    public interface OnItemSelected {
        void onSelected(String url);
    }
}
