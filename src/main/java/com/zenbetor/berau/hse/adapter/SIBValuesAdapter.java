/*
 * Lists attribute values in a RecyclerView, one row per DataValue, with the attribute's name as a
 * label and a fill text formatted by the attribute's type. String values that are document links,
 * and content values, become blue "see document" entries; tapping one passes a URL to the
 * OnItemSelected callback. Missing values show a no-data message. Every bind first resets the fill
 * view, so recycled holders carry nothing over from the row they showed before.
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

public class SIBValuesAdapter extends BaseAdapter<SIBValuesAdapter.Holder> {

    private List<DataValue> valueList;
    private Context context;
    private OnItemSelected onItemSelected;

    /**
     * The list is kept as given, and getItemCount follows its current size.
     */
    public SIBValuesAdapter(Context context, List<DataValue> valueList, OnItemSelected onItemSelected) {
        this.context = context;
        this.valueList = valueList;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_values,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int pos) {
        final DataValue value = valueList.get(pos);
        holder.tvValuesLabel.setText(value.getAttribute().getName());
        // Text, color and click listener are reset here because holders are recycled. Without
        // this, a plain row could keep the blue color or the tap handler of a link row it showed
        // before.
        holder.tvValuesFill.setText(null);
        holder.tvValuesFill.setTextColor(holder.defaultFillColors);
        holder.tvValuesFill.setOnClickListener(null);

        // Type names are matched exactly and case-sensitively. Any other type leaves the fill
        // view empty.
        switch (value.getAttribute().getType()){
            case "string":
                if(value.getStringValue1() != null){
                    // Only strings that start with one fixed link prefix become tappable, and the
                    // raw string goes to the callback unchanged.
                    if(value.getStringValue1().startsWith("https://drive.google.com/")){
                        holder.tvValuesFill.setText(context.getString(R.string.label_see_document));
                        holder.tvValuesFill.setTextColor(Color.BLUE);
                        holder.tvValuesFill.setOnClickListener(v -> {
                            onItemSelected.onSelected(value.getStringValue1());
                        });
                    } else {
                        holder.tvValuesFill.setText(value.getStringValue1());
                    }
                } else {
                    // setText with a resource id shows that string resource, not the number.
                    holder.tvValuesFill.setText(R.string.err_no_data_found);
                }
                break;
            case "decimal":
                if(value.getDecimalValue() != null){
                    holder.tvValuesFill.setText(value.getDecimalValue());
                } else {
                    holder.tvValuesFill.setText(R.string.err_no_data_found);
                }
                break;
            case "boolean":
                if(value.getNumericValue() != null){
                    // Only 0 reads as no; any other number, such as 1 or -1, reads as yes. A null
                    // value leaves the fill empty.
                    if(value.getNumericValue().intValue() == 0){
                        holder.tvValuesFill.setText(context.getString(R.string.label_no));
                    } else {
                        holder.tvValuesFill.setText(context.getString(R.string.label_yes));
                    }
                }
                break;
            case "date":
                // Null dates show the no-data message instead of reaching the Helper conversion.
                if(value.getDateValue() != null){
                    holder.tvValuesFill.setText(Helper.convertStringToReadableString(value.getDateValue()));
                } else {
                    holder.tvValuesFill.setText(R.string.err_no_data_found);
                }
                break;
            case "content":
                if(value.getContentValueId() != null){
                    holder.tvValuesFill.setText(context.getString(R.string.label_see_document));
                    holder.tvValuesFill.setTextColor(Color.BLUE);
                    holder.tvValuesFill.setOnClickListener(v -> {
                        // Content rows build the URL from a fixed file address prefix plus the
                        // content id, so an id of 42 is sent as that prefix followed by 42.
                        onItemSelected.onSelected("https://hse.example/file/" + value.getContentValueId());
                    });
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

    /**
     * Receives the URL of a tapped document entry: string rows pass their stored link, and content
     * rows pass the built file URL.
     */
    public interface OnItemSelected{
        void onSelected(String url);
    }

    static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_values_label)
        TextView tvValuesLabel;
        @BindView(R.id.tv_values_fill)
        TextView tvValuesFill;
        @BindView(R.id.iv_values_image)
        ImageView ivValuesImage;
        ColorStateList defaultFillColors;
        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Captured once, before any bind changes the color, so it holds the layout's own text
            // colors for the reset in onBindViewHolder.
            defaultFillColors = tvValuesFill.getTextColors();
        }
    }
}
