/*
 * Builds OneSignal notifications and reads the private static notificationOpenedHandler from
 * OneSignal by reflection, to get the handler the app registered. Each push is passed to that
 * handler as if the user had tapped it. The test then inspects the next activity the application
 * started. Task pushes are recognised from their title, and learning pushes from the notifFrom and
 * openPage fields in their additional data.
 */
package com.zenbetor.berau.hse.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.ui.allcourse.CourseActivity;
import com.zenbetor.berau.hse.ui.news.DetailNewsActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Taps on pushes, handed to the handler the application registered with OneSignal. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHandlerTest {

    @Before
    public void setUp() {
        // Every test starts with the stub server up and the user signed in.
        AppStart.server();
        AppStart.signIn();
    }

    /** What the app starts when the user taps a push with this title and data. */
    private static Intent tapPush(String title, String data) throws Exception {
        // A null data string leaves the push with no additional data; otherwise the string is
        // parsed into the JSONObject the handler reads.
        OSNotification push = new OSNotification.OSNotificationBuilder().setNotificationId("n-1").setTitle(title)
                .setBody("Ketuk untuk membuka").setAdditionalData(data == null ? null : new JSONObject(data)).build();
        // The field is private and static, so it is made accessible and read with a null instance.
        Field registered = OneSignal.class.getDeclaredField("notificationOpenedHandler");
        registered.setAccessible(true);
        ((OneSignal.OSNotificationOpenedHandler) registered.get(null)).notificationOpened(
                new OSNotificationOpenedResult(push, new OSNotificationAction(OSNotificationAction.ActionType.Opened, null)));
        // Robolectric removes the intent it returns, so successive calls each see only their own
        // tap; if nothing was started, it returns null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aTaskPushOpensTheTaskListAndALearningPushItsScreen() throws Exception {
        // From the title "#123 - Hazard - Open", the handler passes idTask "123" and clears the
        // task stack.
        Intent task = tapPush("#123 - Hazard - Open", null);
        assertEquals(TaskListActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("123", task.getStringExtra("idTask"));
        assertTrue((task.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // openPage "my_course" opens the course screen on the "my" tab.
        Intent course = tapPush("Kursus baru", "{\"notifFrom\":\"sintesis\",\"openPage\":\"my_course\"}");
        assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("my", course.getStringExtra("tabCourse"));

        // A numeric newsId of 7 arrives as an int extra; the default of 0 would show it was
        // missing.
        Intent news = tapPush("Berita K3", "{\"notifFrom\":\"sintesis\",\"openPage\":\"news_detail\",\"newsId\":7}");
        assertEquals(DetailNewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(7, news.getIntExtra("newsId", 0));
    }

    @Test
    public void aPushForAnotherSenderOrAnUnknownPageOpensNothing() throws Exception {
        // Both a sender other than sintesis with a known page and sintesis with an unknown page
        // start nothing.
        assertNull(tapPush("Info", "{\"notifFrom\":\"beats\",\"openPage\":\"my_course\"}"));
        assertNull(tapPush("Info", "{\"notifFrom\":\"sintesis\",\"openPage\":\"settings\"}"));
    }
}
