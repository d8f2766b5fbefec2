/*
 * Shows medical entries in a vertical RecyclerView, or an empty-state text when there are none.
 * The list travels through the arguments bundle. The focus code is written into that bundle by
 * setFocusCode, so it also survives re-creation. onCreate reads both back. onCreateView builds an
 * empty adapter, then loadData hands it the list, refreshes it and chooses between the list and
 * the empty text.
 */
package com.zenbetor.berau.hse.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.MedicalAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.profile.DataMedical.DataMedical;

import java.util.ArrayList;
import java.util.List;

public class TabMedicalFragment extends BaseFragment {

    private static final String DATA = "data_medical";
    private static final String FOCUS_CODE = "focus_code";

    @BindView(R.id.rv_medical)
    RecyclerView rvMedical;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private List<DataMedical> medicalList;
    private MedicalAdapter adapter;
    private Unbinder unbinder;
    /**
     * Filled from the arguments in onCreate and then passed to the adapter in initView.
     */
    private String focusCode;

    public void setFocusCode(String focusCode) {
        this.focusCode = focusCode;
        // Before setArguments there is no bundle, so only the field would change.
        if (getArguments() != null) {
            getArguments().putString(FOCUS_CODE, focusCode);
        }
    }

    public static TabMedicalFragment newInstance(ArrayList<DataMedical> data, String focusCode) {
        TabMedicalFragment fragment = new TabMedicalFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(DATA, data);
        fragment.setArguments(args);
        // This has to follow setArguments, because setFocusCode only writes into a bundle that
        // already exists; in the other order the code would live only in the field and be lost on
        // re-creation.
        fragment.setFocusCode(focusCode);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            medicalList = getArguments().getParcelableArrayList(DATA);
            // The field is the fallback in case the bundle holds no value under the key.
            focusCode = getArguments().getString(FOCUS_CODE, focusCode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_tab_medical, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        loadData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        // The adapter starts without data; the list arrives in loadData.
        adapter = new MedicalAdapter(context);
        adapter.setFocusCode(focusCode);
        rvMedical.setLayoutManager(new LinearLayoutManager(context));
        rvMedical.setItemAnimator(new DefaultItemAnimator());
        rvMedical.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        rvMedical.setAdapter(adapter);
    }

    private void loadData() {
        // The list goes to the adapter even when it is null, and the null case is handled just
        // below.
        adapter.updateMedicalList(medicalList);
        adapter.notifyDataSetChanged();

        // A missing list and an empty list both lead to the same empty-state display.
        if (medicalList == null) {
            rvMedical.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else if (medicalList.size() == 0) {
            rvMedical.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            rvMedical.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }
    }
}
