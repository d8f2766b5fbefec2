/*
 * Shows the signed-in user's joined events as a paged list with pull-to-refresh, and lets the user
 * open, cancel or download each one. MyEventPresenter answers requests through onSuccessGetMyEvent
 * or showError, and each page is appended to the adapter. Scrolling to the bottom asks for the
 * next page after a one-second delay, while a refresh starts again from page 1. Adapter callbacks
 * open DetailEventActivity, cancel a joined event (closing this screen on success), or download a
 * document once storage permission is granted, which leads to onDoneDownloadFile. When opened with
 * a "fromNotif" extra, the screen is locked to portrait and going back opens MainActivity in a
 * fresh task.
 */
package com.zenbetor.berau.hse.ui.calendar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.MyEventCalenderAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.event.HistoryMyEvent;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponCancelJoinEvent;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponMyEvent;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.calendar.presenter.MyEventPresenter;
import com.zenbetor.berau.hse.ui.calendar.view.MyEventView;
import com.zenbetor.berau.hse.ui.webview.WebViewInterface;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.zenbetor.berau.hse.util.DownloadUtil;
import com.zenbetor.berau.hse.util.SintesisPermissionHelper;

import java.io.File;

import timber.log.Timber;

public class MyEventActivity extends BaseActivity implements MyEventView,
        MyEventCalenderAdapter.MyEventCalListener, WebViewInterface {

  @BindView(R.id.rvMyEvent) RecyclerView rvEvent;
  @BindView(R.id.toolbar_text)
  TextView toolbarTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.textEmpty)
  TextView txtEmpty;

  @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefreshLayout;
  private MyEventCalenderAdapter adapter;
  private MyEventPresenter presenter;

  /**
   * Page most recently requested: loadData resets it to 1 and the scroll listener raises it by one
   * for each further page.
   */
  private int curPage = 1;
  /**
   * Stays 0 until the first non-empty response, so the check curPage < maxPage in the scroll
   * listener blocks paging until then.
   */
  private int maxPage;
  /**
   * Holds the delayed next-page requests, so loadData can drop a pending one before it appends to
   * a list that was just cleared.
   */
  private final Handler pagingHandler = new Handler();
  private boolean firstLoad = true; //variable untuk pengecekan first load or not

  /**
   * Compared with each event's erpId in onSuccessGetMyEvent; -1 means no event is focused.
   */
  private int idFocus;
  /**
   * Kept in a field so onRequestPermissionsResult can retry the same download once the user
   * answers the permission prompt.
   */
  private String urlDownload = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_event);

    ButterKnife.bind(this);

    // Any non-null value of the extra counts as opening from a notification; onOptionsItemSelected
    // and onBackPressed repeat the same check.
    if (getIntent().getStringExtra("fromNotif") != null) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // initView must run first, because it creates the presenter and adapter that initPagingScroll
    // and loadData use.
    initView();
    initPagingScroll();
    loadData();
  }

  /**
   * Starts from an empty list: both the list and the empty text stay hidden while only the refresh
   * spinner shows, until page 1 arrives.
   */
  private void loadData() {
    pagingHandler.removeCallbacksAndMessages(null);
    adapter.clear();
    curPage = 1;
    rvEvent.setVisibility(View.GONE);
    txtEmpty.setVisibility(View.GONE);
    swipeRefreshLayout.setRefreshing(true);
    presenter.getMyEvent(getSessionManager().getUserSintesis(), curPage);
  }

  private void initView() {
    if (toolbarTitle != null && toolbar != null) {
      toolbarTitle.setText(getResources().getString(R.string.my_event));
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    presenter = new MyEventPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
    presenter.attachView(this);

    idFocus = getIntent().getIntExtra("eventId", -1); // untuk difung arahkan ke id terkait

    adapter = new MyEventCalenderAdapter(this, this);
    rvEvent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    rvEvent.setAdapter(adapter);

    swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    swipeRefreshLayout.setOnRefreshListener(() -> {
      // Clearing the focus stops a refresh from jumping back to the event that was passed in the
      // intent.
      idFocus = -1;
      loadData();
    });
  }

  private void initPagingScroll() {
    rvEvent.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Loads more only when the list can't scroll further down and has come to rest. For
        // example, with maxPage 3 and curPage 2, page 3 is requested, and after that nothing more
        // is loaded.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && curPage < maxPage) {
          curPage += 1;
          swipeRefreshLayout.setRefreshing(true);
          // Copies the page number so the delayed call sends the value it had when posted, even if
          // curPage changes before it runs.
          final int page = curPage;
          pagingHandler.postDelayed(() -> presenter.getMyEvent(getSessionManager().getUserSintesis(), page), 1000);
        }
      }
    });
  }

  /**
   * Starts the download at once if permission is already held; otherwise asks for it, and the
   * answer comes back in onRequestPermissionsResult.
   */
  private void checkUserPermission(){
    if (SintesisPermissionHelper.checkUserPermission(this)){
      new DownloadUtil(this, this).execute(urlDownload);
    } else {
      SintesisPermissionHelper.requestUserPermission(this);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Only a result for SintesisPermissionHelper.PERMISION_CODE retries the download. If permission is still missing, the
    // download is not started and the user is told it failed.
    if (requestCode == SintesisPermissionHelper.PERMISION_CODE) {
      if (SintesisPermissionHelper.checkUserPermission(this)){
        new DownloadUtil(this, this).execute(urlDownload);
      } else {
        Toast.makeText(this, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void onEventDelete(HistoryMyEvent model) {
    //Cancel Join Event
    DialogUtil.showProgressDialog(this, getResources().getString(R.string.loading));
    // The progress dialog is closed by onSuccessCancelEvent or onFailedCancel, whichever the
    // presenter calls.
    presenter.cancelEvent(model.getErpId(), model.getErpUserId());
  }

  @Override
  public void onEventClick(HistoryMyEvent model) {
    Intent intent = new Intent(this, DetailEventActivity.class);
    intent.putExtra("eventId", model.getEventId());
    intent.putExtra("fromMyEvent", "yes");
    startActivity(intent);
  }

  @Override
  public void onDownloadClick(HistoryMyEvent model) {
    //load data, cek dia sudah diperbolehkan atau belum, kalau sudah langsung di download
    urlDownload = model.getDocumentUrl();
    checkUserPermission();
  }

  @Override
  public void onSuccessGetMyEvent(ResponMyEvent model) {
    swipeRefreshLayout.setRefreshing(false);
    if (!model.getError()) {
      if (firstLoad && model.getData() != null && model.getData().getEvents().size() != 0) {
        // maxPage is the total event count divided by the first page's size, rounded up, so 25
        // events in pages of 10 give 3. It is set only once, because firstLoad is
        // never reset, so pull-to-refresh keeps the old value.
        maxPage = (int) Math.ceil((double) model.getData().getTotalevents() / model.getData().getEvents().size());
        Timber.e("MAXPAGE " + maxPage);
        firstLoad = false;
      }
      // An empty page hides the whole list and shows the server message, even when earlier pages
      // are already in the adapter.
      if (model.getData() != null && model.getData().getEvents().size() != 0) {
        rvEvent.setVisibility(View.VISIBLE);
        txtEmpty.setVisibility(View.GONE);
        // pos counts the events of earlier pages too, and it stays -1 when idFocus is -1 or no
        // event matches. If several events match, the last one wins.
        int pos = -1;
        for (int i = 0; i < model.getData().getEvents().size(); i++) {
          if (model.getData().getEvents().get(i).getErpId() == idFocus) {
            pos = adapter.getItemCount() + i;
          }
        }
        adapter.addAll(model.getData().getEvents(), pos);
        adapter.notifyDataSetChanged();
        rvEvent.scrollToPosition(pos);
      } else {
        rvEvent.setVisibility(View.GONE);
        txtEmpty.setVisibility(View.VISIBLE);
        txtEmpty.setText(model.getMessage());
      }
    } else {
      rvEvent.setVisibility(View.GONE);
      txtEmpty.setVisibility(View.VISIBLE);
      txtEmpty.setText(model.getMessage());
    }
  }

  @Override
  public void onSuccessCancelEvent(ResponCancelJoinEvent model) {
    DialogUtil.dialogDismiss();
    DialogUtil.showToast(this, model.getMessage());
    // The screen closes only when the cancel succeeds; after an error it stays open and the
    // message is shown as a toast.
    if (!model.getError()) {
      finish();
    }
  }

  @Override
  public void onFailedCancel(String msg) {
    DialogUtil.dialogDismiss();
    DialogUtil.showToast(this, msg);
  }

  @Override
  public void showError(Throwable error) {
    swipeRefreshLayout.setRefreshing(false);
    // Items that are already loaded stay visible after a failed request; only an empty list swaps
    // to the empty text, which keeps whatever text it last had.
    if (adapter.getItemCount() == 0) {
      rvEvent.setVisibility(View.GONE);
      txtEmpty.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Matches the attachView call made in initView.
    presenter.detachView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      if (getIntent().getStringExtra("fromNotif") != null) {
        // A screen opened from a notification may have no screen to return to, so the Up button
        // opens MainActivity instead.
        intentToMainMenu();
      } else {
        finish();
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    if (getIntent().getStringExtra("fromNotif") != null) {
      intentToMainMenu();
    } else {
      super.onBackPressed();
    }
  }
  private void intentToMainMenu() {
    Intent intent = new Intent(this, MainActivity.class);
    // NEW_TASK together with CLEAR_TASK removes the current task, this screen included, so
    // MainActivity becomes the only screen left.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  @Override
  public void onDoneDownloadFile(File file, String status) {
    //after done download, then open file
    if (status.equals("sukses")){
      Uri fileUri;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        fileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
      } else {
        fileUri = Uri.fromFile(file);
      }

      try {
        // The MIME type lets the system choose a viewer app; for a plain file URI the resolver may
        // return null.
        String mime = getContentResolver().getType(fileUri);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
      } catch (ActivityNotFoundException e) {
        Toast.makeText(this, "Saved in " + file.getAbsolutePath(),
                Toast.LENGTH_SHORT).show();
        e.printStackTrace();
      }
    } else {
      Toast.makeText(this, getResources().getString(R.string.download_failed),
              Toast.LENGTH_SHORT).show();
    }
  }
}
