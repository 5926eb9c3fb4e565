/*
 * Fills the title, date and check-icon fields of an AdapterNotif.ViewHolder from its row layout,
 * and nulls them again on unbind. A second unbind on the same instance throws, since the first one
 * clears the target.
 */
package com.brimerix.konsultasi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerix.konsultasi.R;

public class AdapterNotif$ViewHolder_ViewBinding implements Unbinder {
  private AdapterNotif.ViewHolder target;

  public AdapterNotif$ViewHolder_ViewBinding(AdapterNotif.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if app_list_item_notif lacks the id or holds a
    // different view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivCheckMessage = Utils.findRequiredViewAsType(source, R.id.ivCheckMessage, "field 'ivCheckMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterNotif.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.ivCheckMessage = null;
  }
}
