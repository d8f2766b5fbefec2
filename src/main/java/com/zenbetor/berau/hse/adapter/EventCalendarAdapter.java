/*
 * Shows a list of events as RecyclerView rows and passes a tapped event to an EventCalListener.
 * Each row shows the course title and the start and end dates, converted from the long pattern to
 * the short one. It also shows the time range and the seat count, coloured red when the class is
 * full. Event type decides whether the seat status or the external label is shown. The participant
 * status appears only when one is set. One click timestamp is shared by all rows, so a tap within
 * a second of the last accepted tap is dropped.
 */
package com.zenbetor.berau.hse.adapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.sintesis.event.DataEvent;
import com.zenbetor.berau.hse.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class EventCalendarAdapter extends RecyclerView.Adapter<EventCalendarAdapter.Holder> {
    /**
     * Holds the caller's list object itself, not a copy. clear and remove change this same list,
     * so a list given to setList must be mutable.
     */
    private List<DataEvent> list;
    private EventCalListener listener;
    /**
     * The incoming date pattern that formatDisplay reads; newFormat below is the pattern it writes
     * for display.
     */
    private String oldFormat = "dd MMMM yyyy";
    private String newFormat = "dd/MM/yy";
    public interface EventCalListener{
        void onEventCalClick(DataEvent dataEvent);
    }
    public EventCalendarAdapter(EventCalListener listener) {
        this.listener = listener;
        list = new ArrayList<>();
    }

    public List<DataEvent> getList() {
        return list;

    }

    /**
     * Swaps the list reference but sends no change notification, and updateList does the same. The
     * caller must notify the adapter before the new rows appear.
     */
    public void setList(List<DataEvent> list) {
        this.list = list;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_event_cal, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        final DataEvent dataEvent = list.get(i);
        holder.nameEvent.setText(dataEvent.getCourseTitle());
        String dateEvent = DateFormatUtil.formatDisplay(dataEvent.getEventDateStart(), oldFormat, newFormat)+" - "+DateFormatUtil.formatDisplay(dataEvent.getEventDateEnd(), oldFormat, newFormat);
        holder.dateEvent.setText(dateEvent);
        String clockEvent = dataEvent.getEventTimeStart()+" - "+dataEvent.getEventTimeEnd()+" WITA";
        // With 30 registered and 30 max seats this reads "Status Kelas : 30/30". The check below
        // then appends " (Kelas penuh)" and turns it red. With 12 of 30 it stays grey.
        String statusClass = "Status Kelas : "+dataEvent.getRegistered()+"/"+dataEvent.getEventMaxSeat();
        holder.statusClass.setText(statusClass);
        if(dataEvent.getRegistered()>=dataEvent.getEventMaxSeat()){
            statusClass = statusClass+" (Kelas penuh)";
            holder.statusClass.setText(statusClass);
            holder.statusClass.setTextColor(holder.statusClass.getContext().getResources().getColor(R.color.red));
        }else{
            holder.statusClass.setTextColor(holder.statusClass.getContext().getResources().getColor(R.color.grey));
        }
        // Only types 0 and 1 set visibility. Any other type keeps whatever the recycled holder
        // showed for its previous event.
        if (dataEvent.getEventType()==0) {
            holder.statusClass.setVisibility(View.VISIBLE);
            holder.labelExternal.setVisibility(View.GONE);
        }else  if (dataEvent.getEventType()==1) {
            holder.statusClass.setVisibility(View.GONE);
            holder.labelExternal.setVisibility(View.VISIBLE);
        }
        // A null or empty registration status hides the line. Both branches set visibility because
        // holders are reused across events.
        if(dataEvent.getRegStatus()!=null && !dataEvent.getRegStatus().equals("")){
            String statusUser = "Status Peserta : "+dataEvent.getRegStatus();
            holder.statusUser.setText(statusUser);
            holder.statusUser.setVisibility(View.VISIBLE);
        }else{
            holder.statusUser.setVisibility(View.GONE);
        }
        holder.clockEvent.setText(clockEvent);
        holder.item.setOnClickListener(v -> {
            // Taps within 1000 ms of the last accepted tap are ignored. For example, a tap 400 ms
            // later does nothing, while one 1200 ms later reaches the listener and restarts the
            // window.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            listener.onEventCalClick(dataEvent);
        });
    }
    public void updateList(List<DataEvent> newList){
        setList(newList);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    private void remove(DataEvent item) {
        int position = list.indexOf(item);
        if (position > -1) {
            list.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes the first item until the list is empty, sending one notifyItemRemoved per item. A
     * list of n items produces n removal notifications at position 0.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem());
        }
    }


    private DataEvent getItem() {
        return list.get(0);
    }
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameEvent)
        TextView nameEvent;

        @BindView(R.id.clockEvent)
        TextView clockEvent;
        @BindView(R.id.dateEvent)
        TextView dateEvent;
        @BindView(R.id.itemEvent)
        LinearLayout item;
        @BindView(R.id.statusClassEvent)
        TextView statusClass;
        @BindView(R.id.statusUserEvent)
        TextView statusUser;
        @BindView(R.id.eventExLabel)
        TextView labelExternal;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Shared by every row's click handler, so a tap on one row also blocks taps on other rows for
     * a second.
     */
    private long mLastClickTime = 0;
}
