/*
 * Shows a list of ObservasiPersonil entries as rows of name, SID code, NIK and company. Each bind
 * looks up the entry's employee id in the local employee store through the database helper from
 * BaseAdapter, then looks up that employee's company. When an employee row is found, its data
 * fills the row; otherwise the entry's own name and position text are shown, with N/A in the other
 * two views.
 */
package com.zenbetor.berau.hse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseAdapter;
import com.zenbetor.berau.hse.data.entity.DataCompany;
import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.entity.rest.ObservasiPersonil;
import com.zenbetor.berau.hse.data.repository.CompanyRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.EmployeeRepositoryImpl;

import java.util.List;

public class ObservasiMemberAdapter extends BaseAdapter<ObservasiMemberAdapter.ObjectDetailHolder> {

    private Context context;
    private List<ObservasiPersonil> member;

    public ObservasiMemberAdapter(Context context, List<ObservasiPersonil> member) {
        this.context = context;
        this.member = member;
    }

    @NonNull
    @Override
    public ObjectDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.row_observasi_member, parent, false);
        return new ObjectDetailHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ObjectDetailHolder holder, int position) {
        // The row index comes from the holder's adapter position, which indexes the same member
        // list that getItemCount sizes.
        int pos = holder.getAdapterPosition();
        ObservasiPersonil single = member.get(pos);
        DataEmployee e = null;
        DataCompany c = null;
        // A null or empty id skips both lookups. A non-numeric id makes Integer.parseInt throw
        // NumberFormatException. New repository objects are built on every bind.
        if(single.getIdKaryawan() != null && !single.getIdKaryawan().equals("")){
            e = new EmployeeRepositoryImpl(getDbHelper(context)).findByUserId(Integer.parseInt(single.getIdKaryawan()));
            if(e != null){
                // The company lookup runs only when an employee was found; its companyId string is
                // parsed to int the same way.
                c = new CompanyRepositoryImpl(getDbHelper(context)).findById(Integer.parseInt(e.getCompanyId()));
            }

        }
        // Example: id "12" with a stored employee but no stored company shows that employee's
        // name, code and NIK with company N/A. Id "" shows getStringKaryawan and getStringJabatan,
        // with N/A for SID code and company.
        if(e != null){
            holder.namaTv.setText(e.getName());
            holder.sidCodeTv.setText(e.getCode());
            holder.jabatanTv.setText(e.getNik());
            holder.perusahaanTv.setText(c != null ? c.getName() : "N/A");
        } else {
            holder.namaTv.setText(single.getStringKaryawan());
            holder.sidCodeTv.setText("N/A");
            holder.jabatanTv.setText(single.getStringJabatan());
            holder.perusahaanTv.setText("N/A");
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry; the list is held by reference, so later changes to it appear
        // only after a notify call.
        return member.size();
    }

    class ObjectDetailHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.namaTv)
        TextView namaTv;
        @BindView(R.id.jabatanTv)
        TextView jabatanTv;
        @BindView(R.id.sidCodeTv)
        TextView sidCodeTv;
        @BindView(R.id.perusahaanTv)
        TextView perusahaanTv;

        ObjectDetailHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
