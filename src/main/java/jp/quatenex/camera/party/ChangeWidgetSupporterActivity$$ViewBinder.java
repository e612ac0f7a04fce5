package jp.quatenex.camera.party;

import android.view.View;

import butterknife.ButterKnife;

public class ChangeWidgetSupporterActivity$$ViewBinder implements ButterKnife.ViewBinder<ChangeWidgetSupporterActivity> {
  @Override public void bind(ButterKnife.Finder finder, ChangeWidgetSupporterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnSelectIconGallery, "field 'btnSelectIconGallery'");
    target.btnSelectIconGallery = finder.castView(view, R.id.btnSelectIconGallery, "field 'btnSelectIconGallery'");
    view = finder.findRequiredView(source, R.id.btnSelectIconPack, "field 'btnSelectIconPack'");
    target.btnSelectIconPack = finder.castView(view, R.id.btnSelectIconPack, "field 'btnSelectIconPack'");
    view = finder.findRequiredView(source, R.id.btnSelectDefault, "field 'btnSelectDefault'");
    target.btnSelectDefault = finder.castView(view, R.id.btnSelectDefault, "field 'btnSelectDefault'");
    view = finder.findRequiredView(source, R.id.imgIconPreview, "field 'imgIconPreview'");
    target.imgIconPreview = finder.castView(view, R.id.imgIconPreview, "field 'imgIconPreview'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(ChangeWidgetSupporterActivity target) {
    target.btnSelectIconGallery = null;
    target.btnSelectIconPack = null;
    target.btnSelectDefault = null;
    target.imgIconPreview = null;
  }
}
