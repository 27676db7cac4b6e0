/*
 * Robolectric checks of the start flow, driven through the consent dialogs that FlashActivity
 * shows on a first launch. Agreeing stores consent, starts MainActivity and finishes the splash.
 * Refusing twice finishes the splash with nothing started and no consent stored. Each click is
 * followed by AppFlow's idle before any assertion. The consent stored by the first launch in a
 * test carries over to a later launch in that same test, which is why the second launch shows no
 * dialog.
 */
package com.welritro.soundtools.ui;

import static com.welritro.soundtools.AppFlow.idle;
import static com.welritro.soundtools.AppFlow.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.welritro.soundtools.R;
import com.welritro.soundtools.policy.PolicyDialog;
import com.welritro.soundtools.policy.PolicyDisAgreeDialog;
import com.welritro.soundtools.policy.PrivatePolicyManager;
import com.welritro.soundtools.ui.fragment.DrainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start job: privacy consent on the first start, then the home screen on the Drain tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void agreeKeepsConsentAndOpensHomeOnDrainTab() {
        FlashActivity flash = launch();
        // Only a first launch, with no consent stored yet, is expected to open PolicyDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PolicyDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        idle();
        assertTrue(PrivatePolicyManager.getPrefPrivatePolicy(RuntimeEnvironment.getApplication()));
        // The started intent is only recorded by Robolectric, so MainActivity is built from it by
        // hand below.
        Intent next = shadowOf(flash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(flash.isFinishing());

        // Replaying the captured intent builds MainActivity exactly as the splash asked for it,
        // extras included.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        // The Drain tab is expected to sit under fragment tag "0" and to be the one shown first.
        Fragment drain = main.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(drain instanceof DrainFragment);
        assertTrue(drain.isVisible());

        // second start: no dialog, straight on to the home screen
        ShadowDialog.reset();
        FlashActivity again = launch();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeTwiceClosesTheApp() {
        FlashActivity flash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second instanceof PolicyDisAgreeDialog);
        // The first refusal only swaps in PolicyDisAgreeDialog and leaves the splash running.
        assertFalse(flash.isFinishing());
        second.findViewById(R.id.tv_disagree).performClick();
        idle();
        assertTrue(flash.isFinishing());
        assertFalse(PrivatePolicyManager.getPrefPrivatePolicy(RuntimeEnvironment.getApplication()));
        // Null means the second refusal started no activity, MainActivity included.
        assertEquals(null, shadowOf(flash).getNextStartedActivity());
    }
}
