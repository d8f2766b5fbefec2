/*
 * Handles taps on OneSignal push notifications by starting activities from the Application
 * context. Each notification is checked against two independent routes, and both can fire for the
 * same tap. In the first, a title shaped like "#<digits> - <word> - <word>" opens TaskListActivity
 * with the number as idTask. In the second, additional data whose notifFrom is "sintesis" is
 * mapped through openPage to one of several screens, with extras taken from the payload. The
 * idTask field is written in notificationOpened just before startApp reads it.
 */
package com.zenbetor.berau.hse.util;

import android.content.Intent;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.allcourse.CourseActivity;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseFileActivity;
import com.zenbetor.berau.hse.ui.calendar.CalendarActivity;
import com.zenbetor.berau.hse.ui.calendar.MyEventActivity;
import com.zenbetor.berau.hse.ui.news.DetailNewsActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;
import com.google.gson.Gson;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NotificationHandler implements OneSignal.OSNotificationOpenedHandler {
    private BaseApplication application;
    /**
     * Task number parsed from the latest title and read by startApp; it is overwritten on every
     * open, even when the title does not match.
     */
    private String idTask;

    public NotificationHandler(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        Gson gson = new Gson();
        Timber.d("DEVELOPER : result : %s", gson.toJson(result.getNotification().getTitle()));

        String title = result.getNotification().getTitle();
        // The first space-separated token, minus its '#', becomes the id, e.g. "#123 - Open -
        // High" gives "123".
        String[] parts = title.split(" ");
        idTask = parts[0].replace("#", "");


        // matches() requires the whole title to fit. Each \\w+ excludes spaces, so "#123 - Open
        // Task - High" is not routed. The character class also accepts '(' and ')' among the
        // digits.
        if (title.matches("(#[(0-9)]+) - (\\w+) - (\\w+)")) {
            startApp();
        }

        try {
            // Gson serializes the additional-data JSONObject by its fields, and the payload keys
            // are read back from the nameValuePairs member of that output.
            String data = gson.toJson(result.getNotification().getAdditionalData());
            JSONObject jObject = new JSONObject(data).getJSONObject("nameValuePairs");

            // A missing notifFrom, or any later missing or mistyped key, throws JSONException,
            // which is caught below, so no screen opens.
            String notifFrom = jObject.get("notifFrom").toString();
            if (notifFrom.equals("sintesis")) {
                String openPage = jObject.getString("openPage");
                int index = 0;
                // openPage is first mapped to an index; unknown values get -1, which no case in
                // the second switch handles, so nothing opens.
                switch (openPage) {
                    case "my_course":
                        index = 1;
                        break;
                    case "news_detail":
                        index = 2;
                        break;
                    case "calendar":
                        index = 3;
                        break;
                    case "my_event":
                        index = 4;
                        break;
                    // quiz_submit and assigment both lead to the same course-file screen.
                    case "quiz_submit":
                        index = 5;
                        break;
                    case "assigment":
                        index = 6;
                        break;
                    case "home_page":
                        index = 0;
                        break;
                    default:
                        index = -1;
                }

                switch (index) {
                    case 0:
                        Intent intentHome = new Intent(application, MainActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
                        // non-activity Context, and CLEAR_TASK replaces whatever task the app had
                        // open.
                        intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        application.startActivity(intentHome);
                        break;
                    case 1:
                        Intent intentCourse = new Intent(application, CourseActivity.class);
                        intentCourse.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Every screen except home also receives fromNotif = "yes".
                        intentCourse.putExtra("tabCourse", "my");
                        intentCourse.putExtra("fromNotif", "yes");
                        application.startActivity(intentCourse);
                        break;
                    case 2:
                        int newsId = jObject.getInt("newsId");
                        Intent intentNews = new Intent(application, DetailNewsActivity.class);
                        intentNews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intentNews.putExtra("newsId", newsId);
                        intentNews.putExtra("fromNotif", "yes");
                        application.startActivity(intentNews);
                        break;
                    case 3:
                        Intent intentCalendar = new Intent(application, CalendarActivity.class);
                        intentCalendar.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intentCalendar.putExtra("fromNotif", "yes");
                        application.startActivity(intentCalendar);
                        break;
                    case 4:
                        // The payload's erpId is passed on under the name eventId.
                        int eventId = jObject.getInt("erpId");
                        Intent intentEvent = new Intent(application, MyEventActivity.class);
                        intentEvent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intentEvent.putExtra("eventId", eventId);
                        intentEvent.putExtra("fromNotif", "yes");
                        application.startActivity(intentEvent);
                        break;
                    case 5:
                    case 6:
                        // All four values are read before the Intent is built, so a missing one
                        // aborts the whole navigation.
                        String sectionName = jObject.getString("sectionName");
                        int courseId = jObject.getInt("courseId");

                        int sectionId = jObject.getInt("sectionId");
                        int activityId = jObject.getInt("activityId");
                        Intent intentCourseFile = new Intent(application, DetailCourseFileActivity.class);
                        intentCourseFile.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intentCourseFile.putExtra("titleCourse", sectionName);
                        intentCourseFile.putExtra("courseId", courseId);
                        intentCourseFile.putExtra("sectionId", sectionId);
                        intentCourseFile.putExtra("activityId", activityId);
                        intentCourseFile.putExtra("fromNotif", "yes");
                        application.startActivity(intentCourseFile);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens TaskListActivity in a fresh task, passing the idTask field as a String extra.
     */
    private void startApp() {
        Intent activity = new Intent(application, TaskListActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("idTask", idTask);

        application.startActivity(activity);
    }
}
