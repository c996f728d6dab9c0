/*
 * Binds AddnewCarActivity's wv_addcar field to the WebView with id R.id.wv_addcar, searching the
 * window's decor view when no root view is given. unbind sets the field back to null. The binding
 * holds the activity until unbind, and calling unbind a second time throws IllegalStateException.
 */
package com.mibetor.cardealer.Activitys;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;

public class AddnewCarActivity_ViewBinding implements Unbinder {
  private AddnewCarActivity target;

  public AddnewCarActivity_ViewBinding(AddnewCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddnewCarActivity_ViewBinding(AddnewCarActivity target, View source) {
    this.target = target;

    target.wv_addcar = Utils.findRequiredViewAsType(source, R.id.wv_addcar, "field 'wv_addcar'", WebView.class);
  }

  @Override
  public void unbind() {
    AddnewCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_addcar = null;
  }
}
