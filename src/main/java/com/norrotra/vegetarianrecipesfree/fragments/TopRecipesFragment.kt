package com.norrotra.vegetarianrecipesfree.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ActionTopRecipesFragmentToRecipeDetailsFragment
import app.navigation.TopRecipesFragmentArgs
import app.recipe.ads.TypedDispatcher
import app.recipe.ui.FavoriteAdapter
import com.norrotra.chickenfryrecipe.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norrotra.vegetarianrecipesfree.activity.MainActivity
import io.realm.Realm
import app.model.Recipe
import androidx.navigation.fragment.NavHostFragment

/**
 * A simple [Fragment] subclass.
 */
class TopRecipesFragment : Fragment(), FavoriteAdapter.RecipeClickListener {

    /**
     * Set in onCreateView; the click handlers force-unwrap it and assume the view has already been
     * created.
     */
    var recipeRepository: TypedDispatcher? = null
    var realm: Realm? = null

    /**
     * Called to have the fragment instantiate its user interface view.
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     * @return Return the View for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.top_recipes_fragment, container, false)
        setHasOptionsMenu(true)
        realm = Realm.getDefaultInstance()
        recipeRepository = TypedDispatcher(realm!!)
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility = View.GONE
        val args = TopRecipesFragmentArgs.fromBundle(requireArguments())
        // sortedName names the Realm field that the query filters on, and toolbarTitle selects
        // which value and limit are used.
        val type = args.sortedName
        val toolbar = args.toolbarTitle
        val actionBar = (activity as MainActivity).supportActionBar
        // Every branch sets the same title, so the title always equals toolbarTitle, whatever its
        // value.
        if (toolbar == "20 ZERO FAT Recipes"){
            actionBar?.setTitle(toolbar)
        } else if (toolbar == "20 Low PROTEIN Recipes"){
            actionBar?.setTitle(toolbar)
        } else if (toolbar == "20 Low CARB Recipes"){
            actionBar?.setTitle(toolbar)
        } else if (toolbar == "20 High PROTEIN Recipes"){
            actionBar?.setTitle(toolbar)
        } else if (toolbar == "10 Low CALORIE Recipes"){
            actionBar?.setTitle(toolbar)
        } else if (toolbar == "10 High FIBER Recipes"){
            actionBar?.setTitle(toolbar)
        } else {
            actionBar?.setTitle(toolbar)
        }
        val recyclerview = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerview?.layoutManager = LinearLayoutManager(requireContext())
        recyclerview?.setHasFixedSize(true)
        val adapter = FavoriteAdapter(context!!, this)
        // where() returns a query builder, and each equalTo/limit below changes that same builder,
        // so the results of the when block are not needed.
        val query = recipeRepository?.realm?.where(Recipe::class.java)
        // the sorted name is used as the field to filter on
        when (toolbar) {
            "20 ZERO FAT Recipes" -> {
                // type is force-unwrapped, so every listed title needs a non-null sortedName.
                query?.equalTo(type!!, 2)
                    ?.limit(20)
            }

            "20 Low PROTEIN Recipes" -> {
                query?.equalTo(type!!, 1)?.limit(20)
            }

            "20 Low CARB Recipes" -> {
                query?.equalTo(type!!, 1)?.limit(20)
            }

            "20 High PROTEIN Recipes" -> {
                query?.equalTo(type!!, 2)?.limit(20)
            }

            "10 Low CALORIE Recipes" -> {
                query?.equalTo(type!!, 1)?.limit(10)
            }

            "10 High FIBER Recipes" -> {
                query?.equalTo(type!!, 2)?.limit(10)
            }

            else -> {
                // This branch first matches the "type" field against sortedName, then requires the
                // field named by sortedName to equal 1, with no row limit.
                query?.equalTo("type", type)
                    ?.equalTo(type!!, 1)
            }
        }
        // toList() copies the results into a plain list before they reach the adapter.
        val recipes = query?.findAll()?.toList()
        adapter.updateRecipes(recipes!!)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        realm?.close()
    }

    /**
     * Called when a recipe's favorite button is clicked.
     *
     * @param recipe The recipe that was clicked.
     * @param favoriteButton The FloatingActionButton that was clicked.
     */
    override fun onFavoriteClick(recipe: Recipe, favoriteButton: FloatingActionButton) {
        toggleFavorite(recipeRepository, recipe, favoriteButton)
    }

    /**
     * Called when a recipe is clicked.
     *
     * @param recipe The recipe that was clicked.
     */
    override fun onRecipeClick(recipe: Recipe) {
        val navController = NavHostFragment.findNavController(this)
        val action = ActionTopRecipesFragmentToRecipeDetailsFragment(recipe.id!!, false)
        navController.navigate(action)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
            }
        }
        // false is returned even after handling home, so the item is not marked as consumed.
        return false
    }
}
