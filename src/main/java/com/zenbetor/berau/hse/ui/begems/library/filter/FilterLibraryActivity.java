/*
 * Gathers library document filter choices and returns them to the caller as a result intent. On
 * creation it wires the views and four lists, then asks the presenter for keywords, document types
 * and categories, while it builds the publication years locally. Presenter callbacks fill those
 * lists in place and notify their adapters. Document code, name and department come back from
 * three picker activities through onActivityResult and are held in fields. Apply packs those
 * fields and each adapter's selections into extras and finishes with RESULT_OK. Cancel, back and
 * the home button finish without calling setResult.
 */
package com.zenbetor.berau.hse.ui.begems.library.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.begems.AdapterAktivitasBegems;
import com.zenbetor.berau.hse.adapter.begems.AdapterJenisDokumenBegms;
import com.zenbetor.berau.hse.adapter.begems.AdapterKataKunciBegems;
import com.zenbetor.berau.hse.adapter.begems.AdapterTahunTerbitBegms;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.begems.departemen.BegemsDepartemenItem;
import com.zenbetor.berau.hse.data.entity.begems.jenisDokumen.BegemsJenisDokumenItem;
import com.zenbetor.berau.hse.data.entity.begems.kategori.BegemsKategoriItem;
import com.zenbetor.berau.hse.data.entity.begems.kategori.BegemsKategoriItemSelectable;
import com.zenbetor.berau.hse.data.entity.begems.kategori.DummyPojo;
import com.zenbetor.berau.hse.data.entity.begems.library.Detail;
import com.zenbetor.berau.hse.data.entity.begems.library.LibraryDocument;
import com.zenbetor.berau.hse.ui.dialog.begems.filterlibrary.DialogKatagoriDepartemenActivity;
import com.zenbetor.berau.hse.ui.dialog.begems.filterlibrary.DialogKodeDokumenActivity;
import com.zenbetor.berau.hse.ui.dialog.begems.filterlibrary.DialogNamaDokumenActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class FilterLibraryActivity extends BaseActivity implements FilterLibraryView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.et_kode_dokumen)
    TextView etKodeDokumen;
    @BindView(R.id.et_nama_dokumen)
    TextView etNamaDokumen;

    @BindView(R.id.etDepartemen)
    TextView etDepartemen;

    @BindView(R.id.rvJenisDokumen)
    RecyclerView rvJenisDokumen;

    @BindView(R.id.bt_clear_kunci_spesifik)
    ImageButton btClearKunci;
    @BindView(R.id.et_search_kunci_spesifik)
    EditText etSearchKunci;
    @BindView(R.id.ic_search_kunci_spesifik)
    ImageButton btSearchKunci;
    @BindView(R.id.rvKunciSpesifik)
    RecyclerView rvKunciSpesifik;

    @BindView(R.id.bt_clear_thn_terbit)
    ImageButton btClearTerbit;
    @BindView(R.id.et_search_thn_terbit)
    EditText etSearchTerbit;
    @BindView(R.id.ic_search_thn_terbit)
    ImageButton btSearchTerbit;
    @BindView(R.id.rvTahunTerbit)
    RecyclerView rvTahunTerbit;

    @BindView(R.id.ic_clear_aktivitas)
    ImageButton btClearAktivitas;
    @BindView(R.id.et_search_aktivitas)
    EditText etSearchAktivitas;
    @BindView(R.id.ic_search_aktivitas)
    ImageButton btSearchAktivitas;
    @BindView(R.id.rvAktivitas)
    RecyclerView rvAktivitas;

    @BindView(R.id.btCancel)
    Button btCancel;
    @BindView(R.id.btApply)
    Button btApply;

    @BindView(R.id.ll_filter)
    LinearLayout viewlayout;

    private BaseApplication application;
    /**
     * Created and attached in initView. Every remote list load goes through it, and it is detached
     * in onDestroy.
     */
    private FilterLibraryPresenter presenter;
    /**
     * Shown in loadingData and dismissed by showKataKunci, showListSubKategori or showError,
     * whichever runs first.
     */
    private AlertDialog loadingDialog;

    /**
     * Backing lists for the four adapters. Each is created once in initView and afterwards only
     * grown with addAll, so later loads add into the same list objects the adapters were built
     * with.
     */
    private List<BegemsJenisDokumenItem>  itemListJenisDokumen;
    private List<DummyPojo>itemListKataKunci;
    private List<DummyPojo>itemListTahunTerbit;
    private List<BegemsKategoriItemSelectable> itemListAktivitas;

    private AdapterJenisDokumenBegms adapterJneisDokumenBegms;
    private AdapterKataKunciBegems adapterKataKunciBegems;
    private AdapterTahunTerbitBegms adapterTahunTerbitBegms;
    private AdapterAktivitasBegems adapterAktivitasBegems;

    private static final String HINT = "";
    /**
     * noDokumen and namaDokumen stay null until their picker returns RESULT_OK, and Apply sends
     * them as they are.
     */
    private String noDokumen;
    private String dokumenBegems;
    private String namaDokumen;

    /**
     * Stays null until the department picker returns a result.
     */
    private Integer idDepartmen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_library);
        ButterKnife.bind(this);
        if(toolbarTitle!=null && toolbar!=null){
            toolbarTitle.setText(R.string.label_begems_library);
            setSupportActionBar(toolbar);
        }
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // initView must run first, because it creates the presenter, the loading dialog and the
        // adapters that initEvent and loadingData use.
        initView();
        initEvent();
        loadingData();
    }

    private void loadingData() {
        // The three presenter calls below run asynchronously, and the dialog is closed by the
        // first callback or error that arrives, not after all of them finish.
        startLoadingDialog(loadingDialog);
        presenter.getKataKunci();
        presenter.getJenisDokumen();
        presenter.getLibraryKategori();
        // Years need no network, so they are filled synchronously here.
        showTahunTerbit();
    }

    /**
     * Splits each non-empty content string on semicolons and trims every part, so "fire; safety"
     * gives "fire" and "safety". The empty strings that stand for a null detail are skipped. A
     * part that is blank after trimming, as the middle of "a;;b", still becomes an entry with an
     * empty name. Parts from all documents are pooled, de-duplicated and appended to the keyword
     * list.
     */
    private void showDummyKataKunci(List<String> keywordContents) {
        List<DummyPojo> dummy = new ArrayList<>();
        for (String keywordContent:keywordContents) {
            if(!keywordContent.isEmpty()){
                String[] parts = keywordContent.split(";");
                for (String name:parts) {
                    DummyPojo dummypojo= new DummyPojo();
                    dummypojo.setName(name.trim());
                    dummypojo.setSelected(false);
                    dummy.add(dummypojo);
                }
            }
        }
        List<DummyPojo> dummyPojoWithoutDuplicate =removeDuplicates(dummy);
        itemListKataKunci.addAll(dummyPojoWithoutDuplicate);
        adapterKataKunciBegems.notifyDataSetChanged();
    }

    /**
     * Keeps the first occurrence of each entry and preserves order. List.contains decides what
     * counts as a duplicate, so the result depends on DummyPojo's equals. Each item is checked
     * against the whole result so far, so n entries cost about n squared comparisons.
     */
    public List<DummyPojo> removeDuplicates(List<DummyPojo> nameSelectables) {
        List<DummyPojo> nameWithoutDuplicates = new ArrayList<>();
        for (DummyPojo nameSelectable : nameSelectables) {
            if (!nameWithoutDuplicates.contains(nameSelectable)) {
                nameWithoutDuplicates.add(nameSelectable);
            }
        }
        return  nameWithoutDuplicates;
    }

    private void showTahunTerbit () {
        List<DummyPojo> dummies = new ArrayList<>();
        // With current year Y, the loop produces ten unselected entries named Y, Y-1, down to Y-9,
        // newest first.
        int currYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i =0; i<10; i++) {
            DummyPojo dummy = new DummyPojo();
            dummy.setName(Integer.toString(currYear-i));
            dummy.setSelected(false);
            dummies.add(dummy);
        }
        itemListTahunTerbit.addAll(dummies);
        adapterTahunTerbitBegms.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of a picker, leaves the previously
        // picked values untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // These request codes match the ones passed in initEvent: 1054 for department, 1056 for
        // document code and 1055 for document name.
        if(requestCode==1054){
            etDepartemen.setText(data.getStringExtra("departemen_begems_item"));
            // getIntExtra falls back to 0 if the picker did not put this extra.
            idDepartmen = data.getIntExtra("departemen_begems_id",0);
        }
        if(requestCode==1056){
            etKodeDokumen.setText(data.getStringExtra("kode_dokumen_item"));
            noDokumen=data.getStringExtra("kode_dokumen_item");
        }
        if(requestCode==1055){
            etNamaDokumen.setText(data.getStringExtra("nama_dokumen_item"));
            namaDokumen=data.getStringExtra("nama_dokumen_item");
        }
    }

    private void initEvent() {
        etDepartemen.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, DialogKatagoriDepartemenActivity.class), 1054);
        });
        etKodeDokumen.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, DialogKodeDokumenActivity.class), 1056);
        });
        etNamaDokumen.setOnClickListener(v ->
                startActivityForResult(new Intent(this, DialogNamaDokumenActivity.class), 1055));

        // nameDoc and noDoc may be null. idDepartmen is an Integer, so it resolves to the
        // Serializable overload of putExtra and can be null too. Each selection list is copied
        // into an ArrayList because putStringArrayListExtra takes that type.
        btApply.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("nameDoc",namaDokumen);
            intent.putExtra("noDoc",noDokumen);
            intent.putExtra("idDepartmen",idDepartmen);
            intent.putStringArrayListExtra("TahunTebit", new ArrayList<>(adapterTahunTerbitBegms.getYearsSelect()));
            intent.putStringArrayListExtra("KataKunci", new ArrayList<>(adapterKataKunciBegems.getKataKunciSelectedList()));
            intent.putStringArrayListExtra("DocumentType", new ArrayList<>(adapterJneisDokumenBegms.getIdTypeDocument()));
            intent.putStringArrayListExtra("SubKategori", new ArrayList<>(adapterAktivitasBegems.getAktivitasSelectedList()));
            setResult(RESULT_OK, intent);
            finish();
        });
        btCancel.setOnClickListener(v -> onBackPressed());
        // Filters the activity list by the trimmed query text. The keyword and year search buttons
        // below work the same way on their own adapters.
        btSearchAktivitas.setOnClickListener(v -> {
            adapterAktivitasBegems.getFilter().filter(etSearchAktivitas.getText().toString().trim());
            adapterAktivitasBegems.notifyDataSetChanged();
        });
        // Each clear button calls unselectall on its own adapter and leaves the search text as it
        // is.
        btClearAktivitas.setOnClickListener(v -> {
            adapterAktivitasBegems.unselectall();
        });
        btClearKunci.setOnClickListener(v -> {
            adapterKataKunciBegems.unselectall();
        });
        btClearTerbit.setOnClickListener(v -> {
            adapterTahunTerbitBegms.unselectall();
        });
        btSearchKunci.setOnClickListener(v -> {
            adapterKataKunciBegems.getFilter().filter(etSearchKunci.getText().toString().trim());
            adapterKataKunciBegems.notifyDataSetChanged();
        });
        btSearchTerbit.setOnClickListener(v -> {
            adapterTahunTerbitBegms.getFilter().filter(etSearchTerbit.getText().toString().trim());
            adapterTahunTerbitBegms.notifyDataSetChanged();
        });
    }

    @Override
    public void onBackPressed() {
        // Pops a stacked fragment if there is one; otherwise it closes the screen with no result
        // set.
        if(getSupportFragmentManager().getBackStackEntryCount()>0){
            getSupportFragmentManager().popBackStack();
        }else{
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen, and the call still falls through to super, whose
        // value is returned.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        // viewlayout must already be bound when this runs, which is why ButterKnife.bind comes
        // before initView in onCreate.
        loadingDialog = getLoadingDialog(viewlayout,this);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        //initial presenter
        presenter = new FilterLibraryPresenter(getManager(),getAndroidScheduler(),getProcessScheduler());
        // Attaching before any load is issued lets the presenter's isViewAttached checks pass when
        // the responses arrive.
        presenter.attachView(this);

        //setupAdapter
        itemListTahunTerbit = new ArrayList<>();
        adapterTahunTerbitBegms = new AdapterTahunTerbitBegms(this,itemListTahunTerbit);
        LinearLayoutManager managerTerbit = new LinearLayoutManager(this);
        rvTahunTerbit.setLayoutManager(managerTerbit);
        rvTahunTerbit.setAdapter(adapterTahunTerbitBegms);

        itemListJenisDokumen = new ArrayList<>();
        adapterJneisDokumenBegms = new AdapterJenisDokumenBegms(this,itemListJenisDokumen);
        LinearLayoutManager managerJenisBegems = new LinearLayoutManager(this);
        rvJenisDokumen.setLayoutManager(managerJenisBegems);
        rvJenisDokumen.setAdapter(adapterJneisDokumenBegms);

        itemListAktivitas = new ArrayList<>();
        adapterAktivitasBegems = new AdapterAktivitasBegems(this, itemListAktivitas);
        LinearLayoutManager managerAktivitas = new LinearLayoutManager(this);
        rvAktivitas.setLayoutManager(managerAktivitas);
        rvAktivitas.setAdapter(adapterAktivitasBegems);

        itemListKataKunci = new ArrayList<>();
        adapterKataKunciBegems = new AdapterKataKunciBegems(this, itemListKataKunci);
        LinearLayoutManager managerKataKunci = new LinearLayoutManager(this);
        rvKunciSpesifik.setLayoutManager(managerKataKunci);
        rvKunciSpesifik.setAdapter(adapterKataKunciBegems);


    }

    @Override
    public void showError(Throwable e) {
        // A failure in any load ends here. It closes the loading dialog and only logs the message,
        // so the affected list stays empty.
        stopLoadingDialog(loadingDialog);
        Timber.tag("DEVELOPER ERR").d(e.getLocalizedMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's isViewAttached checks skip any responses that are still
        // in flight.
        presenter.detachView();
    }

    @Override
    public void showJenisDokumen(List<BegemsJenisDokumenItem> typeDocuments) {
        itemListJenisDokumen.addAll(typeDocuments);
        adapterJneisDokumenBegms.notifyDataSetChanged();
    }

    @Override
    public void showListKategori(List<BegemsKategoriItem> kategori) {
        // Issues one sub-category request per category id. An empty category list issues none and
        // leaves the activity list empty.
        for(int i=0;i<kategori.size();i++){
            presenter.getSubKategoirLibrary(kategori.get(i).getId());
        }
    }

    @Override
    public void showListSubKategori(List<BegemsKategoriItem> Subkategori) {
        // Runs once per category's response, in whatever order the responses arrive. Each batch is
        // wrapped as unselected items and appended. The whole list is then re-sorted by id, so the
        // display order does not depend on arrival order. For example, batches with ids 7 and 3,
        // then 5, end up as 3, 5, 7.
        List<BegemsKategoriItemSelectable> subCategory = new ArrayList<>();
        for (BegemsKategoriItem subcat: Subkategori) {
            BegemsKategoriItemSelectable itemSelectable = new BegemsKategoriItemSelectable();
            itemSelectable.setActive(subcat.isActive());
            itemSelectable.setName(subcat.getName());
            itemSelectable.setSelected(false);
            itemSelectable.setCode(subcat.getCode());
            itemSelectable.setDescription(subcat.getDescription());
            itemSelectable.setId(subcat.getId());
            itemSelectable.setShortName(subcat.getShortName());
            itemSelectable.setSortOrder(subcat.getSortOrder());
            subCategory.add(itemSelectable);
        }
        itemListAktivitas.addAll(subCategory);
        Collections.sort(itemListAktivitas, (o1, o2) -> Integer.compare(o1.getId(), o2.getId()));
        adapterAktivitasBegems.notifyDataSetChanged();
        stopLoadingDialog(loadingDialog);
    }

    @Override
    public void showKataKunci(List<LibraryDocument> filterDocument) {
        stopLoadingDialog(loadingDialog);
        // Takes each document's detail. A null detail or null content becomes an empty string,
        // because Optional.map yields empty for a null result. The strings are then handed to
        // showDummyKataKunci for splitting.
        List<Detail> all	=	Stream.of(filterDocument)
                .map(LibraryDocument::getDetail)
                .collect(Collectors.toList());
        List<String> tipeAll = new ArrayList<>();
        for (Detail detail:all) {
            tipeAll.add(Optional.ofNullable(detail).map(Detail::getContentDocument).orElse(""));
        }
        showDummyKataKunci(tipeAll);
    }

    @Override
    public void showDepartemenBegems(List<BegemsDepartemenItem> departemen) {

    }
}
