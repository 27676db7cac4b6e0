/*
 * Runs a launch splash screen: it first shows a privacy-policy dialog through
 * PrivatePolicyManager, and finishes the app screen if the user declines. On consent it asks
 * PurchaseViewModel whether a purchase exists; if one does, it opens MainActivity at once.
 * Otherwise it starts a 4-second fallback timer and loads an app-open ad at the same time. The
 * countDownTimer field is shared state: whichever of the timer or the ad callbacks acts first uses
 * it to decide whether the others may still navigate or show the ad.
 */
package com.welritro.soundtools.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.welritro.soundtools.R;
import com.welritro.soundtools.policy.PrivatePolicyManager;
import com.welritro.soundtools.policy.data.bean.AppData;
import com.welritro.soundtools.ui.base.BaseActivity;
import com.welritro.soundtools.utils.PricyUtils;
import com.welritro.soundtools.viewmodel.PurchaseViewModel;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FlashActivity extends BaseActivity {
    /**
     * Non-null only while the 4-second fallback is pending; onFinish and onDestroy reset it to
     * null, and the ad callbacks test it to tell whether they may still act.
     */
    private CountDownTimer countDownTimer;
    /**
     * NewInstanceFactory just constructs a new instance, so this view model is held only by this
     * field and not by the activity's ViewModelStore.
     */
    public PurchaseViewModel viewModel = new ViewModelProvider.NewInstanceFactory()
            .create(PurchaseViewModel.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before showFlashActivity, which looks up views in it by id.
        setContentView(R.layout.activity_flash);
        showFlashActivity();
    }

    private void showFlashActivity() {
        // Lets the content draw behind the status bar, which the next lines make transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setTheme(R.style.AppTheme);
        findViewById(R.id.frame_add_flash).setBackgroundColor(Color.WHITE);
        findViewById(R.id.view_add_bottom).setVisibility(View.VISIBLE);
        // Picks the dialog text by language code: for example "zh" takes the Chinese text, while
        // "en" or any other code takes the English one.
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String tips;
        if (language.endsWith("zh")) {
            // A JSON string with content, permission, disagree and url keys, holding %s
            // placeholders and inline HTML markup.
            tips = "{\"content\":\"亲，感谢您对我们一直以来的信任！ 我们依据最新的监管要求更新了<span style=\\\"color: #6FB9FF\\\">《%s用户协议与隐私政策》（点击可了解更新后的详细内容）</span>，并向您说明如下：\",\"permission\":\"1.为您提供%s相关基本功能，我们会向您申请一些权限，收集、使用必要的信息，您有权拒绝或取消授权<br/>2.基于您的授权，我们可能会获取您的位置（帮助提供精准资讯等内容）、设备号（校验信息及保障您的账号安全）、存储（存储软件内的图片降低流量的消耗）<br/>3.我们会采取先进的安全措施保护您的信息安全，未经您同意，我们不会从第三方处获取、共享或向其提供您的信息。\",\"disagree\":\"您需要同意本隐私权限政策才能继续使用%s，若您不同意本隐私协议政策，很遗憾我们将无法为您提供服务。\",\"url\":\"\"}";

        } else {
            tips = "{\"content\":\"Thank you for your continued trust in us! We have updated the<span style=\\\"color: #6FB9FF\\\"> Sonic Cleaning Master User Agreement and Privacy Policy (click for updated details)</span> to comply with the latest regulatory requirements and explain to you the following:\",\"permission\":\"1.To provide you with basic functions related to Sonic Cleaning Master, we will apply for some permissions from you to collect and use necessary information, and you have the right to refuse or cancel the authorization<br/>2.With your authorization, we may obtain your location (to help provide accurate consultation, etc.), device number (to verify information and ensure the security of your account), storage (to store pictures in the software to reduce traffic consumption)<br/>3.We will take advanced security measures to protect your information. Without your consent, we will not obtain, share or provide your information to third parties.\",\"disagree\":\"You need to agree to this Privacy Policy to continue using %s. If you do not agree to this Privacy Policy, unfortunately we will not be able to provide you with services.\",\"url\":\"\"}";
        }

        // AppData bundles the launcher icon, a fixed key, the app name and a URL from PricyUtils;
        // the callback below resumes the launch flow once the user answers.
        PrivatePolicyManager.getInstance()
                .setData(new AppData(R.mipmap.ic_launcher, "soundtools", getString(R.string.app_name), PricyUtils.Companion.getSecrecyUrl(getApplicationContext())), tips)
                .setCallBack(new PrivatePolicyManager.CallBack() {
                    @Override
                    public void agree() {
                        makePermission();
                    }

                    @Override
                    public void disAgree() {
                        // Declining closes the splash without opening MainActivity.
                        finish();
                    }
                })
                .showPrivatePolicy(this);
    }

    /**
     * Requests no permission itself; it only moves on to the purchase check and ad.
     */
    private void makePermission() {
        showAd();
    }

    private void showAd() {
        // The callback gets whether a purchase exists; the Java lambda must return a value for the
        // Kotlin Unit type.
        viewModel.getPurchaseFlash(this, hasPurchase -> {
            //已购买则跳过广告直接进首页
            if (hasPurchase) {
                goNextActivity();
            } else {
                //广告4秒内未展示则直接进首页
                countDownTimer = new CountDownTimer(4 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // Cleared before navigating so an ad that loads later finds null and is
                        // not shown.
                        countDownTimer = null;
                        goNextActivity();
                    }
                };
                countDownTimer.start();

                AdRequest request = new AdRequest.Builder().build();

                // Loads a portrait app-open ad while the timer runs.
                AppOpenAd.load(FlashActivity.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // If the timer has already fired, the splash has already moved on, so
                        // nothing more is done here.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            goNextActivity();
                        }
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        super.onAdLoaded(appOpenAd);
                        // Dismissing the ad or failing to show it both open MainActivity; the
                        // other overrides only call super.
                        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                goNextActivity();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                goNextActivity();
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                            }
                        });
                        // Example: if the ad loads at 2.5 s, the timer is still pending, so it is
                        // cancelled and the ad is shown; at 5 s the timer has already navigated
                        // and the ad is dropped.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            appOpenAd.show(FlashActivity.this);
                        }
                    }
                });
            }
            // Returns the Unit value the Kotlin Function1 expects.
            return null;
        });
    }

    private void goNextActivity() {
        startActivity(new Intent(FlashActivity.this, MainActivity.class));
        // Finishing the splash means Back from MainActivity does not return here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission result restarts the purchase check and ad flow through showAd.
        showAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed splash opens nothing: the pending timeout is dropped, and a later ad callback
        // finds null as it does after the timeout.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
