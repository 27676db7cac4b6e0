/*
 * Backs a list of NavigationBean rows: getView inflates or reuses a row, fills its icon and title,
 * shows a trailing image when the bean is checked, and attaches a click handler chosen by the
 * bean's id. Ids 3, 4, 5, 7, 8 and 9 share text, open the store page, or start the about, privacy
 * policy, tutorial and purchase screens, and any other id does nothing. Each row caches its child
 * lookups in a ViewHolder stored as the view tag. The activity passed in is used for inflation,
 * string lookup and starting screens.
 */
package com.welritro.soundtools.ui.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.NavigationBean;
import com.welritro.soundtools.policy.PrivatePolicyManager;
import com.welritro.soundtools.ui.AboutUsActivity;
import com.welritro.soundtools.ui.MainActivity;
import com.welritro.soundtools.ui.purchase.PlayTourActivity;
import com.welritro.soundtools.ui.purchase.PurchaseActivity;
import com.welritro.soundtools.utils.AnalyticsUtils;
import com.welritro.soundtools.utils.IntentShare;
import com.welritro.soundtools.utils.PricyUtils;

import java.util.ArrayList;

/**
 * @function 导航栏适配器
 */
public class NavigationAdapter extends BaseAdapter {
    private ArrayList<NavigationBean> arrayList;
    private Activity mActivity;

    public NavigationAdapter(ArrayList<NavigationBean> arrayList, Activity activity) {
        this.arrayList = arrayList;
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public NavigationBean getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the root's XML layout parameters are not resolved
            // against the list. A recycled convertView skips this step.
            convertView = View.inflate(mActivity, R.layout.item_navigation, null);
        }
        // Returns the holder cached in the view's tag, creating and attaching one on the first
        // bind of a fresh view.
        ViewHolder viewHolder = ViewHolder.getInstance(convertView);
        NavigationBean bean = arrayList.get(position);
        viewHolder.ivIcon.setImageResource(bean.icon);
        viewHolder.tvTitle.setText(bean.title);
        // A new listener is set on every bind and replaces the one from the view's previous row,
        // so a recycled row never acts for its old bean.
        viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (bean.id) {
                    case 3:
                        AnalyticsUtils.getInstance().logEvent("navigation_share_click");
                        IntentShare.Companion.shareText(mActivity, mActivity.getString(R.string.share_content));
                        break;
                    case 4:
                        AnalyticsUtils.getInstance().logEvent("navigation_good_click");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The store URI is built from this app's own package name, so it always
                        // points at this app's entry.
                        intent.setData(Uri.parse("market://details?id=" + mActivity.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            mActivity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No app-store app handles the store URI, so the row does nothing.
                        }
                        break;
                    case 5:
                        AnalyticsUtils.getInstance().logEvent("navigation_about_click");
                        // 关于
                        AboutUsActivity.actionStart(mActivity);
                        break;
                    case 7:
                        //隐私政策
                        PrivatePolicyManager.startWebActivity((MainActivity) mActivity,PricyUtils.Companion.getSecrecyUrl(mActivity));
                        break;
                    case 8:
                        // 播放教程
                        PlayTourActivity.launcher(mActivity);
                        break;
                    case 9:
                        // 购买
                        PurchaseActivity.launcher(mActivity);
                        break;
                    default:
                        break;
                }
            }
        });
        // Both branches set visibility because a reused row keeps whatever visibility its previous
        // bean left.
        if (bean.isCheck) {
            viewHolder.ivRightBack.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivRightBack.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the four child views of one row, so findViewById runs once per inflated view rather
     * than on every bind.
     */
    static class ViewHolder {
        RelativeLayout mainLayout;
        TextView tvTitle;
        ImageView ivIcon;
        ImageView ivRightBack;

        private ViewHolder(View convertView) {
            mainLayout = convertView.findViewById(R.id.main_layout);
            tvTitle = convertView.findViewById(R.id.tv_navigation_title);
            ivIcon = convertView.findViewById(R.id.iv_navigation_icon);
            ivRightBack = convertView.findViewById(R.id.iv_right_black);
        }

        /**
         * The tag is null for a view not seen yet, which is the cue to build and store a holder;
         * the cast assumes nothing else is kept in the tag.
         */
        public static ViewHolder getInstance(View convertView) {
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            return viewHolder;
        }
    }
}
