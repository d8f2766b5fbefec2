/*
 * Marks notifications read through DataManager and turns a tapped notification into navigation.
 * selectCategory branches on the category code, and for commissioning also on the title and the
 * data map. It then calls seeDetail with a source string, seeDetailNothing or showDialog.
 * seeDetail maps each source to a target screen and its extras, and for some sources stores the
 * notification on BaseApplication. Network work runs on processScheduler, results arrive on
 * androidScheduler, subscriptions are added to the inherited disposable, and view callbacks happen
 * only while a view is attached.
 */
package com.zenbetor.berau.hse.ui.notification;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.entity.DataNotification;
import com.zenbetor.berau.hse.data.entity.campaign.DataContent;
import com.zenbetor.berau.hse.ui.becampaign.detail.BeCampaignDetailActivity;
import com.zenbetor.berau.hse.ui.begems.tasklist.TasklistPengerjaanActivity;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.TasklistActivity;
import com.zenbetor.berau.hse.ui.pja.coverage.PjaCoverageActivity;
import com.zenbetor.berau.hse.ui.resultscan.sid.ResultScanSIDActivity;
import com.zenbetor.berau.hse.ui.resultscan.unit.ResultScanUnitActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.OpenHelper;

import io.reactivex.Scheduler;

import java.util.List;

import timber.log.Timber;

public class NotificationPresenter extends BasePresenter<NotificationView> {

    private DataManager manager;
    private BaseApplication application;
    private SessionManager session;

    private Context mContext;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    NotificationPresenter(Context context, DataManager manager,
                          Scheduler androidScheduler, Scheduler processScheduler) {
        this.mContext = context;
        // The cast requires the application object to be a BaseApplication.
        this.application = (BaseApplication) mContext.getApplicationContext();
        // The session is read only for the SID route, to get the current user's SID.
        this.session = new SessionManager(Helper.getDefaultPreferences(mContext));
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;

    }

    void readNotification(List<Integer> notificationId) {
        // subscribeOn applies wherever it sits in the chain. Results and errors are delivered on
        // androidScheduler.
        disposable.add(manager.readNotification(notificationId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(
                        dataCount -> {
                            // Results that arrive after detachView are dropped here.
                            if (isViewAttached())
                                getView().afterReadNotification(dataCount);
                        },
                        throwable -> {
                            if (isViewAttached())
                                getView().showError(throwable);
                        }
                ));
    }

    void selectCategory(DataNotification notification) {
        // Callers check getCategory() for null; a null code would still throw NullPointerException
        // in this string switch.
        switch (notification.getCategory().getCode()) {
            case "SID_NOTIFICATION":
                seeDetail("SID", notification);
                break;
            case "COMMISSIONING_NOTIFICATION":
                String title = notification.getTitle();
                // Branches on the exact title text; a null title would throw in this switch.
                switch (title) {
                    case "BeCommissioning Company Reminder Notification":
                        // Opens the unit result screen only when the data carries a unitCode;
                        // otherwise nothing opens.
                        if (notification.getData() != null) {
                            if (notification.getData().get("unitCode") != null) {
                                seeDetail("COMMISSIONING_UNIT", notification);
                            }
                        }
                        break;
                    case "BeCommissioning Reminder Notification":
                        if (notification.getData() != null) {
                            // A non-null privilege other than COMMISSIONING_APPROVAL only marks
                            // the item read locally; a missing privilege does nothing.
                            if (notification.getData().get("privilege") != null) {
                                if (notification.getData().get("privilege").equals("COMMISSIONING_APPROVAL")) {
                                    seeDetail("COMMISSIONING_REMINDER", notification);
                                } else seeDetailNothing(notification);
                            }
                        }
                        break;
                    default:
                        // Other titles are tested against the pattern: "#12 Unit Ready" opens the
                        // task list as a report, while any non-matching title shows the dialog.
                        if (notification.getTitle().matches(NotificationActivity.COMMI_REPORT_PATTERN))
                            seeDetail("COMMISSIONING_REPORT", notification);
                        else showDialog(notification);
                        break;
                }
                break;
            case "BEPJA_NOTIFICATION":
                // Priority is URL first, then image, then the coverage screen as a fallback.
                if (notification.getUrl() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(notification.getUrl()));
                    mContext.startActivity(intent);
                } else if (notification.getImageUrl() != null) {
                    OpenHelper.openImage(mContext, notification.getImageUrl(), true);
                } else {
                    Intent intent = new Intent(mContext, PjaCoverageActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            case "BEGEMS_NOTIFICATION":
                seeDetail("BEGEMS", notification);
                break;
            case "BEATS_NOTIFICATION":
                // Routes by the dataSource value, which must be a String. seeDetail handles
                // HAZARD, INSPEKSI and OBSERVASI and only logs any other value.
                if (notification.getData() != null && notification.getData().get("dataSource") != null)
                    seeDetail((String) notification.getData().get("dataSource"), notification);
                break;
            case "BeTRACK_NOTIFICATION":
                // BeTrack notifications open nothing
                break;
            case "CAMPAIGN_NOTIFICATION":
                seeDetail("CAMPAIGN", notification);
                break;
            default:
                // Unknown categories still give the user the title and content in a dialog.
                showDialog(notification);
                Timber.d("Data Category Not Found");
                break;
        }
    }

    void seeDetail(String source, DataNotification notification) {
        Intent intent;

        switch (source) {
            case "COMMISSIONING_REPORT":
            case "COMMISSIONING_REMINDER":
                // This route passes no extras; the notification and a from-notification flag go on
                // BaseApplication instead.
                application.setNotification(notification);
                application.setIsFromNotif(true);
                intent = new Intent(mContext, TasklistActivity.class);
                // NEW_TASK allows starting from a non-Activity context; REORDER_TO_FRONT brings an
                // existing instance forward instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                mContext.startActivity(intent);
                break;
            case "COMMISSIONING_UNIT":
                intent = new Intent(mContext, ResultScanUnitActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // selectCategory reaches this case only after checking that unitCode is non-null;
                // the value must be a String.
                intent.putExtra("data_unit", (String) notification.getData().get("unitCode"));
                mContext.startActivity(intent);
                break;
            case "HAZARD":
            case "INSPEKSI":
            case "OBSERVASI":
                intent = new Intent(mContext, TaskListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The data id must be a String for this cast; the whole notification is passed
                // along too.
                intent.putExtra("idTask", (String) notification.getData().get("id"));
                intent.putExtra("dataNotification", notification);
                mContext.startActivity(intent);
                break;
            case "CAMPAIGN":
                // The id arrives as a string, e.g. "42" becomes 42; a non-numeric id throws
                // NumberFormatException before any request is made.
                Integer campaignId = Integer.parseInt((String) notification.getData().get("id"));
                // Loads the content with its comments and images, then opens only the first
                // element of the result. Failures here are only logged, with no error shown to the
                // user.
                disposable.add(manager
                        .getCampaignContentById(campaignId, new String[]{"comments", "images"})
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(contentList -> {
                            DataContent campaign = contentList.get(0);
                            Intent intentCampaign = new Intent(mContext, BeCampaignDetailActivity.class);
                            intentCampaign.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intentCampaign.putExtra("campaignCode", 2);
                            intentCampaign.putExtra("campaignData", campaign);
                            mContext.startActivity(intentCampaign);
                        }, throwable -> Timber.d(throwable)));
                break;
            case "SID":
                intent = new Intent(mContext, ResultScanSIDActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Uses the logged-in user's SID from the session, not a value from the
                // notification data.
                intent.putExtra("sid_code", session.getUserSid());
                intent.putExtra("dataNotification", notification);
                mContext.startActivity(intent);
                break;
            case "BEGEMS":
                application.setNotification(notification);
                application.setIsFromNotif(true);
                intent = new Intent(mContext, TasklistPengerjaanActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                mContext.startActivity(intent);
                break;
            default:
                // Unknown sources only log; the caller has already asked the server to mark the
                // item read.
                Timber.d("Source Not Found");
                break;
        }
    }

    /**
     * Makes no server call and opens nothing; it only logs and sets the local read flag.
     */
    void seeDetailNothing(DataNotification notification) {
        Timber.d("BeTrack Notification");
        notification.setIsRead(true);
    }

    void showDialog(DataNotification notification) {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.view_notif_dialog);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // Tapping outside or pressing the button closes the dialog.
        dialog.setCanceledOnTouchOutside(true);

        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_notif_title);
        TextView tvContent = dialog.findViewById(R.id.tv_dialog_notif_content);
        Button btnOkay = dialog.findViewById(R.id.btn_dialog_notif);

        // A null title or content falls back to string resources, so the dialog never shows empty
        // fields.
        if (notification.getTitle() != null)
            tvTitle.setText(notification.getTitle());
        else tvTitle.setText(R.string.label_information);

        if (notification.getContent() != null)
            tvContent.setText(notification.getContent());
        else tvContent.setText(R.string.err_content_not_found);

        btnOkay.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }
}
