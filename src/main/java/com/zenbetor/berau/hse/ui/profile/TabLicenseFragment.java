/*
 * Shows a list of license entries in a vertical RecyclerView, or an empty-state text instead when
 * the list has no entries. newInstance puts the list and a focus code into the arguments, and
 * onCreate reads them back. onCreateView then binds the views, builds the adapter around that list
 * and calls loadData, which picks which of the two views is visible. The focus code is only passed
 * on to the adapter, which decides what it means.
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
import com.zenbetor.berau.hse.adapter.LicenseAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataLicense;

import java.util.ArrayList;
import java.util.List;

public class TabLicenseFragment extends BaseFragment {

    private static final String DATA = "data_license";
    private static final String FOCUS_CODE = "focus_code";

    @BindView(R.id.rv_license)
    RecyclerView rvLicense;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private List<DataLicense> licenseList;
    private LicenseAdapter adapter;
    private Unbinder unbinder;
    /**
     * Null unless set; onCreate overwrites it from the arguments when the bundle holds a value.
     */
    private String focusCode = null;

    /**
     * Only the field changes here, not the arguments, so after re-creation the value comes from
     * the bundle that newInstance wrote.
     */
    public void setFocusCode(String focusCode) {
        this.focusCode = focusCode;
    }

    /**
     * The list and the focus code go into the arguments bundle for onCreate to read back, so a
     * fragment the system re-creates keeps both. The focus code reaches the adapter in initView.
     */
    public static TabLicenseFragment newInstance(ArrayList<DataLicense> data, String focusCode) {
        TabLicenseFragment fragment = new TabLicenseFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(DATA, data);
        args.putString(FOCUS_CODE, focusCode);
        fragment.setArguments(args);
        fragment.setFocusCode(focusCode);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            licenseList = getArguments().getParcelableArrayList(DATA);
            // The field serves as the default, so a code set through setFocusCode survives when
            // the bundle holds no value under the key.
            focusCode = getArguments().getString(FOCUS_CODE, focusCode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_tab_license, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // initView must run first, because loadData uses the adapter that initView creates.
        initView();
        loadData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound references are released here rather than
        // in onDestroy.
        unbinder.unbind();
    }

    private void initView() {
        // The list is handed over at construction, and loadData makes no separate update call.
        adapter = new LicenseAdapter(context, licenseList);
        adapter.setFocusCode(focusCode);
        rvLicense.setLayoutManager(new LinearLayoutManager(context));
        rvLicense.setItemAnimator(new DefaultItemAnimator());
        rvLicense.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        rvLicense.setAdapter(adapter);
    }

    private void loadData() {
        adapter.notifyDataSetChanged();
        // With zero entries the list is hidden and tvEmpty shown; with one or more entries it is
        // the other way round.
        if (licenseList.size() == 0) {
            rvLicense.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            rvLicense.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }
    }
}
