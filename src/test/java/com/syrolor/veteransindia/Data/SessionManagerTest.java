/*
 * Checks that SessionManager keeps the category, login, notification and skip settings, and that
 * logout resets every one to its default. The steps run in order on one instance: read the
 * defaults, set all four, read them back, log out, read again.
 */
package com.syrolor.veteransindia.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrolor.veteransindia.Models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void keepsCategoryLoginNotificationAndSkipUntilLogout() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // Before anything is set the defaults are all news, notifications on and skip off.
        assertEquals(Constants.Category.CATEGORY_ALL_NEWS, session.getCategory());
        assertTrue(session.getNotification());
        assertFalse(session.getSkip());

        session.setCategory(Constants.Category.CATEGORY_TRENDING);
        session.setLoginInfo(new User("Ravi Kumar", "ravi@example.com", "secret", "98765", "active"));
        session.setNotification(false);
        session.setSkip(true);

        assertEquals(Constants.Category.CATEGORY_TRENDING, session.getCategory());
        User user = session.getLoginInfo();
        // All five user fields must come back unchanged and in constructor order.
        assertEquals(Arrays.asList("Ravi Kumar", "ravi@example.com", "secret", "98765", "active"),
                Arrays.asList(user.getFullName(), user.getEmail(), user.getPassword(), user.getPhone(), user.getStatus()));
        assertFalse(session.getNotification());
        assertTrue(session.getSkip());

        session.logout();
        assertEquals(Constants.Category.CATEGORY_ALL_NEWS, session.getCategory());
        // After logout the login info is still a User, with an empty email rather than null.
        assertEquals("", session.getLoginInfo().getEmail());
        assertTrue(session.getNotification());
        assertFalse(session.getSkip());
    }
}
