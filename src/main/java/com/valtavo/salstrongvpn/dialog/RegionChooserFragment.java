/*
 * Shows a list of countries returned by HydraSdk.countries, with a native ad and a banner slot
 * around it. onViewCreated binds the views and wires the adapter. It then starts three independent
 * asynchronous loads: the native ad, the country list and the AdMob banner. Taps on a list row
 * come back through onRegionSelected, and taps on the home icon come through iv_home; both go to
 * the host captured in onAttach. Whether the banner slot ends up showing AdMob or an Audience
 * Network banner depends on the "regionb" value from getRegionPrefs, and onDestroy releases the
 * ads still held.
 */
package com.valtavo.salstrongvpn.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.anchorfree.hydrasdk.Callback;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.valtavo.salstrongvpn.R;
import com.valtavo.salstrongvpn.adapter.RegionListAdapter;

import java.util.List;

public class RegionChooserFragment extends Fragment implements RegionListAdapter.OnRegionClickListener {

    /**
     * iv_home, regionsRecyclerView and regionsProgressBar are package-private because
     * RegionChooserFragment_ViewBinding assigns them directly while ButterKnife.bind runs.
     */
    ImageView iv_home;
    private RegionListAdapter regionListAdapter;
    RecyclerView regionsRecyclerView;
    ProgressBar regionsProgressBar;
    /**
     * bannerContainer and adMobBanner are not filled by ButterKnife; setupAdMobBanner looks them
     * up itself, so both stay null until onViewCreated reaches that call.
     */
    LinearLayout bannerContainer;
    com.google.android.gms.ads.AdView adMobBanner;
    /**
     * Kept so the Audience Network error path can reload the AdMob banner with the same request.
     */
    private AdRequest adRequest;
    private AdView audienceNetworkBanner;
    /**
     * Non-null only while attached to a context that implements RegionChooserListener.
     */
    private RegionChooserListener listener;
    /**
     * Held so that a newer native ad, or onDestroy, can destroy it.
     */
    private UnifiedNativeAd nativeAd;

    /**
     * The fragment is always created with an empty Bundle passed to setArguments(), never null.
     */
    public static RegionChooserFragment newInstance() {
        RegionChooserFragment fragment = new RegionChooserFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Implemented by the hosting activity: onRegionSelected receives the Country a list row
     * reports, and onHomeClicked receives a tap on the home icon.
     */
    public interface RegionChooserListener {
        void onRegionSelected(Country country);

        void onHomeClicked();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // listener stays null when the context does not implement RegionChooserListener. onDetach() sets
        // it back to null.
        if (context instanceof RegionChooserListener) {
            listener = (RegionChooserListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_region_chooser, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come first: it fills iv_home, regionsRecyclerView and regionsProgressBar, which the
        // lines below and loadRegions use.
        ButterKnife.bind(this, view);
        iv_home.setOnClickListener(view1 -> listener.onHomeClicked());
        regionsRecyclerView.setHasFixedSize(true);
        regionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        regionsRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));
        // The adapter is set before loadRegions starts, so the success callback always has an
        // adapter to fill.
        regionListAdapter = new RegionListAdapter(this);
        regionsRecyclerView.setAdapter(regionListAdapter);
        // These three loads run asynchronously and independently, so the native ad, the list and
        // the banner can appear in any order.
        loadNativeAd(view);
        loadRegions();
        setupAdMobBanner(view);
    }

    @Override
    public void onRegionSelected(Country country) {
        listener.onRegionSelected(country);
    }

    /**
     * Registers each asset view with adView, fills it from nativeAd, and only then hands the ad
     * over with setNativeAd, after every asset view is registered and filled.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Headline and media are always filled; each asset below is optional and is checked for
        // null first.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // A missing icon uses GONE and gives up its space, while the other missing assets use
        // INVISIBLE and keep their slots in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // getStarRating returns a Double, so it is null-checked before floatValue unboxes it.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);

        nativeAd.getVideoController();
    }

    /**
     * The native ad and the Audience Network banner are destroyed ahead of super.onDestroy().
     */
    @Override
    public void onDestroy() {
        // Either field stays null if its ad never arrived or was never created.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (audienceNetworkBanner != null) {
            audienceNetworkBanner.destroy();
        }
        super.onDestroy();
    }

    /**
     * All options and listeners go on the builder before adLoaderBuilder.build() builds the loader and
     * starts the request.
     */
    private void loadNativeAd(View view) {
        // The ad unit id is read from the string resource nativid.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(getActivity(), getActivity().getResources().getString(R.string.nativid));

        // Runs when an ad arrives, after onViewCreated has returned; the view captured from there
        // supplies the placeholder frame.
        adLoaderBuilder.forUnifiedNativeAd(nativeAd -> {
            // The ad held so far is destroyed before the field is overwritten, so this.nativeAd only
            // ever holds the newest ad.
            if (this.nativeAd != null) {
                this.nativeAd.destroy();
            }
            this.nativeAd = nativeAd;

            FrameLayout frameLayout = view.findViewById(R.id.fl_adplaceholder);

            UnifiedNativeAdView adView =
                    (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);

            populateNativeAdView(nativeAd, adView);
            // Clearing before adding keeps at most one ad view in the placeholder when several ads
            // arrive.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        });

        VideoOptions videoOptions =
                new VideoOptions.Builder().setStartMuted(true).build();

        // Video in the native ad starts muted.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        adLoaderBuilder.withNativeAdOptions(adOptions);
        // A failed native load is ignored, and the placeholder is left as it was.
        adLoaderBuilder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
        adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Both banner views start hidden and stay hidden unless the AdMob request succeeds; the
     * listener below then decides which banner shows.
     */
    private void setupAdMobBanner(View view) {
        adMobBanner = view.findViewById(R.id.admob_adview);
        bannerContainer = view.findViewById(R.id.banner_container);
        adMobBanner.setVisibility(View.GONE);
        bannerContainer.setVisibility(View.GONE);
        adRequest = new AdRequest.Builder().build();
        adMobBanner.loadAd(adRequest);
        adMobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // On failure both views are hidden again, so the slot takes no space.
                bannerContainer.setVisibility(View.GONE);
                adMobBanner.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Example: with "regionb" stored as "Yes", equalsIgnoreCase passes, AdMob stays
                // hidden and the Audience Network banner loads into the now-visible container.
                // With no stored value, the default "no" fails the check, so the AdMob banner
                // shows and the container is hidden.
                adMobBanner.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.VISIBLE);
                // The "regionb" preference switches this screen to the Audience Network banner
                if (getRegionPrefs().getString("regionb", "no").equalsIgnoreCase("yes"))
                    loadAudienceNetworkBanner();
                else{
                    adMobBanner.setVisibility(View.VISIBLE);
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Replaces any earlier Audience Network banner with a new one inside bannerContainer, using
     * the placement id stored under "mainid". Its listener either keeps that banner or falls back
     * to AdMob.
     */
    private void loadAudienceNetworkBanner() {
        if (audienceNetworkBanner != null) {
            audienceNetworkBanner.destroy();
            audienceNetworkBanner = null;
        }
        // Clears the container so that only the new banner sits inside it.
        bannerContainer.removeAllViews();
        AudienceNetworkAds.initialize(getActivity().getApplicationContext());
        audienceNetworkBanner = new AdView(getActivity().getApplicationContext(), getRegionPrefs().getString("mainid", ""), AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(audienceNetworkBanner);
        audienceNetworkBanner.loadAd();
        audienceNetworkBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // On success the visible banner is swapped: AdMob hidden, container shown; each
                // change is made only if the view is not already in that state.
                if (adMobBanner.getVisibility() == View.VISIBLE) {
                    adMobBanner.setVisibility(View.GONE);
                }
                if (bannerContainer.getVisibility() == View.GONE) {
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("robinAds", adError.getErrorMessage());
                // Fall back to the AdMob banner
                bannerContainer.setVisibility(View.GONE);
                // The failed banner is destroyed but stays in the field, and in the cleared
                // container, until the next call or onDestroy.
                if (audienceNetworkBanner != null)
                    audienceNetworkBanner.destroy();
                adMobBanner.setVisibility(View.VISIBLE);
                // isShown is false while the view or any ancestor is hidden or the view is
                // detached; only in that case is a new AdMob request made.
                if (!adMobBanner.isShown()) {
                    adMobBanner.loadAd(adRequest);
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * The list is made INVISIBLE rather than GONE, so it keeps its space while the progress bar
     * shows.
     */
    private void showProgress() {
        regionsProgressBar.setVisibility(View.VISIBLE);
        regionsRecyclerView.setVisibility(View.INVISIBLE);
    }

    private void showRegions() {
        regionsProgressBar.setVisibility(View.GONE);
        regionsRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the progress bar, then asks HydraSdk for the countries asynchronously. Both callbacks
     * hide the progress bar again; only success passes the list to the adapter, so a failure
     * leaves the adapter's contents as they were.
     */
    private void loadRegions() {
        showProgress();
        Callback<List<Country>> callback = new Callback<List<Country>>() {
            @Override
            public void failure(HydraException e) {
                showRegions();
            }

            @Override
            public void success(List<Country> response) {
                showRegions();
                regionListAdapter.setCountries(response);
            }
        };
        HydraSdk.countries(callback);
    }

    /**
     * Relies on getActivity(), so it can only be called while the fragment is attached; the file
     * is opened in MODE_PRIVATE.
     */
    public SharedPreferences getRegionPrefs() {
        // The same file holds the "regionb" and "mainid" keys read above.
        return getActivity().getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);
    }
}
