/*
 * Shows the biography tab of a profile: the card's code, company and job titles from a DataSid,
 * plus a list of site assignments. newInstance packs the DataSid and an integer code into
 * arguments, onCreate reads them back, and onCreateView binds views and fills them. The code picks
 * which session-stored assignment list is shown, and dedicated sites are sorted to the top.
 * Tapping the card opens BeatsIdCardActivity with the same DataSid.
 */
package com.zenbetor.berau.hse.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.AssignmentsSiteAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataSid;
import com.zenbetor.berau.hse.data.entity.v2.DataAssignments;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataWorkingPermit;
import com.zenbetor.berau.hse.ui.beatsidcard.BeatsIdCardActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TabBioFragment extends BaseFragment {

    /**
     * Also used as the extra key when starting BeatsIdCardActivity, so that activity reads the
     * DataSid under this name.
     */
    private static final String DATA = "data_sid";
    private static final String DATA_PERMIT = "data_permit";
    private static final String CODE = "data_code";

    private Unbinder unbinder;

    @BindView(R.id.beatsCard)
    RelativeLayout beatsCard;
    @BindView(R.id.tv_sid_beatsId)
    TextView tvSidBeatsId;
    @BindView(R.id.tv_sid_company)
    TextView tvSidCompany;
    @BindView(R.id.tv_sid_structural)
    TextView tvSidStructural;
    @BindView(R.id.tv_sid_functional)
    TextView tvSidFunctional;
    @BindView(R.id.rv_sid_site_dedikasi)
    RecyclerView rvSidSiteDedikasi;

    AssignmentsSiteAdapter adapter;

    private DataSid dataSid;

    private DataWorkingPermit workingPermit;

    /**
     * Chooses the list source in loadData: 1 uses the session's assignments list, any other value
     * uses the scan assignments list.
     */
    private Integer code;

    List<DataAssignments> assignmentsList;

    List<DataAssignments> scanList;

    public TabBioFragment() {
        // Required empty public constructor
    }

    public static TabBioFragment newInstance(DataSid dataSid, Integer code) {
        TabBioFragment fragment = new TabBioFragment();
        Bundle args = new Bundle();
        args.putParcelable(DATA, dataSid);
        args.putInt(CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataSid = getArguments().getParcelable(DATA);
            code = getArguments().getInt(CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_tab_bio, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Both lists are recreated each time the view is built, so a rebuilt view does not add the
        // session entries a second time.
        assignmentsList = new ArrayList<>();

        scanList = new ArrayList<>();

        loadData();
        initEvent();
        return view;
    }

    private void initEvent() {
        beatsCard.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), BeatsIdCardActivity.class);
            intent.putExtra(DATA, dataSid);
            startActivity(intent);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadData() {

        // With no DataSid the text views stay empty, and the recycler view gets no adapter or
        // layout manager.
        if (dataSid == null) return;
        tvSidBeatsId.setText(dataSid.getSidCode());
        tvSidCompany.setText(dataSid.getNamaPerusahaan());
        tvSidStructural.setText(dataSid.getJabatanStruktural());
        tvSidFunctional.setText(dataSid.getJabatanFungsional());

        adapter = new AssignmentsSiteAdapter(context);

        // Dedicated sites are listed first
        if (code == 1) {
            if (getSessionManager().getAssignmentsList() != null) {
                assignmentsList.addAll(getSessionManager().getAssignmentsList());

                // Compares the second item's flag to the first, so true sorts before false;
                // Collections.sort is stable, so [A false, B true, C false] becomes [B, A, C].
                Collections.sort(assignmentsList, (assignments, assignments2) -> Boolean.compare(assignments2.isDedicated(), assignments.isDedicated()));
            }
            adapter.updateAssignmentsList(assignmentsList);
        }else{
            if (getSessionManager().getScanAssignmentsList() != null) {
                scanList.addAll(getSessionManager().getScanAssignmentsList());

                Collections.sort(scanList, (assignments, assignments2) -> Boolean.compare(assignments2.isDedicated(), assignments.isDedicated()));
            }
            adapter.updateAssignmentsList(scanList);
        }
        adapter.notifyDataSetChanged();
        rvSidSiteDedikasi.setLayoutManager(new LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false));
        rvSidSiteDedikasi.setItemAnimator(new DefaultItemAnimator());
        rvSidSiteDedikasi.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvSidSiteDedikasi.setAdapter(adapter);
    }
}
