/*
 * Message settings screen with voice, shock and SMS switches. The voice and shock switches save
 * each change at once to AppPrefs and AppConfigHolder. The SMS switch first sends the new value to
 * the server and stores it locally only after the server accepts it. On an API error, the switch
 * goes back to the stored value.
 */
package im.zuber.app.controller.activitys.my.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.util.ToastUtil;

import im.zuber.android.api.params.user.UserSettingParamBuilder;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import account.UserCache;

import app.config5.AppPrefs;

import api.ApiClient;

import api.observer.DataDialogObserver;

import app.chat2.AppConfigHolder;

import rx.RxSchedulers;
public class MessageSettingAct extends ZuberActivity {

    public TitleBar titleBar;
    public SwitchCompat voiceSwitch;
    public SwitchCompat shockSwitch;
    public SwitchCompat smsSwitch;

    public LinearLayout smsSwitchLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_message);
        titleBar = findViewById(R.id.title_bar);

        voiceSwitch = findViewById(R.id.voice_switchbutton);
        shockSwitch = findViewById(R.id.shock_switchbutton);
        smsSwitch = findViewById(R.id.sms_switchbutton);
        smsSwitchLayout = findViewById(R.id.sms_switchbutton_rl);

        // The SMS row is shown only when a cached user exists and has a bound phone; a null user
        // hides it just like an unbound one.
        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();

        if (userInfo != null) {
            if (userInfo.isBindPhone()) {
                smsSwitchLayout.setVisibility(View.VISIBLE);
            } else {
                smsSwitchLayout.setVisibility(View.GONE);
            }
        } else {
            smsSwitchLayout.setVisibility(View.GONE);
        }

        // The initial states are set before any listener is attached, so loading them writes no
        // prefs and sends no request.
        voiceSwitch.setChecked(AppPrefs.isSettingVoice());
        shockSwitch.setChecked(AppPrefs.isSettingShock());
        smsSwitch.setChecked(AppPrefs.isSettingSms());

        voiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean voice) {
                AppPrefs.setSettingVoice(voice);
                AppConfigHolder.setVoiceEnabled(voice);
            }
        });

        shockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean shock) {
                AppPrefs.setSettingShock(shock);
                AppConfigHolder.setShockEnabled(shock);
            }
        });

        smsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // isChecked is copied into a final local, and the listener is kept in a variable
                // because the observer below needs both. Inside the observer, this would mean the
                // observer itself.
                final boolean receiveSms = isChecked;
                final CompoundButton.OnCheckedChangeListener listener = this;

                UserSettingParamBuilder builder = new UserSettingParamBuilder();
                // The server receives the flag as 1 or 0.
                builder.receiveSms = receiveSms ? 1 : 0;

                ApiClient.getInstance().getRoomService()
                        .updateSetting(builder)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new DataDialogObserver<Boolean>() {
                            @Override
                            public void onApiError(int code, String msg) {
                                // Restores the switch from the stored pref. The listener is detached
                                // while the switch is restored, so no new request is sent.
                                super.onApiError(code, msg);
                                ToastUtil.show(MessageSettingAct.this, "" + msg);
                                // The SMS pref is written only in onData, so here it still holds
                                // the last value the server accepted.
                                boolean settingSms = AppPrefs.isSettingSms();
                                smsSwitch.setOnCheckedChangeListener(null);
                                smsSwitch.setChecked(settingSms);
                                smsSwitch.setOnCheckedChangeListener(listener);
                            }

                            @Override
                            public void onData(Boolean data) {
                                // The new value is the one sent to the server. The switch, the
                                // pref and AppConfigHolder all take it.
                                smsSwitch.setOnCheckedChangeListener(null);
                                smsSwitch.setChecked(receiveSms);
                                smsSwitch.setOnCheckedChangeListener(listener);
                                AppPrefs.setSettingSms(receiveSms);
                                AppConfigHolder.setSmsEnabled(receiveSms);
                            }
                        });
            }
        });

    }
}
