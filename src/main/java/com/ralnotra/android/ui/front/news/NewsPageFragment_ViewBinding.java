/*
 * Connects the fragment's image view and its click handler to an inflated layout, and can later
 * undo both. The constructor looks up the view, stores it in the fragment field and installs the
 * click listener. unbind clears the field and the listener, and it may be called only once.
 */
package com.ralnotra.android.ui.front.news;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsPageFragment_ViewBinding implements Unbinder {
  private NewsPageFragment target;

  private View imageNewView;

  /**
   * The bound view is kept in imageNewView so unbind can detach its listener. Clicks go through
   * DebouncingOnClickListener before reaching onClickNew.
   */
  public NewsPageFragment_ViewBinding(final NewsPageFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description text names the field and the method in
    // the error.
    view = Utils.findRequiredView(source, R.id.image_new, "field 'mImageViewNew' and method 'onClickNew'");
    target.mImageViewNew = Utils.castView(view, R.id.image_new, "field 'mImageViewNew'", ImageView.class);
    imageNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNew();
      }
    });
  }

  @Override
  public void unbind() {
    NewsPageFragment target = this.target;
    // target doubles as the bound flag, so a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewNew = null;

    imageNewView.setOnClickListener(null);
    imageNewView = null;
  }
}
