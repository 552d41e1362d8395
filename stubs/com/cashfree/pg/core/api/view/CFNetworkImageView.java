// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/** Loads no network image here: it keeps the URL. */
public class CFNetworkImageView extends AppCompatImageView {
    private String url;
    public CFNetworkImageView(Context context, AttributeSet attrs) { super(context, attrs); }
    /**
     * The placeholder is not shown either.
     */
    public void loadUrl(String url, int placeholder) { this.url = url; }
}
