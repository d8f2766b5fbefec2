/*
 * Shows a searchable list of the sub-activities for one activity id and returns the tapped entry
 * to the caller as a result. onCreate reads the activity id, wires a presenter to the sub-activity
 * repository and schedulers, builds the list and starts the load. The presenter then calls
 * showDataSubActivity on the Android scheduler, which swaps the shared backing list, switches
 * between the list and an empty-state view, and refreshes the adapter. The toolbar search box
 * filters the adapter as the text changes.
 */
package com.zenbetor.berau.hse.ui.dialog.subactivity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DialogSubActivityAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.oak.DataSubActivity;
import com.zenbetor.berau.hse.data.repository.SubActivityRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogSubActivity extends BaseActivity implements DialogSubActivityView,
		DialogSubActivityAdapter.OnItemSelected{

	@BindView(R.id.tv_empty) LinearLayout llEmpty;
	@BindView(R.id.toolbar_text) TextView toolbarTitle;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.rv_common_dialog)
	RecyclerView rvCommonDialog;
	private DialogSubActivityPresenter presenter;
	private SearchView searchView;
	/**
	 * Backing list shared with the adapter by reference; it is refilled in place, so it must not
	 * be reassigned after initView.
	 */
	private List<DataSubActivity> list;
	/**
	 * Extra name under which the chosen DataSubActivity is returned in the result intent.
	 */
	public static final String KEY = "data_sub_activity";
	/**
	 * Intent extra carrying the id of the parent activity whose sub-activities are listed.
	 */
	public static final String ID = "data_activity_id";
	private DialogSubActivityAdapter adapter;
	/**
	 * Stays 0 when the intent has no extras or no ID entry; the value is passed unchanged to the
	 * repository query.
	 */
	private int activityId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_dialog);
		ButterKnife.bind(this);

		if (toolbarTitle != null && toolbar != null) {
			toolbarTitle.setText(R.string.sub_activity);
			setSupportActionBar(toolbar);
		}
		// Checked separately, so the title is hidden whenever an action bar exists, even if the
		// toolbar was not bound.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}

		if (getIntent().getExtras() != null) {
			activityId = getIntent().getExtras().getInt(ID, 0);
		}

		presenter = new DialogSubActivityPresenter(new SubActivityRepositoryImpl(getDbHelper()),
				getAndroidScheduler(), getProcessScheduler());
		presenter.attachView(this);
		// initView must run before loadingData so the list and adapter exist when results arrive.
		initView();
		loadingData();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		if (searchManager == null) {
			Timber.d("searchManager null");
			return super.onCreateOptionsMenu(menu);
		}
		MenuItem menuItem = menu.findItem(R.id.action_search);
		searchView = (SearchView) menuItem.getActionView();

		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setMaxWidth(Integer.MAX_VALUE);

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false keeps SearchView's default handling; the adapter is filtered on
				// submit and on every text change.
				adapter.getFilter().filter(query);
				return false;
			}

			@Override
			public boolean onQueryTextChange(String query) {
				adapter.getFilter().filter(query);
				return false;
			}
		});
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// handle item selection
		switch (item.getItemId()) {
			// The click is consumed because the search box is this item's action view and expands
			// by itself.
			case R.id.action_search:

				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onSelected(DataSubActivity data) {
		Intent intent = new Intent();
		intent.putExtra(KEY, data);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void showDataSubActivity(List<DataSubActivity> data) {
		// Visibility is decided only here, from the loaded result; search filtering does not call
		// this method, so a filter that matches nothing leaves the visibility as it was.
		if(data.size() == 0) {
			llEmpty.setVisibility(View.VISIBLE);
			rvCommonDialog.setVisibility(View.GONE);
		} else {
			llEmpty.setVisibility(View.GONE);
			rvCommonDialog.setVisibility(View.VISIBLE);
		}
		// Clear then addAll, so that a repeat delivery replaces the contents rather than appending
		// to them.
		list.clear();
		list.addAll(data);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showError(Throwable error) {
		Timber.w(error);
	}

	@Override
	public void onBackPressed() {
		// Back first collapses an open search box and only closes the screen on the next press.
		if (searchView != null && !searchView.isIconified()) {
			searchView.setIconified(true);
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After detaching, any late query result is dropped by the presenter's isViewAttached
		// check.
		presenter.detachView();
	}

	private void initView() {
		list = new ArrayList<>();
		adapter = new DialogSubActivityAdapter(this, list, this);
		rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
		rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
		rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		rvCommonDialog.setAdapter(adapter);
	}

	private void loadingData() {
		presenter.getDataAll(activityId);
	}
}
