/*
 * Finds the language name view by id in the row and stores it in the holder's tvLanguage field,
 * then clears that field on unbind. A second unbind throws, because target is already null.
 */
package com.mibetor.cardealer.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;

public class LanguagesAdapter$LanguagesAdapterHolder_ViewBinding implements Unbinder {
  private LanguagesAdapter.LanguagesAdapterHolder target;

  public LanguagesAdapter$LanguagesAdapterHolder_ViewBinding(LanguagesAdapter.LanguagesAdapterHolder target,
      View source) {
    this.target = target;

    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguagesAdapter.LanguagesAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLanguage = null;
  }
}
