/*
 * Lists object details in a dialog, each row showing a detail's id and name as text. Unlike the
 * other dialog adapters it has no filter and no click handling, so the rows are display only and
 * the list is shown exactly as passed in.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;

import java.util.List;

public class DialogObjectDetailAdapter extends BaseAdapter<DialogObjectDetailAdapter.ObjectDetailHolder> {

  private Context context;
  /**
   * Read directly for both the count and the binding, and it is the caller's list reference,
   * stored without copying.
   */
  private List<DataObjectDetail> detailList;

  public DialogObjectDetailAdapter(Context context, List<DataObjectDetail> detailList) {
    this.context = context;
    this.detailList = detailList;
  }

  @Override
  public ObjectDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.row_common_dialog, parent, false);

    return new ObjectDetailHolder(view);
  }

  @Override
  public void onBindViewHolder(ObjectDetailHolder holder, int position) {
    DataObjectDetail data = detailList.get(position);

    // Both the id and the name pass through String.valueOf before display, so the view always
    // receives a String.
    holder.tvDialogHeader.setText(String.valueOf(data.getId()));
    holder.tvDialogBody.setText(String.valueOf(data.getName()));

  }

  @Override
  public int getItemCount() {
    return detailList.size();
  }

  class ObjectDetailHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_dialog_header)
    TextView tvDialogHeader;

    @BindView(R.id.tv_dialog_body)
    TextView tvDialogBody;

    ObjectDetailHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }
  }

  public interface OnItemSelected {
    void onSelected(DataObjectDetail objectDetail);
  }
}
