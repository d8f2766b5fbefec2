/*
 * Main screen of the document library. It fills a banner slider from a stored config value, or
 * from two bundled images when that value is absent. Picking a category in a dialog returns a
 * sub-category id, which the presenter uses to load the document list. The results or an error
 * come back through the LibraryBegemsView callbacks. Free-text search and the filter screen both
 * open a result screen with their criteria as extras. Tapping a document opens its detail screen.
 */
package com.zenbetor.berau.hse.ui.begems.library;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.begems.BegemsLibraryBannerAdapter;
import com.zenbetor.berau.hse.adapter.begems.LibraryBegemsAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataConfig;
import com.zenbetor.berau.hse.data.entity.begems.library.LibraryDocument;
import com.zenbetor.berau.hse.data.repository.ConfigRepository;
import com.zenbetor.berau.hse.data.repository.ConfigRepositoryImpl;
import com.zenbetor.berau.hse.ui.begems.library.filter.FilterLibraryActivity;
import com.zenbetor.berau.hse.ui.begems.library.resultfilter.ResultFilterLibraryActivity;
import com.zenbetor.berau.hse.ui.dialog.begems.library.DialogKategoriLibraryActivity;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LibraryBegemsActivity extends BaseActivity implements LibraryBegemsView, LibraryBegemsAdapter.OnItemSelected {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.ll_tasklist)
    LinearLayout viewlayout;
    @BindView(R.id.imageSlider)
    SliderView imageSlider;
    @BindView(R.id.rvLibrary)
    RecyclerView rvLibrary;
    @BindView(R.id.et_kategori_library_begems)
    EditText etKategori;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ic_search)
    ImageButton btSearch;
    @BindView(R.id.tv_total_dokumen)
    TextView totalDokumen;
    /**
     * Built in onCreate from the base activity's database helper; shoBanner reads the banner
     * config through it.
     */
    private ConfigRepository configRepository;
    private AlertDialog loadingDialog;
    private BegemsLibraryBannerAdapter libraryBannerAdapter;
    private LibraryBegemsPresenter presenter;
    /**
     * This same list instance is handed to the adapter, so it must be changed in place
     * (clear/addAll) and never replaced.
     */
    private List<LibraryDocument> list;
    private LibraryBegemsAdapter adapter;
    /**
     * These three fields are filled from the category dialog's result; idSubKategori defaults to 0
     * when the extra is absent.
     */
    private String nameKategori;
    private String nameSubKategori;
    private int idSubKategori;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_begems);
        // Binding must happen before initView and initEvent, because both use the bound view
        // fields.
        ButterKnife.bind(this);
        configRepository = new ConfigRepositoryImpl(getDbHelper());
        initView();
        initEvent();
        // The order matters: initView creates libraryBannerAdapter, and loadingData uses it
        // through shoBanner.
        loadingData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the view is detached, the presenter's isViewAttached checks drop any results that
        // arrive late, so no callback touches destroyed views.
        presenter.detachView();
    }


    @Override
    public void onBackPressed() {
        // Pops a fragment from the back stack if there is one; otherwise it closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
            getSupportFragmentManager().popBackStack();
        else
            finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter_begems, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the activity but does not return. The id fails the later checks, so the call
        // ends in the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        if (item.getItemId() == R.id.action_filter) {
            Intent i = new Intent(this, FilterLibraryActivity.class);
            // Request code 1053 is matched in onActivityResult, which turns the returned filter
            // criteria into a result-screen launch.
            startActivityForResult(i, 1053);
            return true;
        }

        if (item.getItemId() == R.id.action_reset) {
            // Reset clears only the two text fields. The loaded list, the visible count and the
            // chosen sub-category stay as they are.
            cleardata();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    private void cleardata() {
        etKategori.setText("");
        etSearch.setText("");
    }

    private void initEvent() {
        // The animation is loaded once and reused on every search click.
        Animation zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_in);

        etKategori.setOnClickListener(view -> {
            Intent intent = new Intent(this, DialogKategoriLibraryActivity.class);
            // Request code 1051 is matched in onActivityResult, where the chosen sub-category
            // starts a list load.
            startActivityForResult(intent, 1051);
        });

        btSearch.setOnClickListener(view -> {
            view.startAnimation(zoomInAnimation);
            // The animation plays on every click, but the search opens only if isValidate accepts
            // the input.
            if (isValidate())
                goSearch();
        });
    }

    private void goSearch() {
        Intent intent = new Intent(this, ResultFilterLibraryActivity.class);
        // The search text is sent trimmed under the key "searchText".
        intent.putExtra("searchText",etSearch.getText().toString().trim());
        startActivity(intent);
    }

    private boolean isValidate() {
        // Only empty input is rejected. The toast text is shown to the user as it stands.
        if (TextUtils.isEmpty(etSearch.getText())) {
            showToast(this, "Search tidak boleh kosong");
            return false;
        }
        return true;
    }

    private void initView() {
        // The title is set and the toolbar installed only when both views exist. The next block
        // then configures whatever action bar is present.
        if (toolbarTitle != null
                && toolbar != null) {
            toolbarTitle.setText(getString(R.string.label_begems_library));
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);


        }
        // The presenter is created and attached here, before loadingData or any list request can
        // use it.
        presenter = new LibraryBegemsPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        loadingDialog = getLoadingDialog(viewlayout, this);

        libraryBannerAdapter = new BegemsLibraryBannerAdapter(this);
        imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM); //set indicator animation
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        imageSlider.setSliderAdapter(libraryBannerAdapter);


        list = new ArrayList<>();
        // The last argument registers this activity as the item-click listener, so taps reach
        // onSelected.
        adapter = new LibraryBegemsAdapter(this, list, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvLibrary.setLayoutManager(mLayoutManager);
        rvLibrary.setItemAnimator(new DefaultItemAnimator());
        rvLibrary.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvLibrary.setAdapter(adapter);

    }

    private void loadingData() {
        shoBanner();
    }


    private void shoBanner() {
        List<String> list = new ArrayList<>();
        // The config value is a comma-separated list of file ids. For example, "12,34" yields two
        // banner URLs, one ending in /12 and one ending in /34.
        DataConfig dataConfig = configRepository.findByKey("BEGEMS_LIB_IMG_IDS");
        if (dataConfig != null) {
            // StringUtils.split drops empty tokens, so "12,,34" still yields two entries.
            String[] strAr = StringUtils.split(dataConfig.getValue(), ",");
            for (String s : strAr) {
                String value = "http://files.example/beats2/file//" + s;
                list.add(value);
            }
        } else {
            // Without the config entry, the two bundled drawables are used, addressed as
            // android.resource URIs built from the package name and resource id.
            String banner1 = "android.resource://" + getPackageName() + "/" + R.drawable.begems_library_banner_one;
            list.add(banner1);
            String banner2 = "android.resource://" + getPackageName() + "/" + R.drawable.begems_library_banner_two;
            list.add(banner2);

        }

        libraryBannerAdapter.setList(list);
        libraryBannerAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Past this point, data is used as if it were
        // non-null.
        if (resultCode != RESULT_OK)
            return;
        // The filter criteria are forwarded unchanged. A missing string becomes "", a missing list
        // becomes an empty list, and a missing department id becomes 0.
        if (requestCode == 1053) {
            Intent intent = new Intent(this, ResultFilterLibraryActivity.class);
            intent.putExtra("nameDoc", data.getStringExtra("nameDoc") != null ? data.getStringExtra("nameDoc") : "");
            intent.putExtra("noDoc", data.getStringExtra("noDoc") != null ? data.getStringExtra("noDoc") : "");
            intent.putExtra("idDepartmen", data.getIntExtra("idDepartmen", 0));
            intent.putStringArrayListExtra("TahunTebit", data.getStringArrayListExtra("TahunTebit") != null ? data.getStringArrayListExtra("TahunTebit") : new ArrayList<>());
            intent.putStringArrayListExtra("KataKunci", data.getStringArrayListExtra("KataKunci") != null ? data.getStringArrayListExtra("KataKunci") : new ArrayList<>());
            intent.putStringArrayListExtra("DocumentType", data.getStringArrayListExtra("DocumentType") != null ? data.getStringArrayListExtra("DocumentType") : new ArrayList<>());
            intent.putStringArrayListExtra("SubKategori", data.getStringArrayListExtra("SubKategori") != null ? data.getStringArrayListExtra("SubKategori") : new ArrayList<>());
            startActivity(intent);
        }
        if (requestCode == 1051) {
            nameKategori = data.getStringExtra("name_kategori") != null ? data.getStringExtra("name_kategori") : "";
            nameSubKategori = data.getStringExtra("name_sub_kategori") != null ? data.getStringExtra("name_sub_kategori") : "";
            idSubKategori = data.getIntExtra("id_sub_kategori", 0);

            // The field shows both names joined by " - ". For example, "K3" and "APD" display as
            // "K3 - APD".
            etKategori.setText(nameKategori + " - " + nameSubKategori);
            List<Integer> integers = new ArrayList<>();
            integers.clear();
            // The presenter takes a list of ids, so the single chosen sub-category is wrapped in a
            // one-element list.
            integers.add(idSubKategori);

            // The dialog opens before the request starts; showList and showError both close it.
            startLoadingDialog(loadingDialog);
            presenter.getListLibrary(integers);


        }
    }


    @Override
    public void showList(List<LibraryDocument> data) {
        stopLoadingDialog(loadingDialog);
        // An empty result hides the list and the count without clearing the list. Earlier items
        // stay in the adapter but are not visible.
        if (data.size() == 0) {
            rvLibrary.setVisibility(View.GONE);
            totalDokumen.setVisibility(View.GONE);
        } else {
            list.clear();
            list.addAll(data);
            adapter.notifyDataSetChanged();
            rvLibrary.setVisibility(View.VISIBLE);
            // The count uses the new result size; for example, 3 documents shows "Total Dokumen :
            // 3".
            totalDokumen.setText("Total Dokumen : " + String.valueOf(data.size()));
            totalDokumen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This activity calls only getListLibrary, so only showList and showError receive results
     * here.
     */
    @Override
    public void showHistoryList(List<LibraryDocument> data) {

    }

    @Override
    public void showDetail(LibraryDocument data) {

    }

    @Override
    public void showFiltered(List<LibraryDocument> data) {

    }

    @Override
    public void showError(Throwable e) {
        // Closes the loading dialog and hides the list and the count, so no stale results stay
        // visible after a failed load.
        stopLoadingDialog(loadingDialog);
        rvLibrary.setVisibility(View.GONE);
        totalDokumen.setVisibility(View.GONE);
        showToast(this, "Gagal memuat dokumen");
    }

    @Override
    public void onSelected(LibraryDocument data) {
        Intent i = new Intent(this, DetailLibraryBegemsActivity.class);
        // The detail screen receives only the document id, under the key "library_id".
        i.putExtra("library_id", data.getId());
        startActivity(i);
    }
}
