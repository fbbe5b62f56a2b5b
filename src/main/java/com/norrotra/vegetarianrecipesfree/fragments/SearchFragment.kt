/*
 * Shows a searchable list of recipes read from Realm, with a banner ad, and sends taps either to
 * recipe details or to a favourite toggle. onCreateView opens the default Realm, wraps it in a
 * TypedDispatcher, and hides the bottom navigation and the action bar. It loads recipes into a
 * RecipeAdapter and hands both the list and the adapter to a SearchQueryListener. The Realm lives
 * from onCreateView to onDestroyView, and the ad view follows the fragment's pause and resume. The
 * top-level toggleFavorite is also called from TopRecipesFragment.
 */
package com.norrotra.vegetarianrecipesfree.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ActionSearchFragmentToRecipeDetailsFragment
import app.navigation.SearchQueryListener
import app.recipe.ads.TypedDispatcher
import app.recipe.ui.RecipeAdapter
import com.norrotra.chickenfryrecipe.R
import com.norrotra.vegetarianrecipesfree.activity.MainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import io.realm.Realm
import app.model.Recipe
import androidx.navigation.fragment.NavHostFragment

class SearchFragment : Fragment(), RecipeAdapter.RecipeClickListener {
    var recipeRepository: TypedDispatcher? = null
    /**
     * Opened in onCreateView and closed in onDestroyView; Realm objects read through it stop being
     * usable once it is closed.
     */
    var realm: Realm? = null
    /**
     * lateinit, set only in onCreateView, so onPause, onResume and onDestroy assume the view was
     * created first.
     */
    lateinit var mAdView: AdView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View {
        val view = inflater.inflate(R.layout.search_fragment, container, false)
        // Each getDefaultInstance call opens a reference that needs its own close; this one is
        // paired with onDestroyView.
        realm = Realm.getDefaultInstance()
        recipeRepository = TypedDispatcher(realm!!)
        // Nothing in this fragment shows the bottom navigation bar again.
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility =
            View.GONE
        // The cast assumes the host is MainActivity; any other host throws ClassCastException.
        val actionBar = (activity as MainActivity).supportActionBar
        actionBar?.hide()
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        val searchView: SearchView = view.findViewById(R.id.search_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = RecipeAdapter(requireContext(), this)
        // The dispatcher was just assigned, so the !! fails only if getAllRecipes returns null.
        val recipes = recipeRepository?.getAllRecipes()!!
        adapter.setRecipes(recipes)
        adapter.notifyDataSetChanged()
        searchView.queryHint = "Search...."
        // Query text events go to SearchQueryListener, which is given the list loaded above and
        // the adapter.
        searchView.setOnQueryTextListener(SearchQueryListener(recipes, adapter))
        recyclerView.adapter = adapter
        // adding the ads
        mAdView = view.findViewById(R.id.admobBanner)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        return view
    }

    override fun onPause() {
        super.onPause()
        // Paired with resume in onResume, so the ad is paused while the fragment is not in the
        // foreground.
        mAdView.pause()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        realm?.close()
        mAdView.destroy()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }

    override fun onFavoriteClick(recipe: Recipe, favoriteButton: FloatingActionButton) {
        toggleFavorite(recipeRepository, recipe, favoriteButton)
    }

    override fun onDestroy() {
        mAdView.destroy()
        super.onDestroy()
    }

    override fun onRecipeClick(recipe: Recipe) {
        val navController = NavHostFragment.findNavController(this)
        // recipe.id!! throws NullPointerException for a recipe without an id.
        val action = ActionSearchFragmentToRecipeDetailsFragment(recipe.id!!, false)
        navController.navigate(action)
    }
}

/** Flips the recipe's stored favourite flag, then shows the new state on the button and in a snackbar. */
internal fun Fragment.toggleFavorite(recipeRepository: TypedDispatcher?, recipe: Recipe, favoriteButton: FloatingActionButton) {
    // Both !! throw NullPointerException if no dispatcher is passed or isFavorite returns null.
    val favorite = recipeRepository!!.isFavorite(recipe.id)!!
    // Example: isFavorite gives false, so the icon turns red, the flag is stored as true and
    // "Added" is shown; the next tap reads true and takes the else branch.
    if (!favorite) {
        favoriteButton.setImageResource(R.drawable.ic_favorite_red)
        recipeRepository!!.setFavorite(recipe.id, true)
        // requireView throws IllegalStateException if the fragment has no view when the tap
        // arrives.
        Snackbar.make(requireView(), "Added In Favorite List", Snackbar.LENGTH_SHORT).show()
    } else {
        recipeRepository!!.setFavorite(recipe.id, false)
        favoriteButton.setImageResource(R.drawable.ic_favorite)
        Snackbar.make(requireView(), "Removed From Favorite List", Snackbar.LENGTH_SHORT).show()
    }
}
