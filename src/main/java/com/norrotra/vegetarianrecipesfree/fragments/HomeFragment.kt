/*
 * Builds the home screen. On view creation it opens a Realm instance and wraps it in a
 * TypedDispatcher. It then assembles a list of SectionWithItems: five fixed sections followed by
 * one per distinct recipe type from the repository, which a HomeAdapter renders in a vertical
 * RecyclerView. The fragment hands itself to that adapter as every click listener, and each
 * callback navigates through the NavHostFragment controller to search, tag, sort, category or
 * recipe-detail destinations. A back-press callback tied to the view lifecycle shows an exit
 * confirmation dialog, and the Realm opened in onCreateView is closed in onDestroyView.
 */
package com.norrotra.vegetarianrecipesfree.fragments

import app.recipe.ads.TypedDispatcher
import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrotra.chickenfryrecipe.R
import com.norrotra.vegetarianrecipesfree.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.realm.Realm
import items.HorizontalItem
import app.model.Recipe
import app.model.SectionWithItems
import app.model.NamedItem
import app.navigation.RecipeDetailAction
import app.navigation.RecipeListAction
import app.navigation.SortAction
import app.navigation.TagAction
import app.recipe.ui.HorizontalPagerAdapter
import app.recipe.ui.ActionClickListener
import app.recipe.ui.ExitDialogClickListener
import app.recipe.ui.HeaderAdapter
import app.recipe.ui.HomeAdapter
import app.recipe.ui.HorizontalAdapter
import app.recipe.ui.MoreButtonListener
import app.recipe.ui.RecipeAdapter
import app.recipe.ui.SortAdapter
import app.recipe.ui.TagAdapter
import kotlin.random.Random

/**
 * Implements all eight listener interfaces so that this one instance can be passed to HomeAdapter
 * for every kind of click.
 */
class HomeFragment : Fragment(), RecipeAdapter.RecipeClickListener, MoreButtonListener, TagAdapter.TagClickListener,
    HorizontalPagerAdapter.ViewPagerClickListener, HorizontalAdapter.HorizontalClickListener,
    HeaderAdapter.HeaderClickListener, SortAdapter.SortClickListener {

    /**
     * Stays null until the first onCreateView, which replaces it with a fresh list holding the
     * sections in the order the home list shows them.
     */
    var recipeTypes: MutableList<SectionWithItems>? = null
    /**
     * Each onCreateView opens a new default instance, and onDestroyView closes it.
     */
    var realm: Realm? = null
    /**
     * Built from realm in onCreateView; all section data and favorite toggling are read or written
     * through it.
     */
    var recipeRepository: TypedDispatcher? = null

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search item is handled; returning false for any other item lets the remaining
        // menu handlers process it.
        if (item.itemId == R.id.search) {
            NavHostFragment.findNavController(this)
                .navigate(ActionOnlyNavDirections(R.id.action_firstFragment_to_searchFragment))
            return true
        } else {
            return false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = inflater.inflate(R.layout.fragment_first, container, false)

        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true)

        (activity as MainActivity).supportActionBar?.show()

        // realm must be assigned before the next line, because it is passed to TypedDispatcher
        // with a non-null assertion.
        realm = Realm.getDefaultInstance()
        recipeRepository = TypedDispatcher(realm!!)

        val bottomNavigationView =
            activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // If the activity has no view with this id, the ?. call skips the change.
        bottomNavigationView?.visibility = View.VISIBLE

        val recyclerView = layout.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)

        // Only logs each distinct type; it has no effect on the sections that are built.
        for (type in recipeRepository?.getRecipeTypes()!!.distinct()) {
            Log.d(TAG, "Recipe Type == : $type")
        }

        recipeTypes = ArrayList()

        // The five fixed names come first, then each distinct repository type is appended. For
        // example, repository types Soups, Soups, Salads give seven names: the five fixed ones
        // plus Soups and Salads.
        val recipeTypesArray = arrayListOf(
            "ViewPager",
            "Recent views",
            "Recommended",
            "Tags",
            "Categories"
        )
        for (name in recipeRepository?.getRecipeTypes()!!.distinct()) {
            // A null type name from the repository throws a NullPointerException at this
            // assertion.
            recipeTypesArray.add(name!!)
        }

        val categories = arrayListOf(
            "chicken breasts",
            "whole chicken",
            "chicken drumsticks",
            "chicken thighs",
            "chicken wings",
            "chicken fingers"
        )

        // Used only as labels for the when below, where entries 1 to 4 select the special
        // sections.
        val recipeTypesName = arrayListOf(
            "ViewPager",
            "Recent views",
            "Recommended",
            "Tags",
            "Categories"
        )

        // One SectionWithItems is added per entry, so recipeTypes ends with exactly as many sections
        // as recipeTypesArray has names.
        for ((index, type) in recipeTypesArray.withIndex()) {

            Log.i("RecipeTypes ====> ${index + 1}", recipeTypesArray[index])

            // All six lists start empty. Only the list for the matching branch gets filled, and
            // the rest are passed empty to SectionWithItems.
            val items = ArrayList<NamedItem>()
            val recentViewRecipes = ArrayList<Recipe>()
            val recommendRecipes = ArrayList<Recipe>()
            val tagsRecipes = ArrayList<String>()
            val allRecipes = ArrayList<Recipe>()

            // "ViewPager" has no branch of its own and is loaded like a recipe type
            when (type) {
                recipeTypesName[1] -> {
                    val recentViews = recipeRepository?.getRecentViews()!!
                    recentViewRecipes.addAll(recentViews)
                }

                // The start index is drawn from 0 up to size minus 16, so the sublist holds
                // between 16 and size recipes. For example, with 40 recipes the start falls in
                // 0..24 and the sublist has 16 to 40 items.
                recipeTypesName[2] -> {
                    // From a random start index up to the last recipe
                    val recommended = recipeRepository?.getAllRecipes()!!.subList(
                        Random.nextInt(recipeRepository?.getAllRecipes()!!.size - 15), recipeRepository?.getAllRecipes()!!.size
                    )
                    recommendRecipes.addAll(recommended)
                }

                recipeTypesName[3] -> {
                    // A null tag throws at the assertion inside the loop.
                    val tags = recipeRepository?.getTags()!!
                    for (tag in tags) {
                        tagsRecipes.add(tag!!)
                    }
                }

                recipeTypesName[4] -> {
                    // Categories come from the fixed list above, not from the repository, and each
                    // is wrapped in a NamedItem for the adapter.
                    for (cat in categories) {
                        items.add(NamedItem(cat))
                    }
                }

                else -> {
                    // Any name not matched above, such as each repository type, is looked up by
                    // that name.
                    val recipes = recipeRepository?.getRecipes(type)!!
                    allRecipes.addAll(recipes)
                }
            }

            recipeTypes?.add(
                SectionWithItems(
                    recipeTypesArray[index], items, recentViewRecipes, recommendRecipes, tagsRecipes, allRecipes
                )
            )
        }

        // The same fragment fills every listener slot of the adapter.
        recyclerView.adapter =
            HomeAdapter(
                requireContext(),
                recipeTypes!!,
                this,
                this,
                this,
                this,
                this,
                this,
                this
            )

        // Ask before leaving when the back button is pressed
        val onBackPressedDispatcher =
            activity?.onBackPressedDispatcher
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a re-created view does not stack a second one.
        onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object  // enabled from the start, so back presses go to this callback
                : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    val builder = AlertDialog.Builder(requireContext())
                    // Inflated with a null parent because the dialog supplies the container. It
                    // uses the inflater passed to onCreateView.
                    val dialogView = inflater.inflate(R.layout.exit_dialog_fragment, null)

                    val cancelButton =
                        dialogView?.findViewById<MaterialButton>(R.id.cancelBtn)
                    val yesButton =
                        dialogView?.findViewById<MaterialButton>(R.id.yesBtn)

                    builder.setView(dialogView)
                    val dialog = builder.create()

                    cancelButton?.setOnClickListener(ActionClickListener(dialog))
                    // The exit listener receives the fragment as well as the dialog, while the
                    // cancel listener gets only the dialog.
                    yesButton?.setOnClickListener(ExitDialogClickListener(dialog, this@HomeFragment))

                    dialog.show()
                }
            })
        return layout
    }

    override fun onRecipeClick(recipe: Recipe) {
        // A null recipe id throws before navigating. The second argument is always false from this
        // screen.
        NavHostFragment.findNavController(this)
            .navigate(RecipeDetailAction(recipe.id!!, false))
    }

    override fun onRecipeTypeClick(type: NamedItem) {
        // Opens the recipe list filtered by the item's itemName.
        NavHostFragment.findNavController(this)
            .navigate(RecipeListAction(type.itemName))
    }

    override fun onSearchClick() {
        NavHostFragment.findNavController(this)
            .navigate(ActionOnlyNavDirections(R.id.action_firstFragment_to_searchFragment))
    }

    override fun onTagsClick() {
        NavHostFragment.findNavController(this)
            .navigate(ActionOnlyNavDirections(R.id.action_firstFragment_to_tagsResultFragment))
    }

    override fun onRecipeOpenClick(recipe: Recipe) {
        // Performs the same navigation as onRecipeClick, for clicks coming from the pager.
        NavHostFragment.findNavController(this)
            .navigate(RecipeDetailAction(recipe.id!!, false))
    }

    override fun onTagClick(tag: String) {
        NavHostFragment.findNavController(this).navigate(TagAction(tag))
    }

    override fun onClearTags() {
    }

    override fun onSortOptionSelected(sort: HorizontalItem) {
        // Any exception thrown during navigation is printed and swallowed rather than crashing the
        // screen.
        try {
            NavHostFragment
                .findNavController(this)
                .navigate(SortAction(sort.sortedName, sort.toolbarTitle))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCategorySelected(category: String?) {
        // A null category throws at the assertion before navigation.
        NavHostFragment
            .findNavController(this)
            .navigate(RecipeListAction(category!!)
            )
    }

    override fun onFavoriteClick(recipe: Recipe, favoriteButton: FloatingActionButton) {
        // Passes the repository as it stands, which is null if no view has been created yet.
        toggleFavorite(recipeRepository, recipe, favoriteButton)
    }

    override fun onDestroyView() {
        // The cache is cleared and realm closed before super runs, so no cached view or open Realm
        // outlives the destroyed view.
        cachedViews.clear()
        realm?.close()
        super.onDestroyView()
    }

    /**
     * Keyed by Int, and emptied every time the view is destroyed.
     */
    val cachedViews = mutableMapOf<Int, View>()
}
