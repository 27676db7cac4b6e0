/*
 * Shows one card per NormalModeBean in a RecyclerView. onBindViewHolder picks title, description
 * and image resources by the bean's stage (1 to 5; other stages are left unbound), and
 * setStageData decides which of the lock icon, progress ring or cup image appears. Clicks are
 * passed by position to an optional OnClickBack callback. Holder fields are filled by ButterKnife
 * through the NormalModeHolder binding class when each holder is created.
 */
package com.welritro.soundtools.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.NormalModeBean;
import com.welritro.soundtools.ui.view.CircleProgressBar;

import java.util.ArrayList;

public class NormalModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<NormalModeBean> mModeBeen;
    /**
     * Optional; while it is null, item clicks are ignored.
     */
    public OnClickBack clickBack;

    public void setOnClickBack(OnClickBack clickBack) {
        this.clickBack = clickBack;
    }

    public NormalModeAdapter(Context context, ArrayList<NormalModeBean> beans) {
        this.mModeBeen = beans;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_normal_mode, parent, false);
        return new NormalModeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NormalModeBean bean = mModeBeen.get(holder.getLayoutPosition());
        NormalModeHolder normalHolder = (NormalModeHolder) holder;
        // Stage 5 uses the custom title, description and default icon; stages 1 to 4 each have
        // their own strings and image.
        switch (bean.stage) {
            case 1:
                setStageData(bean, normalHolder, mContext.getString(R.string.normal_stage1_title_desc),
                        mContext.getString(R.string.normal_stage1_content_desc), R.drawable.ear_image_model_a_one);
                break;
            case 2:
                setStageData(bean, normalHolder, mContext.getString(R.string.normal_stage2_title_desc),
                        mContext.getString(R.string.normal_stage2_content_desc), R.drawable.ear_image_model_a_two);
                break;
            case 3:
                setStageData(bean, normalHolder, mContext.getString(R.string.normal_stage3_title_desc),
                        mContext.getString(R.string.normal_stage3_content_desc), R.drawable.ear_image_model_a_three);
                break;
            case 4:
                setStageData(bean, normalHolder, mContext.getString(R.string.normal_stage4_title_desc),
                        mContext.getString(R.string.normal_stage4_content_desc), R.drawable.ear_image_model_a_four);
                break;
            case 5:
                setStageData(bean, normalHolder, mContext.getString(R.string.custom_title_desc),
                        mContext.getString(R.string.custom_content_desc), R.drawable.ear_icon_model_b_def);
                break;
            default:
                // Unknown stages leave the holder's views as the previous row set them.
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickBack != null) {
                    // Reports the position this row was bound at; the value stays fixed until the
                    // row is bound again.
                    clickBack.onClick(position);
                }
            }
        });
    }

    /**
     * Every branch sets the visibility of each view it relies on, because holders are recycled
     * across rows in different states.
     */
    private void setStageData(NormalModeBean bean, NormalModeHolder normalHolder, String stageTile, String stageDesc, int imageId) {
        int pos = bean.currentPos;
        // When isLock is false, the row shows only the title and the lock icon. Stage 5 also shows
        // its description and replaces the lock icon's image with imageId.
        if (!bean.isLock) {
            normalHolder.mTvStageTitle.setText(stageTile);
            normalHolder.mProgressBar.setVisibility(View.GONE);
            normalHolder.mIvCup.setVisibility(View.GONE);
            normalHolder.mTvLock.setVisibility(View.GONE);
            normalHolder.mIvLock.setVisibility(View.VISIBLE);
            if (bean.stage == 5) {
                normalHolder.mTvStageDesc.setVisibility(View.VISIBLE);
                normalHolder.mTvStageDesc.setText(stageDesc);
                normalHolder.mIvLock.setImageResource(imageId);
            } else {
                normalHolder.mTvStageDesc.setVisibility(View.GONE);
            }
        } else {
            normalHolder.mTvLock.setVisibility(View.GONE);
            // While progress is below the total, the ring shows an integer percentage. For
            // example, currentPos 3 of totalPos 8 gives 3 / 8.0 = 0.375, times 100 is 37.5,
            // truncated to 37.
            if (pos < bean.totalPos) {
                normalHolder.mTvStageTitle.setText(stageTile);
                normalHolder.mTvStageDesc.setVisibility(View.VISIBLE);
                normalHolder.mTvStageDesc.setText(stageDesc);
                normalHolder.mProgressBar.setVisibility(View.VISIBLE);
                normalHolder.mIvCup.setVisibility(View.GONE);
                normalHolder.mIvLock.setVisibility(View.GONE);
                // Multiplying by 1.0f forces float division; integer division would give 0 for
                // every pos below the total.
                normalHolder.mProgressBar.setTargetPercent((int) ((pos / (bean.totalPos * 1.0f)) * 100));
            } else {
                // At or past the total, the ring is replaced by the cup image showing the stage's
                // drawable.
                normalHolder.mTvStageTitle.setText(stageTile);
                normalHolder.mTvStageDesc.setVisibility(View.VISIBLE);
                normalHolder.mTvStageDesc.setText(stageDesc);
                normalHolder.mProgressBar.setVisibility(View.GONE);
                normalHolder.mIvCup.setVisibility(View.VISIBLE);
                normalHolder.mIvCup.setImageResource(imageId);
                normalHolder.mIvLock.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return mModeBeen == null ? 0 : mModeBeen.size();
    }

    /**
     * The fields are package-visible so the separate binding class can assign them.
     */
    class NormalModeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_stage_title)
        TextView mTvStageTitle;
        @BindView(R.id.tv_stage_desc)
        TextView mTvStageDesc;
        @BindView(R.id.circle_progressbar)
        CircleProgressBar mProgressBar;
        @BindView(R.id.iv_lock)
        ImageView mIvLock;
        @BindView(R.id.iv_cup)
        ImageView mIvCup;
        @BindView(R.id.tv_lock)
        TextView mTvLock;

        public NormalModeHolder(View itemView) {
            super(itemView);
            // Assigns all six annotated fields from itemView and throws if any id is missing from
            // the layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickBack {
        void onClick(int pos);
    }
}
