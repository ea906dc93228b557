/*
 * RecyclerView holder that also keeps its item view in the public adView field.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.facebook.ads.internal.i.o;

public class AdViewHolder extends RecyclerView.ViewHolder {

    public o adView;

    public AdViewHolder(o adView) {
        super(adView);
        this.adView = adView;
    }
}
