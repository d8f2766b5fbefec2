/*
 * Shows one row per DataValue: the attribute name as the label and a fill text chosen by the
 * attribute type. Rows of type content become tappable and hand a document URL to the
 * OnItemSelected callback. Holders are recycled, so each one records its layout's original fill
 * colours when it is built. Each bind then resets colour, text and click listener before applying
 * the state for its type. Rows read valueList by position, and getItemCount reports the size of
 * that same list.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.commissioning.DataValue;
import com.zenbetor.berau.hse.util.Helper;

import java.util.List;

public class DocumentUnitAdapter extends BaseAdapter<DocumentUnitAdapter.UnitHolder> {
    private Context context;
    private List<DataValue> valueList;
    private OnItemSelected onItemSelected;

    public DocumentUnitAdapter(Context context, List<DataValue> valueList, OnItemSelected onItemSelected) {
        this.context = context;
        // The list is kept by reference, not copied, so changes the caller makes to it appear once
        // the adapter is notified.
        this.valueList = valueList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public UnitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_document_unit, parent, false);
        return new UnitHolder(view);
    }

    @Override
    public void onBindViewHolder(UnitHolder holder, int position) {
        DataValue dataValue = valueList.get(position);
        // getAttribute() must not be null for any item, since both the label and the switch below
        // read from it.
        holder.tvValuesLabel.setText(dataValue.getAttribute().getName());

        // The type string picks which value field is read. A type outside these five cases leaves
        // the fill text empty.
        holder.tvValuesFill.setText(null);
        // A recycled holder may last have shown a content row. Restoring the default colours and
        // dropping its listener stops a string or date row from showing blue text or opening a
        // document.
        holder.tvValuesFill.setTextColor(holder.defaultFillColors);
        holder.tvValuesFill.setOnClickListener(null);
        // The type must not be null, because a Java switch on a null String throws
        // NullPointerException.
        switch (dataValue.getAttribute().getType()) {
            case "string":
                if (dataValue.getStringValue1() != null) {
                    holder.tvValuesFill.setText(dataValue.getStringValue1());
                } else{
                    // The int overload of setText resolves a string resource rather than showing
                    // the number.
                    holder.tvValuesFill.setText(R.string.err_no_data_found);
                }
                break;
            case "date":
                if (dataValue.getDateValue() != null) {
                    holder.tvValuesFill.setText(Helper.convertStringToReadableString(dataValue.getDateValue()));
                } else{
                    holder.tvValuesFill.setText(R.string.err_no_data_found);
                }
                break;
            case "boolean":
                // Only an int value of exactly 0 reads as no. Any other value, such as 1 or 2,
                // reads as yes. A null value leaves the fill text empty.
                if (dataValue.getNumericValue() != null) {
                    if (dataValue.getNumericValue().intValue() == 0) {
                        holder.tvValuesFill.setText(context.getString(R.string.label_no));
                    } else {
                        holder.tvValuesFill.setText(context.getString(R.string.label_yes));
                    }
                }
                break;
            case "content":
                if (dataValue.getContentValueId() != null) {
                    holder.tvValuesFill.setText(context.getString(R.string.label_see_document));
                    holder.tvValuesFill.setTextColor(Color.BLUE);
                    // The lambda captures this bind's dataValue, and rebinding replaces the
                    // listener, so a tap always reports the row currently shown.
                    holder.tvValuesFill.setOnClickListener(view -> {
                        // The URL is a fixed base followed by the content id. For example, content
                        // id 42 produces the base with "42" appended, and the callback receives
                        // that full string.
                        onItemSelected.onSelected("https://hseautomation.example/beats2/file/" + dataValue.getContentValueId());
                    });
                } else{
                    holder.tvValuesFill.setText(R.string.err_no_data_found);
                }
                break;
            case "decimal":
                if (dataValue.getDecimalValue() != null) {
                    holder.tvValuesFill.setText(dataValue.getDecimalValue());
                } else{
                    holder.tvValuesFill.setText(R.string.err_no_data_found);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return valueList.size();
    }

    static class UnitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_values_label) TextView tvValuesLabel;
        @BindView(R.id.tv_values_fill) TextView tvValuesFill;
        @BindView(R.id.iv_values_image) ImageView ivValuesImage;
        /**
         * Set once in the constructor, before any bind has changed the colour, so it always holds
         * the colours the layout defines.
         */
        ColorStateList defaultFillColors;

        UnitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultFillColors = tvValuesFill.getTextColors();
        }
    }

    /**
     * Receives the full URL built for a content row when its fill text is tapped.
     */
    public interface OnItemSelected {
        void onSelected(String url);
    }
}
