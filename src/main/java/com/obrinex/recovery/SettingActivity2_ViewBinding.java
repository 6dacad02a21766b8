/*
 * Looks up barr and check in the source view by id and assigns them onto the SettingActivity2
 * target; findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls
 * those fields and the target reference, so a second call throws IllegalStateException.
 */
package com.obrinex.recovery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;

import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

import butterknife.internal.Utils;

public class SettingActivity2_ViewBinding implements Unbinder {
  private SettingActivity2 target;

  public SettingActivity2_ViewBinding(SettingActivity2 target, View source) {
    this.target = target;

    target.barr = Utils.findRequiredViewAsType(source, R.id.barr, "field 'barr'", LinearLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", Switch.class);
  }

  @Override
  public void unbind() {
    SettingActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barr = null;
    target.check = null;
  }
}
