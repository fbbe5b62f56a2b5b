/*
 * Lists the recipes whose tags match a tag name passed in through navigation arguments, and uses
 * that name as the action bar title. onCreateView opens the default Realm and queries Recipe
 * objects through the dispatcher's realm. It copies the results into a list and gives that list to
 * a FavoriteAdapter. Tapping a recipe opens its details, and the Up item goes back through the
 * activity.
 */
package com.norrotra.vegetarianrecipesfree.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ActionTagResultFragmentToRecipeDetailsFragment
import app.navigation.TagResultFragmentArgs
import app.recipe.ads.TypedDispatcher
import app.recipe.ui.FavoriteAdapter
import com.norrotra.chickenfryrecipe.R
import com.norrotra.vegetarianrecipesfree.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.realm.Realm
import app.model.Recipe
import androidx.navigation.fragment.NavHostFragment
import java.util.Locale

class TagResultFragment : Fragment(), FavoriteAdapter.RecipeClickListener {
    var recipeRepository: TypedDispatcher? = null
    var realm: Realm? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tag_result, container, false)
        // Without this, onOptionsItemSelected is not called for the home (Up) item.
        setHasOptionsMenu(true)
        realm = Realm.getDefaultInstance()
        recipeRepository = TypedDispatcher(realm!!)
        // requireArguments throws IllegalStateException if the fragment was created without an
        // argument bundle.
        val args = TagResultFragmentArgs.fromBundle(requireArguments())
        val tagName = args.tagName
        // Only the first character changes, so "pasta salad" becomes "Pasta salad"; an empty tag
        // stays empty.
        val firstLetterCapitalizedTagName =
            tagName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        val actionBar = (activity as MainActivity).supportActionBar
        actionBar?.setTitle(firstLetterCapitalizedTagName)
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility =
            View.GONE
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // context!! throws if the fragment is detached, but onCreateView runs while it is
        // attached.
        val adapter = FavoriteAdapter(context!!, this)
        // Realm's contains matches tagName as a case-sensitive substring of the field reached
        // through recipeTags; toList copies the live results into a plain list.
        val recipes = recipeRepository?.realm?.where(Recipe::class.java)
            ?.contains("recipeTags.tags", tagName)?.findAll()?.toList()
        adapter.updateRecipes(recipes!!)
        recyclerView.adapter = adapter
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the Realm opened in onCreateView; recipeRepository still holds it afterwards.
        realm?.close()
    }

    override fun onRecipeClick(recipe: Recipe) {
        val navController = NavHostFragment.findNavController(this)
        val action =
            ActionTagResultFragmentToRecipeDetailsFragment(recipe.id!!, false)
        navController.navigate(action)
    }

    override fun onFavoriteClick(recipe: Recipe, favoriteButton: FloatingActionButton) {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
            }
        }
        // Returning false does not mark the item as consumed, so normal menu processing continues.
        return false
    }
}
