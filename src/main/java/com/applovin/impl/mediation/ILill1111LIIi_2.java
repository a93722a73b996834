/*
 * Defers one of four static g calls until the Runnable runs, passing along the manager, response
 * parameters and activity captured at construction. The mode value picks the call, and because
 * every field is final, the same instance makes the same call each time it runs.
 */
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class ILill1111LIIi_2 implements Runnable {
    public final g manager;
    public final MaxAdapterResponseParameters responseParameters;
    public final Activity activity;
    // Selects which of the four g callbacks run() forwards to
    public final int mode;

    public ILill1111LIIi_2(g mediationManager, MaxAdapterResponseParameters adapterResponseParameters, Activity activity, int mode) {
        this.manager = mediationManager;
        this.responseParameters = adapterResponseParameters;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Only 0, 1 and 2 are matched. Any other mode, including a negative one, falls to the
        // default branch, so mode 7 calls iLIIIIilI1ilI.
        switch (mode) {
            case 0: {
                g.i1lLLiILI(this.manager, this.responseParameters, this.activity);
                return;
            }
            case 1: {
                g.ILill1111LIIi(this.manager, this.responseParameters, this.activity);
                return;
            }
            case 2: {
                g.IIiLLLI1IIi11(this.manager, this.responseParameters, this.activity);
                return;
            }
            default: {
                g.iLIIIIilI1ilI(this.manager, this.responseParameters, this.activity);
                return;
            }
        }
    }
}
