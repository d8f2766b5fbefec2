/*
 * Shows the user's role-based menu entries in a bottom sheet that opens fully expanded. The
 * entries are split into a favourites grid and an other-menu grid, and tapping an entry starts the
 * matching screen. onCreate builds the session, onCreateView binds the views and fills both grids
 * from the session's menu list, and onViewCreated expands the sheet once layout is done. The
 * fragment passes itself to both adapters as the click listener, so taps on either grid arrive in
 * onMenuHomeClick, which maps each entry's icon key to an activity. Before display, the entry
 * keyed beSap gets a badge with the number of saved drafts.
 */
package com.zenbetor.berau.hse.ui.menuhome.allmenuhome;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.MenuHomeAdapter;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.entity.MenuHomeModel;
import com.zenbetor.berau.hse.data.repository.DraftSapRepository;
import com.zenbetor.berau.hse.data.repository.DraftSapRepositoryImpl;
import com.zenbetor.berau.hse.ui.allcourse.CourseActivity;
import com.zenbetor.berau.hse.ui.becamera.BeCameraActivity;
import com.zenbetor.berau.hse.ui.beenviro.MenuBeEnviroActivity;
import com.zenbetor.berau.hse.ui.begems.MenuBegemsActivity;
import com.zenbetor.berau.hse.ui.berecord.BeRecordActivity;
import com.zenbetor.berau.hse.ui.besap.BeSapActivity;
import com.zenbetor.berau.hse.ui.besurvey.task.TaskSurveyActivity;
import com.zenbetor.berau.hse.ui.calendar.CalendarActivity;
import com.zenbetor.berau.hse.ui.coaching.CoachingActivity;
import com.zenbetor.berau.hse.ui.coachingdocument.CoachingDocumentActivity;
import com.zenbetor.berau.hse.ui.coachingmonitoring.CoachingMonitoringActivity;
import com.zenbetor.berau.hse.ui.commissioning.CommissioningActivity;
import com.zenbetor.berau.hse.ui.hazard.HazardActivity;
import com.zenbetor.berau.hse.ui.inspection.InspectionActivity;
import com.zenbetor.berau.hse.ui.maps.MapsActivity;
import com.zenbetor.berau.hse.ui.menuhome.changemenufav.ChangeMenuFavActivity;
import com.zenbetor.berau.hse.ui.observation.ObservationActivity;
import com.zenbetor.berau.hse.ui.observation.area.OAKActivity;
import com.zenbetor.berau.hse.ui.observation.area.history.DocumentObservationAreaActivity;
import com.zenbetor.berau.hse.ui.pja.MenuBePjaActivity;
import com.zenbetor.berau.hse.ui.sib.SIBActivity;
import com.zenbetor.berau.hse.ui.vaccine.VaccineActivity;
import com.zenbetor.berau.hse.ui.webinar.WebinarActivity;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.ItemOffsetDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener of both menu adapters; the menu lists live only inside the adapters
 * built in initView, not in fields here.
 */
public class AllMenuFragment extends BottomSheetDialogFragment implements MenuHomeAdapter.HomeListener {

    @BindView(R.id.rvMenuFav)
    RecyclerView rvMenuFav;
    @BindView(R.id.rvMenuOther)
    RecyclerView rvMenuOther;
    @BindView(R.id.btChangeMenu)
    TextView btChange;


    /**
     * Created in onCreate, which runs before onCreateView, so initView can read the menu list from
     * it.
     */
    private SessionManager session;

    /**
     * Read only in initView, to count drafts for the beSap badge.
     */
    private DraftSapRepository draftSapRepository;

    public AllMenuFragment() {
        // Built together with the fragment, so it is ready before any lifecycle callback reads it.
        draftSapRepository = new DraftSapRepositoryImpl();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard keeps one session per instance if onCreate runs again; getContext is available
        // here because onCreate follows onAttach.
        if (session == null) {
            session = new SessionManager(Helper.getDefaultPreferences(getContext()));
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The sheet container is laid out only after the dialog shows its content, so expanding
        // waits for the first global layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the expansion runs once; without this, setState would be called
                // again on every later relayout of the view.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                    // Opens the sheet at full height instead of the collapsed peek height, so both
                    // grids show without dragging.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_menu, container, false);

        // Must come before initView and initEvent: rvMenuFav, rvMenuOther and btChange stay null
        // until this call fills them.
        ButterKnife.bind(this, view);

        initView();
        initEvent();
        return view;
    }

    private void initView() {
        List<MenuHomeModel> listMenuFav = new ArrayList<>();
        List<MenuHomeModel> listMenuOther = new ArrayList<>();

        // Each entry's getMenuIcon value is both the badge key checked below and the switch key in
        // onMenuHomeClick.
        List<MenuHomeModel> userDetailMenu = session.getMenuUserRole();

        for (int i = 0; i < userDetailMenu.size(); i++) {
            MenuHomeModel menuHomeModel = userDetailMenu.get(i);

            if (menuHomeModel.getMenuIcon().equals("beSap")) {

                // Counted on every creation of the view, so the badge reflects drafts saved since
                // the sheet was last built.
                int saldoDraftSap = draftSapRepository.getDraftList().size();

                // A count of zero sets nothing, so the entry keeps whatever notification text it
                // already had; three drafts give the text "3".
                if (saldoDraftSap > 0)
                    menuHomeModel.setMenuNotification(String.valueOf(saldoDraftSap));

            }

            // Position in the session list decides the grid: indices 0 to 6 go to the favourites
            // grid, so a list of ten entries gives seven favourites.
            if (i < 7) {
                listMenuFav.add(userDetailMenu.get(i));
            } else if (i > 7) {
                listMenuOther.add(userDetailMenu.get(i));
            }
        }

        // One decoration instance is added to both grids, so their item spacing is the same.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(3);

        // Both grids have four columns, so seven favourites fill one full row and three cells of a
        // second row.
        rvMenuFav.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvMenuOther.setLayoutManager(new GridLayoutManager(getContext(), 4));

        rvMenuFav.addItemDecoration(itemDecoration);
        rvMenuOther.addItemDecoration(itemDecoration);

        // This fragment is the listener for both adapters; only the label string passed to each
        // adapter differs between them.
        MenuHomeAdapter menuHomeFavAdapter = new MenuHomeAdapter(listMenuFav, this, "all", getContext());
        rvMenuFav.setAdapter(menuHomeFavAdapter);

        MenuHomeAdapter menuHomeOtherAdapter = new MenuHomeAdapter(listMenuOther, this, "other", getContext());
        rvMenuOther.setAdapter(menuHomeOtherAdapter);

    }

    private void initEvent() {
        // Opens the favourites editor without dismissing the sheet; the grids built in initView
        // are not refilled on return, only when the view is recreated.
        btChange.setOnClickListener((v) -> {
            Intent intent = new Intent(getContext(), ChangeMenuFavActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void onMenuHomeClick(MenuHomeModel menuHomeModel) {

        // A key with no case falls through and nothing happens; after a match the sheet stays open
        // behind the started activity.
        switch (menuHomeModel.getMenuIcon()) {
            case "beVaccine":
                startActivity(new Intent(getContext(), VaccineActivity.class));
                break;

            case "beCamera":
                startActivity(new Intent(getContext(), BeCameraActivity.class));
                break;

            case "beEnviro":
                startActivity(new Intent(getContext(), MenuBeEnviroActivity.class));
                break;

            case "beGems":
                startActivity(new Intent(getContext(), MenuBegemsActivity.class));
                break;

            case "beSap":
                startActivity(new Intent(getContext(), BeSapActivity.class));
                break;

            case "beHazard":
                startActivity(new Intent(getContext(), HazardActivity.class));
                break;

            case "beInspection":
                startActivity(new Intent(getContext(), InspectionActivity.class));
                break;

            case "beCoaching":
                startActivity(new Intent(getContext(), CoachingActivity.class));
                break;

            case "monitoringSbs":
                startActivity(new Intent(getContext(), CoachingMonitoringActivity.class));
                break;

            case "historyCoaching":
                startActivity(new Intent(getContext(), CoachingDocumentActivity.class));
                break;

            case "beSIB":
                startActivity(new Intent(getContext(), SIBActivity.class));
                break;

            case "menuMonitoringPJA":
                startActivity(new Intent(getContext(), MenuBePjaActivity.class));
                break;

            case "beEvent":
                startActivity(new Intent(getContext(), CalendarActivity.class));
                break;

            case "menuLokasi":
                startActivity(new Intent(getContext(), MapsActivity.class));
                break;

            case "menuWebinar":
                startActivity(new Intent(getContext(), WebinarActivity.class));
                break;

            case "beObeservation":
                startActivity(new Intent(getContext(), ObservationActivity.class));
                break;

            case "beObservationCritical":
                startActivity(new Intent(getContext(), OAKActivity.class));
                break;

            case "beCommissioning":
                startActivity(new Intent(getContext(), CommissioningActivity.class));
                break;

            case "beRecord":
                startActivity(new Intent(getContext(), BeRecordActivity.class));
                break;

            case "beSurvey":
                startActivity(new Intent(getContext(), TaskSurveyActivity.class));
                break;

            case "historyOAK":
                startActivity(new Intent(getContext(), DocumentObservationAreaActivity.class));
                break;

            case "beLearning":
                startActivity(new Intent(getContext(), CourseActivity.class));
                break;

        }
    }

}
