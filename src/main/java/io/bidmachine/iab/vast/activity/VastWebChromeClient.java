/*
 * WebChromeClient for the VastView's web content that logs the message of every JavaScript alert,
 * confirm and prompt and then cancels the dialog.
 */
package io.bidmachine.iab.vast.activity;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import io.bidmachine.iab.vast.VastLog;

public final class VastWebChromeClient extends WebChromeClient {

    final VastView vastView;

    public VastWebChromeClient(VastView vastView) {
        this.vastView = vastView;
    }

    /**
     * Cancelling resolves the JsResult as dismissed, and returning true tells the WebView the
     * dialog has been handled, so no dialog is shown; the page sees confirm as false and prompt as
     * null.
     */
    private boolean cancelJsDialog(JsResult result) {
        result.cancel();
        return true;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, @NonNull JsResult result) {
        VastLog.d("JS alert", message);
        return cancelJsDialog(result);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, @NonNull JsResult result) {
        VastLog.d("JS confirm", message);
        return cancelJsDialog(result);
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, @NonNull JsPromptResult result) {
        VastLog.d("JS prompt", message);
        return cancelJsDialog(result);
    }
}
