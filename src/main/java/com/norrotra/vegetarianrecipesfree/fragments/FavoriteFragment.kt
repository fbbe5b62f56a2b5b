package com.norrotra.vegetarianrecipesfree.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Recipe
import app.navigation.ActionThirdFragmentToRecipeDetailsFragment
import app.recipe.ads.TypedDispatcher
import app.recipe.ui.FavoriteAdapter
import com.norrotra.chickenfryrecipe.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.realm.Realm

/**
 * Lists the favourite recipes; tapping a row opens its details, and un-favouriting a row removes
 * it from the list.
 */
class FavoriteFragment : Fragment(), FavoriteAdapter.RecipeTableListener {
    var recipeRepository: TypedDispatcher? = null
    var realm: Realm? = null
    /**
     * Set in onCreateView. Any access before that throws.
     */
    lateinit var adapter: FavoriteAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_favorite, container, false)
        // Each getDefaultInstance must be paired with a close. That close is done in
        // onDestroyView, so this instance lives as long as the view.
        realm = Realm.getDefaultInstance()
        recipeRepository = TypedDispatcher(realm!!)
        // This is a bottom-bar destination, so the bar that other screens hide is shown again.
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility =
            View.VISIBLE
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = FavoriteAdapter(requireContext(), this)
        // The list is read once when the view is created. It is read again only after a favourite
        // toggle.
        adapter.updateRecipes(recipeRepository!!.getFavoriteRecipes())
        recyclerView.adapter = adapter
        return view
    }

    override fun onRecipeClick(recipe: Recipe) {
        val navController = NavHostFragment.findNavController(this)
        // Throws if the recipe has no id.
        val action = ActionThirdFragmentToRecipeDetailsFragment(recipe.id!!, false)
        navController.navigate(action)
    }

    override fun onFavoriteClick(recipe: Recipe, favoriteButton: FloatingActionButton) {
        // The stored flag is inverted, then the list is read again so an un-favourited recipe
        // disappears from it.
        val favorite = recipeRepository!!.isFavorite(recipe.id)!!
        recipeRepository!!.setFavorite(recipe.id, !favorite)
        // The list is read again from storage rather than by dropping the one row.
        adapter.updateRecipes(recipeRepository!!.getFavoriteRecipes())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The repository still holds this closed realm. A new realm and repository are made by the
        // next onCreateView.
        realm?.close()
    }
}
