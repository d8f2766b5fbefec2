/*
 * Shows a single DataWorkingPermit: a colored passed status, the assignment and BeRecord messages,
 * and the permit results list with an empty state. newInstance puts the permit in the arguments
 * and onCreate reads it back. onCreateView binds the views and then calls loadData, which fills
 * everything from that one field. A missing permit leaves the texts as the layout has them and
 * shows only the empty state.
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
import com.zenbetor.berau.hse.adapter.ProblemWorkingAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataResultPermit;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataWorkingPermit;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile tab of the working permit: passed or not, the assignment and BeRecord messages, and the
 * results per working type. The permit comes in through the fragment arguments.
 */
public class TabPermitFragment extends BaseFragment {

    private static final String DATA = "data_permit";

    @BindView(R.id.tv_permit_status)
    TextView tvPermitStatus;
    @BindView(R.id.tv_message_assignment)
    TextView tvMessageAssignment;
    @BindView(R.id.tv_message_record)
    TextView tvMessageRecord;
    @BindView(R.id.rv_permit)
    RecyclerView rvPermit;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private DataWorkingPermit workingPermit;
    private Unbinder unbinder;

    public static TabPermitFragment newInstance(DataWorkingPermit data) {
        TabPermitFragment fragment = new TabPermitFragment();
        Bundle args = new Bundle();
        // A null permit is accepted; loadData then shows only the empty state.
        args.putParcelable(DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the fragment has no arguments.
            workingPermit = getArguments().getParcelable(DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_tab_permit, container, false);
        // Binding has to come before loadData, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; workingPermit survives for a recreated view.
        unbinder.unbind();
    }

    private void loadData() {
        // Starts empty, so a missing permit or missing results still give the empty state.
        List<DataResultPermit> results = new ArrayList<>();
        if (workingPermit != null) {
            // Boolean.TRUE.equals treats a null passed flag as not passed, shown in red.
            if (Boolean.TRUE.equals(workingPermit.getPassed())) {
                tvPermitStatus.setText(R.string.label_passed);
                tvPermitStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                tvPermitStatus.setText(R.string.label_not_passed);
                tvPermitStatus.setTextColor(getResources().getColor(R.color.red));
            }
            // Each message falls back to the general message when its own is null. For example, if
            // both specific messages are null and the general one is "X", both fields show "X".
            tvMessageAssignment.setText(workingPermit.getMessageAssignment() != null
                    ? workingPermit.getMessageAssignment() : workingPermit.getMessage());
            tvMessageRecord.setText(workingPermit.getMessageBeRecord() != null
                    ? workingPermit.getMessageBeRecord() : workingPermit.getMessage());
            if (workingPermit.getResults() != null) {
                // The adapter receives the permit's own list rather than a copy.
                results = workingPermit.getResults();
            }
        }

        ProblemWorkingAdapter adapter = new ProblemWorkingAdapter(context);
        adapter.updateResultPermits(results);
        rvPermit.setLayoutManager(new LinearLayoutManager(context));
        rvPermit.setItemAnimator(new DefaultItemAnimator());
        rvPermit.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        rvPermit.setAdapter(adapter);

        // Exactly one of the list and the empty text is visible, decided by the results size.
        rvPermit.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
