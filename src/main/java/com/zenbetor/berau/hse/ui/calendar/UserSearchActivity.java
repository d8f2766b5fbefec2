/*
 * Lets the user search for a person and hands the chosen one back to the calling screen as the
 * activity result. The toolbar SearchView runs a search only on submit. The intent extras
 * "isExternal" and "fromEt" pick one of three UserPresenter requests, and results come back
 * through the UserView callbacks, which fill the UserAdapter list. A tap arrives through
 * UserAdapter.UserListener. It is checked against the users already picked, passed in as
 * "listUser", and is either refused with a toast or returned with RESULT_OK. The presenter is
 * attached in onCreate and detached in onDestroy, so searches only work between the two.
 */
package com.zenbetor.berau.hse.ui.calendar;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.UserAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.event.DataUserSintesis;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponUserSintesis;
import com.zenbetor.berau.hse.ui.calendar.presenter.UserPresenter;
import com.zenbetor.berau.hse.ui.calendar.view.UserView;
import com.zenbetor.berau.hse.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class UserSearchActivity extends BaseActivity implements UserAdapter.UserListener, UserView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvUser)
    RecyclerView rvUser;
    @BindView(R.id.progBar)
    ProgressBar progressBar;

    private UserPresenter presenter;
    private UserAdapter userAdapter;
    /**
     * Request parameters for the external searches, reused on every submit; each search overwrites
     * the same two keys, "keyword" and "userid", so no earlier value is left over.
     */
    private HashMap<String, String> data;
    /**
     * Users the caller has already picked; this stays an empty list when no "listUser" extra is
     * sent, and then every tapped user passes the duplicate check in onUserClick.
     */
    private List<DataUserSintesis> listTerdaftar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_search);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Safe to dereference here because setSupportActionBar has just installed the toolbar as
        // the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        data = new HashMap<>();

        listTerdaftar = new ArrayList<>();

        // The extra is read once for the null test and again for the cast; without it, the empty
        // list created above is kept.
        if (getIntent().getSerializableExtra("listUser") != null){
            listTerdaftar = (List<DataUserSintesis>) getIntent().getSerializableExtra("listUser");
        }

        // The API and both schedulers come from BaseActivity; attachView must run before any
        // search is submitted, because results are delivered back through this activity's UserView
        // methods.
        presenter = new UserPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        userAdapter = new UserAdapter(this);
        rvUser.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvUser.setAdapter(userAdapter);
    }

    /**
     * Puts the keyword and the session's user id into the shared map, then picks the request. For
     * example, a submitted "budi" on the participant field (fromEt 0) calls getUserExternal, while
     * the approver field (fromEt non-zero) calls getUserAppExternal.
     */
    private void searchUserExternal(String keyword, boolean isPeserta){
        data.put("keyword", keyword);
        data.put("userid", String.valueOf(getSessionManager().getUserSintesis()));

        if (isPeserta){
            presenter.getUserExternal(data);
        }else{
            presenter.getUserAppExternal(data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Without a SearchManager the menu is still shown, but no query listener is installed, so
        // submitting a query does nothing.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        SearchView searchView = null;
        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE removes the default width cap, so the expanded field can fill the
        // toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // A non-zero "fromEt" means the screen was opened to pick an approver; the same flag later
        // chooses the request on submit and is echoed back in the result.
        if (getIntent().getIntExtra("fromEt", 0) != 0) {
            searchView.setQueryHint(Html.fromHtml("<font color = #D6D7DB>Cari nama approver</font>"));
        } else {
            searchView.setQueryHint(Html.fromHtml("<font color = #D6D7DB>Cari nama peserta</font>"));
        }

        // Together with onActionViewExpanded, this opens the search field straight away, so the
        // user can type without first tapping the search icon.
        searchView.setIconified(false);
        searchView.onActionViewExpanded();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Decision table: if isExternal is true, fromEt 0 searches participants and fromEt
                // non-zero searches approvers; if isExternal is false, presenter.getUser is called
                // with the raw query whatever fromEt is.
                if(getIntent().getBooleanExtra("isExternal", false)){
                    if (getIntent().getIntExtra("fromEt", 0) != 0){
                        searchUserExternal(query, false);
                    }else{
                        searchUserExternal(query, true);
                    }
                    // Returning false leaves the SearchView free to run its own default submit
                    // handling after the request is started.
                    return false;
                }else{
                    presenter.getUser(query);
                    return false;
                }
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing alone starts no request; only a submit searches.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow only finishes; no result is set, so the caller receives RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserClick(DataUserSintesis dataUserSintesis) {
        hideSoftKeyboard(this);

        // Linear scan that compares user ids with equals; on a match, the toast is shown and the
        // activity stays open so another user can be picked.
        for (DataUserSintesis user : listTerdaftar) {
            if (user.getUserId().equals(dataUserSintesis.getUserId())){
                DialogUtil.showToast(this, "Peserta sudah dipilih sebelumnya");
                return;
            }
        }

        // The result intent carries the chosen user under "user" and echoes "fromEt", so the
        // caller can tell which field the pick belongs to; the class named here does not matter to
        // setResult.
        Intent intent = new Intent(this, RegisterEventActivity.class);
        intent.putExtra("user", dataUserSintesis);
        intent.putExtra("fromEt", getIntent().getIntExtra("fromEt", 0));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSuccessGetUser(ResponUserSintesis responUserSintesis) {
        // A response flagged as an error shows the server's message and leaves the current list
        // unchanged.
        if (!responUserSintesis.getError()){
            userAdapter.updateList(responUserSintesis.getData());
            userAdapter.notifyDataSetChanged();
        }else{
            Toast.makeText(this, responUserSintesis.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailedGetUser(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        // The list and the progress bar are swapped, so only one of them is visible at a time.
        rvUser.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        rvUser.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        // Every throwable shows the same fixed message; its details are not shown to the user.
        Toast.makeText(this, "Data tidak ditemukan", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }

    private void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager)  activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is currently accepting text, using the
        // window token of the focused view.
        if (inputMethodManager.isAcceptingText()){
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(),
                    0
            );
        }
    }
}
