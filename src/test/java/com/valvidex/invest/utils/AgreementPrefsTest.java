/*
 * Checks that consent starts out false and that setting it writes true under "agreement_accepted"
 * in the "app_settings" preferences. The test reads the preferences directly, not through the
 * class.
 */
package com.valvidex.invest.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementPrefsTest {

    @Test
    public void consentIsStoredInThePreferences() {
        Context context = RuntimeEnvironment.getApplication();
        AgreementPrefs prefs = AgreementPrefs.getInstance(context);
        // Each Robolectric test starts with empty preferences, so false here is the default of an
        // unset key.
        assertFalse(prefs.isAgreementAccepted());
        prefs.setAgreementAccepted(true);
        assertTrue(context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .getBoolean("agreement_accepted", false));
    }
}
