/*
 * Shows each permit unit problem as one RecyclerView row and picks one of three cards for each
 * item. onBindViewHolder reads the item at the position from the list given to the constructor. It
 * then makes exactly one of the reason, document or attribute value cards visible and fills that
 * card's text views. The value card's text depends on the attribute's type string, and its color
 * is reset from the holder's saved default before each fill. The list is held by reference, so
 * changes to it appear only after the adapter is notified.
 */
package com.zenbetor.berau.hse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.commissioning.DataDocumentType;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPermitUnitProblems;
import com.zenbetor.berau.hse.util.Helper;

import java.util.List;

public class ProblemDocumentUnitAdapter extends RecyclerView.Adapter<ProblemDocumentUnitAdapter.ViewHolder> {

    private Context context;
    private List<DataPermitUnitProblems> permitUnitProblems;

    public interface OnItemSelected {void onSelected(String data);}

    public ProblemDocumentUnitAdapter(Context cnt, List<DataPermitUnitProblems> permitUnitProblems) {
        context = cnt;
        this.permitUnitProblems = permitUnitProblems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_document_problem_unit, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DataPermitUnitProblems data = permitUnitProblems.get(position);

        DataDocumentType documentType = data.getDocumentType();

        // Neither document type nor value: show the plain reason
        if ((documentType == null) && (data.getValue() == null)) {
            // Each branch sets the visibility of all three cards, so a recycled row never keeps
            // the card of its previous item.
            holder.cvEav.setVisibility(View.GONE);
            holder.cvDocumentProblem.setVisibility(View.GONE);
            holder.cvReason.setVisibility(View.VISIBLE);

            holder.tvReasonLabel.setText(data.getReason());
            // The expiry date goes through Helper with the yyyy-MM-dd input pattern and the dd MMM
            // yyyy output pattern, the same conversion the document card uses below.
            holder.tvReasonFill.setText(Helper.convertStringToMyPattern(data.getExpiryDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        }

        // This check and the value check below are independent ifs, not else-if. When an item has
        // both a document type and a value, this card is made visible here and then hidden again
        // by the value branch, so the value card wins.
        if (data.getDocumentType() != null) {
            holder.cvEav.setVisibility(View.GONE);
            holder.cvDocumentProblem.setVisibility(View.VISIBLE);
            holder.cvReason.setVisibility(View.GONE);

            holder.tvDocumentName.setText(data.getDocumentType().getName());
            holder.tvDocumentStatus.setText(data.getReason());
            holder.tvDocumentDate.setText(Helper.convertStringToMyPattern(
                    data.getExpiryDate(),
                    "yyyy-MM-dd",
                    "dd MMM yyyy"));
        }

        if (data.getValue() != null) {
            holder.cvEav.setVisibility(View.VISIBLE);
            holder.cvDocumentProblem.setVisibility(View.GONE);
            holder.cvReason.setVisibility(View.GONE);

            holder.tvValuesLabel.setText(data.getValue().getAttribute().getName());
            // Restores the color saved when the holder was created. The content case turns the
            // text blue, and without this a recycled holder would carry that blue into a row of
            // another type.
            holder.tvValuesFill.setTextColor(holder.defaultFillColors);
            // Type names are matched exactly, including case. Each listed type falls back to the
            // err_no_data_found string when its own value field is null.
            switch (data.getValue().getAttribute().getType()) {
                case "string":
                    if (data.getValue().getStringValue1() != null) {
                        holder.tvValuesFill.setText(data.getValue().getStringValue1());
                    } else {
                        holder.tvValuesFill.setText(R.string.err_no_data_found);
                    }
                    break;
                case "date":
                    if (data.getValue().getDateValue() != null) {
                        holder.tvValuesFill.setText(Helper.convertStringToReadableString(
                                data.getValue().getDateValue()));
                    } else {
                        holder.tvValuesFill.setText(R.string.err_no_data_found);
                    }
                    break;
                case "boolean":
                    if (data.getValue().getNumericValue() != null) {
                        // Only the integer value decides the label: 0 reads as no, and any other
                        // value, such as 1 or 2, reads as yes.
                        if (data.getValue().getNumericValue().intValue() == 0) {
                            holder.tvValuesFill.setText(context.getString(R.string.label_no));
                        } else {
                            holder.tvValuesFill.setText(context.getString(R.string.label_yes));
                        }
                    } else {
                        holder.tvValuesFill.setText(R.string.err_no_data_found);
                    }
                    break;
                case "content":
                    if (data.getValue().getContentValueId() != null) {
                        // A content value shows only a blue see-document label; the content id
                        // itself is never displayed.
                        holder.tvValuesFill.setText(context.getString(R.string.label_see_document));
                        holder.tvValuesFill.setTextColor(Color.BLUE);
                    } else {
                        holder.tvValuesFill.setText(R.string.err_no_data_found);
                    }
                    break;
                case "decimal":
                    if (data.getValue().getDecimalValue() != null) {
                        holder.tvValuesFill.setText(data.getValue().getDecimalValue());
                    } else {
                        holder.tvValuesFill.setText(R.string.err_no_data_found);
                    }
                    break;
            }


        }
    }

    @Override
    public int getItemCount() {
        return permitUnitProblems.size();
    }

    /**
     * Holds the three alternative cards and their text views for one row. ButterKnife fills them
     * in the constructor, which is why defaultFillColors can be read only after the bind call.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_reason)           CardView cvReason;
        @BindView(R.id.tv_reason_label)     TextView tvReasonLabel;
        @BindView(R.id.tv_reason_fill)      TextView tvReasonFill;

        @BindView(R.id.cv_eav)              CardView cvEav;
        @BindView(R.id.tv_values_label)     TextView tvValuesLabel;
        @BindView(R.id.tv_values_fill)      TextView tvValuesFill;

        @BindView(R.id.cv_document_problem) CardView cvDocumentProblem;
        @BindView(R.id.tv_document_name)    TextView tvDocumentName;
        @BindView(R.id.tv_document_status)  TextView tvDocumentStatus;
        @BindView(R.id.tv_document_date)    TextView tvDocumentDate;

        final ColorStateList defaultFillColors;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read once from the freshly inflated layout, before any setTextColor call, so it
            // keeps the layout's original colors for the holder's whole lifetime.
            defaultFillColors = tvValuesFill.getTextColors();
        }
    }

}
