/*
 * Checks that a saved login token survives a restart and is cleared by logout. The token comes
 * from a user added to the stub API server, and each new UserManager stands for a restarted app.
 */
package com.valvidex.invest.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syw.base.app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void loginAndTokenSurviveARestartUntilLogout() {
        AppContext.init(RuntimeEnvironment.getApplication());
        String token = ApiServer.forApp().addUser("13912345678", "secret1");

        UserManager.getInstance().saveToken(token);
        // A new instance has no in-memory state, so it can only report the login by reading the
        // token back from storage.
        UserManager afterRestart = new UserManager();
        assertTrue(afterRestart.isLogin());
        assertEquals(token, afterRestart.getToken());

        afterRestart.logout();
        // Logout must clear the stored token, because another fresh instance reads storage again.
        assertFalse(new UserManager().isLogin());
    }
}
