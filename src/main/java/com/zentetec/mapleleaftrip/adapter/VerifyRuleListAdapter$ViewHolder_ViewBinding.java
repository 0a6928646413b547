/*
 * Assigns the title text and nested list of a VerifyRuleListAdapter.ViewHolder from its row, and
 * clears both on unbind, which may run only once.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class VerifyRuleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VerifyRuleListAdapter.ViewHolder target;

  public VerifyRuleListAdapter$ViewHolder_ViewBinding(VerifyRuleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist under source with these types, or the lookup fails while the holder is
    // being constructed.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VerifyRuleListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.recyclerView = null;
  }
}
