/*
 * Connects the fragment's empty label, progress bar and list to the views with matching ids in the
 * inflated layout, and disconnects them again in unbind. Utils.findRequiredViewAsType fails at
 * once if a view is missing or has the wrong type.
 */
package com.main.stylish.fonts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.R;

public class TextQuotesMainFragment_ViewBinding implements Unbinder {
  private TextQuotesMainFragment target;

  public TextQuotesMainFragment_ViewBinding(TextQuotesMainFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TextQuotesMainFragment target = this.target;
    // Clearing the target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.progressBar = null;
    target.recyclerView = null;
  }
}
