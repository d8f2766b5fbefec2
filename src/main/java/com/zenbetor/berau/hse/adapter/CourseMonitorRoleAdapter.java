/*
 * Lists roles as expandable rows. Each bind builds a nested CourseMonitorAdapter for that role's
 * certificate items, shows the floored progress, and expands or collapses the row from the role's
 * open flag. A tap, unless loading is set, toggles that row and marks every other role closed by
 * roleId, then reports the role to listenerRole. Two settings are shared by all rows and set by
 * the caller: the loading flag, which blocks taps, and infoEmpty, which is shown under each
 * expanded row.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring.DataCourseMonitorRole;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CourseMonitorRoleAdapter extends RecyclerView.Adapter<CourseMonitorRoleAdapter.Holder> {

    private Context context;
    private List<DataCourseMonitorRole> list;
    private CourseMonitorRoleListener listenerRole;
    /**
     * Passed to every nested adapter this one creates, so certificate clicks from all roles reach
     * the same listener.
     */
    private CourseMonitorAdapter.CourseMonitorListener listenerMonitor;
    /**
     * This must not be set to null, because the click handler unboxes it with !isLoading.
     */
    private Boolean isLoading=false;
    private String infoEmpty="";

    public interface CourseMonitorRoleListener{
        void onCourseMonitorRoleClick(DataCourseMonitorRole dataCourseMonitorRole);
    }

    public CourseMonitorRoleAdapter(Context context,CourseMonitorRoleListener listenerRole, CourseMonitorAdapter.CourseMonitorListener listenerMonitor){
        this.context=context;
        this.listenerRole=listenerRole;
        this.listenerMonitor=listenerMonitor;
        this.list=new ArrayList<>();
    }

    public List<DataCourseMonitorRole> getList() {
        return list;
    }

    public void setList(List<DataCourseMonitorRole> list) {
        this.list = list;
    }

    public void updateList(List<DataCourseMonitorRole> filterList) {
        setList(filterList);
        notifyDataSetChanged();
    }

    /**
     * indexOf matches by equals. An item that is not in the list is ignored, and a found one is
     * removed with a single-item notification.
     */
    private void remove(DataCourseMonitorRole item) {
        int pos = list.indexOf(item);
        if (pos > -1) {
            list.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    /**
     * Removes from the front one item at a time, each with its own notification; a list of 3 means
     * three removals at position 0. The stored list must therefore allow remove.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem());
        }
    }

    public Boolean getLoading() {
        return isLoading;
    }

    public void setLoading(Boolean loading) {
        isLoading = loading;
    }

    public String getInfoEmpty() {
        return infoEmpty;
    }

    public void setInfoEmpty(String infoEmpty) {
        this.infoEmpty = infoEmpty;
    }

    /**
     * Only called from clear, when the list is known to be non-empty.
     */
    private DataCourseMonitorRole getItem() {
        return list.get(0);
    }

    @NonNull
    @Override
    public CourseMonitorRoleAdapter.Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_course_monitor_role, viewGroup, false);
        return new CourseMonitorRoleAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseMonitorRoleAdapter.Holder holder, int i) {
        // The spinner is reset on every bind so a recycled row does not keep one shown by an
        // earlier tap.
        holder.loading.setVisibility(View.INVISIBLE);
        final DataCourseMonitorRole dataCourseMonitorRole=list.get(i);

        if (dataCourseMonitorRole.getRoleName()!=null){
            holder.tvNameRole.setText(dataCourseMonitorRole.getRoleName());
        }else {
            holder.tvNameRole.setText("");
        }

        // A new layout manager and nested adapter are created on every bind, so the nested list is
        // rebuilt from scratch each time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        holder.rvCourseMonitor.setLayoutManager(layoutManager);
        CourseMonitorAdapter courseMonitorAdapter = new CourseMonitorAdapter(context, listenerMonitor);
        holder.rvCourseMonitor.setAdapter(courseMonitorAdapter);

        // A role with no item list hides the nested list instead of showing it empty.
        if (dataCourseMonitorRole.getRole()!=null){
            courseMonitorAdapter.updateList(dataCourseMonitorRole.getRole());
            holder.rvCourseMonitor.setVisibility(View.VISIBLE);
        }else {
            holder.rvCourseMonitor.setVisibility(View.GONE);
        }


        if (dataCourseMonitorRole.getProgress()!=null){
            // Floored like the course list: 49.7 shows "49 %" and fills the bar to 49.
            holder.tvProgres.setText((int) Math.floor(dataCourseMonitorRole.getProgress()) +" %");
            holder.progBar.setProgress((int) Math.floor(dataCourseMonitorRole.getProgress()));

            holder.progLay.setVisibility(View.VISIBLE);
        }else {
            holder.progLay.setVisibility(View.GONE);
        }


        // The stored open flag, not the view, decides whether the row is expanded, so the state
        // survives recycling and rebinding.
        if (dataCourseMonitorRole.getOpen()){
            holder.expandableLayout.expand();

            // The same message appears under whichever row is expanded, and only there.
            if (infoEmpty!=null && !infoEmpty.equals("")){
                holder.tvEmpty.setText(infoEmpty);
                holder.tvEmpty.setVisibility(View.VISIBLE);
            }else {
                holder.tvEmpty.setVisibility(View.GONE);
            }

        }else {
            holder.expandableLayout.collapse();

            holder.tvEmpty.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view->{

            if (!isLoading){
                // The view's current state decides the direction. Opening only sets the flag and
                // shows the spinner; the row expands when it is bound again.
                if (holder.expandableLayout.isExpanded()) {
                    holder.expandableLayout.collapse();
                    dataCourseMonitorRole.setOpen(false);

                    holder.loading.setVisibility(View.INVISIBLE);
                }else{
                    dataCourseMonitorRole.setOpen(true);

                    holder.loading.setVisibility(View.VISIBLE);
                }

                // Only one role stays open. With roles A, B and C, tapping B leaves B's flag as
                // toggled and sets A and C to closed in the data. Those rows only redraw when they
                // are rebound.
                for (DataCourseMonitorRole otherRole : list) {

                    if (!otherRole.getRoleId().equals(dataCourseMonitorRole.getRoleId())){
                        otherRole.setOpen(false);
                    }
                }

                // The listener is called on both open and close, after all flags have been
                // updated.
                listenerRole.onCourseMonitorRoleClick(dataCourseMonitorRole);
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNameRole)
        TextView tvNameRole;

        @BindView(R.id.rvCourseMonitor)
        RecyclerView rvCourseMonitor;

        @BindView(R.id.layRole)
        ExpandableLayout expandableLayout;

        @BindView(R.id.tvProgres)
        TextView tvProgres;

        @BindView(R.id.progBar)
        ProgressBar progBar;

        @BindView(R.id.progLay)
        RelativeLayout progLay;

        @BindView(R.id.tvEmpty)
        TextView tvEmpty;

        @BindView(R.id.loading)
        ProgressBar loading;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
