/*
 * Shows one of four explanation screens, picked by an integer "type" extra that actionStart puts
 * on the launching intent. onCreate inflates the layout, binds the views through ButterKnife, then
 * styles the status bar, background, picture, title and body text for the chosen type. The close
 * button ends the activity. Each case builds its body text once, at creation; nothing else in the
 * class changes the views afterwards.
 */
package com.welritro.soundtools.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.welritro.soundtools.R;
import com.welritro.soundtools.ui.base.BaseActivity;

/**
 * description：原理介绍界面
 */

public class WorkActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null until then and
     * must stay package-visible for the generated binding to assign them.
     */
    @BindView(R.id.ll_work_bg)LinearLayout mBgLayout;
    @BindView(R.id.iv_close)ImageView mIvClose;
    @BindView(R.id.iv_principle_img)ImageView mIvPrincipleImg;
    @BindView(R.id.tv_principle_title) TextView mTvTitle;
    @BindView(R.id.tv_principle_message)TextView mTvMessage;

    /**
     * Callers choose the screen through this entry point; the int is stored under the same "type"
     * key that onCreate reads back.
     */
    public static void actionStart(Context context, int type){
        Intent intent = new Intent(context, WorkActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);

        // The binding looks the views up in the window's decor view, so it must run after
        // setContentView, or the required-view lookups find nothing and fail.
        ButterKnife.bind(this);

        // A missing extra falls back to 1, the first screen. A value outside 1 to 4 matches no
        // case, so the views keep whatever the layout itself defines.
        int type = getIntent().getIntExtra("type",1);
        switch (type){
            case 1:
                // Each case sets the same five things: status bar colour, background, picture,
                // title and message. In this case the body is built from pairs of detail strings,
                // with a newline after each pair, so every pair reads as one paragraph.
                StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.priciple_drain), 0);
                mBgLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.water_image_ba));
                mIvPrincipleImg.setImageResource(R.drawable.drawer_image_water);
                mTvTitle.setText(R.string.drain_principle);
                mTvMessage.setText(getString(R.string.drain_principle_detail_1)+getString(R.string.drain_principle_detail_2)+"\n"
                +getString(R.string.drain_principle_detail_3)+getString(R.string.drain_principle_detail_4)+"\n"
                +getString(R.string.drain_principle_detail_5)+getString(R.string.drain_principle_detail_6)+"\n"
                        +getString(R.string.drain_principle_detail_8)+getString(R.string.drain_principle_detail_9)+getString(R.string.drain_principle_detail_10)+"\n"
                        +getString(R.string.drain_principle_detail_11)+getString(R.string.drain_principle_detail_12));
                break;
            case 2:
                StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.priciple_clean), 0);
                mBgLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.dust_image_bg));
                mIvPrincipleImg.setImageResource(R.drawable.drawer_image_clean);
                mTvTitle.setText(R.string.clean_principle);
                mTvMessage.setText(getString(R.string.clean_principle_detail_1)+getString(R.string.clean_priciple_detail_2)+"\n"
                        +getString(R.string.clean_priciple_detail_3)+getString(R.string.clean_priciple_detail_4)+"\n"
                        +getString(R.string.clean_priciple_detail_5)+getString(R.string.clean_priciple_detail_6)+"\n"
                        +getString(R.string.clean_priciple_detail_7)+getString(R.string.clean_priciple_detail_8));
                break;
            case 3:
                StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.priciple_audio), 0);
                mBgLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.earphone_image_bg));
                mIvPrincipleImg.setImageResource(R.drawable.drawer_image_ear);
                mTvTitle.setText(R.string.earphone_principle);
                mTvMessage.setText(getString(R.string.earphone_principle_detail_1)+getString(R.string.earphone_principle_detail_2)+getString(R.string.earphone_principle_detail_3)+"\n"
                        +getString(R.string.earphone_principle_detail_4)+getString(R.string.earphone_principle_detail_5)+"\n"
                        +getString(R.string.earphone_principle_detail_6)+getString(R.string.earphone_principle_detail_7)+"\n"
                        +getString(R.string.earphone_principle_detail_8)+getString(R.string.earphone_principle_detail_9) +"\n"
                        +getString(R.string.earphone_principle_detail_10)+getString(R.string.earphone_principle_detail_11)+"\n");
                break;
            case 4:
                // Unlike the first three cases, this screen uses a plain colour as its background
                // instead of a drawable. It reuses the picture from case 3, and its title and
                // question-and-answer text are written inline rather than taken from string
                // resources.
                StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.tab_sleep), 0);
                mBgLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.tab_sleep));
                mIvPrincipleImg.setImageResource(R.drawable.drawer_image_ear);
                mTvTitle.setText("小睡眠常见问题解答");
                mTvMessage.setText("Q：音乐可以催眠吗？\n" +
                        "A：催眠音乐是常见的音乐疗法，又叫心灵修复音乐或治疗音乐，和常见的音乐不同，目的是是把大脑从兴奋慢慢引导到平静状态，从学术上来说，就是把脑电波从β波引导到θ波（睡眠状态）或α波（冥想状态）。\n" +
                        "这些音乐而不只是针对失眠，还可以帮助患者解除紧张、烦燥等心理情绪。不用药物，没有副作用。\n" +
                        "\n" +
                        "Q：哪种类型的音乐可以帮助睡眠？\n" +
                        "A：催眠的音乐和普通的音乐不一样，催眠的音乐不是纯音乐也不是歌手用的背景音乐，催眠的音乐主要是环境音乐（青蛙、蟋蟀、小鸟和海鸥叫声，流水、滴水和海浪声）、太空音乐（营造庞大的空间感，令听者心情舒畅而飘飘欲仙）和精神音乐（能释放负面情绪和激励信心）三类。\n" +
                        "\n" +
                        "Q：这些音乐我听了都没有效果怎么办？\n" +
                        "A：睡眠障碍的治疗原理是“放空”原理，这些歌曲主要是为了帮助听者进入到放松的状态，所以，在听的时候，大脑要进行防空的状态，身体放松，慢慢的就看了随著音乐进入睡眠状态。");
                break;
        }
        // The close button is wired after the switch, so it works whatever the type was, including
        // unmatched ones.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * onResume and onPause only call the superclass and add no behaviour of their own.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
