package jp.quatenex.camera.party;

import android.view.View;

import butterknife.ButterKnife;

public class CustomRecordVideoNotificationActivity$$ViewBinder implements ButterKnife.ViewBinder<CustomRecordVideoNotificationActivity> {
  @Override public void bind(ButterKnife.Finder finder, CustomRecordVideoNotificationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnEnableCustomNotification, "field 'btnEnableCustomNotification'");
    target.btnEnableCustomNotification = finder.castView(view, R.id.btnEnableCustomNotification, "field 'btnEnableCustomNotification'");
    view = finder.findRequiredView(source, R.id.btnDontStop, "field 'btnDontStop'");
    target.btnDontStop = finder.castView(view, R.id.btnDontStop, "field 'btnDontStop'");
    view = finder.findRequiredView(source, R.id.btnSwitchDontStop, "field 'btnSwitchDontStop'");
    target.btnSwitchDontStop = finder.castView(view, R.id.btnSwitchDontStop, "field 'btnSwitchDontStop'");
    view = finder.findRequiredView(source, R.id.btnTitle, "field 'btnTitle'");
    target.btnTitle = finder.castView(view, R.id.btnTitle, "field 'btnTitle'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btnContent, "field 'btnContent'");
    target.btnContent = finder.castView(view, R.id.btnContent, "field 'btnContent'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txtContent, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.btnSmallIcon, "field 'btnSmallIcon'");
    target.btnSmallIcon = finder.castView(view, R.id.btnSmallIcon, "field 'btnSmallIcon'");
    view = finder.findRequiredView(source, R.id.imgSmallIcon, "field 'imgSmallIcon'");
    target.imgSmallIcon = finder.castView(view, R.id.imgSmallIcon, "field 'imgSmallIcon'");
    view = finder.findRequiredView(source, R.id.btnPreview, "field 'btnPreview'");
    target.btnPreview = finder.castView(view, R.id.btnPreview, "field 'btnPreview'");
  }

  /**
   * Nulls exactly the ten fields that bind assigned, in the same order, so bind and unbind must be
   * changed together.
   */
  @Override public void unbind(CustomRecordVideoNotificationActivity target) {
    target.btnEnableCustomNotification = null;
    target.btnDontStop = null;
    target.btnSwitchDontStop = null;
    target.btnTitle = null;
    target.txtTitle = null;
    target.btnContent = null;
    target.txtContent = null;
    target.btnSmallIcon = null;
    target.imgSmallIcon = null;
    target.btnPreview = null;
  }
}
