/*
 * Shows a list of competence entries on a profile tab, with an empty-state text when there are
 * none. newInstance stores the list and a focus code in arguments; onCreate restores them, and
 * onCreateView builds the adapter and then fills it. The focus code is handed to KompetensiAdapter
 * before the data is loaded.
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
import com.zenbetor.berau.hse.adapter.KompetensiAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.profile.DataKompetensi.DataKompetensi;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TabCompetenceFragment extends BaseFragment {

    private static final String DATA = "data_kompetensi";

    private static final String FOCUS_CODE = "focus_code";

    private Unbinder unbinder;

    @BindView(R.id.rv_competence)
    RecyclerView rvCompetence;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private List<DataKompetensi> kompetensiList;

    private KompetensiAdapter adapter;

    private String focusCode;

    public void setFocusCode(final String focusCode) {
        this.focusCode = focusCode;
    }

    public TabCompetenceFragment() {
        // Required empty public constructor
    }

    public static TabCompetenceFragment newInstance(ArrayList<DataKompetensi> dataKompetensi, String focusCode) {
        TabCompetenceFragment fragment = new TabCompetenceFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(DATA, dataKompetensi);
        args.putString(FOCUS_CODE, focusCode);
        fragment.setArguments(args);
        // focusCode is kept in the arguments Bundle as well as in a field, so a fragment the system
        // re-creates from its arguments keeps its focusCode.
        fragment.setFocusCode(focusCode);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            kompetensiList = getArguments().getParcelableArrayList(DATA);
            // A focus code already set through setFocusCode wins over the one in the arguments;
            // the arguments are only the fallback.
            if (focusCode == null) {
                focusCode = getArguments().getString(FOCUS_CODE);
            }
            Timber.i("INI TAB COMPETENCE : %s", new Gson().toJson(kompetensiList));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_tab_competence, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must run first, because loadData uses the adapter it creates.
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
        adapter = new KompetensiAdapter(context);
        adapter.setFocusCode(focusCode);
        rvCompetence.setLayoutManager(new LinearLayoutManager(context));
        rvCompetence.setItemAnimator(new DefaultItemAnimator());
        rvCompetence.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvCompetence.setAdapter(adapter);
    }

    private void loadData() {
        adapter.updateKompetensiList(kompetensiList);
        adapter.notifyDataSetChanged();
        // A null list and an empty list both hide the recycler view and show the empty text.
        if (kompetensiList == null){
            rvCompetence.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else if (kompetensiList.size() == 0){
            rvCompetence.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            rvCompetence.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }
    }
}
