/*
 * Routes clicks on a diagnostics info view to one of two static handlers on the fragment, chosen
 * by the integer type given at construction.
 */
package com.veltaren.android.diagnostics.ui;

import android.view.View;

public final class DiagnosticsInfoClickListener implements View.OnClickListener {
    public final int type;
    public final DiagnosticsInfoFragment fragment;

    public DiagnosticsInfoClickListener(DiagnosticsInfoFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The type picks which fragment handler receives the click.
        switch (this.type) {
            case 0:
                DiagnosticsInfoFragment.onPrimaryActionClick(this.fragment, view);
                return;
            // Only type 0 reaches the primary handler; 1, -1 or any other value falls through to
            // the secondary one.
            default:
                DiagnosticsInfoFragment.onSecondaryActionClick(this.fragment, view);
                return;
        }
    }
}
