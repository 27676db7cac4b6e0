/*
 * Runs a one-time privacy-policy consent step and reports the user's choice through a CallBack. A
 * caller takes the shared instance from getInstance, passes app data and policy JSON to setData,
 * registers a CallBack with setCallBack, and then calls showPrivatePolicy. Consent is kept as a
 * boolean in the default shared preferences. Once it is true, later calls skip the dialog and call
 * agree at once.
 */
package com.welritro.soundtools.policy;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import com.google.gson.Gson;
import com.welritro.soundtools.policy.data.bean.AppData;
import com.welritro.soundtools.policy.data.bean.PolicyData;

public class PrivatePolicyManager implements LifecycleObserver {


    /**
     * Created lazily by getInstance; both setters return it so that calls can be chained.
     */
    private static PrivatePolicyManager INSTANCE;
    private CallBack callBack;
    private AppData data;
    private PolicyData policyData;
    private static final String PREF_PRIVATE_POLICY = "pref_private_policy_2";

    /**
     * Package-private, so only code in this package can record consent, and nothing in this class
     * clears the flag again.
     */
    static void savePrefPrivatePolicy(Application application) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
        sharedPreferences.edit().putBoolean(PREF_PRIVATE_POLICY, true).apply();
    }

    public static Boolean getPrefPrivatePolicy(Application application) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
        return sharedPreferences.getBoolean(PREF_PRIVATE_POLICY, false);
    }


    public static void startWebActivity(Activity activity, String url) {
        PolicyWebActivity.actionStartWithTitle(activity, url);
    }


    public static PrivatePolicyManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PrivatePolicyManager();
        }
        return INSTANCE;
    }

    private PrivatePolicyManager() {
    }


    public PrivatePolicyManager setData(AppData data, String policyJsonStr) {
        try {
            Gson gson = new Gson();
            policyData = gson.fromJson(policyJsonStr, PolicyData.class);
        } catch (Exception e) {
            e.printStackTrace();
            // When parsing throws, policyData becomes an object with four empty strings rather
            // than keeping its earlier value.
            policyData = new PolicyData("", "", "", "");
        }
        this.data = data;
        return INSTANCE;
    }

    public PrivatePolicyManager setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return INSTANCE;
    }

    public void showPrivatePolicy(AppCompatActivity activity) {
        // Unless setData and setCallBack have run first, this returns quietly and neither a dialog
        // nor a callback happens.
        if (callBack == null || data == null) return;
        // Reads the same default preferences that savePrefPrivatePolicy writes, taken through the
        // activity's application.
        if (getPrefPrivatePolicy(activity.getApplication())) {
            callBack.agree();
        } else {
            PolicyDialog dialog = new PolicyDialog(activity, data, policyData, callBack, false);
            dialog.show();
        }

    }


    public interface CallBack {
        void agree();

        void disAgree();
    }
}
