/*
 * Registers verification scripts with the VAST measurer. It walks each AdVerifications extension
 * tag and its verification tags, and passes every non-empty JavaScript resource URL to
 * addVerificationScriptResource together with the vendor and verification parameters.
 */
package io.bidmachine.measurer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.bidmachine.core.Logger;
import io.bidmachine.iab.vast.tags.AdVerificationsExtensionTag;
import io.bidmachine.iab.vast.tags.VastXmlTag;
import io.bidmachine.iab.vast.tags.VerificationTag;

import java.util.List;

public final class VerificationScriptRunnable implements Runnable {

    @NonNull
    private final VastOMSDKAdMeasurer measurer;
    @NonNull
    private final List<AdVerificationsExtensionTag> adVerificationsExtensionTagList;

    public VerificationScriptRunnable(@NonNull VastOMSDKAdMeasurer measurer, @NonNull List<AdVerificationsExtensionTag> adVerificationsExtensionTagList) {
        this.measurer = measurer;
        this.adVerificationsExtensionTagList = adVerificationsExtensionTagList;
    }

    @Override
    public void run() {
        try {
            for (AdVerificationsExtensionTag adVerificationsExtensionTag : adVerificationsExtensionTagList) {
                // Null entries in the list are skipped rather than failing the whole pass.
                if (adVerificationsExtensionTag == null) {
                    continue;
                }
                for (VerificationTag verificationTag : adVerificationsExtensionTag.getVerificationTagList()) {
                    VastXmlTag javaScriptResourceTag = verificationTag.getJavaScriptResourceTag();
                    // A missing JavaScriptResource tag and an empty URL both lead to that
                    // verification being skipped; vendor and parameters are passed through as they
                    // are, even when null.
                    String jsScriptUrl = javaScriptResourceTag != null ? javaScriptResourceTag.getText() : null;
                    String venderKey = verificationTag.getVendor();
                    String verificationParam = verificationTag.getVerificationParameters();
                    if (!TextUtils.isEmpty(jsScriptUrl)) {
                        measurer.addVerificationScriptResource(jsScriptUrl, venderKey, verificationParam);
                    }
                }
            }
        } catch (Throwable t) {
            // A Throwable from any tag stops the remaining tags and leaves the scripts added so
            // far registered; it is only logged as a warning.
            Logger.w(t);
        }
    }

}
