package jp.quatenex.camera.party;

import android.view.View;

import butterknife.ButterKnife;

public class DashBoardActivity$$ViewBinder implements ButterKnife.ViewBinder<DashBoardActivity> {
  @Override public void bind(ButterKnife.Finder finder, DashBoardActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnSettings, "field 'btnSettings'");
    target.btnSettings = finder.castView(view, R.id.btnSettings, "field 'btnSettings'");
    view = finder.findRequiredView(source, R.id.btnGallery, "field 'btnGallery'");
    target.btnGallery = finder.castView(view, R.id.btnGallery, "field 'btnGallery'");
    view = finder.findRequiredView(source, R.id.btnSupport, "field 'btnSupport'");
    target.btnSupport = finder.castView(view, R.id.btnSupport, "field 'btnSupport'");
    view = finder.findRequiredView(source, R.id.btnRateApp, "field 'btnRateApp'");
    target.btnRateApp = finder.castView(view, R.id.btnRateApp, "field 'btnRateApp'");
    view = finder.findRequiredView(source, R.id.btnFloatingCamera, "field 'btnFloatingCamera'");
    target.btnFloatingCamera = finder.castView(view, R.id.btnFloatingCamera, "field 'btnFloatingCamera'");
    view = finder.findRequiredView(source, R.id.btnRecordVideo, "field 'btnRecordVideo'");
    target.btnRecordVideo = finder.castView(view, R.id.btnRecordVideo, "field 'btnRecordVideo'");
    view = finder.findRequiredView(source, R.id.txtVideoRecord, "field 'txtVideoRecord'");
    target.txtVideoRecord = finder.castView(view, R.id.txtVideoRecord, "field 'txtVideoRecord'");
  }

  /**
   * Nulls the same seven fields that bind assigned.
   */
  @Override public void unbind(DashBoardActivity target) {
    target.btnSettings = null;
    target.btnGallery = null;
    target.btnSupport = null;
    target.btnRateApp = null;
    target.btnFloatingCamera = null;
    target.btnRecordVideo = null;
    target.txtVideoRecord = null;
  }
}
