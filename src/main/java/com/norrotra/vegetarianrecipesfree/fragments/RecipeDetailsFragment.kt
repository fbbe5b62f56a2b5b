/*
 * Shows one recipe as a vertical list of sections and turns the list's click callbacks into
 * navigation, favorite, grocery and share actions. onCreateView opens a Realm instance and wraps
 * it in a TypedDispatcher. It looks up the recipe named by the navigation arguments, rewrites its
 * priority inside a write transaction, and builds one RecipeSection per section name for
 * RecipeDetailsAdapter. It also counts visits in shared preferences and registers a back-press
 * callback that may show a preloaded interstitial before leaving. The Realm opened here is closed
 * in onDestroyView.
 */
package com.norrotra.vegetarianrecipesfree.fragments

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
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
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.navigation.InterstitialDismissCallback
import app.navigation.RecipeDetailsFragmentArgs
import app.navigation.RecipeDetailsFragmentDirections

import app.recipe.ads.TypedDispatcher

import app.recipe.ui.ActionClickListener
import app.recipe.ui.GrocerySnackbarClickListener
import app.recipe.ui.HorizontalAdapter.HorizontalClickListener
import app.recipe.ui.IngredientsAdapter.IngredientClickListener
import app.recipe.ui.MoreButtonListener
import app.recipe.ui.RecipeAdapter.RecipeClickListener
import app.recipe.ui.RecipeDetailsAdapter
import app.recipe.ui.RecipeDetailsAdapter.RecipeDetailsListener
import app.recipe.ui.TagAdapter.TagClickListener

import app.realm.model.FlagRecord
import app.realm.model.SyncStateRecord

import config.showAds

import utils.DateTimeUtils

import com.norrotra.chickenfryrecipe.R
import com.norrotra.vegetarianrecipesfree.activity.MainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import io.realm.Realm

import java.util.Calendar

import app.model.NamedItem
import app.model.Recipe
import app.model.RecipeSection

/**
 * The class implements six listener interfaces so that the adapter can call back into it; the same
 * instance is passed for each listener argument.
 */
class RecipeDetailsFragment : Fragment()
    , IngredientClickListener ,TagClickListener,MoreButtonListener, RecipeClickListener ,RecipeDetailsListener, HorizontalClickListener
{


    // Assigned in onCreateView, so the handlers below that dereference it with !! must only run
    // after the view has been created.
    private var recipeDatabase: TypedDispatcher? = null
    // A fresh instance is opened on each onCreateView and closed in onDestroyView; the dispatcher
    // wraps this same instance.
    private var realm: Realm? = null
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    // Null until the load callback succeeds, and reset to null on failure; while it is null, the
    // back handler falls through to a plain back press.
    private var interstitialAd: InterstitialAd? = null

    // Loading is asynchronous, so a back press that comes before onAdLoaded finds no ad and simply
    // leaves; context!! requires the fragment to be attached.
    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            context!!,
            context!!.resources!!.getString(R.string.admob_interstitial_ads),
            adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(ContentValues.TAG, adError.message)
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d(ContentValues.TAG, "Ad was loaded.")
                    interstitialAd = ad
                }
            }
        )
    }




    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This is the inflated root view itself, not a generated binding class; every view lookup
        // goes through findViewById on it.
        val binding=inflater.inflate(R.layout.recipe_details_activity_content_layout,container,false)
        (activity as MainActivity).supportActionBar?.show()
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected below would not be
        // invoked for this fragment.
        setHasOptionsMenu(true)
        realm = Realm.getDefaultInstance()
        this.recipeDatabase = TypedDispatcher(this.realm!!)

        val bottomNavigationView: BottomNavigationView? = activity?.findViewById(R.id.bottomNavigationView)

        // The bottom bar is hidden when the screen opens, and this fragment contains no code that
        // shows it again.
        bottomNavigationView?.visibility = View.GONE

        val recipeRecyclerView = binding.findViewById<RecyclerView>(R.id.detailsRecyclerView)

        recipeRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val recipeId = RecipeDetailsFragmentArgs.fromBundle(requireArguments()).recipeId
        val comeFromNotification = RecipeDetailsFragmentArgs.fromBundle(requireArguments()).comeFromNotification
        // The !! throws if no recipe matches the id, so the fragment fails while its view is being
        // created.
        val recipe = recipeDatabase?.findRecipeByNumber(recipeId)!!

        // An ad is only requested under the same two conditions that the back handler checks
        // before showing one.
        if (showAds && !comeFromNotification) {
            loadInterstitialAd()
        }


        Log.d("RecipeView","RecipeView Before: ${recipe.priority}")
            this@RecipeDetailsFragment.recipeDatabase?.let { sourceLoader ->
                val calendar = Calendar.getInstance()
                // The formatted time is parsed as a Long, narrowed with toInt, which keeps only
                // the low 32 bits, and then negated; for example, the text "123" gives a priority
                // of -123. If the format yields any non-digit character, toLong throws
                // NumberFormatException.
                val visitPriority = DateTimeUtils.timeAndDateFormatWithSecond.format(calendar.time)
                    .toLong()
                    .toInt() * -1

                // Realm only allows changes to managed objects inside a write transaction, so the
                // priority assignment must stay between begin and commit.
                sourceLoader.realm?.beginTransaction()

                // If this lookup returns null, nothing is changed, but the empty transaction is
                // still committed.
                sourceLoader.findRecipeByRecipeId(recipeId)?.apply {
                    // update
                    priority = visitPriority
                }

                sourceLoader.realm?.commitTransaction()

            }
        Log.d("RecipeView","RecipeView after: ${recipe.priority}")

        val sectionList = mutableListOf<RecipeSection>()

        // The sixth name is the recipe's category, and !! throws if it is null. A category equal
        // to one of the earlier literals matches that earlier branch first; for example, category
        // "Nutrition" gets no recipe list.
        for(section in listOf("ImageView", "Nutrition", "Ingredients", "Instructions", "# Tags", recipe.category!!)){

            var recipeData: Recipe? = Recipe()
            val ingredientList = mutableListOf<SyncStateRecord>()
            val instructionList = mutableListOf<FlagRecord>()
            val tagList = mutableListOf<String>()
            val recipeList = mutableListOf<Recipe>()

            // Each pass fills at most one of the four lists: ImageView and Nutrition fill none,
            // and the others fill exactly one. Every section still receives the full recipe.
            when (section) {
                "ImageView" -> recipeData = recipe
                "Nutrition" -> recipeData = recipeDatabase?.findRecipeByNumber(recipeId)!!
                "Ingredients" -> ingredientList.addAll(recipe.ingredients!!)
                "Instructions" -> instructionList.addAll(recipe.instructions!!)
                "# Tags" -> recipe.recipeTags!!.map {
                    // map is used only for its side effect, and a tag whose tags value is null
                    // throws here.
                    tagList.add(it.tags!!)
                }
                // The full recipe list is shuffled again each time the view is created, so the
                // order of the suggestions changes between visits.
                recipe.category -> recipeList.addAll(recipeDatabase?.getAllRecipes()!!.shuffled())
            }


            sectionList.add(
                RecipeSection(
                    section,
                    recipe,
                    ingredientList,
                    instructionList,
                    tagList,
                    recipeList
                )
            )
        }

        recipeRecyclerView.adapter = RecipeDetailsAdapter(requireContext(),sectionList, recipeId, this,this,this,this,this,this)

        // The count lives in the "MyPref" file and survives restarts; apply writes it
        // asynchronously. For example, a stored 2 becomes 3, and 3 % 3 == 0, so this visit's back
        // press may show the ad.
        val pref =
            context!!.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        entryCount = pref?.getInt("EntryCount", 0)
        val editor = pref?.edit()
        entryCount = entryCount!! + 1
        editor?.putInt("EntryCount", entryCount!!)
        editor?.apply()



        // observe the back button
        activity?.onBackPressedDispatcher?.addCallback(this@RecipeDetailsFragment.viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // The callback is bound to viewLifecycleOwner, so it is removed with the view. It
            // disables itself before calling onBackPressed because, while enabled, the dispatcher
            // would route that call back into this handler.
            override fun handleOnBackPressed() {
                // handle back press here; every third entry shows the interstitial ad first

                if (showAds && !comeFromNotification && entryCount!! % 3 == 0 ) {
                    // apply returns its receiver, so the run block below only executes when no ad
                    // is loaded; this branch only shows the ad with that callback attached and
                    // does not navigate by itself.
                    interstitialAd?.apply {
                        fullScreenContentCallback = InterstitialDismissCallback(this@RecipeDetailsFragment)
                        interstitialAd?.show(activity!!)
                    }?:run {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }

                }else{
                    // This path is taken when ads are off, when the screen was opened from a
                    // notification, or when the count is not a multiple of three.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        })

        return binding
    }


    // The stored favorite flag is read first and then flipped, with the icon switched to match;
    // isFavorite!! throws if the dispatcher returns null.
    override fun onFavoriteClick(recipe: Recipe,favoriteButton: FloatingActionButton) {
        this@RecipeDetailsFragment.recipeDatabase!!.let { sourceLoader ->

            val snackActionListener = ActionClickListener(this@RecipeDetailsFragment)

            val message: String
            if (!sourceLoader.isFavorite(recipe.id)!!) {
                favoriteButton.setImageResource(R.drawable.ic_favorite_red)
                sourceLoader.setFavorite(recipe.id, true)
                message = "Added In Favorite List"

            } else {
                sourceLoader.setFavorite(recipe.id, false)
                favoriteButton.setImageResource(R.drawable.ic_favorite)
                message = "Removed From Favorite List"
            }
            // requireView throws once the view is destroyed, so this handler must only fire while
            // the list is on screen.
            val snackBar = Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT)
            snackBar.setAction("View", snackActionListener)
            snackBar.show()

        }
    }

    companion object {
        private val DEFAULT_INDEX = 0
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_menu, menu);
    }

    // It always returns false, even after handling an item. A home press goes through
    // onBackPressed, so it passes through the back callback above and its ad logic.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> activity?.onBackPressed()
            R.id.search -> {
                val direction = RecipeDetailsFragmentDirections.actionRecipeDetailsFragmentToSearchFragment()
                findNavController().navigate(direction)
            }
        }
        return false
    }


    // Read from preferences and incremented in onCreateView before the back callback uses it.
    private var entryCount : Int? = 0



    // This close pairs with the getDefaultInstance call in onCreateView, one for each creation of
    // the view.
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
        realm?.close()
    }


    /**
     * Interface methods override for RecipeDetails Events
     * */

    override fun onIngredientClick() {

    }

    override fun onTagClick(name: String) {
        val direction = RecipeDetailsFragmentDirections.actionRecipeDetailsFragmentToTagResultFragment(name)
        findNavController().navigate(direction)    }


    override fun onRecipeTypeClick(type: NamedItem) {
        TODO("Not yet implemented")
    }

    // Navigating to the same destination pushes a new details screen for the chosen recipe; id!!
    // throws on a null id.
    override fun onRecipeClick(recipe: Recipe) {

        val direction = RecipeDetailsFragmentDirections.actionRecipeDetailsFragmentSelf(recipe.id!!)
        findNavController().navigate(direction)
    }

    override fun onAddMyListClick() {
        val direction = RecipeDetailsFragmentDirections.actionRecipeDetailsFragmentToFirstFragment()
        findNavController().navigate(direction)
    }

    override fun onRecipeOpenClick(recipe: Recipe) {
        val direction = RecipeDetailsFragmentDirections.actionRecipeDetailsFragmentSelf(recipe.id!!)
        findNavController().navigate(direction)    }



    override fun onClearTags() {
        // The navigation uses only an action id, so no arguments reach the destination.
        val direction = ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_tagsResultFragment)
        findNavController().navigate(direction)    }

    // Sends plain text through the system chooser, with the recipe name as the subject and the
    // category as the chooser title.
    override fun onShareClick(recipe: Recipe) {
        val shareIntent = Intent(Intent.ACTION_SEND)

        val shareMessage = "Recipe Name: ${recipe.name}\n" +
                "Ready In: ${recipe.time}\n" +
                "Total Serving: ${recipe.servings}\n" +
                "Calories Per Serving: ${recipe.calories}Kcal\n\n\n\n" +
                "Get full Recipes From Here\n\n" +
                "https://play.google.com/store/apps/details?id=com.example.cookbook"

        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, recipe.name)
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        startActivity(Intent.createChooser(shareIntent, recipe.category))
    }

    override fun onGroceryToggle(groceryItem: SyncStateRecord) {
        // The current flag decides the direction of the toggle: false stores true and reports
        // "Added To Grocery List", while true stores false.
        val add = groceryItem.inGroceryList!!

        val direction =
            RecipeDetailsFragmentDirections.actionRecipeDetailsFragmentToShoppingFragment()


        val snackBarMessage = if (!add){

            recipeDatabase!!.setInGroceryList(groceryItem.id, true)

            "Added To Grocery List"
        } else {
            recipeDatabase!!.setInGroceryList(groceryItem.id, false)

            "Remove From Grocery List"
        }

        showGrocerySnackbar(snackBarMessage,direction )
    }

    override fun onCategorySelected(recipeType: String?) {
        // The !! throws if the adapter reports a null type.
        val direction = RecipeDetailsFragmentDirections.actionRecipeDetailsFragmentToResultFragment(recipeType!!)
        findNavController().navigate(direction)
    }

    // The snackbar's "View" action hands the given direction to GrocerySnackbarClickListener
    // together with this fragment.
    fun showGrocerySnackbar(message: String, direction: NavDirections) {
        val snackBar = Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT)
        snackBar.setAction("View", GrocerySnackbarClickListener(this, direction))
        snackBar.show()
    }
}
