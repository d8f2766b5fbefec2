/*
 * Shows the certificate items of one role, each with a name, an expiry date, a completion checkbox
 * and a background colour. The expiry text turns red or the primary colour depending on the
 * expired flag. Only issued items get a white background and a click handler that passes the item
 * to the listener. updateList replaces the list and refreshes every row.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring.Role;
import com.zenbetor.berau.hse.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseMonitorAdapter extends RecyclerView.Adapter<CourseMonitorAdapter.Holder> {

    private Context context;
    /**
     * This list is held by reference; setList alone does not refresh the view.
     */
    private List<Role> list;
    private CourseMonitorListener listener;

    public interface CourseMonitorListener{
        void onCourseMonitorClick(Role dataCourseMonitor);
    }

    public CourseMonitorAdapter(Context context,CourseMonitorListener listener){
        this.context=context;
        this.listener=listener;
        this.list=new ArrayList<>();
    }

    public List<Role> getList() {
        return list;
    }

    public void setList(List<Role> list) {
        this.list = list;
    }

    public void updateList(List<Role> filterList) {
        setList(filterList);
        // Without this call the RecyclerView would keep showing rows from the old list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CourseMonitorAdapter.Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_course_monitor, viewGroup, false);
        return new CourseMonitorAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseMonitorAdapter.Holder holder, int i) {
        final Role dataCourseMonitor=list.get(i);

        if (dataCourseMonitor.getName()!=null){
            holder.tvNameSertifikat.setText(dataCourseMonitor.getName());
        }

        // An empty string is handled like null: the date view is set to GONE and takes no space.
        // Otherwise the input is read as yyyy-MM-dd and shown as "exp " followed by the day, the
        // full month name and the year.
        if (dataCourseMonitor.getExpiredDate()!=null && !dataCourseMonitor.getExpiredDate().equals("")){
            String date="exp "+ DateFormatUtil.formatDisplay(dataCourseMonitor.getExpiredDate(), "yyyy-MM-dd", "dd MMMM yyyy");

            holder.tvExpDate.setText(date);
            holder.tvExpDate.setVisibility(View.VISIBLE);
        }else {
            holder.tvExpDate.setVisibility(View.GONE);
        }
        if (dataCourseMonitor.getIsExpired()!=null){
            if (dataCourseMonitor.getIsExpired()){
                holder.tvExpDate.setTextColor(ContextCompat.getColor(context, R.color.red));
            }else {
                holder.tvExpDate.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
        }

        if (dataCourseMonitor.getCompletionstate()!=null){
            // Only a state of exactly 1 counts as complete; every other non-null value unchecks
            // the box.
            if (dataCourseMonitor.getCompletionstate()==1){
                holder.cbStatus.setChecked(true);
            }else {
                holder.cbStatus.setChecked(false);
            }
        }

        // A null issued flag counts as not issued.
        if (dataCourseMonitor.getIssued()!=null && dataCourseMonitor.getIssued()){
            holder.serLay.setOnClickListener(view -> {
                listener.onCourseMonitorClick(dataCourseMonitor);
            });

            // Issued items get white and non-issued items grey, so a recycled row always gets one
            // colour or the other.
            holder.bgItem.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            // a recycled holder may still carry the listener of an issued item
            holder.serLay.setOnClickListener(null);
            holder.bgItem.setBackgroundColor(context.getResources().getColor(R.color.grey2));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder for one certificate row; ButterKnife fills its fields in the constructor.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.serLay)
        LinearLayout serLay;

        @BindView(R.id.bgItem)
        LinearLayout bgItem;

        @BindView(R.id.tvNameSertifikat)
        TextView tvNameSertifikat;

        @BindView(R.id.tvExpDate)
        TextView tvExpDate;

        @BindView(R.id.cbStatus)
        CheckBox cbStatus;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
