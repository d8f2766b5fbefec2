/*
 * Renders an event's participants as one expandable card per DataUserSintesis and switches each
 * card between a quiz section and a grade section according to eventType. Each bind builds two
 * nested adapters: a PesertaEventFileAdapter for the participant's file names and a
 * PesertaEventKuisAdapter for the quiz list, which gets the quiz listener passed to the
 * constructor. Delete, expand or collapse, add grade, add file and add quiz are forwarded to
 * PesertaEventListener as adapter positions. The adapter itself changes data only through removeAt
 * and updateList. eventType, isKuisEditable, isDic and maxQuiz are read at bind time, so setting
 * them redraws nothing by itself.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.entity.sintesis.event.DataUserSintesis;
import com.zenbetor.berau.hse.util.Helper;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PesertaEventAdapter extends RecyclerView.Adapter<PesertaEventAdapter.Holder> {

    private Context context;
    /**
     * Starts as an empty list and is later replaced by reference through setList or updateList;
     * binding and getItemCount always read the current one.
     */
    private List<DataUserSintesis> list;
    private SessionManager sessionManager;
    private PesertaEventKuisAdapter.PesertaEventKuisListener listenerKuis;
    private PesertaEventListener listener;
    // 0: quiz per participant, 1: grade per participant
    private int eventType = 0;
    /**
     * Also handed to every nested quiz adapter, so the quiz delete buttons follow the same switch
     * as the add-quiz button.
     */
    private Boolean isKuisEditable = true;
    /**
     * Read only in quiz mode, where it decides whether the option button with the delete menu
     * appears; grade mode shows that button regardless.
     */
    private Boolean isDic = false;
    /**
     * Upper bound on quizzes per participant; once a quiz list reaches this size, the add-quiz
     * button is hidden.
     */
    private int maxQuiz = 1;

    public PesertaEventAdapter(Context context, PesertaEventListener listener, PesertaEventKuisAdapter.PesertaEventKuisListener listenerKuis) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
        this.sessionManager = new SessionManager(Helper.getDefaultPreferences(context));
        this.listenerKuis = listenerKuis;
    }

    public List<DataUserSintesis> getList() {
        return list;
    }

    /**
     * Swaps the list reference without notifying; updateList is the variant that also redraws.
     */
    public void setList(List<DataUserSintesis> list) {
        this.list = list;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public Boolean getKuisEditable() {
        return isKuisEditable;
    }

    public void setKuisEditable(Boolean kuisEditable) {
        isKuisEditable = kuisEditable;
    }

    public Boolean getDic() {
        return isDic;
    }

    public void setDic(Boolean dic) {
        isDic = dic;
    }

    public int getMaxQuiz() {
        return maxQuiz;
    }

    public void setMaxQuiz(int maxQuiz) {
        this.maxQuiz = maxQuiz;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_peserta_event, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int i) {
        DataUserSintesis data = list.get(i);

        // The name line joins username and full name with " - " and skips either one that is null
        // or empty. Username u7 with full name Full Name gives "u7 - Full Name", full name alone
        // gives "Full Name", and neither gives an empty line.
        String strUser = "";
        if (data.getUsername() != null && !data.getUsername().equals("")) {
            strUser = data.getUsername();
        }

        if (data.getFullname() != null && !data.getFullname().equals("")) {
            if (!strUser.equals("")) strUser = strUser + " - " + data.getFullname();
            else strUser = data.getFullname();
        }

        holder.nameUser.setText(strUser);

        holder.tvPerusahaan.setText(data.getPerusahaan());
        holder.tvDivisi.setText(data.getDivisi());
        holder.tvDepartmen.setText(data.getDepartemen());
        holder.tvJabatan.setText(data.getJabatan());

        // Each branch sets every visibility explicitly because holders are recycled. An eventType
        // other than 0 or 1 leaves these views as the recycled holder last had them.
        if (eventType == 0) {
            holder.tvLabelGolongan.setVisibility(View.GONE);
            holder.cardGolongan.setVisibility(View.GONE);
            holder.etGolongan.setVisibility(View.GONE);
            holder.tvGolonganHarus.setVisibility(View.GONE);
            holder.tvLabelKuis.setVisibility(View.VISIBLE);
            holder.btTambahKuis.setVisibility(View.VISIBLE);
            holder.rvKuis.setVisibility(View.VISIBLE);
            holder.cardKuis.setVisibility(View.VISIBLE);
            if (isDic) {
                holder.btOption.setVisibility(View.VISIBLE);
            } else {
                holder.btOption.setVisibility(View.GONE);
            }

            // tvQuizHarus shows only while the participant has no quiz.
            if (data.getQuizList().size() == 0)
                holder.tvQuizHarus.setVisibility(View.VISIBLE);
            else
                holder.tvQuizHarus.setVisibility(View.GONE);

            // This overrides the VISIBLE set above. With maxQuiz 1, a participant holding one quiz
            // loses the add button (1 >= 1) and one with none keeps it. When quizzes are not
            // editable, the button is hidden whatever the count.
            if (isKuisEditable) {
                if (data.getQuizList().size() >= maxQuiz) {
                    holder.btTambahKuis.setVisibility(View.GONE);
                } else {
                    holder.btTambahKuis.setVisibility(View.VISIBLE);
                }
            } else {
                holder.btTambahKuis.setVisibility(View.GONE);
            }
        } else if (eventType == 1) {
            holder.tvLabelGolongan.setVisibility(View.VISIBLE);
            holder.cardGolongan.setVisibility(View.VISIBLE);
            holder.etGolongan.setVisibility(View.VISIBLE);
            holder.etGolongan.setText(data.getGrade());
            holder.tvQuizHarus.setVisibility(View.GONE);
            holder.btTambahKuis.setVisibility(View.GONE);
            holder.rvKuis.setVisibility(View.GONE);
            holder.cardKuis.setVisibility(View.GONE);
            holder.tvLabelKuis.setVisibility(View.GONE);
            holder.btOption.setVisibility(View.VISIBLE);

            // This check reads back the text just set from getGrade, so a participant with no
            // grade shows tvGolonganHarus.
            if (holder.etGolongan.getText().toString().isEmpty())
                holder.tvGolonganHarus.setVisibility(View.VISIBLE);
            else
                holder.tvGolonganHarus.setVisibility(View.GONE);
        }

        // The popup offers only the delete entry. The position is read at click time through
        // getAdapterPosition, and the actual removal is left to the listener.
        holder.btOption.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(context, holder.btOption);
            popupMenu.inflate(R.menu.menu_regis_event);

            popupMenu.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == R.id.menuHapus) {
                    listener.onItemClick(holder.getAdapterPosition());
                    return true;
                }
                return false;
            });

            popupMenu.show();
        });

        // A fresh file adapter is created on every bind, so no file-list state carries over a
        // recycled holder; it shows what getNamaFileList returns at this moment.
        holder.rvFile.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        PesertaEventFileAdapter rvAdapter = new PesertaEventFileAdapter();
        holder.rvFile.setAdapter(rvAdapter);
        rvAdapter.setList(data.getNamaFileList());
        rvAdapter.notifyDataSetChanged();

        // Expansion is restored from the data item via getExpand rather than from the view, so a
        // recycled card takes the state of its new item. The arrow sits at 90 degrees when
        // expanded and at -90 when collapsed.
        if (data.getExpand()) {
            holder.expandableLayout.expand();
            holder.arrow.setRotation(90);
        } else {
            holder.expandableLayout.collapse();
            holder.arrow.setRotation(-90);
        }

        // The tap tells the listener the new state and then toggles the view locally. getExpand on
        // a later bind matches this only if the listener records that state in the item.
        holder.cardHeader.setOnClickListener(v -> {
            if (holder.expandableLayout.isExpanded()) {
                listener.onShowHideClick(false, holder.getAdapterPosition());
                holder.expandableLayout.collapse();
                holder.arrow.setRotation(-90);
            } else {
                listener.onShowHideClick(true, holder.getAdapterPosition());
                holder.expandableLayout.expand();
                holder.arrow.setRotation(90);
            }
        });

        holder.etGolongan.setOnClickListener(v -> listener.onAddGradeClick(holder.getAdapterPosition()));

        holder.btTambahFile.setOnClickListener(v -> listener.onAddFileClick(holder.getAdapterPosition()));

        holder.rvKuis.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A new quiz adapter is built on each bind, so its delete-tap throttle starts fresh.
        // Editability is set before the list and the notify, so the first draw already shows or
        // hides the delete buttons.
        PesertaEventKuisAdapter kuisAdapter = new PesertaEventKuisAdapter(listenerKuis);
        holder.rvKuis.setAdapter(kuisAdapter);
        kuisAdapter.setKuisEditable(isKuisEditable);
        kuisAdapter.setList(data.getQuizList());
        kuisAdapter.notifyDataSetChanged();

        holder.btTambahKuis.setOnClickListener(v -> listener.onAddQuizClick(holder.getAdapterPosition()));
    }

    // method for removing a recyclerview item
    public void removeAt(int position) {
        // After the removal notice, the rows from position onward are marked changed so they
        // rebind with their new contents. With 4 items, removeAt(1) leaves 3 and calls
        // notifyItemRangeChanged(1, 3).
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size());
    }

    public void updateList(List<DataUserSintesis> results) {
        // Replaces the list by reference and redraws every row, since no item-level diff is known.
        setList(results);
        notifyDataSetChanged();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameUser)
        TextView nameUser;

        @BindView(R.id.btOption)
        ImageButton btOption;

        @BindView(R.id.rvFileUser)
        RecyclerView rvFile;

        @BindView(R.id.layFile)
        ExpandableLayout expandableLayout;

        @BindView(R.id.labelArrow)
        ImageView arrow;

        @BindView(R.id.tvPerusahaan)
        TextView tvPerusahaan;

        @BindView(R.id.tvDivisi)
        TextView tvDivisi;

        @BindView(R.id.tvDepartmen)
        TextView tvDepartmen;

        @BindView(R.id.tvJabatan)
        TextView tvJabatan;

        @BindView(R.id.etGolongan)
        EditText etGolongan;

        @BindView(R.id.btTambahFile)
        TextView btTambahFile;

        @BindView(R.id.tvLabelGolongan)
        TextView tvLabelGolongan;

        @BindView(R.id.tvQuizHarus)
        TextView tvQuizHarus;

        @BindView(R.id.tvGolonganHarus)
        TextView tvGolonganHarus;

        @BindView(R.id.tvLabelKuis)
        TextView tvLabelKuis;

        @BindView(R.id.btTambahKuis)
        TextView btTambahKuis;

        @BindView(R.id.rvKuis)
        RecyclerView rvKuis;

        @BindView(R.id.cardKuis)
        CardView cardKuis;

        @BindView(R.id.cardGolongan)
        CardView cardGolongan;

        @BindView(R.id.cardHeader)
        CardView cardHeader;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface PesertaEventListener {
        void onItemClick(int position);

        void onShowHideClick(boolean isShow, int position);

        void onAddGradeClick(int position);

        void onAddFileClick(int position);

        void onAddQuizClick(int position);
    }
}
