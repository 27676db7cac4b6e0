/*
 * Abstract fragment base that, when its view is requested, caches the host activity as the
 * context, opens the app's private preferences store, and then hands view construction to
 * initView. It also merges the user-visible hint and the resume and pause callbacks into one
 * onVisibilityChangedToUser hook. A hint change is reported at once only while the fragment is
 * resumed; otherwise the next resume or pause reports it, and only if the hint is set. The base
 * hook records the concrete subclass name as the current page whenever the fragment becomes
 * visible.
 */
package com.welritro.soundtools.ui.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_ALL = 2;
    protected SharedPreferences mPreferences;
    public String currentPageName;
    private boolean isCreated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both fields are assigned just before initView so subclasses can use them while building
        // their view; they stay null until the view is first created.
        mContext = getActivity();
        mPreferences = mContext.getSharedPreferences(App.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
        return initView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only report the change here while resumed; otherwise onResume() reports it
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true /*invokedInResumedOrPausedState*/);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true /*isVisibleToUser*/, false /*invokedInResumedOrPausedState*/);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false /*isVisibleToUser*/, false /*invokedInResumedOrPausedState*/);
        }
    }


    /**
     * @param isVisibleToUser                Whether the Fragment is visible to the user.
     * @param invokedInResumedOrPausedState Whether this method is being called from
     *                                      setUserVisibleHint() while the Fragment is resumed.
     */
    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean
            invokedInResumedOrPausedState) {

        if (isVisibleToUser) {

            // getClass resolves to the runtime subclass, so a CleanFragment records
            // "CleanFragment" here.
            currentPageName = getClass().getSimpleName();

        }
    }

    public abstract View initView();
}
