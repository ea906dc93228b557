// Stand-in for the Audience Network SDK's ad view, which no registry serves here.
// AdViewHolder holds it as the item view of a RecyclerView row.
package com.facebook.ads.internal.i;

import android.content.Context;
import android.view.View;

public class o extends View {

    public o(Context context) {
        super(context);
    }
}
