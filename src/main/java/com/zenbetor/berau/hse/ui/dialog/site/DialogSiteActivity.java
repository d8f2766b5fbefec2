/*
 * Shows a searchable list of sites and returns the one the user taps to the calling screen as an
 * activity result. onCreate binds the views, wires a presenter to the site repository and two
 * schedulers, reads an optional list of site ids from the intent, builds the list and asks the
 * presenter for every site. The presenter then calls showDataSite on the Android scheduler.
 * showDataSite fills the list it shares with the adapter, using the application's geo-tagging data
 * first, then the id filter, then the full repository result.
 */
package com.zenbetor.berau.hse.ui.dialog.site;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DialogSiteAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataSite;
import com.zenbetor.berau.hse.data.entity.geotagging.DataGeoTagging;
import com.zenbetor.berau.hse.data.repository.SiteRepositoryImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class DialogSiteActivity extends BaseActivity implements DialogSiteView,
		DialogSiteAdapter.OnItemSelected{

	@BindView(R.id.toolbar_text) TextView toolbarTitle;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.rv_common_dialog)
	RecyclerView rvCommonDialog;
	private DialogSitePresenter presenter;
	private SearchView searchView;
	/**
	 * Backing list shared with the adapter by reference; showDataSite changes it in place and then
	 * notifies the adapter, so it must not be reassigned after initView.
	 */
	private List<DataSite> siteList;
	private BaseApplication application;
	/**
	 * Extra name under which the chosen DataSite is put in the result intent for the caller to
	 * read back.
	 */
	public static final String KEY = "data_site";
	/**
	 * Intent extra with an integer list of site ids that limits which repository sites are shown;
	 * it has no effect when geo-tagging data is present.
	 */
	public static final String SITE_IDS = "site_ids";
	private DialogSiteAdapter adapter;
	private List<Integer> siteIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_dialog);
		ButterKnife.bind(this);
		// Cast needed so showDataSite can read the geo-tagging list kept on the application
		// object.
		application = (BaseApplication) getApplicationContext();

		if (toolbarTitle != null && toolbar != null) {
			toolbarTitle.setText(R.string.menu_site);
			setSupportActionBar(toolbar);
			// The title is shown through toolbarTitle, so the action bar's own title is hidden.
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}

		// The presenter runs the repository query on the process scheduler and delivers results on
		// the Android scheduler.
		presenter = new DialogSitePresenter(new SiteRepositoryImpl(getDbHelper()), getAndroidScheduler(), getProcessScheduler());
		presenter.attachView(this);

		if (getIntent().getExtras() != null) {
			// Stays null when there are no extras or no such key, which turns the id filter off.
			siteIds = getIntent().getExtras().getIntegerArrayList(SITE_IDS);
		}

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
				// Returning false from both callbacks keeps SearchView's default handling; the
				// filter runs on every text change and again on submit.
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
			// The click is consumed here because the search box is this item's action view and
			// expands by itself.
			case R.id.action_search:

				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onSelected(DataSite dataSite) {
		Intent intent = new Intent();
		intent.putExtra(KEY, dataSite);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void showDataSite(List<DataSite> dataSites) {
		// Cleared first so that a repeat delivery replaces the list rather than appending to it.
		siteList.clear();
		List<DataGeoTagging> geoTaggingList = application.getDataGeoTaggings();

		if (geoTaggingList != null) {
			// Geo-tagging sites take priority over both the repository result and siteIds. The set
			// drops duplicates by DataSite equality, and its iteration order, not the tagging
			// order, decides the list order. A non-null but empty tagging list leaves the list
			// empty.
			Set<DataSite> siteSet = new HashSet<>();
			for (int i = 0; i < application.getDataGeoTaggings().size(); i++) {
				DataGeoTagging tagging = application.getDataGeoTaggings().get(i);
				if (!siteSet.contains(tagging.getSite())) {
					siteSet.add(tagging.getSite());
				}
			}
			if (!siteSet.isEmpty()) {
				siteList.addAll(siteSet);
			}

		} else if (siteIds != null) {

			// Keeps repository order: for sites A(id 1), B(2), C(3) and siteIds [3, 1] the list
			// becomes A, C. An id listed twice adds its site twice, and ids with no match are
			// skipped.
			for (int i = 0; i < dataSites.size(); i++) {

				for (int j = 0; j < siteIds.size(); j++) {

					DataSite site = dataSites.get(i);
					if (siteIds.get(j).equals(site.getId())) {
						siteList.add(site);
					}
				}
			}

		} else {
			// With no tagging data and no id filter, every loaded site is shown.
			siteList.addAll(dataSites);
		}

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
		// After this, a query result that arrives late is dropped by the presenter's
		// isViewAttached check.
		presenter.detachView();
		siteIds = null;
	}

	private void initView() {
		siteList = new ArrayList<>();
		adapter = new DialogSiteAdapter(this, siteList, this);
		rvCommonDialog.setLayoutManager(new LinearLayoutManager(this));
		rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
		rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		rvCommonDialog.setAdapter(adapter);
	}

	private void loadingData() {
		presenter.getDataAll();
	}
}
