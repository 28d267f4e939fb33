/*
 * Created by ButterKnife.bind in WebViewFragment.onCreateView, it fills the WebView, progress
 * view, error image and loading text from the inflated layout. Each is looked up as a required
 * view of the given type, so an absent or mistyped view makes the lookup throw. The returned
 * Unbinder's unbind, called from onDestroyView, nulls all four fields, and a second call throws
 * IllegalStateException.
 */
package com.ralnotra.android.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnotra.android.R;

import butterknife.internal.Utils;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // The progress view is optional in the layout
    target.mProgressViewYellow = Utils.findRequiredViewAsType(source, R.id.progress_view_yellow, "field 'mProgressViewYellow'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_error, "field 'mImageView'", ImageView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressViewYellow = null;
    target.mImageView = null;
    target.loadingText = null;
  }
}
