/*
 * Lets the user pick a quiz from a searchable list and returns it to the calling screen as a
 * result. RegisQuizPresenter loads the list once in onCreate; showLoading and hideLoading switch
 * between the progress bar and the list. An empty result, a failure or an error shows a toast and
 * closes the screen. The search view filters the adapter on each keystroke and on submit. Tapping
 * a quiz returns it in the "quiz" extra with RESULT_OK.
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
import com.zenbetor.berau.hse.adapter.RegisQuizAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.event.DataRegisQuiz;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponRegisQuiz;
import com.zenbetor.berau.hse.ui.calendar.presenter.RegisQuizPresenter;
import com.zenbetor.berau.hse.ui.calendar.view.RegisQuizView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class QuizRegisSearchActivity extends BaseActivity implements RegisQuizAdapter.RegisQuizListener, RegisQuizView {

  @BindView(R.id.progBar) ProgressBar progressBar;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.rvQuizSearch) RecyclerView rvQuizSearch;

  private RegisQuizAdapter regisQuizAdapter;
  /**
   * Only tells the search listeners whether data has arrived; the filtering itself is done by the
   * adapter.
   */
  private List<DataRegisQuiz> dataRegisQuizList;
  private RegisQuizPresenter regisQuizPresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_quiz_regis_search);

    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    // Starts empty, so search does nothing until onSuccessRegisQuiz stores the loaded list.
    dataRegisQuizList = new ArrayList<>();

    regisQuizPresenter = new RegisQuizPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
    regisQuizPresenter.attachView(this);
    regisQuizAdapter = new RegisQuizAdapter(this);
    rvQuizSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    rvQuizSearch.setAdapter(regisQuizAdapter);

    // The result comes back through onSuccessRegisQuiz, onFailedRegisQuiz or showError.
    regisQuizPresenter.getQuizRegis();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_dialog_search, menu);

    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

    // Without a SearchManager, the menu is inflated but the search view is left with no query
    // listener.
    if (null == searchManager) {
      Timber.d("searchManager null");
      return super.onCreateOptionsMenu(menu);
    }

    final SearchView sv = (SearchView) menu.findItem(R.id.action_search).getActionView();
    sv.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    sv.setMaxWidth(Integer.MAX_VALUE);
    sv.setQueryHint(Html.fromHtml("<font color = #D6D7DB>" + "Cari kuis" + "</font>"));
    // Opens the search field already expanded, so the user can type without tapping the search
    // icon first.
    sv.setIconified(false);
    sv.onActionViewExpanded();


    sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String s) {
        // Submitting a query runs the same filter as typing does, then jumps back to the first
        // match.
        if (dataRegisQuizList != null && dataRegisQuizList.size() != 0) {
          List<DataRegisQuiz> filteredList = regisQuizAdapter.filter(s);
          regisQuizAdapter.setListFilter(filteredList);
          rvQuizSearch.scrollToPosition(0);
        }

        // Returning false lets the SearchView carry out its own default handling as well.
        return false;
      }

      @Override
      public boolean onQueryTextChange(String s) {

        if (dataRegisQuizList != null && dataRegisQuizList.size() != 0) {
          List<DataRegisQuiz> filteredList = regisQuizAdapter.filter(s);
          regisQuizAdapter.setListFilter(filteredList);
          rvQuizSearch.scrollToPosition(0);
        }

        return false;
      }
    });

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onQuizClick(DataRegisQuiz quiz) {
    hideSoftKeyboard(this);
    // The intent only carries the result back to the caller through setResult;
    // RegisterEventActivity is not started here.
    Intent intent = new Intent(QuizRegisSearchActivity.this, RegisterEventActivity.class);
    intent.putExtra("quiz", quiz);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void onSuccessRegisQuiz(ResponRegisQuiz model) {
    // An empty list closes the screen just as a failure does, after showing the server's message.
    if (model.getData() != null && model.getData().size() != 0) {
      dataRegisQuizList = model.getData();
      regisQuizAdapter.updateList(model.getData());
    } else {
      Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
      finish();
    }
  }

  @Override
  public void onFailedRegisQuiz(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    finish();
  }

  @Override
  public void showLoading() {
    progressBar.setVisibility(View.VISIBLE);
    rvQuizSearch.setVisibility(View.GONE);
  }

  @Override
  public void hideLoading() {
    progressBar.setVisibility(View.GONE);
    rvQuizSearch.setVisibility(View.VISIBLE);
  }

  @Override
  public void showError(Throwable error) {
    Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    regisQuizPresenter.detachView();
  }

  private void hideSoftKeyboard(Activity activity) {
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
    // The keyboard is hidden only while an input field is taking text, and it uses the window
    // token of the view that has focus.
    if (imm.isAcceptingText()) {
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
  }
}
