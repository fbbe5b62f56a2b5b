/*
 * Lists every distinct tag found on stored TimedRecord rows as wrapping chips. It hides the bottom
 * navigation while shown and opens a TagDirections destination for a tapped tag. A Realm instance
 * is opened in onCreateView and closed in onDestroyView. The AdMob banner at the bottom is paused,
 * resumed and destroyed along with the fragment's lifecycle callbacks.
 */
package com.norrotra.vegetarianrecipesfree.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.recipe.ads.TypedDispatcher;

import com.norrotra.chickenfryrecipe.R;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import app.realm.model.TimedRecord;
import app.navigation.TagDirections;
import app.recipe.ui.TagAdapter;

public final class AllTagsFragment extends Fragment implements TagAdapter.TagClickListener {

    /**
     * Cleared in onDestroyView together with closing the Realm.
     */
    public Map<Integer, View> viewCache=new LinkedHashMap<>();

    /**
     * Opened in onCreateView and closed in onDestroyView, so each view lifetime uses its own
     * instance.
     */
    public Realm realm;
    /**
     * Wraps the Realm; its source field is cast back to Realm below to run the tag query.
     */
    public TypedDispatcher realmHolder;
    public AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tags_result, container, false);
        // Needed so onOptionsItemSelected receives the action bar's Up item.
        setHasOptionsMenu(true);
        realm = Realm.getDefaultInstance();
        realmHolder = new TypedDispatcher(Objects.requireNonNull(realm));

        // The bottom bar lives in the activity layout; if the fragment is detached there is no
        // activity and nothing is hidden.
        BottomNavigationView bottomNavigationView=(getActivity()==null?null:getActivity().findViewById(R.id.bottomNavigationView));
        if (bottomNavigationView != null) {
            bottomNavigationView.setVisibility(View.GONE);
        }
        RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Row direction with wrapping, so tags of different widths flow onto as many lines as
        // needed, spaced evenly.
        FlexboxLayoutManager layoutManager=new FlexboxLayoutManager(getContext(),FlexDirection.ROW,FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.SPACE_EVENLY);
        recyclerView.setLayoutManager(layoutManager);

        // The fragment itself receives tag clicks through onTagClick.
        TagAdapter tagAdapter=new TagAdapter(requireContext(),AllTagsFragment.this);

        // distinct tag values of all stored records, sorted ascending
        List<String> tags = null;
        TypedDispatcher holder = realmHolder;
        if (holder != null) {
            Realm holderRealm = (Realm) holder.source;
            if (holderRealm != null) {
                // Sorting happens before deduplication, and distinct keeps the first occurrences
                // in order, so the result stays sorted: tags a, a, b, c give a, b, c.
                RealmResults<TimedRecord> results = holderRealm.where(TimedRecord.class).sort("tags", Sort.ASCENDING).findAll();
                // Pre-sized to the result count, since each record contributes exactly one tag
                // string.
                ArrayList<String> tagList = new ArrayList<>(results.size());
                for (TimedRecord record : results) {
                    tagList.add(record.getTags());
                }
                tags = CollectionsKt.distinct(tagList);
            }
            // A missing holder or Realm ends here with a NullPointerException instead of
            // submitting a null list.
            Objects.requireNonNull(tags);
        }
        Objects.requireNonNull(tags);
        // A copy of the tag list is what the adapter receives.
        tagAdapter.submitList(CollectionsKt.toList(tags));
        recyclerView.setAdapter(tagAdapter);

       /*-------------------------------------------admob banner-----------------------------------------------------*/

        mAdView = view.findViewById(R.id.admobBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return view;
    }


    @Override
    public void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
        // Closes the instance opened by Realm.getDefaultInstance in onCreateView; a recreated view
        // opens a fresh one.
        realm.close();
        mAdView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner is paused and resumed with the fragment so it does no ad work while the
        // fragment is not in the foreground.
        mAdView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdView.resume();
    }

    @Override
    public void onTagClick(String tag) {
        NavController navController = NavHostFragment.findNavController(AllTagsFragment.this);
        // Carries the tapped tag as the argument of the navigation action.
        NavDirections navDirections=new TagDirections(tag);
        navController.navigate(navDirections);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the action bar's Up button, which is turned into a back press on
        // the host activity.
        if (menuItem.getItemId() == android.R.id.home) {
            FragmentActivity activity = getActivity();
            if (activity != null) activity.onBackPressed();
        }
        return false;
    }

    @Override
    public void onClearTags() {

    }
}
