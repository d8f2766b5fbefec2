/*
 * Shows a quiz's answer options as radio buttons, one per row, and keeps the given-answer flags of
 * the answer list in step with the user's choice. Each bind checks the button from the item's flag
 * and installs a listener. The listener unchecks the previously selected button and moves the flag
 * to the answer just toggled. lastCheckedRB is shared across all rows and tracks the selected
 * button, while each button's tag holds its row position.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResultDetailAnswer;

import java.util.List;

public class ValueQuizSosmanAdapter extends BaseAdapter<ValueQuizSosmanAdapter.DocumentHolder> {
    private Context context;
    private List<BegemsSelfSocializationQuizResultDetailAnswer> valuesSosman;

    // Button of the answer currently selected
    private CompoundButton lastCheckedRB = null;


    public ValueQuizSosmanAdapter(Context context, List<BegemsSelfSocializationQuizResultDetailAnswer> valuesSosman) {
        this.context = context;
        this.valuesSosman = valuesSosman;
    }

    @Override
    public DocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_values_sosman, parent, false);
        return new DocumentHolder(v);
    }

    @Override
    public void onBindViewHolder(DocumentHolder holder, final int position) {
        BegemsSelfSocializationQuizResultDetailAnswer answer = valuesSosman.get(position);
        holder.rbSosman.setText(answer.getAnswerName());
        // The listener is removed before setChecked. Otherwise, restoring a recycled button's
        // state from the data would fire the previous binding's listener and change the flags.
        holder.rbSosman.setOnCheckedChangeListener(null);
        if (answer.getIsGivenAnswer() != null && answer.getIsGivenAnswer()) {
            // An item flagged as given becomes the tracked selection. A null flag counts as not
            // given.
            lastCheckedRB = holder.rbSosman;
            lastCheckedRB.setTag(holder.rbSosman.getTag());
            holder.rbSosman.setChecked(true);
        } else {
            holder.rbSosman.setChecked(false);
        }

        holder.rbSosman.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Position of the toggled button
            Integer currentPosition = (Integer) buttonView.getTag();

            // When nothing is tracked yet, every flag in the list is cleared, and then only this
            // row's answer is marked as given.
            if (lastCheckedRB == null) {
                for (BegemsSelfSocializationQuizResultDetailAnswer x : valuesSosman) {
                    x.setIsGivenAnswer(false);
                }
                lastCheckedRB = buttonView;
                answer.setIsGivenAnswer(true);

            } else {
                if (currentPosition != lastCheckedRB.getTag()) {
                    // When a different row is toggled, the tracked button is unchecked and the
                    // selection moves to this button and its answer.
                    lastCheckedRB.setChecked(false);
                    for (BegemsSelfSocializationQuizResultDetailAnswer x : valuesSosman) {
                        if (currentPosition != lastCheckedRB.getTag()) {
                            x.setIsGivenAnswer(false);
                        }
                    }
                    lastCheckedRB = buttonView;
                    answer.setIsGivenAnswer(true);

                }
            }
        });

        // The tag is set after the listener is installed and the checked state is restored. By the
        // time a user toggles the button, it holds this row's position.
        holder.rbSosman.setTag(position);

    }

    @Override
    public int getItemCount() {
        return valuesSosman.size();
    }

    static class DocumentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_survey)
        RadioButton rbSosman;

        DocumentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
