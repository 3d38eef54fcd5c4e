package com.valtavo.salstrongvpn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.anchorfree.hydrasdk.api.data.Country;
import com.valtavo.salstrongvpn.R;
import com.valtavo.salstrongvpn.util.CountryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Row 0 is always the entry added by setCountries, ahead of the caller's countries.
 */
public class RegionListAdapter extends RecyclerView.Adapter<RegionListAdapter.ViewHolder> {
    private List<Country> countries;

    private OnRegionClickListener listener;

    public interface OnRegionClickListener {
        void onRegionSelected(Country country);
    }

    /**
     * Until setCountries is called the list is null, getItemCount reports 0, and no row is bound.
     */
    public RegionListAdapter(OnRegionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A country with a null code gets a generic label and the worldwide flag.
        if (this.countries.get(position).getCountry() != null) {
            CountryInfo info = CountryInfo.forCountry(this.countries.get(position).getCountry());
            holder.regionTitle.setText(info.getName());
            holder.flag.setImageResource(info.getFlagResId());
        } else {
            holder.regionTitle.setText("unknown(null)");
            holder.flag.setImageResource(R.drawable.worldwide);
        }
        // A listener is set on every bind; it reads the position at click time, so it still picks
        // the right item after rows shift. A tap while the position is unknown (the list refreshed
        // and not laid out yet, or the row detached) selects nothing.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onRegionSelected(countries.get(adapterPosition));
                }
            }
        });
    }

    // The first entry is an empty country that stands for "any region"
    public void setCountries(List<Country> countries) {
        // A new list is built on each call, so the caller's list is not changed; empty input still
        // yields one row.
        this.countries = new ArrayList<>();
        this.countries.add(new Country());
        this.countries.addAll(countries);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return countries != null ? countries.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.region_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout card;
        ImageView flag;
        TextView regionTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
